/*
 * Stands in for Quality of the IVS player SDK (its native player can't load here): the type of the
 * Player.Listener.onQualityChanged callback. The app reads nothing from it; the stand-in player
 * plays a single rendition and reports no quality change.
 */
package com.amazonaws.ivs.player;

public class Quality {
}
