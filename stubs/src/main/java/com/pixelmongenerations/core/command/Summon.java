// Stand-in for the host's /summon (Minecraft 1.12.2), here only for Pixelmon Generations' NPCs:
// com.pixelmongenerations.core.command.Summon.
package com.pixelmongenerations.core.command;

import com.pixelmongenerations.common.entity.npcs.EntityNPC;
import com.pixelmongenerations.common.entity.npcs.NPCChatting;
import com.pixelmongenerations.common.entity.npcs.NPCNurseJoy;
import com.pixelmongenerations.common.entity.npcs.NPCRelearner;
import com.pixelmongenerations.common.entity.npcs.NPCShopkeeper;
import com.pixelmongenerations.common.entity.npcs.NPCTrader;
import com.pixelmongenerations.common.entity.npcs.NPCTrainer;
import com.pixelmongenerations.common.entity.npcs.NPCTutor;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

public class Summon extends CommandBase {
    private static final Map<String, Function<World, EntityNPC>> KINDS = new LinkedHashMap<>();

    static {
        KINDS.put("chatting", NPCChatting::new);
        KINDS.put("nursejoy", NPCNurseJoy::new);
        KINDS.put("relearner", NPCRelearner::new);
        KINDS.put("shopkeeper", NPCShopkeeper::new);
        KINDS.put("trader", NPCTrader::new);
        KINDS.put("trainer", NPCTrainer::new);
        KINDS.put("tutor", NPCTutor::new);
    }

    @Override
    public String func_71517_b() {
        return "summon";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/summon <" + String.join("|", KINDS.keySet()) + ">";
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        // This stub takes exactly one NPC kind and no position or data tag, whereas Minecraft's
        // /summon takes an entity name with optional coordinates and NBT.
        if (args.length != 1) {
            throw new CommandException("Usage: " + func_71518_a(sender));
        }
        Function<World, EntityNPC> kind = KINDS.get(args[0].toLowerCase());
        if (kind == null) {
            throw new CommandException("Unknown NPC kind: %s", args[0]);
        }
        World world = sender.func_130014_f_();
        EntityNPC npc = kind.apply(world);
        if (sender instanceof Entity) {
            Entity at = (Entity) sender;
            npc.func_70107_b(at.field_70165_t, at.field_70163_u, at.field_70161_v);
        } else {
            // A sender that is not an entity, such as a command block, gets 0, 64, 0 here, where
            // Minecraft's /summon starts from the sender's own position.
            npc.func_70107_b(0, 64, 0);
        }
        world.func_72838_d(npc);
        sender.func_145747_a(new TextComponentString("Summoned " + npc.func_70005_c_() + " at "
                + npc.field_70165_t + ", " + npc.field_70163_u + ", " + npc.field_70161_v));
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
        return args.length == 1 ? func_175762_a(args, KINDS.keySet()) : super.func_184883_a(server, sender, args, pos);
    }
}
