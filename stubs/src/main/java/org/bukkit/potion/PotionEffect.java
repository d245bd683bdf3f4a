// Stand-in for Bukkit's PotionEffect.
package org.bukkit.potion;

public class PotionEffect {
	private final String shown;

	/**
	 * Keeps only text; Bukkit exposes type, duration and amplifier.
	 */
	public PotionEffect(PotionEffectType type, int duration, int amplifier) { shown = type + " for " + duration + " ticks, amplifier " + amplifier; }
	@Override
	public String toString() { return shown; }
}
