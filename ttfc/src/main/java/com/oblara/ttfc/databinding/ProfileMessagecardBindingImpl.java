/*
 * Binds two boolean LiveData flags of a profile view model, private favorite productions and empty
 * message card, to the visibility of a message-card section, and sends clicks on its root layout
 * to the view model. setViewModel, onFieldChange and invalidateAll each OR a bit into mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits and updates only the
 * views tied to them. Bit 0x1 marks an empty-flag change, 0x2 a private-flag change, 0x4 a new
 * view model and 0x8 a full refresh. The two LiveData objects are observed through local field
 * slots 0 and 1.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

/**
 * Implements the callback listener interface so that the single click listener built in the
 * constructor can call back into _internalCallbackOnClick.
 */
public class ProfileMessagecardBindingImpl extends ProfileMessagecardBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the two views that have layout ids into fixed slots 5 and 6 of the bindings array.
        // mapBindings places the root and the other bound views into slots 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.messagecard_label, 5);
        sViewsWithIds.put(R.id.separator1, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView boundView1;
    @NonNull
    private final android.widget.TextView boundView3;
    @NonNull
    private final android.widget.TextView boundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ProfileMessagecardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array, indexes 0 through 6, so the size must cover the
        // highest slot used. The private constructor then casts each slot to its concrete view
        // type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ProfileMessagecardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable field slots. It matches the two
        // updateLiveDataRegistration ids, 0 and 1, in executeBindings and the two cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[2]
            , (android.view.View) bindings[6]
            );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.boundView0.setTag(null);
        this.boundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.boundView1.setTag(null);
        this.boundView3 = (android.widget.TextView) bindings[3];
        this.boundView3.setTag(null);
        this.boundView4 = (android.widget.TextView) bindings[4];
        this.boundView4.setTag(null);
        this.messagecardList.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Must come last, after every view and mCallback1 exist. The full-refresh bit 0x8 makes
        // the first pass attach the click listener and compute every visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone passes the 0xf, 0xe and 0x8 tests directly,
                // and it reaches the 0x410 block through the bits that the first block adds.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set means a change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of viewModel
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
        // Stored before the flag is set, so the pass that requestRebind schedules reads the new
        // model. That pass also moves both LiveData registrations to the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that property 14 changed. requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(14);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is isEmptyMessagecard
        // and 1 is isPrivateFavoriteProductions. A true result leads to a rebind, and unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEmptyMessagecard((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsPrivateFavoriteProductions((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEmptyMessagecard(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEmptyMessagecard, int fieldId) {
        // fieldId 0 is the whole-value change that a LiveData reports. Only that change sets bit
        // 0x1; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPrivateFavoriteProductions(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsPrivateFavoriteProductions, int fieldId) {
        // Same rule as the empty flag, but sets bit 0x2, which also lets the boundView3 block run.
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
        // Copies the flags and clears them under the lock. A change that arrives while the views
        // are being updated then sets fresh bits and gets its own pass, instead of being wiped
        // out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsEmptyMessagecardGetValue = null;
        com.oblara.ttfc.ui.viewmodel.ProfileViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsPrivateFavoriteProductionsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEmptyMessagecard = null;
        boolean viewModelIsPrivateFavoriteProductionsViewModelIsEmptyMessagecard = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsPrivateFavoriteProductions = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsPrivateFavoriteProductionsGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyMessagecardGetValue = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyMessagecardGetValueViewVISIBLEViewGONE = 0;
        int viewModelIsPrivateFavoriteProductionsViewVISIBLEViewGONE = 0;
        int viewModelIsPrivateFavoriteProductionsViewModelIsEmptyMessagecardViewGONEViewVISIBLE = 0;

        // Runs for any source bit because every visibility depends on the private flag. safeUnbox
        // turns a null model, a null LiveData or a null value into false.
        if ((dirtyFlags & 0xfL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isPrivateFavoriteProductions
                        viewModelIsPrivateFavoriteProductions = viewModel.isPrivateFavoriteProductions();
                    }
                    // Re-registers slot 1 on each pass. This moves observation to the current
                    // model's LiveData, or drops it when that LiveData is null.
                    updateLiveDataRegistration(1, viewModelIsPrivateFavoriteProductions);


                    if (viewModelIsPrivateFavoriteProductions != null) {
                        // read viewModel.isPrivateFavoriteProductions.getValue()
                        viewModelIsPrivateFavoriteProductionsGetValue = viewModelIsPrivateFavoriteProductions.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPrivateFavoriteProductions.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsPrivateFavoriteProductionsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPrivateFavoriteProductionsGetValue);
                // Bits 0x800/0x20 record the private branch and 0x400/0x10 the other branch. They
                // live only in the local copy and choose whether the empty-state block below runs.
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsPrivateFavoriteProductionsGetValue) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10L;
                }
                // boundView3 depends only on the private flag, so an empty-flag change alone (0x1)
                // skips this block. Example: private true gives VISIBLE; false or null gives GONE.
                if((dirtyFlags & 0xeL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsPrivateFavoriteProductionsGetValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPrivateFavoriteProductions.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsPrivateFavoriteProductionsViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsPrivateFavoriteProductionsGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // the empty state is only read when the productions are not private
        if ((dirtyFlags & 0x410L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isEmptyMessagecard
                        viewModelIsEmptyMessagecard = viewModel.isEmptyMessagecard();
                    }
                    // Slot 0 is re-registered only on passes that enter this block. On a pass
                    // where the private flag is true, the registration made earlier is kept.
                    updateLiveDataRegistration(0, viewModelIsEmptyMessagecard);


                    if (viewModelIsEmptyMessagecard != null) {
                        // read viewModel.isEmptyMessagecard.getValue()
                        viewModelIsEmptyMessagecardGetValue = viewModelIsEmptyMessagecard.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmptyMessagecard.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyMessagecardGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmptyMessagecardGetValue);
                // The two bits of 0x410 are always set together, so this test passes whenever the
                // block is entered.
                if((dirtyFlags & 0x400L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyMessagecardGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmptyMessagecard.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyMessagecardGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyMessagecardGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Combines the flags as private OR empty. Example: private false and empty true hide the
        // image and the list, show boundView4 and hide boundView3. Private true shows only
        // boundView3. Both false show the image and the list and hide both texts.
        if ((dirtyFlags & 0xfL) != 0) {

                    // read safeUnbox(viewModel.isPrivateFavoriteProductions.getValue()) || safeUnbox(viewModel.isEmptyMessagecard.getValue())
                    viewModelIsPrivateFavoriteProductionsViewModelIsEmptyMessagecard = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsPrivateFavoriteProductionsGetValue) ? (true) : (androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyMessagecardGetValue));
                    // Needed because on the private path the empty-state visibility was never
                    // computed and would stay 0, which is View.VISIBLE.
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelIsPrivateFavoriteProductionsGetValue) {
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyMessagecardGetValueViewVISIBLEViewGONE = android.view.View.GONE;
                    }
                if(viewModelIsPrivateFavoriteProductionsViewModelIsEmptyMessagecard) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }


                    // read (private || empty) ? View.GONE : View.VISIBLE
                    viewModelIsPrivateFavoriteProductionsViewModelIsEmptyMessagecardViewGONEViewVISIBLE = ((viewModelIsPrivateFavoriteProductionsViewModelIsEmptyMessagecard) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The listener object never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {

            this.boundView0.setOnClickListener(mCallback1);
        }
        // These three views follow the combined flag or the private override, so they update on
        // any source bit.
        if ((dirtyFlags & 0xfL) != 0) {

            this.boundView1.setVisibility(viewModelIsPrivateFavoriteProductionsViewModelIsEmptyMessagecardViewGONEViewVISIBLE);
            this.boundView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyMessagecardGetValueViewVISIBLEViewGONE);
            this.messagecardList.setVisibility(viewModelIsPrivateFavoriteProductionsViewModelIsEmptyMessagecardViewGONEViewVISIBLE);
        }
        // Skipped on an empty-flag change alone, since boundView3 follows only the private flag.
        if ((dirtyFlags & 0xeL) != 0) {

            this.boundView3.setVisibility(viewModelIsPrivateFavoriteProductionsViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.oblara.ttfc.ui.viewmodel.ProfileViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // When no view model is set, the click is dropped without any effect.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onMessagecardFieldClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
