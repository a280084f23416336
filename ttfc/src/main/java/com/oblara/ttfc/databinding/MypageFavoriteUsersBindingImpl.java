/*
 * Binds the favourite users section to a MyPageViewModel through a dirty-flag bitmask.
 * invalidateAll writes bit 0x2 and setViewModel adds bit 0x1, and both then request a rebind that
 * later runs executeBindings. That pass only attaches the shared click callback to the label, and
 * only when bit 0x2 is set, so the listener is installed at construction and again after any
 * invalidateAll. The callback reads mViewModel at click time, so the latest model receives the
 * click, and nothing happens while it is null.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

/**
 * Favourite users section of my page: the user list the fragment fills; the label opens the favourite user list.
 */
public class MypageFavoriteUsersBindingImpl extends MypageFavoriteUsersBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every view is found by its id; only the root carries the layout tag.
        sViewsWithIds = new android.util.SparseIntArray();
        // The value is the slot in the array that mapBindings returns; the constructor's casts of
        // bindings[1] to bindings[3] rely on this order, with slot 0 holding the root.
        sViewsWithIds.put(R.id.mypage_favorite_user_label, 1);
        sViewsWithIds.put(R.id.mypage_favorite_user_list, 2);
        sViewsWithIds.put(R.id.separator1, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootView;
    @NonNull
    private final android.view.View.OnClickListener mClickCallback1;

    public MypageFavoriteUsersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 covers the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MypageFavoriteUsersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag links the root view to this binding.
        this.mRootView.setTag(null);
        setRootTag(root);
        // Source id 1 is the value _internalCallbackOnClick switches on to route the label's
        // clicks.
        mClickCallback1 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x2, so the first pass installs the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; dropping a pending 0x1 bit loses nothing, because
            // executeBindings acts only on 0x2.
            mDirtyFlags = 0x2L;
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
        // Id 14 is the same id setViewModel reports through notifyPropertyChanged; any other id
        // returns false and leaves the binding unchanged.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.MyPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.MyPageViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Marks the model as changed, which on its own does not reattach the label listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here (local field count 0), so no change is ever
        // handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter running during the pass
        // leaves its bit for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        com.oblara.ttfc.ui.viewmodel.MyPageViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x2L) != 0) {
            this.mypageFavoriteUserLabel.setOnClickListener(mClickCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        com.oblara.ttfc.ui.viewmodel.MyPageViewModel viewModel = mViewModel;
        switch (sourceId) {
            case 1: {
                // A click that arrives before a model is set, or after it is set to null, is
                // dropped.
                if (viewModel != null) {
                    viewModel.onFavoriteUsersLabelClicked();
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x2 before any
     * pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
