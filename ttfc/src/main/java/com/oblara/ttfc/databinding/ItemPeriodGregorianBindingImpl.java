/*
 * Renders one Gregorian period choice as a text view whose label, background and text colour
 * follow the view model's name and checked state, and passes clicks to the listener. setListener
 * and setViewModel each store their value, set a dirty bit (0x1 or 0x2) and request a rebind;
 * invalidateAll sets 0x4. executeBindings copies and clears the flags under the lock, refreshes
 * the label and styling when 0x2 or 0x4 is set, and attaches the click listener only on a full
 * invalidate. A click reads the listener and view model as they are at click time, not as they
 * were at the last bind.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

public class ItemPeriodGregorianBindingImpl extends ItemPeriodGregorianBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback294;

    public ItemPeriodGregorianBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds 2 views: index 0 is the root layout and index 1 is the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemPeriodGregorianBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback294 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit and the only bit that causes the click listener
                // to be set.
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
        // Id 8 is the listener and id 14 is the view model; any other id returns false.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IPeriod) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.PeriodItemViewModel.GregorianCalendarItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IPeriod Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 is in neither mask that executeBindings tests (0x6, 0x4), so a listener
            // change redraws nothing. The click callback reads mListener directly, so the new
            // listener still takes effect.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.PeriodItemViewModel.GregorianCalendarItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the label, background and colour are refreshed
            // on the next bind.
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
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags under one lock leaves any bits set by setters during
            // the bind for the following pass.
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.IPeriod listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.PeriodItemViewModel.GregorianCalendarItem viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsChecked = false;
        java.lang.String viewModelName = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null view model leaves the name null and the checked flag false, so the
                // unchecked styling is shown.
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.isChecked
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsChecked = viewModel.isChecked();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsChecked) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: when checked is true, the view gets the ellipse background and black_two
            // text colour; when false, it gets the round-frame background and white text.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxViewModelIsChecked ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.background_common_ellipse_white_radius_15) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.background_common_round_frame_white_radius_15));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelName);
            this.mboundView1.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelIsChecked ? getColorFromResource(mboundView1, R.color.black_two) : getColorFromResource(mboundView1, R.color.white));
        }
        // Only a full invalidate, such as the constructor's, attaches mCallback294; later
        // view-model binds leave that listener in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback294);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IPeriod listener = mListener;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.PeriodItemViewModel.GregorianCalendarItem viewModel = mViewModel;

        // With no listener the click is dropped. When a listener exists, it receives the view
        // model even if that is null.
        if (listener != null) {
            listener.onPeriodClicked(viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
