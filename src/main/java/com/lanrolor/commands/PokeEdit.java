/*
 * Edits one Pokémon in a named player's party from a list of key:value tokens, and offers tab
 * completions for many of the same keys. On execution it loads the player's storage, turns the
 * slot's NBT compound into an entity, and applies each token to that entity in order. It then
 * writes the entity back into the compound and stores it in the same slot. A bad token sends a
 * message and returns before the entity is written back or stored. The two helpers keep EV and IV
 * edits in range.
 */
package com.lanrolor.commands;

import com.lanrolor.util.PixelmonHelper;
import com.lanrolor.util.TabCompletion;
import com.pixelmongenerations.common.entity.pixelmon.EntityPixelmon;
import com.pixelmongenerations.common.entity.pixelmon.abilities.AbilityBase;
import com.pixelmongenerations.common.entity.pixelmon.stats.EVsStore;
import com.pixelmongenerations.common.entity.pixelmon.stats.Gender;
import com.pixelmongenerations.common.entity.pixelmon.stats.IVStore;
import com.pixelmongenerations.common.entity.pixelmon.stats.StatsType;
import com.pixelmongenerations.core.config.PixelmonEntityList;
import com.pixelmongenerations.core.enums.EnumGrowth;
import com.pixelmongenerations.core.enums.EnumNature;
import com.pixelmongenerations.core.enums.EnumSpecies;
import com.pixelmongenerations.core.enums.items.EnumPokeball;
import com.pixelmongenerations.core.network.CommandChatHandler;
import com.pixelmongenerations.core.storage.PixelmonStorage;
import com.pixelmongenerations.core.storage.PlayerStorage;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.PlayerNotFoundException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;

import org.apache.commons.lang3.StringUtils;

public class PokeEdit extends CommandBase {

	@Override
	public String func_71517_b() {
		// The word players type after the slash; it matches the usage string below.
		return "pokeedit";
	}

	@Override
	public int func_82362_a() {
		return 2;
	}

	@Override
	public String func_71518_a(ICommandSender sender) {
		// Also sent in red by the command itself when fewer than three arguments are given.
		return "/pokeedit <player> <slot> <params>";
	}

	/**
	 * Case-insensitive lookup of a StatsType by constant name, so "attack" finds Attack; returns
	 * null when nothing matches, which the EV and IV branches report as "Stat doesn't exist!".
	 */
	private StatsType getStatFromString(String stat)
	{
		for(StatsType s : StatsType.values()) {
			if(s.name().equalsIgnoreCase(stat))
				return s;
		}
		return null;
	}

	/**
	 * Adds i EVs to one stat and returns the same store. For raises, the sum of all six stats
	 * stays at most 510, and each stat is clamped to 0..255. A raise is refused once the total
	 * already reaches 510; otherwise it is trimmed, e.g. total 500 and i = 20 gives i = 10. With
	 * Attack at 250 that makes 260, which the clamp brings to 255. Negative amounts skip both
	 * total checks and only meet the floor, so Attack 3 with i = -10 ends at 0. Any other stat is
	 * left untouched.
	 */
	private EVsStore addtoEVs(EVsStore evS, StatsType stat, int i)
    {
    	// Max total of 510
    	int total = evS.HP + evS.Attack + evS.Defence + evS.SpecialAttack + evS.SpecialDefence + evS.Speed;
    	if(i >=  0 && total >= 510)
    		return evS;
    	// A raise is cut to what is left below 510
    	if(i > 0)
    		i = Math.min(i, 510 - total);

    	if (stat == StatsType.Attack) {
    		evS.Attack += i;
        	if(evS.Attack < 0)
        		evS.Attack = 0;
        	else if(evS.Attack > 255)
        		evS.Attack = 255;
        }
        else if (stat == StatsType.Defence) {
        	evS.Defence += i;
           	if(evS.Defence < 0)
        		evS.Defence = 0;
        	else if(evS.Defence > 255)
        		evS.Defence = 255;
        }
        else if (stat == StatsType.HP) {
        	evS.HP += i;
           	if(evS.HP < 0)
        		evS.HP = 0;
        	else if(evS.HP > 255)
        		evS.HP = 255;
        }
        else if (stat == StatsType.SpecialAttack) {
        	evS.SpecialAttack += i;
           	if(evS.SpecialAttack < 0)
        		evS.SpecialAttack = 0;
        	else if(evS.SpecialAttack > 255)
        		evS.SpecialAttack = 255;
        }
        else if (stat == StatsType.SpecialDefence) {
        	evS.SpecialDefence += i;
           	if(evS.SpecialDefence < 0)
        		evS.SpecialDefence = 0;
        	else if(evS.SpecialDefence > 255)
        		evS.SpecialDefence = 255;
        }
        else if (stat == StatsType.Speed) {
        	evS.Speed += i;
           	if(evS.Speed < 0)
        		evS.Speed = 0;
        	else if(evS.Speed > 255)
        		evS.Speed = 255;
        }
    	return evS;
    }

    /**
     * Same per-stat add as the EV helper but with no total limit, clamping each IV to 0..31, e.g.
     * Speed 28 plus 10 becomes 31. It changes and returns the store it was given. SpecialAttack
     * and SpecialDefence map onto the SpAtt and SpDef fields.
     */
    private IVStore addToIvs(IVStore ivS, StatsType stat, int i)
    {

    	if (stat == StatsType.Attack) {
    		ivS.Attack += i;
        	if(ivS.Attack < 0)
        		ivS.Attack = 0;
        	else if(ivS.Attack > 31)
        		ivS.Attack = 31;
        }
        else if (stat == StatsType.Defence) {
        	ivS.Defence += i;
           	if(ivS.Defence < 0)
        		ivS.Defence = 0;
        	else if(ivS.Defence > 31)
        		ivS.Defence = 31;
        }
        else if (stat == StatsType.HP) {
        	ivS.HP += i;
           	if(ivS.HP < 0)
        		ivS.HP = 0;
        	else if(ivS.HP > 31)
        		ivS.HP = 31;
        }
        else if (stat == StatsType.SpecialAttack) {
        	ivS.SpAtt += i;
           	if(ivS.SpAtt < 0)
        		ivS.SpAtt = 0;
        	else if(ivS.SpAtt > 31)
        		ivS.SpAtt = 31;
        }
        else if (stat == StatsType.SpecialDefence) {
        	ivS.SpDef += i;
           	if(ivS.SpDef < 0)
        		ivS.SpDef = 0;
        	else if(ivS.SpDef > 31)
        		ivS.SpDef = 31;
        }
        else if (stat == StatsType.Speed) {
        	ivS.Speed += i;
           	if(ivS.Speed < 0)
        		ivS.Speed = 0;
        	else if(ivS.Speed > 31)
        		ivS.Speed = 31;
        }
    	return ivS;
    }


	/**
	 * Chooses completions by argument position: online player names for the first, slot numbers 1
	 * to 6 for the second, and parameter keys or values for the rest, based on the last word.
	 * Returns null when no branch applies, including zero arguments and unknown prefixes past the
	 * second.
	 */
	@Override
	public List<String> func_184883_a(MinecraftServer server, ICommandSender sender,
			String[] args,
			BlockPos pos) {
		List<String> list = new ArrayList<>();
		if (args.length == 1)
			return func_71530_a(args, server.func_71213_z());

		else if (args.length == 2)
			return func_71530_a(args, new String[] {"1", "2", "3", "4", "5", "6" });

		else if (args.length >= 3){
			int start = 0;
			// Lowercased so "Nature:" and "nature:" take the same branch.
			String arg = args[args.length - 1].toLowerCase();
			// An empty last word means a space was just typed, so every parameter key is offered.
			if(arg.equals(""))
				return func_71530_a(args, new String[] {"nature:", "growth:", "gender:", "ball:", "ability:", "shiny", "notshiny", "evHP:", "evAttack:", "evDefence:", "evSpecialAttack:", "evSpecialDefence:", "evSpeed:", "resetevs", "ivHP:", "ivAttack:", "ivDefence:", "ivSpecialAttack:", "ivSpecialDefence:", "ivSpeed:", "resetivs" });
			if (arg.startsWith("n") || arg.startsWith("n:") || arg.startsWith("nature:")) {
				for (EnumNature n : EnumNature.values()) {
					list.add(n.toString());
				}
				// Longer prefixes are tested first because "nature:" also starts with "n"; start
				// holds the length of the prefix typed, e.g. 7 for "nature:adam".
				if(arg.startsWith("nature:"))
					start = 7;
				else if(arg.startsWith("n:"))
					start = 2;
				else if(arg.startsWith("n"))
					start = 1;
				return TabCompletion.getListOfStringsMatchingLastWordCustom(args, start, list);
			}
			else if(arg.startsWith("gr") || arg.startsWith("gr:")|| arg.startsWith("growth:")) {
	            for(EnumGrowth g : EnumGrowth.values())
	            {
	                list.add(g.toString());
	            }

				// Same scheme: 7 for "growth:", 3 for "gr:", 2 for bare "gr".
				if(arg.startsWith("growth:"))
					start = 7;
				else if(arg.startsWith("gr:"))
					start = 3;
				else if(arg.startsWith("gr"))
					start = 2;
	            return TabCompletion.getListOfStringsMatchingLastWordCustom(args, start, list);
			}
			else if(arg.startsWith("ev") || arg.startsWith("iv")) {
                for(StatsType s : StatsType.values())
                {
                    // None, Evasion and Accuracy are left out, as the executor only parses keys
                    // for the six EV/IV stats.
                    if(!s.toString().equals("None") && !s.toString().equals("Evasion") && !s.toString().equals("Accuracy"))
                        list.add(s.toString());
                }
                // Offset is fixed at 2, the length of "ev" or "iv".
                return TabCompletion.getListOfStringsMatchingLastWordCustom(args, 2, list);
			}
			else if(arg.startsWith("ball:") || arg.startsWith("ba:") || arg.startsWith("ba")) {
	            for(EnumPokeball b : EnumPokeball.values())
	            {
	                // "Ball" is removed from each name, matching the executor, which appends
	                // "Ball" to what the user types.
	                list.add(b.toString().replaceAll("Ball", ""));
	            }

				if(arg.startsWith("ball:"))
					start = 5;
				else if(arg.startsWith("ba:"))
					start = 3;
				else if(arg.startsWith("ba"))
					start = 2;
	            return TabCompletion.getListOfStringsMatchingLastWordCustom(args, start, list);
			}
			else if(arg.startsWith("ability:")  || arg.startsWith("ab:") || arg.startsWith("ab")) {
				if(arg.startsWith("ability:"))
					start = 8;
				else if(arg.startsWith("ab:"))
					start = 3;
				else if(arg.startsWith("ab"))
					start = 2;

				try {

					// Ability choices depend on the Pokémon itself, so the completer loads the
					// target party just as execution does.
					EntityPlayerMP player = func_184888_a(server, sender, args[0]);
					Optional<PlayerStorage> optPStorage = PixelmonStorage.pokeBallManager.getPlayerStorage(player);
					if (!optPStorage.isPresent()) {
						CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED,
								"Error loading player storage. Try again");
						return list;
					}
					PlayerStorage pStorage = optPStorage.get();
					NBTTagCompound[] party = pStorage.getList();
					// Non-digits are stripped and the number made 0-based, e.g. "slot2" gives
					// index 1. If no digits remain, NumberFormatException is thrown and caught
					// below, returning the empty list.
					int slotIndex = Integer.parseInt(args[1].replaceAll("[^0-9]", "")) - 1;
					if (slotIndex < 0 || slotIndex >= party.length) {
						return list;
					}
					NBTTagCompound nbt = party[slotIndex];
					if (nbt == null) {
						CommandChatHandler.sendFormattedChat(sender,TextFormatting.RED, "Invalid pokemon in that slot!");
						return null;
					}

					// The entity is built only to read its base stats' ability list and is not
					// saved.
					EntityPixelmon p = (EntityPixelmon) PixelmonEntityList.createEntityFromNBT(nbt, player.field_70170_p);
					return TabCompletion.getListOfStringsMatchingLastWordCustom(args, start, p.baseStats.abilities);
				}
				catch(CommandException e) {
					CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Invalid Name! Try again!");
					return null;
				}
				catch(NumberFormatException e) {
					return list;
				}
			}
		}
		return null;
	}

	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {

		// Player, slot and at least one parameter are required.
		if (args.length < 3)
		{
			CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, func_71518_a(sender));
			return;
		}

		if (args.length >= 3)
		{
			try {
				EntityPlayerMP player = func_184888_a(server, sender, args[0]);
				Optional<PlayerStorage> optPStorage = PixelmonStorage.pokeBallManager.getPlayerStorage(player);
				if (!optPStorage.isPresent()) {
					CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED,
							"Error loading player storage. Try again");
					return;
				}
				PlayerStorage pStorage = optPStorage.get();

				// Same digit stripping as the completer, e.g. "#3" gives slot 3; the 1..6 check
				// then guards the array index.
				int slot = Integer.parseInt(args[1].replaceAll("[^0-9]", ""));
				if(slot < 1 || slot > 6) {
					CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Slot number must be between 1 and 6.");
					return;
				}
				NBTTagCompound nbt = pStorage.getList()[slot - 1];
				if (nbt == null)
				{
					CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "You have nothing in that slot!");
					return;
				}
				// Party entities are recalled before the slot's compound is turned into the entity
				// that gets edited and written back.
				pStorage.recallAllPokemon();
				EntityPixelmon p = (EntityPixelmon) PixelmonEntityList.createEntityFromNBT(nbt, player.field_70170_p);
				// Tokens from index 2 are applied left to right, so a later token for the same
				// field overrides an earlier one.
				for(int i = 2 ; i < args.length ; i++)
				{
					String text = args[i];

					// Skip arguments that are a Pokemon name or the player's own name
					if(!EnumSpecies.hasPokemonAnyCase(text) && !text.equalsIgnoreCase(player.getDisplayNameString()))
					{
						text = text.toLowerCase().replaceAll("\\s+",""); // Get rid of whitespace and make lower case

						// Level
						if(text.startsWith("level:") || text.startsWith("l:") || text.startsWith("l")) {
							// All digits in the token are joined, so "level:50" gives 50, and a
							// token with none throws NumberFormatException. This test runs first,
							// so any token starting with "l" is read as a level.
							int level = Integer.parseInt(text.replaceAll("[^0-9]", ""));

							if(level > 100 || level <= 0)
							{
								CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Invalid level given! Must be between 1 and 100!");
								return;
							}
							p.getLvl().setLevel(level);
						}
			    		// Shiny
				    	else if (text.equalsIgnoreCase("s") || text.equalsIgnoreCase("shiny"))
				    		p.setIsShiny(true);
		            	else if(text.equalsIgnoreCase("ns") || text.equalsIgnoreCase("notshiny"))
		            		p.setIsShiny(false);
						// Nature
		            	else if (text.startsWith("nature:") || text.startsWith("n:") || text.startsWith("n")) {
		            		// The prefix is cut and the rest capitalized, e.g. "nature:adamant"
		            		// becomes "Adamant" for the enum check. The shiny tests sit above, so
		            		// "ns" and "notshiny" are not read as natures.
		            		String nature = "";
			    			if(text.startsWith("nature:"))
		    					nature = StringUtils.capitalize(text.substring(7));
		    				else if(text.startsWith("n:"))
		    					nature = StringUtils.capitalize(text.substring(2));
		    				else if(text.startsWith("n"))
		    					nature = StringUtils.capitalize(text.substring(1));
		    				if(!EnumNature.hasNature(nature))
		    				{
		    					CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Invalid nature given!");
								return;
		    				}
		    				p.setNature(EnumNature.natureFromString(nature));
		    			}
						// Growth
				    	else if (text.startsWith("gr") || text.startsWith("gr:")|| text.startsWith("growth:")) {
				    		// Same cut-and-capitalize scheme, e.g. "gr:huge" becomes "Huge".
				    		String growth = "";
				    		if(text.startsWith("growth:"))
				    			growth = StringUtils.capitalize(text.substring(7));
				    		else if(text.startsWith("gr:"))
				    			growth = StringUtils.capitalize(text.substring(3));
				    		else if(text.startsWith("gr"))
				    			growth = StringUtils.capitalize(text.substring(2));
	    					if(!EnumGrowth.hasGrowth(growth))
	    					{
								CommandChatHandler.sendChat(sender, "Invalid growth given!");
	    						return;
	    					}
	    					p.setGrowth(EnumGrowth.growthFromString(growth));
	    				}

						// Gender
				    	else if (text.startsWith("gender:") || text.startsWith("ge:") || text.startsWith("ge")) {
			    			// Only the last character decides, so "gender:f" and "gef" both set
			    			// Female.
			    			if(text.toLowerCase().endsWith("m"))
			    				p.gender = Gender.Male;
			    			else if(text.toLowerCase().endsWith("f"))
			    				p.gender = Gender.Female;
			    			else if(text.toLowerCase().endsWith("n"))
			    				p.gender = Gender.None;
			    			else
			    			{
								CommandChatHandler.sendChat(sender, "Invalid gender given!");
			    				return;
			    			}
				    	}
						// Ability
			    		else if(text.startsWith("ability:")  || text.startsWith("ab:") || text.startsWith("ab"))
						{
							// Read from the raw argument rather than the lowercased text, so the
							// case needed for the class name survives. "ability:Levitate" splits
							// into "Levitate", while "abLevitate" drops its first two characters.
							String abilityName;
							if(args[i].split(":").length == 2)
								abilityName = args[i].split(":")[1];
							else
								abilityName = args[i].substring(2);
							if(!PixelmonHelper.canLearnAbility(p, abilityName))
							{
								CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, p.getNickname() + " can not learn this ability!");
								return;
							}
							if(abilityName.equalsIgnoreCase(""))
							{
								CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Please provide an ability!");
								return;
							}

							// The name becomes a class in that package, built through its public
							// no-argument constructor. An unknown name raises
							// ClassNotFoundException, reported at the end of the method.
							Class<?> abilityClass = Class.forName("com.pixelmongenerations.common.entity.pixelmon.abilities." + abilityName);
							p.setAbility((AbilityBase) abilityClass.getConstructor().newInstance());
							if(PixelmonHelper.isHidden(p, abilityName))
								p.setAbilitySlot(2); // Hidden ability
						}

						// Pokeball
						else if(text.startsWith("ball:") || text.startsWith("ba:") || text.startsWith("ba"))
						{
							// e.g. "ball:ultra" becomes "Ultra" and then "UltraBall" for the enum
							// check.
							String ball = "";
				    		if(text.startsWith("ball:"))
				    			ball = StringUtils.capitalize(text.substring(5));
				    		else if(text.startsWith("ba:"))
				    			ball = StringUtils.capitalize(text.substring(3));
				    		else if(text.startsWith("ba"))
				    			ball = StringUtils.capitalize(text.substring(2));
				    		// The GS Ball is named in capitals
				    		if(ball.startsWith("Gs"))
				    			ball = "GS";
							ball = ball + "Ball";
			    			if(!EnumPokeball.hasPokeball(ball))
			    			{
								CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Invalid ball type given!");
								CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, ball);
			    				return;
			    			}
		    				p.caughtBall = EnumPokeball.valueOf(ball);
						}
						// EV resets
						else if (text.startsWith("resetevs")) {
							// A fresh store replaces the old one, taking whatever starting values
							// the EVsStore constructor gives.
							p.stats.EVs = new EVsStore();
						}
						// IV resets
						else if (text.startsWith("resetivs")) {
							p.stats.IVs = new IVStore();
						}
						// Ev's
						else if (text.startsWith("evhp") || text.startsWith("evattack") || text.startsWith("evdefence") || text.startsWith("evspecialattack") || text.startsWith("evspecialdefence") || text.startsWith("evspeed")) {
							// Works on a clone, which the helper returns and which then replaces
							// the entity's store.
							EVsStore evs = p.stats.EVs.cloneEVs();
							// The leading "ev" is cut and digits, minus signs and colons are
							// removed, so "evattack:-5" leaves "attack" for the stat lookup.
							StatsType stat = getStatFromString(text.substring(2).replaceAll("[0-9-:]", ""));
							if(stat == null)
							{
								CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Stat doesn't exist!");
								return;
							}
							// Keeps digits and minus signs, so "evattack:-5" gives -5 and the
							// helper lowers Attack.
							int amount =  Integer.parseInt(text.replaceAll("[^0-9-]", ""));
							p.stats.EVs = addtoEVs(evs, stat, amount);
						}
						// IV's
						else if (text.startsWith("ivhp") || text.startsWith("ivattack") || text.startsWith("ivdefence") || text.startsWith("ivspecialattack") || text.startsWith("ivspecialdefence") || text.startsWith("ivspeed")) {
							// Here the entity's own IV store goes to the helper, which changes it
							// in place.
							IVStore ivs = p.stats.IVs;
							StatsType stat = getStatFromString(text.substring(2).replaceAll("[0-9-:]", ""));
							if(stat == null)
							{
								CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Stat doesn't exist!");
								return;
							}
							// Parsed the same way as EVs, e.g. "ivspeed:31" gives 31.
							int amount =  Integer.parseInt(text.replaceAll("[^0-9-]", ""));
							p.stats.IVs.CopyIVs(addToIvs(ivs, stat, amount));
						}
						else
						{
							// A token matching no branch stops the command before anything is
							// stored.
							CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Invalid param!");
							return;
						}
					}
				}
				// The edited entity writes its data back into the slot's compound, which is then
				// handed to the storage for index slot-1.
				p.func_189511_e(nbt);
				pStorage.changePokemonAndAssignID(slot-1, nbt);
				CommandChatHandler.sendFormattedChat(sender, TextFormatting.GREEN, p.func_70005_c_() + " has been edited!");


			} catch (PlayerNotFoundException e) {
				CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Invalid Name! Try again!");
			} catch (NumberFormatException e) {
				CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Invalid number given!");
			} catch (ClassNotFoundException e) {
				CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Ability is invalid or is not in Pixelmon!");
			} catch (InstantiationException | NoSuchMethodException | InvocationTargetException
					| IllegalAccessException | IllegalArgumentException | SecurityException e) {
				// Reflection failures while building an ability only print a stack trace; the
				// sender gets no message and nothing is stored.
				e.printStackTrace();
			}
		}
	}
}
