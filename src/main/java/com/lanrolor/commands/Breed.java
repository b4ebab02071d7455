/*
 * Implements a chat command that breeds two Pokemon from the sender's own party into an egg and
 * adds the egg to that party. A per-player Cooldown in the static breedCooldowns map, keyed by
 * UUID string, limits use; the mod saves and clears that map on server stop. After the slot
 * checks, both party entries are rebuilt as entities and the egg is made. The egg then passes
 * through Pixelmon's MakeEggEvent and PixelmonReceivedEvent. Only when neither event is canceled
 * is the egg added, the notifier set synced and the cooldown stamped.
 */
package com.lanrolor.commands;

import com.lanrolor.config.LanroLorConfig;
import com.lanrolor.util.Cooldown;
import com.lanrolor.util.CooldownNotifier;
import com.lanrolor.util.PixelmonHelper;
import com.pixelmongenerations.api.enums.ReceiveType;
import com.pixelmongenerations.api.events.BreedEvent;
import com.pixelmongenerations.api.events.PixelmonReceivedEvent;
import com.pixelmongenerations.common.entity.pixelmon.EntityPixelmon;
import com.pixelmongenerations.core.config.PixelmonEntityList;
import com.pixelmongenerations.core.network.CommandChatHandler;
import com.pixelmongenerations.core.storage.PlayerStorage;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.PlayerNotFoundException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.common.MinecraftForge;

import org.jetbrains.annotations.NotNull;

/**
 * Makes an egg from two of the sender's party Pokemon. Use is limited by a per-player cooldown,
 * compared in milliseconds against LanroLorConfig.breedCooldown.
 */
public class Breed extends CommandBase {
    /**
     * Keyed by UUID.toString() rather than the UUID itself, so every reader, including Breeding
     * and shutdown, must convert the same way.
     */
    public static Map<String, Cooldown> breedCooldowns = new ConcurrentHashMap<>();

    @NotNull
    @Override
    public String func_71517_b() {
        return "breed";
    }

    @NotNull
    @Override
    public String func_71518_a(@NotNull ICommandSender sender) {
        // Sent back in red when fewer than two arguments are given or when a slot is outside 1 to
        // 6.
        return "/breed <party slot #1> <party slot #2>";
    }

    @NotNull
    @Override
    public List<String> func_71514_a() {
        return Arrays.asList("pokebreed", "pbreed");
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
        // The first two arguments complete from the six party slot numbers; any later argument
        // gets null.
        return args.length == 1 || args.length == 2
                ? func_71530_a(args, new String[]{"1", "2", "3", "4", "5", "6"})
                : null;
    }

    public void func_184881_a(@NotNull MinecraftServer server, @NotNull ICommandSender sender, String[] args) throws CommandException {
        if (args.length < 2) {
            CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, this.func_71518_a(sender));

        } else {
            try {
                // The player is resolved from the sender's own name, so the command only acts on
                // the sender's party.
                EntityPlayerMP player = func_184888_a(server, sender, sender.func_70005_c_());
                Cooldown cd;
                if (breedCooldowns.containsKey(player.func_110124_au().toString())) {
                    cd = breedCooldowns.get(player.func_110124_au().toString());
                    // Both sides are in milliseconds, so breedCooldown is read as a millisecond
                    // count.
                    if ((System.currentTimeMillis() - cd.getTimeUsed()) < LanroLorConfig.breedCooldown) {
                        // Example: with breedCooldown 60000 and a last use 14500 ms ago, the wait
                        // is 45500 ms, shown as 45 seconds because the long division truncates.
                        CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "You may use this command again in " + (LanroLorConfig.breedCooldown - (System.currentTimeMillis() - cd.getTimeUsed())) / 1000L + " seconds.");
                        return;
                    }
                } else {
                    // A new cooldown starts at time 0, so the elapsed time is the whole clock
                    // value and the first use is never blocked. It is stored before any
                    // validation, so a failed attempt still leaves an entry.
                    cd = new Cooldown(player.func_110124_au(), 0L);
                    breedCooldowns.put(player.func_110124_au().toString(), cd);
                }

                PlayerStorage pStorage = PixelmonHelper.getPlayerStorage(player);
                if (pStorage == null) return;

                // Non-digits are stripped first, so "#3" parses to 3. An argument with no digits
                // becomes an empty string and raises NumberFormatException, which is reported
                // below.
                int slot1 = Integer.parseInt(args[0].replaceAll("[^0-9]", ""));
                int slot2 = Integer.parseInt(args[1].replaceAll("[^0-9]", ""));
                if (slot1 < 1 || slot1 > 6 || slot2 < 1 || slot2 > 6) {
                    CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, this.func_71518_a(sender));
                    return;
                }

                if (slot1 == slot2) {
                    CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "You cannot breed a Pokemon with itself!");
                    return;
                }

                // Slots are 1-based for players and 0-based in partyPokemon.
                if (pStorage.partyPokemon[slot1 - 1] == null || pStorage.partyPokemon[slot2 - 1] == null) {
                    CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "There is no Pixelmon in that slot!");
                    return;
                }
                // The stored NBT is turned into entities so that the egg flags and breeding
                // compatibility can be checked.
                EntityPixelmon p1 = (EntityPixelmon) PixelmonEntityList.createEntityFromNBT(pStorage.partyPokemon[slot1 - 1], player.field_70170_p);
                EntityPixelmon p2 = (EntityPixelmon) PixelmonEntityList.createEntityFromNBT(pStorage.partyPokemon[slot2 - 1], player.field_70170_p);

                if (p1.isEgg || p2.isEgg || !EntityPixelmon.canBreed(p1, p2)) {
                    CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "%s doesn't get along well with %s", p1.isEgg ? "Egg" : p1.getNickname(), p2.isEgg ? "Egg" : p2.getNickname());
                    return;
                }
                // The Magikarp entity is only a base, which makeEntityIntoEgg fills in from both
                // parents.
                EntityPixelmon egg = (EntityPixelmon) PixelmonEntityList.createEntityByName("Magikarp", player.field_70170_p);
                egg.makeEntityIntoEgg(p1, p2);

                BreedEvent.MakeEggEvent makeEggEvent = new BreedEvent.MakeEggEvent(player.func_110124_au(), null, egg, p1, p2);
                // A canceled MakeEggEvent ends the command without adding an egg or starting the
                // cooldown.
                if (MinecraftForge.EVENT_BUS.post(makeEggEvent))
                    return;

                // Listeners may replace the egg, so the event's egg, not the local one, is the one
                // given to the player.
                egg = makeEggEvent.getEgg();
                PixelmonReceivedEvent event = new PixelmonReceivedEvent(player, ReceiveType.Command, egg);

                if (!MinecraftForge.EVENT_BUS.post(event)) {
                    CommandChatHandler.sendFormattedChat(sender, TextFormatting.GREEN, "%s and %s have bred and created an egg!", p1.getNickname(), p2.getNickname());
                    pStorage.addToParty(egg);

                    // Brings the notifier set in line with this cooldown's flag, which Breeding
                    // may have changed since the last breed.
                    if (cd.getNotifying()) {
                        CooldownNotifier.addNotifier(player.func_110124_au());
                    } else {
                        CooldownNotifier.removeNotifier(player.func_110124_au());
                    }

                    // The cooldown restarts only after a successful breed; every earlier return
                    // leaves the last use time as it was.
                    cd.setTimeUsed(System.currentTimeMillis());
                }
            } catch (PlayerNotFoundException notFound) {
                CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Invalid Name! Try again!");
            } catch (NumberFormatException badNumber) {
                CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Invalid number given!");
            }
        }
    }
}
