/*
 * Binds a Japanese-calendar period item to a row whose only bound child is a text view. The text
 * shows the item's name, and the item's checked state picks both the background drawable and the
 * text colour. Setters store the view model or the IPeriod listener, set a bit in mDirtyFlags
 * under the instance lock and request a rebind. executeBindings later reads and clears those bits
 * and updates only the views they cover. A click on the text view goes through one callback that
 * hands the current view model to the listener.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class ItemPeriodJapaneseBindingImpl extends ItemPeriodJapaneseBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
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
    private final android.view.View.OnClickListener mCallback;

    public ItemPeriodJapaneseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 is the root layout and slot 1 is the text
        // view. The private constructor casts them in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemPeriodJapaneseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable properties are watched, which is why onFieldChange
        // can simply return false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Without this first full invalidate the click callback would never be attached, because
        // only bit 0x4 triggers that step.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 falls inside the 0x6 mask for view-model work
                // and also triggers the listener attachment, so this one bit redoes every step.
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
        // 8 and 14 are the generated ids for listener and viewModel. Any other id returns false,
        // which tells the caller this layout has no such variable. A value of the wrong type
        // throws ClassCastException at the cast.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IPeriod) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.PeriodItemViewModel.JapaneseCalendarItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IPeriod Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Marks the listener as changed, but executeBindings has no step for this bit. The
            // listener is read when the click happens, not bound into a view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.PeriodItemViewModel.JapaneseCalendarItem viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the name, background and colour are all
            // recomputed.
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
            // Copies and clears the bits in one locked step. A setter that runs during this pass
            // then leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IPeriod listener = mListener;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.PeriodItemViewModel.JapaneseCalendarItem viewModel = mViewModel;
        java.lang.String viewModelName = null;
        android.graphics.drawable.Drawable viewModelIsCheckedBackground = null;
        boolean viewModelIsChecked = false;
        int viewModelIsCheckedTextColor = 0;

        // Mask 0x6 covers a changed viewModel (0x2) or a full invalidate (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model the name stays null and isChecked stays false, so the
                // text is cleared and the unchecked style applies.
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.isChecked
                    viewModelIsChecked = viewModel.isChecked();
                }
            if((dirtyFlags & 0x6L) != 0) {
                // Example: isChecked true gives the ellipse background with black_two text; false
                // gives the round frame background with white text.
                if(viewModelIsChecked) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }
                // read viewModel.isChecked ? @drawable/background_common_ellipse_white_radius_15 : @drawable/background_common_round_frame_white_radius_15
                viewModelIsCheckedBackground = ((viewModelIsChecked) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.background_common_ellipse_white_radius_15)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.background_common_round_frame_white_radius_15)));
                // read viewModel.isChecked ? @color/black_two : @color/white
                viewModelIsCheckedTextColor = ((viewModelIsChecked) ? (getColorFromResource(mboundView1, R.color.black_two)) : (getColorFromResource(mboundView1, R.color.white)));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, viewModelIsCheckedBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelName);
            this.mboundView1.setTextColor(viewModelIsCheckedTextColor);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The single callback reads listener and view model at click time, so later setter
            // calls need no reattachment.
            this.mboundView1.setOnClickListener(mCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.PeriodItemViewModel.JapaneseCalendarItem viewModel = mViewModel;
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IPeriod listener = mListener;



        // Without a listener the click is ignored; the view model is passed as last set and may be
        // null.
        if (listener != null) {
            listener.onPeriodClicked(viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
