// Stand-in for Pixelmon Generations: com.pixelmongenerations.core.network.ChatHandler (same sends as CommandChatHandler).
package com.pixelmongenerations.core.network;

public class ChatHandler extends CommandChatHandler {
}
