/*
 * Holds the deferred register for the mod's single mob effect, whose instance is created only when
 * the register fires.
 */
package net.fenvibex.lightbringer_infection.init;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.fenvibex.lightbringer_infection.potion.MarkedForDeathMobEffect;

public class LightbringerInfectionModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS,
			"lightbringer_infection");
	/**
	 * The effect is reached through MARKED_FOR_DEATH.get(), which has a value only once the
	 * register has fired.
	 */
	public static final RegistryObject<MobEffect> MARKED_FOR_DEATH = REGISTRY.register("marked_for_death",
			() -> new MarkedForDeathMobEffect());
}
