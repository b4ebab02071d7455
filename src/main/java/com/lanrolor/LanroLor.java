/*
 * Bootstraps a Forge mod that depends on Pixelmon. Pre-init loads the main configuration, and init
 * registers the cooldown notifier on the event bus when the config allows it. Server start
 * registers the chat commands and loads cooldowns.cfg, and server stop writes cooldown state back
 * to that file. preInit must run first, because init reads LanroLorConfig.allowNotifications after
 * LanroLorConfig.loadConfig has been given the loaded file. State is shared through static maps on
 * Hatch and Breed and the static notifier set in CooldownNotifier. Shutdown drains all three and
 * saves them as parallel string arrays under the Cooldowns category.
 */
package com.lanrolor;

import com.lanrolor.commands.Breed;
import com.lanrolor.commands.Breeding;
import com.lanrolor.commands.CompSearch;
import com.lanrolor.commands.CompSee;
import com.lanrolor.commands.CompTake;
import com.lanrolor.commands.DexCheck;
import com.lanrolor.commands.EggSteps;
import com.lanrolor.commands.Evolve;
import com.lanrolor.commands.Evs;
import com.lanrolor.commands.ExpMod;
import com.lanrolor.commands.FormEdit;
import com.lanrolor.commands.Gift;
import com.lanrolor.commands.Hatch;
import com.lanrolor.commands.HiddenPower;
import com.lanrolor.commands.Ivs;
import com.lanrolor.commands.Kill;
import com.lanrolor.commands.LearnMove;
import com.lanrolor.commands.Levelling;
import com.lanrolor.commands.MoveList;
import com.lanrolor.commands.NPCKill;
import com.lanrolor.commands.PC;
import com.lanrolor.commands.PokeClone;
import com.lanrolor.commands.PokeColour;
import com.lanrolor.commands.PokeDel;
import com.lanrolor.commands.PokeEdit;
import com.lanrolor.commands.PokeExp;
import com.lanrolor.commands.PokeFaint;
import com.lanrolor.commands.PokeRandom;
import com.lanrolor.commands.PokeReset;
import com.lanrolor.commands.PokeRestart;
import com.lanrolor.commands.PokeRetrieve;
import com.lanrolor.commands.PokeSee;
import com.lanrolor.commands.Randomlegend;
import com.lanrolor.commands.RedeemFossil;
import com.lanrolor.commands.SpawnCoords;
import com.lanrolor.commands.Starter;
import com.lanrolor.commands.TM;
import com.lanrolor.commands.Take;
import com.lanrolor.commands.TradeSim;
import com.lanrolor.commands.Wiki;
import com.lanrolor.config.CooldownsConfig;
import com.lanrolor.config.LanroLorConfig;
import com.lanrolor.util.Cooldown;
import com.lanrolor.util.CooldownNotifier;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;

@Mod(
        modid = LanroLor.MODID,
        name = LanroLor.NAME,
        version = LanroLor.VERSION,
        acceptableRemoteVersions = "*",
        dependencies = "required-after:pixelmon",
        acceptedMinecraftVersions = "[1.12.2]"
)
public class LanroLor {
    public static final String MODID = "lanrolor";
    public static final String NAME = "Pixelmon Extras";
    public static final String VERSION = "3.3.1";

    @Mod.Instance(MODID)
    public static LanroLor instance;
    /**
     * Holds the main configuration after preInit and is replaced by the cooldowns.cfg
     * configuration when the server starts; nothing later reads the main one through this field.
     */
    private Configuration config;

    /**
     * Static so that onServerStart can build the cooldowns.cfg path from the directory recorded in
     * preInit.
     */
    public static File configDirectory;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        configDirectory = event.getModConfigurationDirectory();
        this.config = new Configuration(event.getSuggestedConfigurationFile());

        // load must come before loadConfig so that values are read from the file on disk.
        this.config.load();
        LanroLorConfig.loadConfig(this.config);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // Without this flag no CooldownNotifier is registered on the bus, although Breed and
        // Breeding still add players to the notifier set.
        if (LanroLorConfig.allowNotifications)
            MinecraftForge.EVENT_BUS.register(new CooldownNotifier());
    }

    @Mod.EventHandler
    public void onServerStart(FMLServerStartingEvent event) {
        event.registerServerCommand(new Breed());
        event.registerServerCommand(new Breeding());
        event.registerServerCommand(new CompSearch());
        event.registerServerCommand(new CompSee());
        event.registerServerCommand(new CompTake());
        event.registerServerCommand(new DexCheck());
        event.registerServerCommand(new EggSteps());
        event.registerServerCommand(new Evolve());
        event.registerServerCommand(new Evs());
        event.registerServerCommand(new ExpMod());
        event.registerServerCommand(new Hatch());
        event.registerServerCommand(new HiddenPower());
        event.registerServerCommand(new Ivs());
        event.registerServerCommand(new Kill());
        event.registerServerCommand(new LearnMove());
        event.registerServerCommand(new Levelling());
        event.registerServerCommand(new MoveList());
        event.registerServerCommand(new NPCKill());
        event.registerServerCommand(new PC());
        event.registerServerCommand(new PokeClone());
        event.registerServerCommand(new PokeColour());
        event.registerServerCommand(new PokeDel());
        event.registerServerCommand(new PokeEdit());
        event.registerServerCommand(new PokeExp());
        event.registerServerCommand(new Wiki());
        event.registerServerCommand(new PokeFaint());
        event.registerServerCommand(new PokeRandom());
        event.registerServerCommand(new PokeReset());
        event.registerServerCommand(new PokeRestart());
        event.registerServerCommand(new PokeRetrieve());
        event.registerServerCommand(new PokeSee());
        event.registerServerCommand(new Randomlegend());
        event.registerServerCommand(new RedeemFossil());
        event.registerServerCommand(new Gift());
        event.registerServerCommand(new SpawnCoords());
        event.registerServerCommand(new Starter());
        event.registerServerCommand(new Take());
        event.registerServerCommand(new TM());
        event.registerServerCommand(new TradeSim());
        event.registerServerCommand(new FormEdit());

        // Reuses the config field; configDirectory must already have been set by preInit,
        // otherwise string concatenation would make the path begin with "null".
        this.config = new Configuration(new File(configDirectory + "/cooldowns.cfg"));

        this.config.load();

        // onServerStop later writes through CooldownsConfig.config, so that save depends on this
        // load having happened.
        CooldownsConfig.loadConfig(this.config);
    }

    @Mod.EventHandler
    public void onServerStop(FMLServerStoppingEvent event) {
        // Each cooldown becomes one entry in hatchUUIDs and the entry at the same index in
        // hatchTimes, so the two saved arrays stay aligned by position.
        Iterator<Cooldown> hatchit = Hatch.hatchCooldowns.values().iterator();
        List<String> hatchUUIDs = new ArrayList<>();
        ArrayList<String> hatchTimes = new ArrayList<>();

        while(hatchit.hasNext()) {
            Cooldown cd = hatchit.next();
            // A UUID is stored as its two signed 64-bit halves joined by a colon; for example,
            // most bits 5 and least bits -3 become "5:-3".
            hatchUUIDs.add(cd.getPlayerUUID().getMostSignificantBits() + ":" + cd.getPlayerUUID().getLeastSignificantBits());
            hatchTimes.add(cd.getTimeUsed() + "");
            // Removing through the iterator empties Hatch.hatchCooldowns, so no hatch cooldown
            // remains in memory after shutdown.
            hatchit.remove();
        }

        Iterator<Cooldown> breedit = Breed.breedCooldowns.values().iterator();
        // Temporary index from UUID string to cooldown, used below to find each notifier's
        // notifying flag after the real breed map has been emptied.
        Map<String, Cooldown> breedCooldowns = new ConcurrentHashMap<>();
        List<String> breedUUIDs = new ArrayList<>();
        ArrayList<String> breedTimes = new ArrayList<>();

        while(breedit.hasNext()) {
            Cooldown cd = breedit.next();
            breedCooldowns.put(cd.getPlayerUUID().toString(), cd);
            breedUUIDs.add(cd.getPlayerUUID().getMostSignificantBits() + ":" + cd.getPlayerUUID().getLeastSignificantBits());
            breedTimes.add(cd.getTimeUsed() + "");
            breedit.remove();
        }

        Iterator<UUID> notifyit = CooldownNotifier.getNotifiers().iterator();
        List<String> notifyUUIDs = new ArrayList<>();
        ArrayList<String> notifyBooleans = new ArrayList<>();

        while(notifyit.hasNext()) {
            // The lookup goes to the local copy because the loop above has already removed every
            // entry from Breed.breedCooldowns.
            Cooldown cd = breedCooldowns.get(notifyit.next().toString());
            // A notifier may exist for a player who has never bred
            if (cd != null) {
                notifyUUIDs.add(cd.getPlayerUUID().getMostSignificantBits() + ":" + cd.getPlayerUUID().getLeastSignificantBits());
                notifyBooleans.add(cd.getNotifying() + "");
            }
            // The notifier set is drained whether or not a cooldown was found, so players without
            // a breed cooldown are not in the saved notify arrays.
            notifyit.remove();
        }

        // get supplies an empty array when the key is missing, and set then overwrites any earlier
        // value, so entries from a previous save are replaced rather than merged.
        CooldownsConfig.config.get("Cooldowns", "HatchUUID", new String[0]).set(hatchUUIDs.toArray(new String[hatchUUIDs.size()]));
        CooldownsConfig.config.get("Cooldowns", "HatchTime", new String[0]).set(hatchTimes.toArray(new String[hatchTimes.size()]));
        CooldownsConfig.config.get("Cooldowns", "BreedUUID", new String[0]).set(breedUUIDs.toArray(new String[breedUUIDs.size()]));
        CooldownsConfig.config.get("Cooldowns", "BreedTime", new String[0]).set(breedTimes.toArray(new String[breedTimes.size()]));
        CooldownsConfig.config.get("Cooldowns", "NotifyUUID", new String[0]).set(notifyUUIDs.toArray(new String[notifyUUIDs.size()]));
        CooldownsConfig.config.get("Cooldowns", "NotifyBoolean", new String[0]).set(notifyBooleans.toArray(new String[notifyBooleans.size()]));

        // Nothing reaches disk until this save, so an exception thrown earlier in this method
        // leaves the file as it was.
        CooldownsConfig.config.save();
    }
}
