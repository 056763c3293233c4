/*
 * Drives the infection's evolution on each server level's tick: it mirrors the world's points,
 * grants souls, and every 80 ticks rolls one mutation for the current phase.
 * GetLightbringerPhase_int turns the Transcendence flags into a phase from 0 to 5.
 * LightbringerReact stores that phase's cost in currentevopointcost and picks a random name from
 * its list, and CheckMutation sets the first matching world-variable flag not yet owned.
 * Announce_mutation_andPayCost then deducts currentevopointcost and reports the gain, so the cost
 * must be stored before the check. Transcendence mutations raise the phase, which moves later
 * rolls to the next list and cost.
 */
package net.fenvibex.lightbringer_infection;

import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.fenvibex.lightbringer_infection.network.LightbringerInfectionModVariables;

@Mod.EventBusSubscriber
public class LightBringerBrain {

	
	/**
	 * onWorldTick overwrites the points copy, cast to int, on every server level tick, and
	 * CheckMutation tests its thresholds against this copy rather than its points parameter.
	 */
	public static int LightbringerPhase = 0;
	public static int LightbringerPoints_ReadOnly = 0;
	
	/**
	 * Each stage's count is its array's length, and the roll picks an index from 0 to count minus 1.
	 */
	public static String[] stage_0_mutations = new String[] {"Compacted Growth",	"Alteration",		"Spark",		};
	/**
	 * Costs rise by stage (250, 1000, 20000, 60000, 80000, 160000); each is both the amount points
	 * must strictly exceed to roll at that phase and the price of any mutation gained there.
	 */
	static int stage_0_mutation_cost = 250;
	static int stage_0_mutation_count = stage_0_mutations.length;
	
	/**
	 * Lists up to stage 4 each hold one transcendence step toward the next phase (Spark, Glint,
	 * Flash, Beacon, New dawn); stage 1 drops Spark, whose Transcendence flag is what puts a level
	 * in phase 1.
	 */
	public static String[] stage_1_mutations = new String[] {"Polyps",	"Enzymes",		"Greater Glow",  "Compacted Growth",	 "Alteration",	"Glint",		};
	static int stage_1_mutation_cost = 1000;
	static int stage_1_mutation_count = stage_1_mutations.length;
	
	public static String[] stage_2_mutations = new String[] {"Polyps",	"Faster Growth",	"Enzymes",	 "Greater Glow",  "Compacted Growth",	 "Alteration",	"Flash",		};
	static int stage_2_mutation_cost = 20000;
	static int stage_2_mutation_count = stage_2_mutations.length;
	
	public static String[] stage_3_mutations = new String[] {"Cognition",	"Polyps",	"Faster Growth",	"Overgrowth",	"Purification",		"Enzymes",	 "Greater Glow",  "Compacted Growth",	 "Alteration",	"Beacon",		};
	static int stage_3_mutation_cost = 60000;
	static int stage_3_mutation_count = stage_3_mutations.length;
	
	public static String[] stage_4_mutations = new String[] {"Kinematics",	"Cognition",	"Polyps",	"Faster Growth",	"Overgrowth",	"Purification",		"Enzymes",	 "Greater Glow",  "Compacted Growth",	 "Alteration",	"New dawn",		};
	static int stage_4_mutation_cost = 80000;
	static int stage_4_mutation_count = stage_4_mutations.length;
	
	/**
	 * Stage 5 holds no transcendence step, so phase 5 is final, and only this stage can roll
	 * Explosive Deterrant and Megastructures.
	 */
	public static String[] stage_5_mutations = new String[] {"Kinematics",	"Cognition",	"Polyps",	"Faster Growth",	"Overgrowth",	"Purification",		"Enzymes",	 "Greater Glow",  "Compacted Growth",	 "Alteration",	"Explosive Deterrant",	"Megastructures",	};
	static int stage_5_mutation_cost = 160000;
	static int stage_5_mutation_count = stage_5_mutations.length;
	
	/**
	 * Set by LightbringerReact and read by Announce_mutation_andPayCost within the same roll; it
	 * is shared across levels, so it only holds the cost of the latest roll.
	 */
	static int currentevopointcost = 0;
	
	/**
	 * At a tick such as 400, divisible by 200, 80 and 20, the phase refresh, the mutation roll and
	 * the soul grant all run in that order, and only during the START phase.
	 */
	@SubscribeEvent
	public static void onWorldTick(TickEvent.LevelTickEvent event) {
	    // Client levels tick too, on their own thread; only server levels evolve.
	    if (event.level.m_5776_()) {return;}
	    // Refreshed on END ticks as well; the roll and the soul grant below use this copy.
	    LightbringerPoints_ReadOnly = (int) LightbringerInfectionModVariables.WorldVariables.get(event.level).Lightbringer_points;
	    if (event.phase == TickEvent.Phase.START) {
	        // The shared phase is recomputed every 200 ticks (10 seconds at 20 ticks per second).
	        if (event.level.m_8044_() % 200 == 0) {
	        	LightbringerPhase = GetLightbringerPhase_int(event.level);
	        }
	        // One mutation roll every 80 ticks, using this level's own phase, since the shared field
	        // holds whichever level refreshed it last.
	        if (event.level.m_8044_() % 80 == 0) {
	            LightbringerReact(event.level, GetLightbringerPhase_int(event.level), LightbringerPoints_ReadOnly);
	        }
	        if (event.level.m_8044_() % 20 == 0 ) { //Souls are granted every second once the points reach 20000, more with higher points
	        	if (LightbringerPoints_ReadOnly >= 20000) { 
	        		// Integer division steps the grant up every 20000 points: 45000 points give 1
	        		// + 2 = 3 souls each second.
	        		LightbringerInfectionModVariables.WorldVariables.get(event.level).Lightbringer_souls = LightbringerInfectionModVariables.WorldVariables.get(event.level).Lightbringer_souls + (1 + (LightbringerPoints_ReadOnly / 20000));
	        	}
	        }
	    }
	}
	
	public static int GetLightbringerPhase_int(LevelAccessor world) //Returns the highest transcendence stage reached
	{ 
		
		// Checked from the highest flag down, so a higher flag wins regardless of the lower ones:
		// Transcendence_3 set with Transcendence_2 unset still gives 3.
		if(LightbringerInfectionModVariables.WorldVariables.get(world).Transcendence_5)
			{return 5;}
		else if(LightbringerInfectionModVariables.WorldVariables.get(world).Transcendence_4)
			{return 4;}
		else if(LightbringerInfectionModVariables.WorldVariables.get(world).Transcendence_3)
			{return 3;}
		else if(LightbringerInfectionModVariables.WorldVariables.get(world).Transcendence_2)
			{return 2;}
		else if(LightbringerInfectionModVariables.WorldVariables.get(world).Transcendence)
			{return 1;}
		else 
			{return 0;}
	}
	
	public static void LightbringerReact(LevelAccessor world, int phase, int points) //Allow the lightbringer to react to it's points
	{ 

		// Only phase 5 is an exact match; a value above 5 would take the stage 4 branch, and a
		// negative one matches nothing, leaving currentevopointcost as it was.
		if(phase == 5)
			{currentevopointcost = stage_5_mutation_cost;
			CheckMutation(world, phase, points, stage_5_mutations[Mth.m_216271_(RandomSource.m_216327_(), 0, stage_5_mutation_count - 1)]);}
		else if(phase >= 4)
			{currentevopointcost = stage_4_mutation_cost;
			CheckMutation(world, phase, points, stage_4_mutations[Mth.m_216271_(RandomSource.m_216327_(), 0, stage_4_mutation_count - 1)]);}
		else if(phase >= 3)
			{currentevopointcost = stage_3_mutation_cost;
			CheckMutation(world, phase, points, stage_3_mutations[Mth.m_216271_(RandomSource.m_216327_(), 0, stage_3_mutation_count - 1)]);}
		else if(phase >= 2)
			{currentevopointcost = stage_2_mutation_cost;
			CheckMutation(world, phase, points, stage_2_mutations[Mth.m_216271_(RandomSource.m_216327_(), 0, stage_2_mutation_count - 1)]);}
		else if(phase >= 1)
			{currentevopointcost = stage_1_mutation_cost;
			CheckMutation(world, phase, points, stage_1_mutations[Mth.m_216271_(RandomSource.m_216327_(), 0, stage_1_mutation_count - 1)]);}
		else if(phase >= 0)
			{currentevopointcost = stage_0_mutation_cost;
			CheckMutation(world, phase, points, stage_0_mutations[Mth.m_216271_(RandomSource.m_216327_(), 0, stage_0_mutation_count - 1)]);}
	}
	
	public static void CheckMutation(LevelAccessor Level, int phase, int points, String mutation) //If already mutated, don't get it. Healthy!
	{ 
		// Points must strictly exceed the phase's cost: at phase 0, 250 points stop here while 251
		// pass, and paying then leaves 1.
		if(phase == 0 && LightbringerPoints_ReadOnly <= stage_0_mutation_cost) {return;}
		if(phase == 1 && LightbringerPoints_ReadOnly <= stage_1_mutation_cost) {return;}
		if(phase == 2 && LightbringerPoints_ReadOnly <= stage_2_mutation_cost) {return;}
		if(phase == 3 && LightbringerPoints_ReadOnly <= stage_3_mutation_cost) {return;}
		if(phase == 4 && LightbringerPoints_ReadOnly <= stage_4_mutation_cost) {return;}
		if(phase == 5 && LightbringerPoints_ReadOnly <= stage_5_mutation_cost) {return;}
		
		
		//A rolled mutation that is already owned falls through to its next tier
		if(mutation == "Compacted Growth" && !LightbringerInfectionModVariables.WorldVariables.get(Level).Compacted_Growth)
			{LightbringerInfectionModVariables.WorldVariables.get(Level).Compacted_Growth = true;
			// Branches run top to bottom and the first whose name matches and whose flag is unset
			// wins, so one call grants at most one mutation; a roll whose tiers are all owned pays
			// nothing. Names compare by reference, which matches here because the list entries and
			// these literals are compile-time constants sharing interned objects; a name built at
			// runtime would match no branch.
			Announce_mutation_andPayCost(Level, false, mutation);}
		
		else if(mutation == "Overgrowth" && !LightbringerInfectionModVariables.WorldVariables.get(Level).Thick_Growth)
			{LightbringerInfectionModVariables.WorldVariables.get(Level).Thick_Growth = true;
			// The first Overgrowth tier sets Thick_Growth and is announced as Undergrowth; several
			// branches announce a name other than the rolled one.
			Announce_mutation_andPayCost(Level, false, "Undergrowth");}
		
		else if(mutation == "Explosive Deterrant" && !LightbringerInfectionModVariables.WorldVariables.get(Level).ExplosiveDeterance)
			{LightbringerInfectionModVariables.WorldVariables.get(Level).ExplosiveDeterance = true;
			Announce_mutation_andPayCost(Level, false, "Explosive Deterrants");}
		
		
		else if(mutation == "Overgrowth" &&  LightbringerInfectionModVariables.WorldVariables.get(Level).Thick_Growth && !LightbringerInfectionModVariables.WorldVariables.get(Level).Thick_Growth_2)
			{LightbringerInfectionModVariables.WorldVariables.get(Level).Thick_Growth_2 = true;
			// Needs Thick_Growth, so rolling Overgrowth grants Undergrowth first and grants this
			// tier only on a later roll.
			Announce_mutation_andPayCost(Level, false, mutation);}
		
		else if(mutation == "Greater Glow" && !LightbringerInfectionModVariables.WorldVariables.get(Level).GreaterGlow)
			{LightbringerInfectionModVariables.WorldVariables.get(Level).GreaterGlow = true;
			Announce_mutation_andPayCost(Level, false, mutation);}
		
		else if(mutation == "Cognition" && !LightbringerInfectionModVariables.WorldVariables.get(Level).Cognition)
					{LightbringerInfectionModVariables.WorldVariables.get(Level).Cognition = true;
					Announce_mutation_andPayCost(Level, false, mutation);}

		else if(mutation == "Cognition" && LightbringerInfectionModVariables.WorldVariables.get(Level).Cognition && !LightbringerInfectionModVariables.WorldVariables.get(Level).Cognition_Communication)
			{LightbringerInfectionModVariables.WorldVariables.get(Level).Cognition_Communication = true;
			// The flag is set before the call, so this very announcement already takes the
			// Lightbringer voice: "<Lightbringer> Have... evolved... Communication...".
			Announce_mutation_andPayCost(Level, false, "Communication");}
						
		else if(mutation == "Polyps" && !LightbringerInfectionModVariables.WorldVariables.get(Level).Polyps)
					{LightbringerInfectionModVariables.WorldVariables.get(Level).Polyps = true;
					Announce_mutation_andPayCost(Level, false, "Basic Polyps");}
		
		else if(mutation == "Kinematics" && !LightbringerInfectionModVariables.WorldVariables.get(Level).Kinematics)
			{LightbringerInfectionModVariables.WorldVariables.get(Level).Kinematics = true;
			Announce_mutation_andPayCost(Level, false, "Kinematics");}
		
		else if(mutation == "Faster Growth" && !LightbringerInfectionModVariables.WorldVariables.get(Level).FastGrowth)
			{LightbringerInfectionModVariables.WorldVariables.get(Level).FastGrowth = true;
			Announce_mutation_andPayCost(Level, false, "Rapid Spread");}
		
		else if(mutation == "Faster Growth" && LightbringerInfectionModVariables.WorldVariables.get(Level).FastGrowth && !LightbringerInfectionModVariables.WorldVariables.get(Level).FastGrowth2)
	        {LightbringerInfectionModVariables.WorldVariables.get(Level).FastGrowth2 = true;
	        Announce_mutation_andPayCost(Level, false, "Frenzied Spread");}
		
		else if(mutation == "Purification" && !LightbringerInfectionModVariables.WorldVariables.get(Level).Relentless_purification)
			{LightbringerInfectionModVariables.WorldVariables.get(Level).Relentless_purification = true;
			Announce_mutation_andPayCost(Level, false, "Trapping");}
		
		else if(mutation == "Purification" && LightbringerInfectionModVariables.WorldVariables.get(Level).Relentless_purification && !LightbringerInfectionModVariables.WorldVariables.get(Level).Relentless_purification_2)
			{LightbringerInfectionModVariables.WorldVariables.get(Level).Relentless_purification_2 = true;
			Announce_mutation_andPayCost(Level, false, "Snaring");}
		
		else if(mutation == "Enzymes" && !LightbringerInfectionModVariables.WorldVariables.get(Level).Digestive_Enzymes)
			{LightbringerInfectionModVariables.WorldVariables.get(Level).Digestive_Enzymes = true;
			Announce_mutation_andPayCost(Level, false, "Digestive Enzymes");}
		
		else if(mutation == "Megastructures" && !LightbringerInfectionModVariables.WorldVariables.get(Level).Superstructures)
			{LightbringerInfectionModVariables.WorldVariables.get(Level).Superstructures = true;
			Announce_mutation_andPayCost(Level, false, "Superstructures");}
		
		else if(mutation == "Enzymes" &&  LightbringerInfectionModVariables.WorldVariables.get(Level).Digestive_Enzymes && !LightbringerInfectionModVariables.WorldVariables.get(Level).Digestive_Enzymes_2)
			{LightbringerInfectionModVariables.WorldVariables.get(Level).Digestive_Enzymes_2 = true;
			Announce_mutation_andPayCost(Level, false, "Nutrient pulse");}
		
		else if(mutation == "Enzymes" &&  LightbringerInfectionModVariables.WorldVariables.get(Level).Digestive_Enzymes && LightbringerInfectionModVariables.WorldVariables.get(Level).Digestive_Enzymes_2 && !LightbringerInfectionModVariables.WorldVariables.get(Level).Spontaneous_Pulse)
			{LightbringerInfectionModVariables.WorldVariables.get(Level).Spontaneous_Pulse = true;
			// With both earlier Enzymes flags set, an Enzymes roll reaches this third tier,
			// announced as Erratic pulse; once all three are set it matches nothing.
			Announce_mutation_andPayCost(Level, false, "Erratic pulse");}
		
		else if(mutation == "Alteration" && !LightbringerInfectionModVariables.WorldVariables.get(Level).Alteration)
			{LightbringerInfectionModVariables.WorldVariables.get(Level).Alteration = true;
			Announce_mutation_andPayCost(Level, false, mutation);}
		
		else if(mutation == "Alteration" && LightbringerInfectionModVariables.WorldVariables.get(Level).Alteration && !LightbringerInfectionModVariables.WorldVariables.get(Level).Cannibalism)
			{LightbringerInfectionModVariables.WorldVariables.get(Level).Cannibalism = true;
			// Alteration is in every stage list, so both of its tiers, Alteration and then
			// Cannibalism, can be gained from phase 0 on.
			Announce_mutation_andPayCost(Level, false, "Cannibalism");}
				
		//Transcendence steps, announced as evolution stages
		else if(mutation == "Spark" && !LightbringerInfectionModVariables.WorldVariables.get(Level).Transcendence)
			{LightbringerInfectionModVariables.WorldVariables.get(Level).Transcendence = true;
			// Passing true announces an evolution stage; setting Transcendence makes
			// GetLightbringerPhase_int return at least 1, so the next roll uses stage 1's list and
			// cost.
			Announce_mutation_andPayCost(Level, true, mutation);}
		
		else if(mutation == "Glint" && !LightbringerInfectionModVariables.WorldVariables.get(Level).Transcendence_2)
			{LightbringerInfectionModVariables.WorldVariables.get(Level).Transcendence_2 = true;
			Announce_mutation_andPayCost(Level, true, mutation);}
		
		else if(mutation == "Flash" && !LightbringerInfectionModVariables.WorldVariables.get(Level).Transcendence_3)
			{LightbringerInfectionModVariables.WorldVariables.get(Level).Transcendence_3 = true;
			Announce_mutation_andPayCost(Level, true, mutation);}
		
		else if(mutation == "Beacon" && !LightbringerInfectionModVariables.WorldVariables.get(Level).Transcendence_4)
			{LightbringerInfectionModVariables.WorldVariables.get(Level).Transcendence_4 = true;
			Announce_mutation_andPayCost(Level, true, mutation);}

		else if(mutation == "New dawn" && !LightbringerInfectionModVariables.WorldVariables.get(Level).Transcendence_5)
			{LightbringerInfectionModVariables.WorldVariables.get(Level).Transcendence_5 = true;
			// Transcendence_5 is the first flag GetLightbringerPhase_int checks, so after New dawn
			// every roll stays in phase 5.
			Announce_mutation_andPayCost(Level, true, mutation);}
		

		// Called after every roll that passes the point guard, even when no branch matched.
		LightbringerInfectionModVariables.WorldVariables.get(Level).syncData(Level);
	}
	
	public static void Announce_mutation_andPayCost(LevelAccessor Level, boolean evotype, String mutation)
	{
    // Paid before any message and whether or not one is sent: at phase 2, gaining a mutation with
    // 25000 points leaves 5000.
    LightbringerInfectionModVariables.WorldVariables.get(Level).Lightbringer_points = LightbringerInfectionModVariables.WorldVariables.get(Level).Lightbringer_points - currentevopointcost;
	// Until Cognition_Communication is set, announcements are plain server messages such as
	// "Lightbringer has evolved Basic Polyps"; after that they go through LightbringerChat.
	if(!LightbringerInfectionModVariables.WorldVariables.get(Level).Cognition_Communication){
		if(evotype)
		{if (!Level.m_5776_() && Level.m_7654_() != null) {
					Level.m_7654_().m_6846_().m_240416_(Component.m_237113_("Lightbringer evolution stage " + mutation), false);}}
		
		else
			{if (!Level.m_5776_() && Level.m_7654_() != null) {
					Level.m_7654_().m_6846_().m_240416_(Component.m_237113_("Lightbringer has evolved " + mutation), false);}}}
	
	else
		{if(evotype)
		{LightbringerChat.SendAsLightbringer(Level, "Evolution... stage... " + mutation + "...");}
		else 
		{LightbringerChat.SendAsLightbringer(Level, "Have... evolved... " + mutation + "...");}} 

	}

}
