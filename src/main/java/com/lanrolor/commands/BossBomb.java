/*
 * An empty class with no members; it is not registered as a command.
 */
package com.lanrolor.commands;

public class BossBomb {
}
