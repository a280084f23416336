/*
 * Binds one audio content entry to a row with a top separator, thumbnail, genre icon and label,
 * content label and title, and sends row clicks to the listener with the content id. The three
 * setters set bits 0x1 (listener), 0x2 (isFirst) and 0x4 (view model) and request a rebind;
 * invalidateAll sets 0x8. executeBindings takes the bits under a lock. It uses mask 0xa for the
 * separator, mask 0xc for the view model's views and bit 0x8 alone for the click listener, so each
 * change touches only its own views. The click stub reads the listener and view model when the
 * click happens.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

public class ItemAudioContentBindingImpl extends ItemAudioContentBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no bound values take fixed slots 8 to 10, so mapBindings can still
     * hand them to the base constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.thumbnail, 8);
        sViewsWithIds.put(R.id.barrier, 9);
        sViewsWithIds.put(R.id.bottom_separator, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback85;

    public ItemAudioContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 root, 1 top separator, 2 thumbnail image, 3 genre label parent, 4 genre
        // icon, 5 genre label, 6 content label, 7 title, and 8 to 10 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemAudioContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.contentLabel.setTag(null);
        this.genreLabelParent.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.topSeparator.setTag(null);
        this.trackTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback85 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Needed so the first pass sets every view and attaches mCallback85 to the row, since only
        // bit 0x8 does that. Source id 1 is the only callback, so the click stub does not branch
        // on sourceId.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 replaces the all-ones start value and falls in both mask 0xa and mask 0xc,
                // so a full refresh redraws everything.
                mDirtyFlags = 0x8L;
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
        // Ids 8, 5 and 14 select the listener, isFirst and the view model, matching what each
        // setter passes to notifyPropertyChanged. Any other id returns false.
        boolean variableSet = true;
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IAudioContentList) variable);
        }
        else if (5 == variableId) {
            setIsFirst((java.lang.Boolean) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.AudioContentItemViewModel.AudioContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IAudioContentList Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No view depends on the listener alone, so bit 0x1 gates nothing in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setIsFirst(@Nullable java.lang.Boolean IsFirst) {
        this.mIsFirst = IsFirst;
        synchronized(this) {
            // Bit 0x2 lies only in mask 0xa, so changing isFirst redraws just the top separator.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.AudioContentItemViewModel.AudioContent ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies only in mask 0xc, so a new view model refreshes the labels, images and
            // their visibility without touching the separator or the click listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under one lock, so bits a setter sets during this pass
        // survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.IAudioContentList listener = mListener;
        java.lang.Boolean isFirst = mIsFirst;
        com.oblara.ttfc.ui.viewmodel.items.AudioContentItemViewModel.AudioContent viewModel = mViewModel;
        int isFirstTopSeparatorViewGONEViewVISIBLE = 0;
        boolean isFirstAndroidxDatabindingViewDataBindingSafeUnbox = false;
        java.lang.String viewModelThumbnailUrl = null;
        boolean viewModelContentLabelEmpty = false;
        java.lang.String viewModelGenreIconUrl = null;
        java.lang.String viewModelTitle = null;
        boolean viewModelGenreIconUrlIsEmpty = false;
        java.lang.String viewModelContentLabel = null;
        int viewModelContentLabelEmptyViewGONEViewVISIBLE = 0;
        java.lang.String viewModelGenreLabel = null;
        int viewModelGenreIconUrlEmptyViewGONEViewVISIBLE = 0;

        // Example: after setIsFirst(true) alone the bits are 0x2. 0x2 & 0xa is nonzero, so this
        // block runs; 0x2 & 0xc is zero, so the view model block is skipped.
        if ((dirtyFlags & 0xaL) != 0) {


                // read isFirst
                isFirstAndroidxDatabindingViewDataBindingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isFirst);
            if((dirtyFlags & 0xaL) != 0) {
                if(isFirstAndroidxDatabindingViewDataBindingSafeUnbox) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // safeUnbox turned a null Boolean into false. The top separator is visible only
                // for true, and null or false gives GONE.
                if (isFirstAndroidxDatabindingViewDataBindingSafeUnbox) {
                    isFirstTopSeparatorViewGONEViewVISIBLE = android.view.View.VISIBLE;
                } else {
                    isFirstTopSeparatorViewGONEViewVISIBLE = android.view.View.GONE;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null view model all five strings stay null. The content label is then
                // hidden, the genre row stays visible, and both images load with null.
                if (viewModel != null) {
                    // read viewModel.thumbnailUrl
                    viewModelThumbnailUrl = viewModel.getThumbnailUrl();
                    // read viewModel.genreLabel
                    viewModelGenreLabel = viewModel.getGenreLabel();
                    // read viewModel.genreIconUrl
                    viewModelGenreIconUrl = viewModel.getGenreIconUrl();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.contentLabel
                    viewModelContentLabel = viewModel.getContentLabel();
                }


                // read viewModel.genreIconUrl.empty, a missing url counts as not empty
                viewModelGenreIconUrlIsEmpty = (viewModelGenreIconUrl) != (null) ? viewModelGenreIconUrl.isEmpty() : false;


                // read TextUtils.isEmpty(viewModel.contentLabel)
                viewModelContentLabelEmpty = android.text.TextUtils.isEmpty(viewModelContentLabel);
            if((dirtyFlags & 0xcL) != 0) {
                if(viewModelGenreIconUrlIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(viewModelContentLabelEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.genreIconUrl.empty ? View.GONE : View.VISIBLE
                viewModelGenreIconUrlEmptyViewGONEViewVISIBLE = ((viewModelGenreIconUrlIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(viewModel.contentLabel) ? View.GONE : View.VISIBLE
                viewModelContentLabelEmptyViewGONEViewVISIBLE = ((viewModelContentLabelEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0xaL) != 0) {

            this.topSeparator.setVisibility(isFirstTopSeparatorViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // TextUtils.isEmpty hides the content label for null as well as for "".
            this.contentLabel.setVisibility(viewModelContentLabelEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentLabel, viewModelContentLabel);
            // genreLabelParent, which holds the genre icon and label, goes GONE only when the icon
            // url is a non-null empty string.
            this.genreLabelParent.setVisibility(viewModelGenreIconUrlEmptyViewGONEViewVISIBLE);
            // Both images go through the same loadImage adapter, which receives a null url as it
            // stands.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.mboundView2, viewModelThumbnailUrl);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.mboundView4, viewModelGenreIconUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelGenreLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trackTitle, viewModelTitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The whole row root is the click target, and only a full refresh attaches it.
            this.mboundView0.setOnClickListener(mCallback85);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.oblara.ttfc.ui.viewmodel.interfaces.IAudioContentList listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.AudioContentItemViewModel.AudioContent viewModel = mViewModel;



        listenerJavaLangObjectNull = (listener) != (null);
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click does nothing until both the listener and the view model are set.
        if (listenerJavaLangObjectNull && viewModelJavaLangObjectNull) {



            // Only the content id, read at click time, is handed to the listener.
            listener.onAudioContentClicked(viewModel.getContentId());
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
