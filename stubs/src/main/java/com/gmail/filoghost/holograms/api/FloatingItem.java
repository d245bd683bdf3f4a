// Stand-in for HolographicDisplays' FloatingItem.
package com.gmail.filoghost.holograms.api;

public class FloatingItem {
	private final String shown;

	FloatingItem(String shown) {
		this.shown = shown;
		System.out.println(shown);
	}

	/**
	 * Only prints; the library removes a spawned item.
	 */
	public void delete() { System.out.println("removed " + shown); }
}
