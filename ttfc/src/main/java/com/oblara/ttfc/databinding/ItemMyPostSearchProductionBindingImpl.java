/*
 * Binds one production row in the post-search list. The view model's title goes into seriesLabel,
 * and a tap anywhere on the root layout is passed to the listener's onItemSelected along with the
 * current view model. Each setter stores its value, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views they mark. The listener is read when the tap happens, not during binding, so replacing it
 * changes no view.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class ItemMyPostSearchProductionBindingImpl extends ItemMyPostSearchProductionBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {


    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the arrow icon is looked up by id, into slot 2. Slots 0 and 1 hold the root and
        // seriesLabel, whose tags are cleared in the constructor, which is why mapBindings is
        // given a count of 3.
        sViewsWithIds.put(R.id.icon_arrow_right, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once in the constructor with source id 1 and attached to the root only on a full
     * rebind.
     */
    private final android.view.View.OnClickListener mCallback193;

    public ItemMyPostSearchProductionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMyPostSearchProductionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seriesLabel.setTag(null);
        setRootTag(root);
        mCallback193 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x4 alone passes both checks in
                // executeBindings: 0x4 & 0x6 and 0x4 & 0x4 are both non-zero, so the next pass
                // sets the title and the click listener.
                mDirtyFlags = 0x4L;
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
        // Any id other than 8 or 14 leaves both fields untouched and returns false.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IMyPostSearchProduction) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.MyPostSearchProductionItemViewModel.MyPostSearchProductionListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IMyPostSearchProduction Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        // Bit 0x1 alone matches neither check in executeBindings (0x1 & 0x6 and 0x1 & 0x4 are both
        // 0), so the pass this requests updates no view.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.MyPostSearchProductionItemViewModel.MyPostSearchProductionListItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        com.oblara.ttfc.ui.viewmodel.interfaces.IMyPostSearchProduction listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.MyPostSearchProductionItemViewModel.MyPostSearchProductionListItem viewModel = mViewModel;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null view model leaves the title null, so the label's text is cleared rather
                // than kept from the previous row.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback193);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesLabel, viewModelTitle);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.oblara.ttfc.ui.viewmodel.interfaces.IMyPostSearchProduction listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.MyPostSearchProductionItemViewModel.MyPostSearchProductionListItem viewModel = mViewModel;

        // With no listener set, the tap is dropped. The view model is passed as it stands and may
        // be null.
        if (listener != null) {
            listener.onItemSelected(viewModel);
        }
    }
    // dirty flag bits: 0x1 listener, 0x2 viewModel, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
