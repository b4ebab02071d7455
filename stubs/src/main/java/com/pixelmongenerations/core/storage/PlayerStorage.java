// Stand-in for Pixelmon Generations: com.pixelmongenerations.core.storage.PlayerStorage, a player's party of six stored
// compounds; what Pixelmon would send the client prints as one line for the player.
package com.pixelmongenerations.core.storage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.pixelmongenerations.common.entity.pixelmon.EntityPixelmon;
import com.pixelmongenerations.core.config.PixelmonEntityList;
import com.pixelmongenerations.core.network.EnumUpdateType;
import com.pixelmongenerations.core.util.PixelmonMethods;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

public class PlayerStorage {
    private static long lastID;

    public NBTTagCompound[] partyPokemon = new NBTTagCompound[6];
    public boolean guiOpened;
    public boolean starterPicked;
    public Pokedex pokedex = new Pokedex();
    EntityPlayerMP player;

    public EntityPlayerMP getPlayer() {
        return player;
    }

    public NBTTagCompound[] getList() {
        return partyPokemon;
    }

    /** Gives the Pokémon a new ID and this owner, stores it (tied) in the first empty party slot, else the PC. */
    public void addToParty(EntityPixelmon pokemon) {
        NBTTagCompound nbt = pokemon.func_189511_e(new NBTTagCompound());
        assignID(nbt);
        if (!pokemon.isEgg && nbt.func_74779_i("originalTrainer").isEmpty()) {
            nbt.func_74778_a("originalTrainer", player.getDisplayNameString());
        }
        for (int i = 0; i < partyPokemon.length; i++) {
            if (partyPokemon[i] == null) {
                changePokemon(i, nbt);
                pokemon.readEntityFromNBT(nbt);
                return;
            }
        }
        take(nbt);
        pokemon.readEntityFromNBT(nbt);
        boolean stored = PixelmonStorage.computerManager.getPlayerStorage(player).addToComputer(nbt);
        player.func_145747_a(new TextComponentString(stored ? pokemon.getNickname() + " was sent to your PC." : "Your party and PC are full!"));
    }

    /** The party's Pokémon that are not eggs. */
    public List<NBTTagCompound> getTeam() {
        List<NBTTagCompound> team = new ArrayList<>();
        for (NBTTagCompound nbt : partyPokemon) {
            if (nbt != null && !nbt.func_74767_n("isEgg")) {
                team.add(nbt);
            }
        }
        return team;
    }

    public int countTeam() {
        return getTeam().size();
    }

    /** Takes this party's sent-out Pokémon out of every world. */
    public void recallAllPokemon() {
        for (NBTTagCompound nbt : partyPokemon) {
            if (nbt != null) {
                recall(nbt);
            }
        }
    }

    private void recall(NBTTagCompound nbt) {
        int[] id = PixelmonMethods.getID(nbt);
        MinecraftServer server = player.func_184102_h();
        World[] worlds = server != null ? server.field_71305_c : new World[] {player.field_70170_p};
        for (World world : worlds) {
            for (Entity entity : world.field_72996_f) {
                if (entity instanceof EntityPixelmon && !entity.field_70128_L && (id[0] != 0 || id[1] != 0)
                        && Arrays.equals(((EntityPixelmon) entity).getPokemonId(), id)) {
                    world.func_72900_e(entity);
                }
            }
        }
    }

    /** Puts the compound (null for none) into the slot as it is. */
    public void changePokemon(int slot, NBTTagCompound nbt) {
        partyPokemon[slot] = nbt;
        if (nbt != null) {
            take(nbt);
        }
        client("party slot " + (slot + 1) + ": " + (nbt == null ? "empty" : nbt.func_74779_i("Name")));
    }

    /** Like changePokemon, giving the compound a new ID when it has none. */
    public void changePokemonAndAssignID(int slot, NBTTagCompound nbt) {
        if (nbt != null && nbt.func_74762_e("pixelmonID1") == 0 && nbt.func_74762_e("pixelmonID2") == 0) {
            assignID(nbt);
        }
        changePokemon(slot, nbt);
    }

    public void removeFromPartyPlayer(int slot) {
        if (partyPokemon[slot] != null) {
            recall(partyPokemon[slot]);
        }
        changePokemon(slot, null);
    }

    /** Writes the new Pokémon into the party slot of the old one (same ID and owner) and ties it to it. */
    public void replace(EntityPixelmon oldPokemon, EntityPixelmon newPokemon) {
        for (int i = 0; i < partyPokemon.length; i++) {
            NBTTagCompound nbt = partyPokemon[i];
            if (nbt != null && Arrays.equals(PixelmonMethods.getID(nbt), oldPokemon.getPokemonId())) {
                int[] id = PixelmonMethods.getID(nbt);
                newPokemon.func_189511_e(nbt);
                nbt.func_74768_a("pixelmonID1", id[0]);
                nbt.func_74768_a("pixelmonID2", id[1]);
                changePokemon(i, nbt);
                newPokemon.readEntityFromNBT(nbt);
                return;
            }
        }
    }

    public void updateClient(NBTTagCompound nbt, EnumUpdateType... types) {
        client("updated " + nbt.func_74779_i("Name") + " " + Arrays.toString(types));
    }

    public void sendUpdatedList() {
        client("party updated");
    }

    /** Builds the Pokémon of that party slot (tied to it), puts it at the owner and spawns it into the world. */
    public EntityPixelmon sendOutFromPosition(int slot, World world) {
        EntityPixelmon pokemon = (EntityPixelmon) PixelmonEntityList.createEntityFromNBT(partyPokemon[slot], world);
        if (pokemon != null) {
            recall(partyPokemon[slot]);
            pokemon.func_70107_b(player.field_70165_t, player.field_70163_u, player.field_70161_v);
            world.func_72838_d(pokemon);
            client("sent out " + pokemon.getNickname());
        }
        return pokemon;
    }

    private void take(NBTTagCompound nbt) {
        nbt.func_74778_a("Owner", player.func_110124_au().toString());
        if (!nbt.func_74767_n("isEgg")) {
            pokedex.setCaught(nbt.func_74779_i("Name"));
        }
    }

    private static void assignID(NBTTagCompound nbt) {
        lastID++;
        nbt.func_74768_a("pixelmonID1", (int) (lastID >>> 32));
        nbt.func_74768_a("pixelmonID2", (int) lastID);
    }

    private void client(String what) {
        player.sendToClient(what);
    }
}
