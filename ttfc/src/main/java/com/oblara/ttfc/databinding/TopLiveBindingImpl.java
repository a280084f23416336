/*
 * Binds the live section of the top screen to three LiveData on TopViewModel: a multiple-lives
 * flag, a title and a thumbnail URL. The flag switches between showing the Epoxy list and showing
 * a single card with its title. Changes arrive two ways: setViewModel sets bit 3, and LiveData
 * observers call onFieldChange, which sets bits 0 to 2. Each of these requests a rebind.
 * executeBindings takes the flags, clears them and then reads and applies only what the set bits
 * need. A card click is sent to onLiveClicked using values read at click time.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

public class TopLiveBindingImpl extends TopLiveBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the label is found by id. The other four views are located through their layout
        // tags.
        sViewsWithIds.put(R.id.top_live_label, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @Nullable
    private final android.view.View.OnClickListener mLiveThumbnailClickListener;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mLiveThumbnailImage;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mLiveTitleText;

    public TopLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: 0 root, 1 list, 2 card, 3 image, 4 title text and 5 label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TopLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 must match the three LiveData registration slots used in executeBindings and
        // onFieldChange.
        super(bindingComponent, root, 3
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.liveList.setTag(null);
        this.liveThumbnail.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mLiveThumbnailImage = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mLiveThumbnailImage.setTag(null);
        this.mLiveTitleText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mLiveTitleText.setTag(null);
        setRootTag(root);
        // listeners
        this.mLiveThumbnailClickListener = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 appears in every mask tested in executeBindings, so a full rebind
                // recomputes every value and also reattaches the click listener.
                mDirtyFlags = 0x10L;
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
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.TopViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.TopViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 3 is inside masks 0x19, 0x1a and 0x1c, so a new view model makes all three
            // LiveData be read again and registered again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the slot passed to updateLiveDataRegistration, and each one sets its
        // own dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasMultipleLives((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLiveTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLiveThumbnailUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasMultipleLives(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasMultipleLives, int fieldId) {
        // LiveData observers report field id 0. Returning true makes the library schedule a
        // rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLiveTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLiveTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLiveThumbnailUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLiveThumbnailUrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are updating sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelHasMultipleLivesGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHasMultipleLives = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLiveTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLiveThumbnailUrl = null;
        int viewModelHasMultipleLivesViewVISIBLEViewGONE = 0;
        com.oblara.ttfc.ui.viewmodel.TopViewModel viewModel = mViewModel;
        java.lang.String viewModelLiveTitleGetValue = null;
        int viewModelHasMultipleLivesViewGONEViewVISIBLE = 0;
        java.lang.String viewModelLiveThumbnailUrlGetValue = null;

        // 0x1f covers all five mapped bits. If none of them is set, the reads are skipped and
        // every local keeps its default.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is bits 0, 3 and 4: the flag LiveData changed, the view model was replaced, or
            // a full rebind was requested.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasMultipleLives
                        viewModelHasMultipleLives = viewModel.getHasMultipleLives();
                    }
                    // Registers the LiveData in slot 0 so its later changes call onFieldChange(0,
                    // ...). Passing null drops any earlier registration.
                    updateLiveDataRegistration(0, viewModelHasMultipleLives);


                    // A null view model, a null LiveData or an unset value all leave the Boolean
                    // null. safeUnbox then turns it into false, which selects the single-live
                    // layout.
                    if (viewModelHasMultipleLives != null) {
                        // read viewModel.hasMultipleLives.getValue()
                        viewModelHasMultipleLivesGetValue = viewModelHasMultipleLives.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasMultipleLives.getValue())
                    boolean viewModelHasMultipleLivesViewModelHasMultipleLivesGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasMultipleLivesGetValue);

                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelHasMultipleLivesViewModelHasMultipleLivesGetValue) {
                            dirtyFlags |= 0x140L;
                    }
                    else {
                            dirtyFlags |= 0xa0L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasMultipleLives.getValue()) ? View.VISIBLE : View.GONE
                    viewModelHasMultipleLivesViewVISIBLEViewGONE = ((viewModelHasMultipleLivesViewModelHasMultipleLivesGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasMultipleLives.getValue()) ? View.GONE : View.VISIBLE
                    viewModelHasMultipleLivesViewGONEViewVISIBLE = ((viewModelHasMultipleLivesViewModelHasMultipleLivesGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x1a is bits 1, 3 and 4, so only the title is read when only the title changed.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.liveTitle
                        viewModelLiveTitle = viewModel.getLiveTitle();
                    }
                    updateLiveDataRegistration(1, viewModelLiveTitle);


                    if (viewModelLiveTitle != null) {
                        // read viewModel.liveTitle.getValue()
                        viewModelLiveTitleGetValue = viewModelLiveTitle.getValue();
                    }
            }
            // 0x1c is bits 2, 3 and 4 and guards the thumbnail URL in the same way.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.liveThumbnailUrl
                        viewModelLiveThumbnailUrl = viewModel.getLiveThumbnailUrl();
                    }
                    updateLiveDataRegistration(2, viewModelLiveThumbnailUrl);


                    if (viewModelLiveThumbnailUrl != null) {
                        // read viewModel.liveThumbnailUrl.getValue()
                        viewModelLiveThumbnailUrlGetValue = viewModelLiveThumbnailUrl.getValue();
                    }
            }
        }
        // Example: when the flag is true, the list becomes VISIBLE while the card and title become
        // GONE. When it is false or null, the reverse happens.
        if ((dirtyFlags & 0x19L) != 0) {

            this.liveList.setVisibility(viewModelHasMultipleLivesViewVISIBLEViewGONE);
            this.liveThumbnail.setVisibility(viewModelHasMultipleLivesViewGONEViewVISIBLE);
            this.mLiveTitleText.setVisibility(viewModelHasMultipleLivesViewGONEViewVISIBLE);
        }
        // This happens only on a full rebind. The listener reads mViewModel at click time, so a
        // new view model does not require reattaching it.
        if ((dirtyFlags & 0x10L) != 0) {

            this.liveThumbnail.setOnClickListener(mLiveThumbnailClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The URL may be null when the view model or its LiveData is missing. loadImage
            // receives it unchanged.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.mLiveThumbnailImage, viewModelLiveThumbnailUrlGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mLiveTitleText, viewModelLiveTitleGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.oblara.ttfc.ui.viewmodel.TopViewModel viewModel = mViewModel;
        // Nothing happens when there is no view model.
        if (viewModel != null) {
            // viewModel.liveId
            int viewModelLiveId = viewModel.getLiveId();
            // viewModel.liveTitle
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLiveTitle = viewModel.getLiveTitle();
            // The call is skipped if the title LiveData itself is null. A null title value is
            // still passed through.
            if (viewModelLiveTitle != null) {
                viewModel.onLiveClicked(false, viewModelLiveId, viewModelLiveTitle.getValue());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasMultipleLives
        flag 1 (0x2L): viewModel.liveTitle
        flag 2 (0x4L): viewModel.liveThumbnailUrl
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
