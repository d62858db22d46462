/*
 * Builds the warp menu for one beacon location, with border slots around a seven-slot row, page
 * arrows at slots 9 and 17, and the warp at this location set apart in slot 4. Before each draw,
 * every known warp except this one is cut to a seven-warp window picked by the page number. A
 * static map shared by all menus records which players left to rename or re-icon a warp.
 */
package me.pririnex.beaconwarp.gui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.pririnex.beaconwarp.BeaconWarp;
import me.pririnex.beaconwarp.GuiAPI.Gui;
import me.pririnex.beaconwarp.GuiAPI.elements.GuiElement;
import me.pririnex.beaconwarp.gui.elements.BackPageElement;
import me.pririnex.beaconwarp.gui.elements.BorderElement;
import me.pririnex.beaconwarp.gui.elements.CurrentWarpElement;
import me.pririnex.beaconwarp.gui.elements.DynamicBackElement;
import me.pririnex.beaconwarp.gui.elements.DynamicNextElement;
import me.pririnex.beaconwarp.gui.elements.NextPageElement;
import me.pririnex.beaconwarp.gui.elements.WarpElement;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.InventoryHolder;

public class MainGui extends Gui {

	/**
	 * Static and keyed by player, so an edit started from one menu can be looked up by code
	 * outside it.
	 */
	private static HashMap<Player, EditType> playerEditMap = new HashMap<>();

	private WarpElement currentWarp;
	private Location location;
	private CurrentWarpElement currentWarpElement;

	public MainGui(BeaconWarp plugin, InventoryHolder owner, Location location) {
		super(plugin, owner, "Warp");
		this.location = location;
		addElements();
	}

	private void addElements() {
		// Slots 0-9 and 17 upward become border, leaving 10-16 for warps, and slots 9 and 17 are
		// then overwritten by the page arrows.
		for (int i = 0; i < slots.length; i++) {
			if (i < 10) {
				addElement(i, new BorderElement(i,this));
			} else if (i > 16) {
				addElement(i, new BorderElement(i, this));
			}

			if (i == 17) {
				addElement(i, new DynamicNextElement(i, this,
						getPageNumber() < getPageAmount() - 1,
						new NextPageElement(i, this),
						new BorderElement(i, this)));
			}

			if (i == 9) {
				addElement(i, new DynamicBackElement(i, this,
						getPageNumber() > 0,
						new BackPageElement(i, this),
						new BorderElement(i, this)));
			}
		}
	}

	@Override
	public void preDraw() {
		List<GuiElement> listWithoutCurrent = new ArrayList<>();
		listWithoutCurrent.addAll(getPlugin().getWarpElements().values());
		currentWarp = getPlugin().getWarpFromMap(location);
		listWithoutCurrent.remove(currentWarp);

		setPageAmount(1);
		// The window slides by one warp per page, not seven: with 10 other warps the page amount
		// is 4, and page 3 shows warps 3 to 9.
		if (listWithoutCurrent.size() > 7) {
			setPageAmount(listWithoutCurrent.size() - 6);
			listWithoutCurrent = listWithoutCurrent.subList(getPageNumber(), getPageNumber() + 7);
		}

		// This is rebuilt on every draw, so it always reflects the warp the plugin currently maps
		// to this location.
		currentWarpElement = new CurrentWarpElement(4, this, getPlugin().getWarpFromMap(location));
		addElement(4, currentWarpElement);
		if (listWithoutCurrent.size() <= 0) {
			return;
		}
		for (int i = 0; i < slots.length; i++) {
			if (i >= 10 && i<=16) {
				if (listWithoutCurrent.size() > i-10) {
					addElement(i, listWithoutCurrent.get(i-10));
				}
			}
		}
	}

	public WarpElement getCurrentWarp() {
		return currentWarp;
	}

	public CurrentWarpElement getCurrentWarpElement() {
		return currentWarpElement;
	}

	public static HashMap<Player, EditType> getPlayerEditMap() {
		return playerEditMap;
	}
}
