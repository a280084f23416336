/*
 * Stands in for PlayerView of the IVS player SDK, whose player runs only in a native library that
 * can't load here (tests run on a JVM). The view from the layout, holding its Player (getPlayer) and
 * taking setControlsEnabled. It draws a black frame: the stand-in player decodes no video.
 */
package com.amazonaws.ivs.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PlayerView extends FrameLayout {
    private final Player player = new Player();

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public Player getPlayer() {
        return player;
    }

    /** The stand-in shows no playback controls, so there are none to turn on or off. */
    public void setControlsEnabled(boolean enabled) {
    }
}
