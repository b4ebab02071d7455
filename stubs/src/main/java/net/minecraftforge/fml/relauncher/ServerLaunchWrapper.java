// Stand-in for Forge 1.12.2: net.minecraftforge.fml.relauncher.ServerLaunchWrapper, the start of
// the dedicated server: it loads the stand-in Pixelmon mod and the given mod, runs their
// lifecycle, logs the players in, then ticks 20 times a second and runs the lines typed on
// standard input between ticks.
package net.minecraftforge.fml.relauncher;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.command.CommandGive;
import net.minecraft.command.CommandOp;
import net.minecraft.command.CommandXP;
import net.minecraft.command.ServerCommandManager;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.Event;

public class ServerLaunchWrapper {
    private static final String PIXELMON = "com.pixelmongenerations.core.Pixelmon";

    /** args[0]: the @Mod class; the rest: the players who join. Input "stop" or its end stops. */
    public static void main(String[] args) throws InterruptedException {
        // Unlike Forge, whose main passes its arguments on to LaunchWrapper with the FML server
        // tweaker, this stub reads args[0] as a mod class and the rest as player names.
        MinecraftServer server = start(new File("."), args[0], Arrays.copyOfRange(args, 1, args.length));
        Queue<String> lines = new ConcurrentLinkedQueue<>();
        AtomicBoolean inputEnded = new AtomicBoolean();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    lines.add(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            inputEnded.set(true);
        }, "Server console");
        reader.setDaemon(true);
        reader.start();
        long nextTick = System.currentTimeMillis();
        while (server.isRunning()) {
            server.tick();
            // Checked before the queue is read, so no line added before the end is lost
            boolean ended = inputEnded.get();
            for (String line = lines.poll(); line != null && server.isRunning(); line = lines.poll()) {
                server.runLine(line);
            }
            if (ended) {
                server.stop();
            }
            nextTick += 50;
            long wait = nextTick - System.currentTimeMillis();
            if (wait > 0) {
                Thread.sleep(wait);
            }
        }
        System.exit(0);
    }

    /** Starts a server in gameDir (config in gameDir/config) with the mod and the players online. */
    public static MinecraftServer start(File gameDir, String modClass, String... players) {
        MinecraftServer server = new MinecraftServer();
        FMLCommonHandler.instance().setMinecraftServerInstance(server);
        ServerCommandManager commands = server.func_71187_D();
        commands.func_71560_a(new CommandOp());
        commands.func_71560_a(new CommandXP());
        commands.func_71560_a(new CommandGive());
        // Only these two classes, named here, are loaded; Forge itself finds mods by scanning the
        // mods folder and the classpath.
        server.mods.add(create(PIXELMON));
        server.mods.add(create(modClass));
        File configDir = new File(gameDir, "config");
        for (Object mod : server.mods) {
            String modid = mod.getClass().getAnnotation(Mod.class).modid();
            post(mod, new FMLPreInitializationEvent(configDir, new File(configDir, modid + ".cfg")));
        }
        post(server.mods, new FMLInitializationEvent());
        post(server.mods, new FMLServerStartingEvent(server));
        for (String player : players) {
            server.login(player);
        }
        return server;
    }

    /** Gives the event to each mod's @Mod.EventHandler methods that take it, mod by mod. */
    public static void post(List<Object> mods, Event event) {
        for (Object mod : mods) {
            post(mod, event);
        }
    }

    private static void post(Object mod, Event event) {
        for (Method method : mod.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterCount() == 1
                    && method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.setAccessible(true);
                    method.invoke(mod, event);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
                }
            }
        }
    }

    /** Creates the @Mod class and sets its static @Mod.Instance field. */
    private static Object create(String className) {
        try {
            Class<?> type = Class.forName(className);
            if (!type.isAnnotationPresent(Mod.class)) {
                throw new IllegalArgumentException(className + " has no @Mod annotation");
            }
            Object mod = type.getDeclaredConstructor().newInstance();
            for (Field field : type.getDeclaredFields()) {
                if (field.isAnnotationPresent(Mod.Instance.class) && Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(null, mod);
                }
            }
            return mod;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load the mod " + className, e);
        }
    }
}
