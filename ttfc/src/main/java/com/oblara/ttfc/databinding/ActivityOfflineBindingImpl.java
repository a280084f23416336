/*
 * Concrete binding for activity_offline. A static table assigns eight view ids to slots 1 to 8,
 * mapBindings fills a 9-entry array with the root ConstraintLayout in slot 0, and the private
 * constructor passes the eight views to the base in its parameter order. The layout has no
 * includes and no observed fields, so binding state is a single dirty bit: invalidateAll sets it
 * and executeBindings clears it.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityOfflineBindingImpl extends ActivityOfflineBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so null goes to mapBindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots must match the indexes cast in the private constructor; for example
        // common_container at 1 becomes the commonContainer argument read from bindings[1].
        sViewsWithIds.put(com.oblara.ttfc.R.id.common_container, 1);
        sViewsWithIds.put(com.oblara.ttfc.R.id.mini_audio_player, 2);
        sViewsWithIds.put(com.oblara.ttfc.R.id.border, 3);
        sViewsWithIds.put(com.oblara.ttfc.R.id.mini_audio_player_close_button, 4);
        sViewsWithIds.put(com.oblara.ttfc.R.id.play_button, 5);
        sViewsWithIds.put(com.oblara.ttfc.R.id.play_button_icon, 6);
        sViewsWithIds.put(com.oblara.ttfc.R.id.audio_title, 7);
        sViewsWithIds.put(com.oblara.ttfc.R.id.fullsize_button, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityOfflineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is eight views with ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityOfflineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which is why onFieldChange below returns false for every input.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            );
        // The root is kept in this class only; the base exposes no field for it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is defined, so one flag stands for "rebind everything".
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
        // With no observed fields there is nothing to mark dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, since no expressions are bound; hasPendingBindings
        // then reports false until the next invalidateAll.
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
