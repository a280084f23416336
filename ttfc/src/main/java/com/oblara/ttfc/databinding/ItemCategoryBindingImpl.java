/*
 * Shows a CategoryItem as one text chip: the category name becomes the text, and the checked state
 * picks both the background drawable and the text colour. The view-model and ICategory listener
 * setters record dirty bits and request a rebind. executeBindings applies the three text-view
 * properties when the view-model or full-invalidate bit is set, and attaches the click listener
 * only on full invalidation. A tap reads the current item and listener and forwards the item to
 * onCategoryClicked.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class ItemCategoryBindingImpl extends ItemCategoryBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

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

    public ItemCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps two slots: 0 is the root ConstraintLayout, and 1 is the text view that carries
        // every binding and the click.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback157 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 also lies inside mask 0x6, so the first pass sets the text, background
                // and colour as well as the click listener.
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
        // Id 8 selects the listener and id 14 the view model; other ids return false.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.ICategory) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.CategoryItemViewModel.CategoryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.ICategory Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The listener bit leads to no view update, because the click handler reads mListener
            // at tap time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.CategoryItemViewModel.CategoryItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls under mask 0x6, so the next pass recomputes the text, drawable and
            // colour.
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
        com.oblara.ttfc.ui.viewmodel.interfaces.ICategory listener = mListener;
        boolean viewModelChecked = false;
        android.graphics.drawable.Drawable androidxAppcompatContentResResourcesGetDrawableMboundView1ContextIntRChecked = null;
        com.oblara.ttfc.ui.viewmodel.items.CategoryItemViewModel.CategoryItem viewModel = mViewModel;
        int mboundView1AndroidColorBlackTwoMboundView1AndroidColorWhite = 0;
        java.lang.String viewModelCategoryName = null;

        // Example: checked true gives background_common_ellipse_white_radius_15 with black_two
        // text; checked false gives background_common_round_frame_white_radius_15 with white text.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null view model leaves the name null and checked false, so the chip shows no
                // text in the unchecked style.
                if (viewModel != null) {
                    // read viewModel.categoryName
                    viewModelCategoryName = viewModel.getCategoryName();
                    // read viewModel.checked
                    viewModelChecked = viewModel.isChecked();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelChecked) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), viewModel.checked ? R.drawable.background_common_ellipse_white_radius_15 : R.drawable.background_common_round_frame_white_radius_15)
                androidxAppcompatContentResResourcesGetDrawableMboundView1ContextIntRChecked = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), viewModelChecked ? R.drawable.background_common_ellipse_white_radius_15 : R.drawable.background_common_round_frame_white_radius_15);
            // getColorFromResource resolves the colour id through mboundView1, just as the
            // drawable above is resolved from mboundView1's context with AppCompatResources.
            if((dirtyFlags & 0x6L) != 0) {
                // read viewModel.checked ? @color/black_two : @color/white
                mboundView1AndroidColorBlackTwoMboundView1AndroidColorWhite = getColorFromResource(mboundView1, viewModelChecked ? R.color.black_two : R.color.white);
            }
        }
        // The background, text and colour are written in one pass from the same checked value.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidxAppcompatContentResResourcesGetDrawableMboundView1ContextIntRChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelCategoryName);
            this.mboundView1.setTextColor(mboundView1AndroidColorBlackTwoMboundView1AndroidColorWhite);
        }
        // The click listener is attached only when the full-invalidate bit is set, as after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback157);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback157;
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mCategoryItem
        com.oblara.ttfc.ui.viewmodel.items.CategoryItemViewModel.CategoryItem mCategoryItem = mViewModel;
        // mListener
        com.oblara.ttfc.ui.viewmodel.interfaces.ICategory mListener = this.mListener;
        // mListener != null
        boolean mListenerJavaLangObjectNull = false;
        // mListener != null
        boolean mListenerJavaLangObjectNull1 = false;


        // A null listener turns the tap into a no-op; a null item is forwarded as it is.
        mListenerJavaLangObjectNull = (mListener) != (null);
        if (mListenerJavaLangObjectNull) {


            mListenerJavaLangObjectNull1 = (mListener) != (null);
            if (mListenerJavaLangObjectNull1) {


                mListener.onCategoryClicked(mCategoryItem);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flags 3-6 (0x8L-0x40L): viewModel.checked branches
    flag mapping end*/
}
