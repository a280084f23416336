/*
 * Concrete binding for custom_video_controller. A static table assigns 23 view ids to slots 1 to
 * 23, mapBindings fills a 24-entry array with the root ConstraintLayout in slot 0, and the private
 * constructor casts each slot and passes it to the base in that class's parameter order. There are
 * no includes, variables or observed fields, so the only state is one dirty bit that invalidateAll
 * sets and executeBindings clears.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CustomVideoControllerBindingImpl extends CustomVideoControllerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for includes.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the indexes cast in the constructor; for example
        // controller_cast_button is 5 and reaches the base as the MediaRouteButton from
        // bindings[5].
        sViewsWithIds.put(com.oblara.ttfc.R.id.video_controller_close, 1);
        sViewsWithIds.put(com.oblara.ttfc.R.id.episode_info_section, 2);
        sViewsWithIds.put(com.oblara.ttfc.R.id.video_control_title, 3);
        sViewsWithIds.put(com.oblara.ttfc.R.id.video_control_episode_title, 4);
        sViewsWithIds.put(com.oblara.ttfc.R.id.controller_cast_button, 5);
        sViewsWithIds.put(com.oblara.ttfc.R.id.custom_ui_setting, 6);
        sViewsWithIds.put(com.oblara.ttfc.R.id.video_controller_scene_button, 7);
        sViewsWithIds.put(com.oblara.ttfc.R.id.exo_prev, 8);
        sViewsWithIds.put(com.oblara.ttfc.R.id.short_rewind, 9);
        sViewsWithIds.put(com.oblara.ttfc.R.id.play_pause_container, 10);
        sViewsWithIds.put(com.oblara.ttfc.R.id.exo_pause, 11);
        sViewsWithIds.put(com.oblara.ttfc.R.id.exo_play, 12);
        sViewsWithIds.put(com.oblara.ttfc.R.id.short_forward, 13);
        sViewsWithIds.put(com.oblara.ttfc.R.id.custom_exo_next, 14);
        sViewsWithIds.put(com.oblara.ttfc.R.id.exo_position, 15);
        sViewsWithIds.put(com.oblara.ttfc.R.id.exo_progress, 16);
        sViewsWithIds.put(com.oblara.ttfc.R.id.exo_duration, 17);
        sViewsWithIds.put(com.oblara.ttfc.R.id.size_change_ui, 18);
        sViewsWithIds.put(com.oblara.ttfc.R.id.custom_ui_minimize, 19);
        sViewsWithIds.put(com.oblara.ttfc.R.id.custom_ui_maximize, 20);
        sViewsWithIds.put(com.oblara.ttfc.R.id.previewFrameLayout, 21);
        sViewsWithIds.put(com.oblara.ttfc.R.id.imageView, 22);
        sViewsWithIds.put(com.oblara.ttfc.R.id.previewSeekTimeText, 23);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CustomVideoControllerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the 23 views with ids plus the root in slot 0; a new id needs both a table entry
        // and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private CustomVideoControllerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base's parameter order, not slot order. For example bindings[20]
        // (custom_ui_maximize) comes before bindings[19] (custom_ui_minimize) because
        // customUiMaximize precedes customUiMinimize.
        super(bindingComponent, root, 0
            , (androidx.mediarouter.app.MediaRouteButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
            , (com.github.rubensousa.previewseekbar.exoplayer.PreviewTimeBar) bindings[16]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            );
        // The root stays private here; the base declares no field for it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, so it means "rebind everything".
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, matching the 0 passed to super, so no change can mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flag completes the pass; no expressions are evaluated because none are
        // bound in this layout.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
