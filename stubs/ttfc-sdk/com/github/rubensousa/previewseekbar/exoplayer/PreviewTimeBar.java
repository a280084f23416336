/*
 * Stands in for PreviewTimeBar of the unserved previewseekbar-exoplayer artifact: an ExoPlayer
 * DefaultTimeBar that is also a previewseekbar PreviewBar (custom_video_controller's exo_progress).
 * Scrubbing is reported to the PreviewBar scrub listeners, and while the preview is enabled the
 * PreviewLoader is asked for the preview at the scrub position. As the library's bars do, it takes the sibling
 * FrameLayout named by app:previewFrameLayout as its preview view once laid out, shown only while scrubbing.
 */
package com.github.rubensousa.previewseekbar.exoplayer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.github.rubensousa.previewseekbar.PreviewBar;
import com.github.rubensousa.previewseekbar.PreviewDelegate;
import com.github.rubensousa.previewseekbar.PreviewLoader;
import com.github.rubensousa.previewseekbar.animator.PreviewAnimator;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.TimeBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Mirrors each position, duration and scrubber colour set on the DefaultTimeBar into its own
 * fields and answers the PreviewBar getters from them, so getProgress and getMax are millisecond
 * values cast to int and getThumbOffset is always 0. Scrub events update the position and go to a
 * copy of the listener list, so a listener may remove itself during dispatch. The preview frame is
 * searched for among the parent's children on each layout until found. Showing only flips its
 * visibility, because the animator and the animation flag are stored but never read.
 */
public class PreviewTimeBar extends DefaultTimeBar implements PreviewBar {
    private final List<PreviewBar.OnScrubListener> scrubListeners = new ArrayList<>();
    private final List<PreviewBar.OnPreviewVisibilityListener> visibilityListeners = new ArrayList<>();
    private PreviewLoader loader;
    private PreviewAnimator animator;
    private FrameLayout previewView;
    private boolean previewEnabled = true, showing, autoHide = true, animationEnabled = true;
    private long position, duration;
    private int scrubberColor = Color.WHITE;
    private final int previewId;

    public PreviewTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, com.github.rubensousa.previewseekbar.R.styleable.PreviewSeekBar, 0, 0);
        previewId = a.getResourceId(com.github.rubensousa.previewseekbar.R.styleable.PreviewSeekBar_previewFrameLayout, NO_ID);
        a.recycle();
        addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long at) {
                position = at;
                for (PreviewBar.OnScrubListener l : new ArrayList<>(scrubListeners)) l.onScrubStart(PreviewTimeBar.this);
                showPreview();
            }

            @Override
            public void onScrubMove(TimeBar timeBar, long at) {
                position = at;
                for (PreviewBar.OnScrubListener l : new ArrayList<>(scrubListeners)) l.onScrubMove(PreviewTimeBar.this, getProgress(), true);
                if (previewEnabled && loader != null) loader.loadPreview(at, duration);
            }

            @Override
            public void onScrubStop(TimeBar timeBar, long at, boolean canceled) {
                position = at;
                for (PreviewBar.OnScrubListener l : new ArrayList<>(scrubListeners)) l.onScrubStop(PreviewTimeBar.this);
                if (autoHide) hidePreview();
            }
        });
    }

    @Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (previewView == null && getParent() instanceof ViewGroup) {
            FrameLayout frame = PreviewDelegate.findPreviewView((ViewGroup) getParent(), previewId);
            if (frame != null) attachPreviewView(frame);
        }
    }

    @Override public void setPosition(long position) { super.setPosition(position); this.position = position; }

    @Override public void setDuration(long duration) { super.setDuration(duration); this.duration = duration; }

    @Override public void setScrubberColor(int color) { super.setScrubberColor(color); scrubberColor = color; }

    @Override public int getProgress() { return (int) position; }

    @Override public int getMax() { return (int) duration; }

    @Override public int getThumbOffset() { return 0; }

    @Override public int getScrubberColor() { return scrubberColor; }

    @Override public boolean isShowingPreview() { return showing; }

    @Override public boolean isPreviewEnabled() { return previewEnabled; }

    @Override public void setPreviewEnabled(boolean enabled) { previewEnabled = enabled; if (!enabled) hidePreview(); }

    @Override public void showPreview() { setShowing(previewEnabled); }

    @Override public void hidePreview() { setShowing(false); }

    private void setShowing(boolean show) {
        if (show == showing) return;
        showing = show;
        if (previewView != null) previewView.setVisibility(show ? VISIBLE : INVISIBLE);
        for (PreviewBar.OnPreviewVisibilityListener l : new ArrayList<>(visibilityListeners)) l.onVisibilityChanged(this, show);
    }

    @Override public void setAutoHidePreview(boolean autoHide) { this.autoHide = autoHide; }

    @Override public void setPreviewAnimator(PreviewAnimator animator) { this.animator = animator; }

    @Override public void setPreviewAnimationEnabled(boolean enabled) { animationEnabled = enabled; }

    @Override public void setPreviewLoader(PreviewLoader loader) { this.loader = loader; }

    @Override public void setPreviewThumbTint(int color) { setScrubberColor(color); }

    @Override public void setPreviewThumbTintResource(int res) { setScrubberColor(getContext().getColor(res)); }

    @Override public void attachPreviewView(FrameLayout view) { previewView = view; view.setVisibility(showing ? VISIBLE : INVISIBLE); }

    @Override public void addOnScrubListener(PreviewBar.OnScrubListener listener) { scrubListeners.add(listener); }

    @Override public void removeOnScrubListener(PreviewBar.OnScrubListener listener) { scrubListeners.remove(listener); }

    @Override public void addOnPreviewVisibilityListener(PreviewBar.OnPreviewVisibilityListener listener) { visibilityListeners.add(listener); }

    @Override public void removeOnPreviewVisibilityListener(PreviewBar.OnPreviewVisibilityListener listener) { visibilityListeners.remove(listener); }
}
