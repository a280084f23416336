/*
 * Binds the main activity layout to typed view fields. A static table maps view ids to slots in a
 * 14-entry array, mapBindings fills that array from the inflated tree, and the private constructor
 * passes each slot to the superclass. The layout includes one nested layout, dialog_top_menu,
 * whose binding sits in slot 1. That nested binding is kept in step through invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings. One long, mDirtyFlags, guarded by
 * synchronized(this), records pending work: invalidateAll sets bit 1, a full change of the nested
 * binding sets bit 0, and executeBindings clears both.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity 14 equals the array size later passed to mapBindings; slot 0 holds the root
        // DrawerLayout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // Registers one include under the root (index 0): layout dialog_top_menu fills slot 1,
        // which is why the constructor casts bindings[1] to DialogTopMenuBinding.
        sIncludes.setIncludes(0, 
            new String[] {"dialog_top_menu"},
            new int[] {1},
            new int[] {com.oblara.ttfc.R.layout.dialog_top_menu});
        // Each slot number here must match an index read in the private constructor; for example
        // audio_title goes to 10 and reaches the superclass as the AppCompatTextView cast from
        // bindings[10].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.oblara.ttfc.R.id.coordinator_layout, 2);
        sViewsWithIds.put(com.oblara.ttfc.R.id.contents, 3);
        sViewsWithIds.put(com.oblara.ttfc.R.id.bottom_navigation_bar, 4);
        sViewsWithIds.put(com.oblara.ttfc.R.id.mini_audio_player, 5);
        sViewsWithIds.put(com.oblara.ttfc.R.id.border, 6);
        sViewsWithIds.put(com.oblara.ttfc.R.id.mini_audio_player_close_button, 7);
        sViewsWithIds.put(com.oblara.ttfc.R.id.play_button, 8);
        sViewsWithIds.put(com.oblara.ttfc.R.id.play_button_icon, 9);
        sViewsWithIds.put(com.oblara.ttfc.R.id.audio_title, 10);
        sViewsWithIds.put(com.oblara.ttfc.R.id.fullsize_button, 11);
        sViewsWithIds.put(com.oblara.ttfc.R.id.navigation, 12);
        sViewsWithIds.put(com.oblara.ttfc.R.id.fullscreen_fragment_container, 13);
    }

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns the filled Object[14] inline, because delegation
        // through this(...) must be the first statement.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the only one is the included dialogTopMenu
        // binding, which onFieldChange handles as local field id 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (com.oblara.ttfc.ui.view.UnSwipeViewPager) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (com.oblara.ttfc.databinding.DialogTopMenuBinding) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[12]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            );
        // Runs after super so that dialogTopMenu is already assigned when it is registered as
        // contained in this binding.
        setContainedBinding(this.dialogTopMenu);
        // Clears the tag on topDrawer, the root taken from bindings[0]; setRootTag then records
        // this binding on root.
        this.topDrawer.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending bit 0 is dropped here; the include is
                // still refreshed because it is invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        dialogTopMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock covers only this binding's flags; the included binding is queried after the
            // lock is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dialogTopMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same lifecycle owner, so both bindings observe under one
        // lifecycle.
        dialogTopMenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, matching the count of 1 passed to super; any other id falls
        // through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogTopMenu((com.oblara.ttfc.databinding.DialogTopMenuBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogTopMenu(com.oblara.ttfc.databinding.DialogTopMenuBinding DialogTopMenu, int fieldId) {
        // field id 0 means "all fields changed"
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs the bit in so that a pending bit 1 from invalidateAll is kept.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before any work, so a change that arrives during
            // executeBindingsOn sets bits again and schedules another pass.
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own, so the pass only brings the included binding
        // up to date.
        executeBindingsOn(dialogTopMenu);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogTopMenu
        flag 1 (0x2L): null
    flag mapping end*/
}
