// Stand-in for Minecraft 1.12.2: net.minecraft.command.EntitySelector, the player selectors
// @a, @p, @r and @s only.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;

public class EntitySelector {
    private static final Random RANDOM = new Random();

    /** matchPlayers: the online players the token selects; empty for anything else. */
    public static List<EntityPlayerMP> func_193531_b(ICommandSender sender, String token) {
        List<EntityPlayerMP> players = sender.func_184102_h().func_184103_al().func_181057_v();
        if ("@s".equals(token)) {
            return sender instanceof EntityPlayerMP ? Collections.singletonList((EntityPlayerMP) sender) : Collections.<EntityPlayerMP>emptyList();
        }
        if ("@a".equals(token)) {
            return new ArrayList<>(players);
        }
        // Bracketed arguments and @e select nobody, unlike Minecraft.
        if (players.isEmpty() || !("@p".equals(token) || "@r".equals(token))) {
            return Collections.emptyList();
        }
        if ("@r".equals(token)) {
            return Collections.singletonList(players.get(RANDOM.nextInt(players.size())));
        }
        // Without an entity sender the first player online is chosen; Minecraft measures from the
        // sender's position, the world origin for the console.
        EntityPlayerMP nearest = players.get(0);
        if (sender instanceof Entity) {
            Entity from = (Entity) sender;
            for (EntityPlayerMP player : players) {
                if (player.field_70170_p == from.field_70170_p && (nearest.field_70170_p != from.field_70170_p || distance(from, player) < distance(from, nearest))) {
                    nearest = player;
                }
            }
        }
        return Collections.singletonList(nearest);
    }

    private static double distance(Entity a, Entity b) {
        double x = a.field_70165_t - b.field_70165_t;
        double y = a.field_70163_u - b.field_70163_u;
        double z = a.field_70161_v - b.field_70161_v;
        return x * x + y * y + z * z;
    }
}
