// Stand-in for Pixelmon Generations: com.pixelmongenerations.core.Pixelmon, the mod class.
package com.pixelmongenerations.core;

import com.pixelmongenerations.common.item.ItemCoveredFossil;
import com.pixelmongenerations.common.item.ItemFossil;
import com.pixelmongenerations.core.command.PokeGive;
import com.pixelmongenerations.core.command.Summon;
import com.pixelmongenerations.core.enums.items.EnumFossils;
import com.pixelmongenerations.core.storage.ComputerManager;
import com.pixelmongenerations.core.storage.PixelmonStorage;
import com.pixelmongenerations.core.storage.PokeballManager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@Mod(modid = "pixelmon", name = "Pixelmon Generations", version = "stand-in")
public class Pixelmon {
    @Mod.Instance("pixelmon")
    public static Pixelmon INSTANCE;
    public static final Network NETWORK = new Network();

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        PixelmonStorage.pokeBallManager = new PokeballManager();
        PixelmonStorage.computerManager = new ComputerManager();
        for (EnumFossils kind : EnumFossils.values()) {
            String name = kind.name().toLowerCase() + "_fossil";
            ItemFossil fossil = Item.register(name, new ItemFossil(kind));
            if (kind.getPokemon() != null) {
                Item.register("covered_" + name, new ItemCoveredFossil(fossil));
            }
        }
    }

    @Mod.EventHandler
    public void onServerStart(FMLServerStartingEvent event) {
        event.registerServerCommand(new PokeGive());
        event.registerServerCommand(new Summon());
    }

    @Override
    public String toString() {
        return "pixelmon";
    }

    /** Stand-in for the network channel: a packet shows as one client line for the player. */
    public static final class Network {
        public void sendTo(Object packet, EntityPlayerMP player) {
            player.sendToClient(packet.toString());
        }
    }
}
