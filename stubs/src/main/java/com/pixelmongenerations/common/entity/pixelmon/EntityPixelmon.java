// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.entity.pixelmon.EntityPixelmon, a Pokémon. One built
// from a stored compound stays tied to it: update() (which levels, evolutions and storage calls use) writes it back there.
package com.pixelmongenerations.common.entity.pixelmon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import com.pixelmongenerations.common.battle.BattleControllerBase;
import com.pixelmongenerations.common.battle.attacks.Attack;
import com.pixelmongenerations.common.entity.pixelmon.abilities.AbilityBase;
import com.pixelmongenerations.common.entity.pixelmon.stats.BaseStats;
import com.pixelmongenerations.common.entity.pixelmon.stats.EVsStore;
import com.pixelmongenerations.common.entity.pixelmon.stats.Gender;
import com.pixelmongenerations.common.entity.pixelmon.stats.IVStore;
import com.pixelmongenerations.common.entity.pixelmon.stats.Level;
import com.pixelmongenerations.common.entity.pixelmon.stats.Moveset;
import com.pixelmongenerations.common.entity.pixelmon.stats.Stats;
import com.pixelmongenerations.common.entity.pixelmon.stats.evolution.Evolution;
import com.pixelmongenerations.common.entity.pixelmon.stats.evolution.TradeEvolution;
import com.pixelmongenerations.core.database.DatabaseMoves;
import com.pixelmongenerations.core.enums.EnumGrowth;
import com.pixelmongenerations.core.enums.EnumNature;
import com.pixelmongenerations.core.enums.EnumSpecies;
import com.pixelmongenerations.core.enums.items.EnumPokeball;
import com.pixelmongenerations.core.network.EnumUpdateType;
import com.pixelmongenerations.core.storage.PixelmonStorage;
import com.pixelmongenerations.core.util.helper.RandomHelper;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;

public class EntityPixelmon extends Entity3HasStats {
    private static final String[] EV_KEYS = {"EVHP", "EVAttack", "EVDefence", "EVSpecialAttack", "EVSpecialDefence", "EVSpeed"};
    private static final String[] IV_KEYS = {"IVHP", "IVAttack", "IVDefence", "IVSpAtt", "IVSpDef", "IVSpeed"};

    public boolean isEgg;
    public boolean canDespawn = true;
    public EnumPokeball caughtBall = EnumPokeball.PokeBall;
    public Gender gender = Gender.None;
    public Stats stats = new Stats();
    public BaseStats baseStats;
    public BattleControllerBase battleController;
    private final Level level = new Level(this);
    private final Moveset moveset = new Moveset();
    /** The compound this Pokémon is stored as, or null. */
    private NBTTagCompound stored;
    private String nickname = "", originalTrainer = "", owner = "", ability;
    private EnumNature nature;
    private EnumGrowth growth;
    private boolean shiny, fainted;
    private int abilitySlot, friendship, form, health, eggCycles, steps, id1, id2;

    /** A new Pokémon of this species at level 5, with random IVs, nature, growth, gender and ability slot. */
    public EntityPixelmon(World world, EnumSpecies species) {
        super(world);
        init(species, 5);
    }

    /** The Pokémon stored in this compound, tied to it. */
    public EntityPixelmon(World world, NBTTagCompound nbt) {
        super(world);
        readEntityFromNBT(nbt);
    }

    private void init(EnumSpecies species, int lvl) {
        Random rand = RandomHelper.rand;
        baseStats = BaseStats.get(species);
        int[] ivs = new int[6];
        for (int i = 0; i < 6; i++) {
            ivs[i] = rand.nextInt(32);
        }
        setStats(new int[6], ivs);
        nature = EnumNature.values()[rand.nextInt(EnumNature.values().length)];
        growth = EnumGrowth.values()[rand.nextInt(EnumGrowth.values().length)];
        gender = baseStats.malePercent < 0 ? Gender.None : rand.nextFloat() * 100 < baseStats.malePercent ? Gender.Male : Gender.Female;
        abilitySlot = baseStats.abilities.get(1) == null ? 0 : rand.nextInt(2);
        ability = baseStats.abilities.get(abilitySlot);
        friendship = 70;
        nickname = "";
        isEgg = shiny = fainted = false;
        level.setLevel(lvl);
        List<Integer> known = new ArrayList<>();
        for (int[] move : baseStats.levelUpMoves) {
            if (move[0] <= lvl) {
                known.add(move[1]);
            }
        }
        moveset.clear();
        for (int move : known.subList(Math.max(0, known.size() - 4), known.size())) {
            moveset.add(DatabaseMoves.getAttack(move));
        }
        health = maxHP();
    }

    private void setStats(int[] evs, int[] ivs) {
        EVsStore e = stats.EVs = new EVsStore();
        e.HP = evs[0]; e.Attack = evs[1]; e.Defence = evs[2]; e.SpecialAttack = evs[3]; e.SpecialDefence = evs[4]; e.Speed = evs[5];
        IVStore i = stats.IVs = new IVStore();
        i.HP = ivs[0]; i.Attack = ivs[1]; i.Defence = ivs[2]; i.SpAtt = ivs[3]; i.SpDef = ivs[4]; i.Speed = ivs[5];
    }

    private int maxHP() {
        int lvl = level.getLevel();
        return (2 * baseStats.hp + stats.IVs.HP + stats.EVs.HP / 4) * lvl / 100 + lvl + 10;
    }

    /** Reads every key of the stored compound, and ties this Pokémon to it. */
    public void readEntityFromNBT(NBTTagCompound nbt) {
        stored = nbt;
        baseStats = BaseStats.get(EnumSpecies.valueOf(nbt.func_74779_i("Name")));
        nickname = nbt.func_74779_i("Nickname");
        level.readFromNBT(nbt);
        isEgg = nbt.func_74767_n("isEgg");
        eggCycles = nbt.func_74762_e("eggCycles");
        steps = nbt.func_74762_e("steps");
        originalTrainer = nbt.func_74779_i("originalTrainer");
        health = nbt.func_74762_e("Health");
        fainted = nbt.func_74767_n("IsFainted");
        form = nbt.func_74762_e("Variant");
        shiny = nbt.func_74767_n("IsShiny");
        nature = parse(EnumNature.class, nbt.func_74779_i("Nature"), EnumNature.Hardy);
        growth = parse(EnumGrowth.class, nbt.func_74779_i("Growth"), EnumGrowth.Ordinary);
        gender = parse(Gender.class, nbt.func_74779_i("Gender"), Gender.None);
        abilitySlot = nbt.func_74762_e("AbilitySlot");
        ability = nbt.func_74764_b("Ability") ? nbt.func_74779_i("Ability") : baseStats.abilities.get(0);
        caughtBall = parse(EnumPokeball.class, nbt.func_74779_i("CaughtBall"), EnumPokeball.PokeBall);
        friendship = nbt.func_74762_e("Friendship");
        int[] evs = new int[6];
        int[] ivs = new int[6];
        for (int i = 0; i < 6; i++) {
            evs[i] = nbt.func_74762_e(EV_KEYS[i]);
            ivs[i] = nbt.func_74762_e(IV_KEYS[i]);
        }
        setStats(evs, ivs);
        moveset.clear();
        for (int i = 0; i < nbt.func_74762_e("PixelmonNumberMoves"); i++) {
            Attack attack = DatabaseMoves.getAttack(nbt.func_74762_e("PixelmonMoveID" + i));
            if (attack != null) {
                moveset.add(attack);
            }
        }
        id1 = nbt.func_74762_e("pixelmonID1");
        id2 = nbt.func_74762_e("pixelmonID2");
        owner = nbt.func_74779_i("Owner");
    }

    private static <E extends Enum<E>> E parse(Class<E> type, String name, E fallback) {
        for (E value : type.getEnumConstants()) {
            if (value.name().equals(name)) {
                return value;
            }
        }
        return fallback;
    }

    /** writeToNBT: writes every key of this Pokémon into the compound and returns it. */
    public NBTTagCompound func_189511_e(NBTTagCompound nbt) {
        nbt.func_74778_a("Name", func_70005_c_());
        nbt.func_74778_a("Nickname", nickname);
        level.writeToNBT(nbt);
        nbt.func_74757_a("isEgg", isEgg);
        nbt.func_74768_a("eggCycles", eggCycles);
        nbt.func_74768_a("steps", steps);
        nbt.func_74778_a("originalTrainer", originalTrainer);
        nbt.func_74768_a("Health", health);
        nbt.func_74757_a("IsFainted", fainted);
        nbt.func_74768_a("Variant", form);
        nbt.func_74757_a("IsShiny", shiny);
        nbt.func_74778_a("Nature", nature.name());
        nbt.func_74778_a("Growth", growth.name());
        nbt.func_74778_a("Gender", gender.name());
        nbt.func_74778_a("Ability", ability);
        nbt.func_74768_a("AbilitySlot", abilitySlot);
        nbt.func_74778_a("CaughtBall", caughtBall.name());
        nbt.func_74768_a("Friendship", friendship);
        EVsStore e = stats.EVs;
        IVStore i = stats.IVs;
        int[] evs = {e.HP, e.Attack, e.Defence, e.SpecialAttack, e.SpecialDefence, e.Speed};
        int[] ivs = {i.HP, i.Attack, i.Defence, i.SpAtt, i.SpDef, i.Speed};
        for (int k = 0; k < 6; k++) {
            nbt.func_74768_a(EV_KEYS[k], evs[k]);
            nbt.func_74768_a(IV_KEYS[k], ivs[k]);
        }
        nbt.func_74768_a("PixelmonNumberMoves", moveset.size());
        for (int k = 0; k < 4; k++) {
            if (k < moveset.size()) {
                nbt.func_74768_a("PixelmonMoveID" + k, moveset.get(k).baseAttack.attackIndex);
            } else {
                nbt.func_82580_o("PixelmonMoveID" + k);
            }
        }
        nbt.func_74768_a("pixelmonID1", id1);
        nbt.func_74768_a("pixelmonID2", id2);
        nbt.func_74778_a("Owner", owner);
        return nbt;
    }

    /** Writes this Pokémon back into its stored compound and tells the owner's client; new Stats heal it to full. */
    public void update(EnumUpdateType... types) {
        if (!fainted && Arrays.asList(types).contains(EnumUpdateType.Stats)) {
            health = maxHP();
        }
        if (stored != null) {
            func_189511_e(stored);
            EntityPlayerMP player = func_70902_q();
            if (player != null) {
                player.sendToClient("updated " + func_70005_c_() + " " + Arrays.toString(types));
            }
        }
    }

    @Override
    public String func_70005_c_() {
        return baseStats.pokemon.name;
    }

    public String getNickname() {
        return nickname.isEmpty() ? func_70005_c_() : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLocalizedName() {
        return new TextComponentTranslation("pixelmon." + func_70005_c_().toLowerCase() + ".name").func_150261_e();
    }

    public Level getLvl() {
        return level;
    }

    public Moveset getMoveset() {
        return moveset;
    }

    public int[] getPokemonId() {
        return new int[] {id1, id2};
    }

    public boolean hasOwner() {
        return !owner.isEmpty();
    }

    /** getOwner: the owner when online, else null. */
    public EntityPlayerMP func_70902_q() {
        if (owner.isEmpty()) {
            return null;
        }
        UUID uuid = UUID.fromString(owner);
        MinecraftServer server = func_184102_h();
        if (server != null) {
            return server.func_184103_al().func_177451_a(uuid);
        }
        for (EntityPlayer player : field_70170_p == null ? new ArrayList<EntityPlayer>() : field_70170_p.field_73010_i) {
            if (player instanceof EntityPlayerMP && player.func_110124_au().equals(uuid)) {
                return (EntityPlayerMP) player;
            }
        }
        return null;
    }

    public int getFriendship() {
        return friendship;
    }

    public void setIsShiny(boolean shiny) {
        this.shiny = shiny;
    }

    public void setNature(EnumNature nature) {
        this.nature = nature;
    }

    public void setGrowth(EnumGrowth growth) {
        this.growth = growth;
    }

    public void setAbility(AbilityBase ability) {
        this.ability = ability.getName();
    }

    public void setAbilitySlot(int slot) {
        this.abilitySlot = slot;
    }

    public void setForm(int form) {
        this.form = form;
    }

    /** Neither an egg nor Undiscovered; then Ditto with a non-Ditto, or a shared egg group with one male and one female. */
    public static boolean canBreed(EntityPixelmon a, EntityPixelmon b) {
        if (a.isEgg || b.isEgg || a.baseStats.eggGroups.contains("Undiscovered") || b.baseStats.eggGroups.contains("Undiscovered")) {
            return false;
        }
        boolean dittoA = a.baseStats.pokemon == EnumSpecies.Ditto;
        boolean dittoB = b.baseStats.pokemon == EnumSpecies.Ditto;
        if (dittoA || dittoB) {
            return dittoA != dittoB;
        }
        boolean shared = false;
        for (String group : a.baseStats.eggGroups) {
            shared |= b.baseStats.eggGroups.contains(group);
        }
        return shared && (a.gender == Gender.Male && b.gender == Gender.Female || a.gender == Gender.Female && b.gender == Gender.Male);
    }

    /** Becomes a level 1 egg of the first stage of the non-Ditto parent (else the female one). */
    public void makeEntityIntoEgg(EntityPixelmon p1, EntityPixelmon p2) {
        EntityPixelmon parent = p1.baseStats.pokemon == EnumSpecies.Ditto ? p2
                : p2.baseStats.pokemon == EnumSpecies.Ditto || p1.gender == Gender.Female ? p1 : p2;
        EnumSpecies species = parent.baseStats.pokemon;
        while (BaseStats.get(species).preEvolution != null) {
            species = BaseStats.get(species).preEvolution;
        }
        init(species, 1);
        isEgg = true;
        eggCycles = baseStats.eggCycles;
        steps = 0;
        update(EnumUpdateType.Egg);
    }

    /** Evolves through the first trade evolution whose partner fits, and tells the owner. */
    public void testTradeEvolution(EnumSpecies with) {
        for (Evolution evolution : baseStats.evolutions) {
            if (!isEgg && evolution instanceof TradeEvolution && (((TradeEvolution) evolution).with == null || ((TradeEvolution) evolution).with == with)) {
                String old = func_70005_c_();
                evolve(evolution.to);
                EntityPlayerMP player = func_70902_q();
                if (player != null) {
                    player.func_145747_a(new TextComponentString(old + " evolved into " + func_70005_c_() + "!"));
                }
                return;
            }
        }
    }

    /** Changes the species in place: name, base stats, the ability of the same slot; keeps the rest. The owner's Pokédex gets it. */
    public void evolve(EnumSpecies to) {
        baseStats = BaseStats.get(to);
        if (abilitySlot > 2 || baseStats.abilities.get(abilitySlot) == null) {
            abilitySlot = 0;
        }
        ability = baseStats.abilities.get(abilitySlot);
        update(EnumUpdateType.Name, EnumUpdateType.Ability, EnumUpdateType.Stats);
        EntityPlayerMP player = func_70902_q();
        if (player != null && stored != null) {
            PixelmonStorage.pokeBallManager.getPlayerStorage(player).get().pokedex.setCaught(to.name);
        }
    }
}
