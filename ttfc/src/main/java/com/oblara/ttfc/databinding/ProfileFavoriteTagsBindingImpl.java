/*
 * Binds the favorite tags section to two Boolean LiveData on ProfileViewModel, one saying whether
 * favorite productions are private and one saying whether the tag list is empty, and forwards
 * label clicks to the model. Setters and LiveData callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and recomputes the
 * visibility of the image, the two text views and the list. Bits 0x1, 0x2, 0x4 and 0x8 mark the
 * private flag, the empty flag, a new model and a full invalidation. Larger bits live only on the
 * local copy during one pass.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.generated.callback.OnClickListener;

public class ProfileFavoriteTagsBindingImpl extends ProfileFavoriteTagsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shown only when tags are neither private nor empty, the same visibility as the list.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    /**
     * Visible exactly when favorite productions are private.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Visible only when not private and the tag list is empty.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback615;

    /**
     * Maps the layout's six views into array indexes 0 to 5, then hands the array to the private
     * constructor.
     */
    public ProfileFavoriteTagsBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProfileFavoriteTagsBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Two observed slots: slot 0 for the private flag and slot 1 for the empty flag, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each captured view's tag is cleared once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.profileFavoriteTagLabel.setTag(null);
        this.profileFavoriteTagList.setTag(null);
        // Links this binding to the root so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback615 = new OnClickListener(this, 1);
        // Runs after the field initializer, so the all-ones starting value is replaced by 0x8 and
        // the first pass recomputes everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed, so earlier pending bits are dropped;
                // nothing is skipped because every update block tests a mask that contains 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones value held before the constructor body
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is recognised; any other id leaves state unchanged and returns
        // false.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.ProfileViewModel ViewModel) {
        // The model is stored before its bit is set, so the pass that follows reads the new model.
        // A null model makes both flags read as false.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells ViewDataBinding that the change needs a rebind; an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPrivateFavoriteProductions((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEmptyFavoriteTags((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsPrivateFavoriteProductions(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsPrivateFavoriteProductions, int fieldId) {
        // Only fieldId 0 marks bit 0x1; other field ids are ignored without a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmptyFavoriteTags(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEmptyFavoriteTags, int fieldId) {
        // Only fieldId 0 marks bit 0x2; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change arriving mid-pass sets fresh
        // bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsPrivateFavoriteProductionsGetValue = null;
        java.lang.Boolean viewModelIsEmptyFavoriteTagsGetValue = null;
        com.oblara.ttfc.ui.viewmodel.ProfileViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsPrivateFavoriteProductions = null;
        boolean viewModelIsPrivateFavoriteProductionsGetValueUnbox = false;
        int viewModelIsPrivateFavoriteProductionsVisibleGone = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEmptyFavoriteTags = null;

        // Any of the four stored bits rereads the private flag; a null model, null LiveData or
        // null value unboxes to false.
        if ((dirtyFlags & 0xfL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPrivateFavoriteProductions()
                        viewModelIsPrivateFavoriteProductions = viewModel.isPrivateFavoriteProductions();
                    }
                    // Observes whichever private LiveData the current model returns, so swapping
                    // models moves the observation to the new one.
                    updateLiveDataRegistration(0, viewModelIsPrivateFavoriteProductions);


                    if (viewModelIsPrivateFavoriteProductions != null) {
                        // read viewModel.isPrivateFavoriteProductions().getValue()
                        viewModelIsPrivateFavoriteProductionsGetValue = viewModelIsPrivateFavoriteProductions.getValue();
                    }


                    // read safeUnbox(viewModel.isPrivateFavoriteProductions().getValue())
                    viewModelIsPrivateFavoriteProductionsGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPrivateFavoriteProductionsGetValue);
            // Records the branch on the local copy only: 0xa0 when private, 0x50 when not. The
            // 0x50 bits decide below whether the empty flag is read.
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelIsPrivateFavoriteProductionsGetValueUnbox) {
                        dirtyFlags |= 0xa0L;
                }
                else {
                        dirtyFlags |= 0x50L;
                }
            }
                // Mask 0xd leaves out 0x2, so a change to the empty flag alone does not touch
                // mboundView4.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsPrivateFavoriteProductionsGetValueUnbox) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                    // read (safeUnbox(viewModel.isPrivateFavoriteProductions().getValue())) ? (View.VISIBLE) : (View.GONE)
                    viewModelIsPrivateFavoriteProductionsVisibleGone = ((viewModelIsPrivateFavoriteProductionsGetValueUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        boolean viewModelIsEmptyFavoriteTagsGetValueUnbox = false;
        int viewModelIsEmptyFavoriteTagsVisibleGone = 0;

        // only read while favorite productions are not private
        if ((dirtyFlags & 0x50L) != 0) {

                    // Reached only on the not-private branch. When private, the empty LiveData is
                    // neither read nor re-registered in this pass, and its unboxed value stays
                    // false.
                    if (viewModel != null) {
                        // read viewModel.isEmptyFavoriteTags()
                        viewModelIsEmptyFavoriteTags = viewModel.isEmptyFavoriteTags();
                    }
                    updateLiveDataRegistration(1, viewModelIsEmptyFavoriteTags);


                    if (viewModelIsEmptyFavoriteTags != null) {
                        // read viewModel.isEmptyFavoriteTags().getValue()
                        viewModelIsEmptyFavoriteTagsGetValue = viewModelIsEmptyFavoriteTags.getValue();
                    }


                    // read safeUnbox(viewModel.isEmptyFavoriteTags().getValue())
                    viewModelIsEmptyFavoriteTagsGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmptyFavoriteTagsGetValue);
            // Example: not private and empty gives VISIBLE here, so mboundView5 shows.
            if((dirtyFlags & 0x10L) != 0) {
                if(viewModelIsEmptyFavoriteTagsGetValueUnbox) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
                    // read (safeUnbox(viewModel.isEmptyFavoriteTags().getValue())) ? (View.VISIBLE) : (View.GONE)
                    viewModelIsEmptyFavoriteTagsVisibleGone = ((viewModelIsEmptyFavoriteTagsGetValueUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        boolean viewModelIsPrivateFavoriteProductionsOrViewModelIsEmptyFavoriteTags = false;
        int viewModelIsPrivateFavoriteProductionsOrViewModelIsEmptyFavoriteTagsGoneVisible = 0;

        if ((dirtyFlags & 0xfL) != 0) {

                // Private always hides the empty message, which covers the branch where the empty
                // flag was never read.
                if (viewModelIsPrivateFavoriteProductionsGetValueUnbox) {
                    viewModelIsEmptyFavoriteTagsVisibleGone = android.view.View.GONE;
                }
                // read (safeUnbox(viewModel.isPrivateFavoriteProductions().getValue())) || (safeUnbox(viewModel.isEmptyFavoriteTags().getValue()))
                viewModelIsPrivateFavoriteProductionsOrViewModelIsEmptyFavoriteTags = viewModelIsPrivateFavoriteProductionsGetValueUnbox || viewModelIsEmptyFavoriteTagsGetValueUnbox;
            // Example: with private false and empty true the OR is true, so the image and the list
            // go GONE while mboundView5 shows. With both false, the image and the list show and
            // both text views hide.
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelIsPrivateFavoriteProductionsOrViewModelIsEmptyFavoriteTags) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read (safeUnbox(viewModel.isPrivateFavoriteProductions().getValue()) || safeUnbox(viewModel.isEmptyFavoriteTags().getValue())) ? (View.GONE) : (View.VISIBLE)
                viewModelIsPrivateFavoriteProductionsOrViewModelIsEmptyFavoriteTagsGoneVisible = ((viewModelIsPrivateFavoriteProductionsOrViewModelIsEmptyFavoriteTags) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // The image, the empty text and the list depend on both flags, so any stored bit updates
        // them.
        if ((dirtyFlags & 0xfL) != 0) {

            this.mboundView2.setVisibility(viewModelIsPrivateFavoriteProductionsOrViewModelIsEmptyFavoriteTagsGoneVisible);
            this.mboundView5.setVisibility(viewModelIsEmptyFavoriteTagsVisibleGone);
            this.profileFavoriteTagList.setVisibility(viewModelIsPrivateFavoriteProductionsOrViewModelIsEmptyFavoriteTagsGoneVisible);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView4.setVisibility(viewModelIsPrivateFavoriteProductionsVisibleGone);
        }
        // The click listener is attached only on a full invalidation because it never depends on
        // the model.
        if ((dirtyFlags & 0x8L) != 0) {

            this.profileFavoriteTagLabel.setOnClickListener(mCallback615);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.oblara.ttfc.ui.viewmodel.ProfileViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // A click before any model is set does nothing; sourceId and the clicked view are
            // unused.
            viewModel.onFavoriteTagLabelClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
