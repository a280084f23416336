/*
 * Drives the sticky header with its two tabs, comment and tag, on the post detail screen.
 * setListener and setViewModel store their values and raise bits 0x1 and 0x2, and invalidateAll
 * raises 0x4. executeBindings reads the view model's comment-tab flag and comment count, swaps
 * light_blue and white between the two tabs' views, and formats the comment tab label. Clicks on
 * the two tab containers reach _internalCallbackOnClick through two numbered callbacks, which pass
 * the current view model to the matching listener method.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class ItemPostDetailStickyHeaderBindingImpl extends ItemPostDetailStickyHeaderBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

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
    /**
     * mboundView2 (text) and mboundView3 (a plain view whose background is colored) follow the
     * comment tab container at index 1. mboundView5 and mboundView6 follow the tag tab at index 4
     * and get the opposite colors.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback685;
    /**
     * mCallback684 is built with source id 1 and serves commentTab; mCallback685 has id 2 and
     * serves tagTab. _internalCallbackOnClick switches on those ids.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback684;

    public ItemPostDetailStickyHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 7 tagged views, at indices 0 to 6; index 1 becomes commentTab and index 4
        // becomes tagTab in the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPostDetailStickyHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.commentTab.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.tagTab.setTag(null);
        setRootTag(root);
        // listeners
        mCallback685 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback684 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Replaces the field's all-ones start value with 0x4, so the first bind sets every view
        // and both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both masks used later, 0x4 and 0x6, so this one bit is enough
                // for a full refresh.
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
        // Ids 8 and 14 match the ones that setListener and setViewModel pass to
        // notifyPropertyChanged. Any other id returns false, and a value of the wrong type fails
        // the cast.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IPostDetail) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.PostDetailItemViewModel.PostDetailStickyHeaderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is in no mask of executeBindings. A new listener therefore triggers a rebind but
     * changes no view, because it is read only when a tab is clicked.
     */
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IPostDetail Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.PostDetailItemViewModel.PostDetailStickyHeaderItem ViewModel) {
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
        // The flags are copied and cleared under the lock, so a setter that runs while views are
        // being updated leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.IPostDetail listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.PostDetailItemViewModel.PostDetailStickyHeaderItem viewModel = mViewModel;
        int viewModelIsCommentTabSelectingBoxLightBlueWhiteLightBlue2MboundView2AndroidColorLightBlueMboundView2AndroidColorWhite = 0;
        int viewModelIsCommentTabSelectingBoxLightBlueWhiteLightBlue2MboundView3AndroidColorLightBlueMboundView3AndroidColorWhite = 0;
        java.lang.String viewModelCommentCount = null;
        boolean viewModelIsCommentTabSelecting = false;
        int viewModelIsCommentTabSelectingBoxLightBlueWhiteLightBlue2MboundView5AndroidColorWhiteMboundView5AndroidColorLightBlue = 0;
        java.lang.String postDetailCommentTabToString = null;
        int viewModelIsCommentTabSelectingBoxLightBlueWhiteLightBlue2MboundView6AndroidColorWhiteMboundView6AndroidColorLightBlue = 0;

        // Everything derived from the view model is computed only when its bit or the full-refresh
        // bit is set. The label format string is taken from mboundView2's resources.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model the defaults stay: not selecting, and a null count. The
                // comment tab side then gets white and the tag tab side light_blue.
                if (viewModel != null) {
                    // read viewModel.isCommentTabSelecting
                    viewModelIsCommentTabSelecting = viewModel.isCommentTabSelecting();
                    // read viewModel.commentCount
                    viewModelCommentCount = viewModel.getCommentCount();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if (viewModelIsCommentTabSelecting) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }


                // read viewModel.isCommentTabSelecting ? @color/light_blue : @color/white
                viewModelIsCommentTabSelectingBoxLightBlueWhiteLightBlue2MboundView2AndroidColorLightBlueMboundView2AndroidColorWhite = ((viewModelIsCommentTabSelecting) ? (getColorFromResource(mboundView2, R.color.light_blue)) : (getColorFromResource(mboundView2, R.color.white)));
                // read viewModel.isCommentTabSelecting ? @color/light_blue : @color/white
                viewModelIsCommentTabSelectingBoxLightBlueWhiteLightBlue2MboundView3AndroidColorLightBlueMboundView3AndroidColorWhite = ((viewModelIsCommentTabSelecting) ? (getColorFromResource(mboundView3, R.color.light_blue)) : (getColorFromResource(mboundView3, R.color.white)));
                // read viewModel.isCommentTabSelecting ? @color/white : @color/light_blue
                viewModelIsCommentTabSelectingBoxLightBlueWhiteLightBlue2MboundView5AndroidColorWhiteMboundView5AndroidColorLightBlue = ((viewModelIsCommentTabSelecting) ? (getColorFromResource(mboundView5, R.color.white)) : (getColorFromResource(mboundView5, R.color.light_blue)));
                // read viewModel.isCommentTabSelecting ? @color/white : @color/light_blue
                viewModelIsCommentTabSelectingBoxLightBlueWhiteLightBlue2MboundView6AndroidColorWhiteMboundView6AndroidColorLightBlue = ((viewModelIsCommentTabSelecting) ? (getColorFromResource(mboundView6, R.color.white)) : (getColorFromResource(mboundView6, R.color.light_blue)));
            // read String.format(@string/post_detail_comment_tab, viewModel.commentCount)
            postDetailCommentTabToString = java.lang.String.format(mboundView2.getResources().getString(R.string.post_detail_comment_tab), viewModelCommentCount);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.commentTab.setOnClickListener(mCallback684);
            this.tagTab.setOnClickListener(mCallback685);
        }
        // Example: setViewModel leaves flags at 0x2, which passes 0x6 but not 0x4. Labels and
        // colors refresh, while the click listeners set on the first bind stay in place. With
        // isCommentTabSelecting true, mboundView2 text and mboundView3 background become
        // light_blue and mboundView5 text and mboundView6 background become white; false swaps
        // them. Background colors are wrapped as drawables before they are set.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, postDetailCommentTabToString);
            this.mboundView2.setTextColor(viewModelIsCommentTabSelectingBoxLightBlueWhiteLightBlue2MboundView2AndroidColorLightBlueMboundView2AndroidColorWhite);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelIsCommentTabSelectingBoxLightBlueWhiteLightBlue2MboundView3AndroidColorLightBlueMboundView3AndroidColorWhite));
            this.mboundView5.setTextColor(viewModelIsCommentTabSelectingBoxLightBlueWhiteLightBlue2MboundView5AndroidColorWhiteMboundView5AndroidColorLightBlue);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelIsCommentTabSelectingBoxLightBlueWhiteLightBlue2MboundView6AndroidColorWhiteMboundView6AndroidColorLightBlue));
        }
    }

    /**
     * Each case reads the listener and view model at click time and calls nothing when the
     * listener is null; the view model may be null and is passed as it is. Case 1 comes from
     * commentTab, case 2 from tagTab.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IPostDetail listener = mListener;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.PostDetailItemViewModel.PostDetailStickyHeaderItem viewModel = mViewModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onCommentTabClicked(viewModel);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.PostDetailItemViewModel.PostDetailStickyHeaderItem viewModel = mViewModel;
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IPostDetail listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onTagTabClicked(viewModel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
