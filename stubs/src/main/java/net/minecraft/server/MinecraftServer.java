// Stand-in for Minecraft 1.12.2: net.minecraft.server.MinecraftServer, the dedicated server with
// one world, its players, its commands and the console (name "Server"), which reads input lines.
// Each tick first runs the tasks other threads scheduled.
package net.minecraft.server;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.command.ICommandSender;
import net.minecraft.command.ServerCommandManager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentBase;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.ServerLaunchWrapper;

public class MinecraftServer implements ICommandSender {
    public WorldServer[] field_71305_c = {new WorldServer(this, "world")};
    /** Each message the console received, as printed. */
    public final List<String> chat = new CopyOnWriteArrayList<>();
    /** The @Mod objects, in load order; stop() tells them the server stops. */
    public final List<Object> mods = new ArrayList<>();
    private final PlayerList playerList = new PlayerList();
    private final ServerCommandManager commandManager = new ServerCommandManager(this);
    /** Tasks handed in from other threads; the server's thread runs them at its next tick. */
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private boolean running = true;

    public String[] func_71213_z() {
        List<EntityPlayerMP> players = playerList.func_181057_v();
        String[] names = new String[players.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = players.get(i).func_70005_c_();
        }
        return names;
    }

    public PlayerList func_184103_al() {
        return playerList;
    }

    public ServerCommandManager func_71187_D() {
        return commandManager;
    }

    /** A player joins world 0 at its spawn, not as an operator. */
    public EntityPlayerMP login(String name) {
        WorldServer world = field_71305_c[0];
        EntityPlayerMP player = new EntityPlayerMP(this, world, name);
        player.func_70107_b(0.5, 64, 0.5);
        world.func_72838_d(player);
        playerList.func_181057_v().add(player);
        return player;
    }

    public ListenableFuture<Object> func_152344_a(Runnable task) {
        // This is always queued, unlike Minecraft, which runs the task at once when called on the
        // server thread.
        ListenableFutureTask<Object> future = ListenableFutureTask.create(task, null);
        tasks.add(future);
        return future;
    }

    public void tick() {
        // Minecraft posts START first, then runs these tasks and ticks the worlds, and posts END
        // last.
        for (Runnable task = tasks.poll(); task != null; task = tasks.poll()) {
            task.run();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        for (World world : field_71305_c) {
            world.removeDeadEntities();
        }
    }

    /**
     * One input line: "Steve /breed 1 2" runs as the player Steve, "/pokekill" as the console, a
     * line ending in a Tab prints the completions of its last word, "stop" stops the server.
     */
    public void runLine(String line) {
        boolean tab = line.endsWith("\t");
        if (tab) {
            line = line.substring(0, line.length() - 1);
        } else if (line.trim().equals("stop")) {
            stop();
            return;
        } else if (line.trim().isEmpty()) {
            return;
        }
        ICommandSender sender = this;
        String command = line;
        if (!line.startsWith("/")) {
            int space = line.indexOf(' ');
            String name = space < 0 ? line : line.substring(0, space);
            sender = playerList.func_152612_a(name);
            if (sender == null) {
                System.out.println("No player named " + name + " is online");
                return;
            }
            command = space < 0 ? "" : line.substring(space + 1);
        }
        if (tab) {
            List<String> options = commandManager.func_180524_a(sender, command, null);
            System.out.println("[" + sender.func_70005_c_() + "] (tab) " + String.join(", ", options));
        } else {
            commandManager.func_71556_a(sender, command);
        }
    }

    /** Tells the mods the server stops, forgets every event listener; a second call does nothing. */
    public void stop() {
        if (!running) {
            return;
        }
        running = false;
        ServerLaunchWrapper.post(mods, new FMLServerStoppingEvent());
        MinecraftForge.EVENT_BUS.clear();
        FMLCommonHandler.instance().setMinecraftServerInstance(null);
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    public String func_70005_c_() {
        return "Server";
    }

    @Override
    public void func_145747_a(ITextComponent component) {
        String line = TextComponentBase.print(component);
        chat.add(line);
        System.out.println("[Server] " + line);
    }

    @Override
    public boolean func_70003_b(int permLevel, String commandName) {
        return true;
    }

    @Override
    public World func_130014_f_() {
        return field_71305_c[0];
    }

    @Override
    public MinecraftServer func_184102_h() {
        return this;
    }
}
