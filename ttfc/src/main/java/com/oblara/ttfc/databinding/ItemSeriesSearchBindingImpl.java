/*
 * Binds one series search row: a single text view shows the series name, and its background and
 * text colour follow the item's checked state. The typed setters store their value, set dirty bit
 * 0x1 (listener) or 0x2 (view model), and request a rebind. executeBindings takes and clears the
 * bits under the lock, resolves the drawable and colour for the checked state and applies them
 * with the name. On full invalidation (0x4) it attaches one click callback, which hands the view
 * model to the listener's onSeriesClicked.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

public class ItemSeriesSearchBindingImpl extends ItemSeriesSearchBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id-mapped views, both slots (root and text view) are found by tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback476;

    public ItemSeriesSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSeriesSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback476 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 & 0x6 is nonzero, so a full invalidation both styles the text view and
                // attaches its listener.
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
        // 8 is listener and 14 is viewModel; any other id returns false, and a value of the wrong
        // type fails the cast.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.ISeries) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.SeriesItemViewModel.SeriesSearchItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.ISeries Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 needs no view update, because the listener is read only when a click
            // happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.SeriesItemViewModel.SeriesSearchItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing while holding the lock means bits set by a concurrent setter go to the next
            // pass.
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.ISeries mListener = this.mListener;
        java.lang.String viewModelSeriesName = null;

        com.oblara.ttfc.ui.viewmodel.items.SeriesItemViewModel.SeriesSearchItem mViewModel = this.mViewModel;
        boolean viewModelChecked = false;

        android.graphics.drawable.Drawable mboundView1Background = null;
        int mboundView1TextColor = 0;

        // Entered when the view model changed or on full invalidation.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null view model leaves the name null and checked false, so the row shows the
                // unchecked frame background and white text.
                if (mViewModel != null) {
                    // read viewModel.seriesName
                    viewModelSeriesName = mViewModel.getSeriesName();
                    // read viewModel.isChecked()
                    viewModelChecked = mViewModel.isChecked();
                }


                if (viewModelChecked) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }



                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), viewModel.isChecked() ? R.drawable.background_common_ellipse_white_radius_15 : R.drawable.background_common_round_frame_white_radius_15)
                mboundView1Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), viewModelChecked ? R.drawable.background_common_ellipse_white_radius_15 : R.drawable.background_common_round_frame_white_radius_15);

                // read getColorFromResource(mboundView1, viewModel.isChecked() ? R.color.black_two : R.color.white)
                mboundView1TextColor = getColorFromResource(mboundView1, viewModelChecked ? R.color.black_two : R.color.white);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Background, text and colour are set together in one pass, so the name never shows
            // with the style of a stale checked state.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, mboundView1Background);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelSeriesName);
            this.mboundView1.setTextColor(mboundView1TextColor);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached once per full invalidation; later listener changes are seen at click time.
            this.mboundView1.setOnClickListener(mCallback476);
        }
    }

    /**
     * Only the listener is checked for null; the view model goes to onSeriesClicked as currently
     * held, so the listener receives null if no view model was set.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.ISeries mListener = this.mListener;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.SeriesItemViewModel.SeriesSearchItem mViewModel = this.mViewModel;



        if (mListener != null) {


            mListener.onSeriesClicked(mViewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
