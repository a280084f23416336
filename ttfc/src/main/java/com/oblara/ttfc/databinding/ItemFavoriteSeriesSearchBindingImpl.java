/*
 * Binds the series search item: the root layout and one text view are taken from a two-slot array,
 * and a single click callback is installed on the text. Setting the view model or listener marks a
 * dirty bit and requests a rebind. executeBindings copies and clears the bits under a lock, then
 * sets the series name and picks a background drawable and text color from isChecked. A click
 * sends the current view model to the listener's onSeriesClicked.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

public class ItemFavoriteSeriesSearchBindingImpl extends ItemFavoriteSeriesSearchBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both lookup tables are null: there are no included layouts and no id-only views, so the
        // array holds just the two views read in the constructor.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback74;

    public ItemFavoriteSeriesSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemFavoriteSeriesSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback74 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Starts with the full-refresh bit 0x4, so the first pass binds the text, background,
        // color and click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 8 and 14 match those the setters pass to notifyPropertyChanged; any other id returns
        // false.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.ISeries) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.SeriesItemViewModel.SeriesFavoriteSearchItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.ISeries Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 passes neither mask tested in executeBindings, so a new listener changes no
            // view and is seen when a click reads mListener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.SeriesItemViewModel.SeriesFavoriteSearchItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies in mask 0x6, so the name, background and text color are all recomputed.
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
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSeriesName = null;
        com.oblara.ttfc.ui.viewmodel.items.SeriesItemViewModel.SeriesFavoriteSearchItem ViewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelIsCheckedBackgroundDrawable = null;
        com.oblara.ttfc.ui.viewmodel.interfaces.ISeries Listener = mListener;
        java.lang.Boolean viewModelIsChecked = false;
        int viewModelIsCheckedBnfTtfcR_color_black_twoBnfTtfcR_color_white = 0;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null view model leaves the name null and isChecked false, which gives the
                // unchecked look.
                if (ViewModel != null) {
                    // read viewModel.seriesName
                    viewModelSeriesName = ViewModel.getSeriesName();
                    // read viewModel.isChecked
                    viewModelIsChecked = ViewModel.isChecked();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelIsChecked) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }

            // read viewModel.isChecked ? @drawable/background_common_ellipse_white_radius_15 : @drawable/background_common_round_frame_white_radius_15
            viewModelIsCheckedBackgroundDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), ((viewModelIsChecked) ? (R.drawable.background_common_ellipse_white_radius_15) : (R.drawable.background_common_round_frame_white_radius_15)));
                // read viewModel.isChecked ? @color/black_two : @color/white
                viewModelIsCheckedBnfTtfcR_color_black_twoBnfTtfcR_color_white = ((viewModelIsChecked) ? (getColorFromResource(mboundView1, R.color.black_two)) : (getColorFromResource(mboundView1, R.color.white)));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: a checked item gets background_common_ellipse_white_radius_15 with
            // black_two text, an unchecked one background_common_round_frame_white_radius_15 with
            // white text; both are resolved through mboundView1's context.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, viewModelIsCheckedBackgroundDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelSeriesName);
            this.mboundView1.setTextColor(viewModelIsCheckedBnfTtfcR_color_black_twoBnfTtfcR_color_white);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Installed only on a full refresh because the callback never changes; the root itself
            // gets no click listener.
            this.mboundView1.setOnClickListener(mCallback74);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.ISeries Listener = mListener;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.SeriesItemViewModel.SeriesFavoriteSearchItem ViewModel = mViewModel;




        // sourceId is ignored since there is one callback; a null listener makes the click do
        // nothing, while a null view model is still passed on.
        if (Listener != null) {

            Listener.onSeriesClicked(ViewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
