/*
 * Kinds of pending warp edit, recorded per player by MainGui.
 */
package me.pririnex.beaconwarp.gui;

public enum EditType {

	NAME,
	ICON

}
