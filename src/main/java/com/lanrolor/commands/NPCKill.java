/*
 * Handles the pokenpckill command, which takes one argument naming a Pixelmon NPC type and calls
 * func_70106_y on each matching NPC in the sender's world. The argument is first checked against
 * the types list. The switch then scans the world's loaded entity list with one loop per type.
 * Trainers whose battleController is set are skipped in the "all" and "trainer" modes and counted
 * on their own. Afterwards the sender gets the kill count and any skipped-trainer count, and OPs
 * may be notified as well.
 */
package com.lanrolor.commands;

import com.lanrolor.config.LanroLorConfig;
import com.pixelmongenerations.common.entity.npcs.EntityNPC;
import com.pixelmongenerations.common.entity.npcs.NPCChatting;
import com.pixelmongenerations.common.entity.npcs.NPCNurseJoy;
import com.pixelmongenerations.common.entity.npcs.NPCRelearner;
import com.pixelmongenerations.common.entity.npcs.NPCShopkeeper;
import com.pixelmongenerations.common.entity.npcs.NPCTrader;
import com.pixelmongenerations.common.entity.npcs.NPCTrainer;
import com.pixelmongenerations.common.entity.npcs.NPCTutor;
import com.pixelmongenerations.core.network.CommandChatHandler;

import java.util.Arrays;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;

import org.jetbrains.annotations.NotNull;

/**
 * Completely kills Pixelmon NPCs when run
 * Automatically ignores actively in battle trainers
 */
public class NPCKill extends CommandBase {
    /**
     * The accepted type words, one per switch case. Matching uses List.contains, so it is
     * case-sensitive: "Trader" is rejected. "all" matches any EntityNPC subclass rather than a
     * single class. This list also feeds argument completion.
     */
    private final List<String> types = Arrays.asList("all", "chatting", "doctor", "relearner", "shop", "trader", "trainer", "tutor");


    @NotNull
    @Override
    public String func_71517_b()
    {
        // The command word, the same one shown in the usage text.
        return "pokenpckill";
    }

    @NotNull
    @Override
    public String func_71518_a(@NotNull ICommandSender sender)
    {
        return "/pokenpckill <type> - kills the selected type of Pixelmon NPCs";
    }

    @NotNull
    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos)
    {
        // Only the first argument gets candidates, taken from the types list through
        // func_175762_a. Any later position falls back to the superclass.
        return args.length == 1 ? func_175762_a(args, types) : super.func_184883_a(server, sender, args, pos);
    }


    /**
     * Anything other than exactly one argument gets the usage text in red. A single argument that
     * is not in types gets an "is not a valid" reply, and nothing is scanned.
     */
    public void func_184881_a(@NotNull MinecraftServer server, @NotNull ICommandSender sender, String[] args) throws CommandException
    {
        if(args.length == 1)
        {
            String type = args[0];
            if(this.types.contains(type))
            {
                int undeadTrainers = 0;
                int slaughterCount = 0;
                // The scan walks the field_72996_f list of the sender's world, so only entities in
                // that list, from the sender's own world, are affected.
                List<Entity> loadedEntities = sender.func_130014_f_().field_72996_f;
                switch(type)
                {
                    case "all":
                        // Counts NPCs in both branches. Any EntityNPC that is not a trainer goes,
                        // and so does any trainer with a null battleController. Example: four
                        // NPCs, one of them a trainer in battle, gives slaughterCount 3 and
                        // undeadTrainers 1.
                        for(Object e : loadedEntities)
                        {
                            if(e instanceof EntityNPC)
                            {
                                EntityNPC npc = (EntityNPC) e;

                                // if its a trainer, make sure it's not in battle
                                if(!(npc instanceof NPCTrainer) || ((NPCTrainer) npc).battleController == null)
                                {
                                    slaughterCount++;
                                    npc.func_70106_y();
                                }
                                else
                                    undeadTrainers++;
                            }
                        }
                        break;

                    // The single-class cases from here on, other than "trainer", do no battle
                    // check. Every instance of the class in the list is counted and removed.
                    case "chatting":
                        for(Object e : loadedEntities)
                        {
                            if(e instanceof NPCChatting)
                            {
                                NPCChatting npc = (NPCChatting) e;
                                slaughterCount++;
                                npc.func_70106_y();
                            }
                        }
                        break;

                    case "doctor":
                        for(Object e : loadedEntities)
                        {
                            if(e instanceof NPCNurseJoy)
                            {
                                NPCNurseJoy npc = (NPCNurseJoy) e;
                                slaughterCount++;
                                npc.func_70106_y();
                            }
                        }
                        break;

                    case "relearner":
                        for(Object e : loadedEntities)
                        {
                            if(e instanceof NPCRelearner)
                            {
                                NPCRelearner npc = (NPCRelearner) e;
                                slaughterCount++;
                                npc.func_70106_y();
                            }
                        }
                        break;

                    case "trader":
                        for(Object e : loadedEntities)
                        {
                            if(e instanceof NPCTrader)
                            {
                                NPCTrader npc = (NPCTrader) e;
                                slaughterCount++;
                                npc.func_70106_y();
                            }
                        }
                        break;

                    case "tutor":
                        for(Object e : loadedEntities)
                        {
                            if(e instanceof NPCTutor)
                            {
                                NPCTutor npc = (NPCTutor) e;
                                slaughterCount++;
                                npc.func_70106_y();
                            }
                        }
                        break;

                    case "shop":
                        for(Object e : loadedEntities)
                        {
                            if(e instanceof NPCShopkeeper)
                            {
                                NPCShopkeeper npc = (NPCShopkeeper) e;
                                slaughterCount++;
                                npc.func_70106_y();
                            }
                        }
                        break;

                    // Same battle rule as "all", but only NPCTrainer instances are considered. The
                    // continue skips the kill for a trainer in battle after counting it.
                    case "trainer":
                        for(Object e : loadedEntities)
                        {
                            if(e instanceof NPCTrainer)
                            {
                                NPCTrainer npc = (NPCTrainer) e;
                                if(npc.battleController != null)
                                {
                                    undeadTrainers++;
                                    continue;
                                }
                                slaughterCount++;
                                npc.func_70106_y();
                            }
                        }
                        break;

                    default:
                        break;
                }

                // A zero count still gets a reply, so the sender always sees a result. OPs are
                // told only when at least one NPC was killed and LanroLorConfig.notifyOPs is
                // set.
                if(slaughterCount > 0)
                {
                    CommandChatHandler.sendFormattedChat(sender, TextFormatting.GREEN, "%s \"%s\" NPCs are now deceased.", slaughterCount, type);
                    if(LanroLorConfig.notifyOPs)
                    {
                        func_152373_a(sender, this, sender.func_70005_c_() + " butchered " + slaughterCount + " \"" + type + "\" NPCs!");
                    }
                }
                else
                    CommandChatHandler.sendFormattedChat(sender, TextFormatting.GREEN, "No \"%s\" NPCs were killed.", type);
                // This is reported separately from, and in addition to, the kill message. With 3
                // killed and 2 trainers in battle, the sender sees both the green line and the red
                // one.
                if(undeadTrainers > 0)
                    CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "%s Trainers were in battle and not killed!", undeadTrainers);
            }
            else
                CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "%s is not a valid Pixelmon NPC type", type);
        }
        else
            CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, func_71518_a(sender));
    }
}
