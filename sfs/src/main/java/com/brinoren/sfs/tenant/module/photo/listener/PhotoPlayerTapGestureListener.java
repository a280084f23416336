/*
 * Toggles the photo player's header and footer together on a confirmed single tap, fading both out
 * or in over 300 ms.
 */
package com.brinoren.sfs.tenant.module.photo.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.brinoren.sfs.tenant.R;

/**
 * Photo player tap gesture listener
 */
public class PhotoPlayerTapGestureListener extends GestureDetector.SimpleOnGestureListener {
    public PhotoPlayerTapGestureListener(View v){view = v;}

    /**
     * This is the root view that must contain both the header and the footer ids; it is set only
     * by the constructor.
     */
    View view = null;

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {

        ViewGroup toolbar = view.findViewById(R.id.photo_player_header);
        LinearLayout footer = view.findViewById(R.id.player_recycler_wrap_layout);

        // The footer's state alone decides the direction, and both bars are then set to the same
        // value, which brings them back in step.
        if(footer.getVisibility() == View.VISIBLE){
            Transition fade = new Fade(Fade.OUT).setDuration(300);
            TransitionManager.beginDelayedTransition(footer, fade);
            TransitionManager.beginDelayedTransition(toolbar, fade);
            // INVISIBLE rather than GONE keeps their layout space, so the photo content does not
            // shift when the bars hide.
            footer.setVisibility(View.INVISIBLE);
            toolbar.setVisibility(View.INVISIBLE);
        }
        else{
            Transition fade = new Fade(Fade.IN).setDuration(300);
            TransitionManager.beginDelayedTransition(footer, fade);
            TransitionManager.beginDelayedTransition(toolbar, fade);
            footer.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.VISIBLE);
        }
        // Returning true marks the tap as consumed.
        return true;
    }
}
