/*
 * Binds one image entry of an article body to a row with a root layout, a thumbnail image and a
 * caption text, and turns thumbnail clicks into a call on the listener. Each setter stores its
 * variable, sets a dirty bit and asks for a rebind. executeBindings later takes and clears those
 * bits under a lock and updates only the views whose inputs changed. The click stub reads the
 * listener and view model when the click happens, so it always sees the values set last.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemArticleBodySliderBindingImpl extends ItemArticleBodySliderBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts and no views with ids but no bound values, so every slot
     * mapBindings fills comes from a bound view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback139;

    public ItemArticleBodySliderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the thumbnail and 2 the caption, matching the casts
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemArticleBodySliderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Once a view is held in a field, the tag mapBindings used to locate it is not needed, so
        // it is cleared.
        this.caption.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thumbnail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback139 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Sets the bits so the first executeBindings fills the caption and thumbnail and attaches
        // mCallback139. Callback source id 1 is the only one, so the click stub ignores sourceId.
        // Without this call the click listener would never be set, because only bit 0x4 attaches
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full refresh. It lies in mask 0x6, which refreshes content, and
                // it is the only bit that attaches the click listener. Assigning it replaces the
                // field's all-ones start value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, including the all-ones value the field
            // starts with before the constructor narrows it to 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 8 selects the listener and id 14 the view model, the same ids each setter passes to
        // notifyPropertyChanged. Any other id returns false, telling the caller this layout has no
        // such variable.
        boolean variableSet = true;
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IArticleBody) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.ArticleBodyItemViewModel.Image) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IArticleBody Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 gates nothing in executeBindings, because no view shows the listener; the
            // click stub reads mListener at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.ArticleBodyItemViewModel.Image ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies in mask 0x6, so a new view model refreshes the caption and thumbnail
            // but does not reattach the click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched here, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared together under the lock, so a setter that runs during
        // this pass sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.IArticleBody listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.ArticleBodyItemViewModel.Image viewModel = mViewModel;
        java.lang.String viewModelThumbnailUrl = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCaptionEmptyViewVISIBLEViewGONE = 0;
        java.lang.String viewModelCaption = null;
        boolean viewModelCaptionIsEmpty = false;

        // Example: after setViewModel alone the bits are 0x2, and 0x2 & 0x6 is nonzero, so this
        // block runs. After setListener alone they are 0x1, and nothing here runs.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model both the url and the caption stay null, so the caption
                // ends up hidden and loadImage receives null.
                if (viewModel != null) {
                    // read viewModel.thumbnailUrl
                    viewModelThumbnailUrl = viewModel.getThumbnailUrl();
                    // read viewModel.caption
                    viewModelCaption = viewModel.getCaption();
                }


                // read TextUtils.isEmpty(viewModel.caption)
                viewModelCaptionIsEmpty = android.text.TextUtils.isEmpty(viewModelCaption);
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelCaptionIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // TextUtils.isEmpty is true for both null and "", so either one hides the caption;
                // any other text shows it.
                if (viewModelCaptionIsEmpty) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCaptionEmptyViewVISIBLEViewGONE = android.view.View.GONE;
                } else {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCaptionEmptyViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caption, viewModelCaption);
            this.caption.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelCaptionEmptyViewVISIBLEViewGONE);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.thumbnail, viewModelThumbnailUrl);
        }
        // Only a full refresh attaches the listener. The same callback object stays in place, so
        // later view model changes need not touch it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.thumbnail.setOnClickListener(mCallback139);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.oblara.ttfc.ui.viewmodel.interfaces.IArticleBody listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.ArticleBodyItemViewModel.Image viewModel = mViewModel;



        listenerJavaLangObjectNull = (listener) != (null);
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click before both the listener and the view model are set does nothing.
        if (listenerJavaLangObjectNull && viewModelJavaLangObjectNull) {



            // The listener gets the image's display order, read at click time, rather than the
            // view model itself.
            listener.onImageClicked(viewModel.getDisplayOrder());
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
