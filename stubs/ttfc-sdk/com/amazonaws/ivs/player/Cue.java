/*
 * Stands in for Cue of the IVS player SDK (its native player can't load here): the type of the
 * timed-metadata callback Player.Listener.onCue. The app reads nothing from it, and the stand-in
 * player, reading only playlists, finds no cues to report.
 */
package com.amazonaws.ivs.player;

public class Cue {
}
