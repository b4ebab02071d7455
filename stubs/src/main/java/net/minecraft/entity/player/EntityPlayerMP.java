// Stand-in for Minecraft 1.12.2: net.minecraft.entity.player.EntityPlayerMP. Each message it
// receives is kept in chat and printed as "[name] text".
package net.minecraft.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentBase;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer {
    private final MinecraftServer server;
    /** 0 for a player who is no operator, 4 after /op. */
    public int permissionLevel;
    public final List<String> chat = new CopyOnWriteArrayList<>();

    public EntityPlayerMP(MinecraftServer server, WorldServer world, String name) {
        super(world, name);
        this.server = server;
        // Offline-mode UUID, so a player keeps it across server starts
        this.field_96093_i = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public WorldServer func_71121_q() {
        return (WorldServer) field_70170_p;
    }

    @Override
    public MinecraftServer func_184102_h() {
        return server;
    }

    @Override
    public boolean func_70003_b(int permLevel, String commandName) {
        // The name is ignored here; Minecraft lets anyone use tell, help, me and trigger.
        return permLevel <= permissionLevel;
    }

    @Override
    public void func_145747_a(ITextComponent component) {
        record(TextComponentBase.print(component));
    }

    @Override
    public void sendToClient(String what) {
        record("(client) " + what);
    }

    private void record(String line) {
        chat.add(line);
        System.out.println("[" + name + "] " + line);
    }
}
