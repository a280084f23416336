/*
 * Binds the views of a download-content list screen to a DownloadListViewModel. The constructor
 * locates thirteen views, creates five callbacks and schedules a full binding pass. Six LiveData
 * values of the view model each own one dirty bit: no-result, label text, offline mode (observed
 * twice), refresh and edit mode. A new view model sets a seventh bit and invalidateAll sets an
 * eighth, which means everything. executeBindings snapshots and clears these bits, re-reads and
 * re-registers only the LiveData those bits touch, derives visibilities, then writes only the
 * views whose inputs changed. Clicks and swipe-to-refresh come back through two callback methods
 * that forward to whichever view model is set at that moment.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.generated.callback.OnClickListener;
import com.oblara.ttfc.generated.callback.OnRefreshListener;

/**
 * Implements both listener interfaces so every OnClickListener and OnRefreshListener built in the
 * constructor can route back here with a small integer source id, which picks the case that runs.
 */
public class FragmentDownloadContentListBindingImpl extends FragmentDownloadContentListBinding implements OnClickListener.Listener, OnRefreshListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 11 and 12 hold the app bar and the list, which carry no binding expressions;
        // mapping their ids lets mapBindings still place them in the bindings array so the
        // superclass fields can be filled.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 11);
        sViewsWithIds.put(R.id.download_content_list, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Visible only when isNoResult is true, GONE otherwise.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView10;
    /**
     * Click goes to onBackButtonClicked; VISIBLE only in offline mode outside edit mode, GONE
     * otherwise.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    /**
     * Click goes to onCancelButtonClicked; VISIBLE in edit mode, GONE otherwise.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    /**
     * Click goes to onEditButtonClicked; INVISIBLE in edit mode, VISIBLE otherwise, the same rule
     * as title.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    /**
     * Click goes to onDeleteButtonClicked; VISIBLE in edit mode, INVISIBLE otherwise.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback431;
    /**
     * Created with source id 5 and attached to the swipe layout, so a swipe lands in
     * _internalCallbackOnRefresh.
     */
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback433;
    /**
     * Source id 1, attached to mboundView2 (back).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback429;
    /**
     * Source id 2, attached to mboundView3 (cancel).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback430;
    /**
     * Source id 4, attached to mboundView7 (delete).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback432;

    /**
     * mapBindings walks the hierarchy under root and returns a 13-slot array indexed by binding
     * tag, with slots 11 and 12 filled through sViewsWithIds.
     */
    public FragmentDownloadContentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentDownloadContentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of locally observed fields, matching ids 0 to 5 in onFieldChange and
        // updateLiveDataRegistration; the array slots are cast into the superclass's public view
        // fields in its parameter order.
        super(bindingComponent, root, 6
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Clears the tag that mapBindings used to locate each bound view.
        this.editTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.swipeRefresh.setTag(null);
        this.title.setTag(null);
        this.toolbar.setTag(null);
        this.topLabel.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback431 = new OnClickListener(this, 3);
        // The ids 1 to 5 given here must match the case labels in the two callback methods;
        // nothing is attached yet, that happens on the first full pass.
        mCallback433 = new OnRefreshListener(this, 5);
        mCallback429 = new OnClickListener(this, 1);
        mCallback430 = new OnClickListener(this, 2);
        mCallback432 = new OnClickListener(this, 4);
        // mDirtyFlags starts as all ones from its initializer, but invalidateAll replaces it with
        // only bit 0x80, which every mask in executeBindings contains, so the first pass still
        // computes everything.
        invalidateAll();
    }

    /**
     * Plain assignment rather than OR: bit 7 already implies every other input bit, so older bits
     * add nothing. It is also the only bit that re-attaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still set, that is, a change was recorded but executeBindings
     * has not yet consumed it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 14, the same id setViewModel announces; any other id returns false
     * and changes nothing, while a value of the wrong type for 14 fails at the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.DownloadListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only mDirtyFlags is guarded by the lock; mViewModel is written before it. Bit 0x40 is in all
     * six masks that read the view model (0xc1, 0xc2, 0xc8, 0xf0, 0xe4, 0xe0), so every LiveData
     * is re-read and re-registered against the new instance, but not in the listener-only bit
     * 0x80.
     */
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.DownloadListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Announces the variable change to observers of this binding, then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData fires; localFieldId is the slot it was registered under.
     * Slots 2 and 4 both hold isOfflineMode: slot 4 feeds the offline-and-not-edit expression,
     * slot 2 the offline-or-edit expression. A true result means a rebind is needed; an unknown
     * slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNoResult((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTopLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsOfflineMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsRefreshUpdate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsOfflineMode1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsEditMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each slot handler sets its own bit only when fieldId is 0 and returns true; any other
     * fieldId leaves the flags alone and returns false, so no rebind follows. Example: isNoResult
     * firing with fieldId 0 sets 0x1, and only mask 0xc1 contains 0x1, so only mboundView10's
     * visibility is rewritten.
     */
    private boolean onChangeViewModelIsNoResult(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNoResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is only in mask 0xc2, so just the topLabel text is rewritten.
     */
    private boolean onChangeViewModelTopLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTopLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is only in mask 0xe4, whose sole view output is the toolbar visibility.
     */
    private boolean onChangeViewModelIsOfflineMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsOfflineMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is only in mask 0xc8, which sets the swipe layout's refreshing state.
     */
    private boolean onChangeViewModelIsRefreshUpdate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRefreshUpdate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is only in mask 0xf0, which recomputes mboundView2's visibility.
     */
    private boolean onChangeViewModelIsOfflineMode1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsOfflineMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is in masks 0xe0, 0xe4 and 0xf0, so an edit-mode change touches the five edit-mode
     * views, the toolbar and mboundView2.
     */
    private boolean onChangeViewModelIsEditMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEditMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears mDirtyFlags under the lock and then works on the local copy. A LiveData
     * change arriving mid-pass therefore sets a fresh bit for the next pass instead of being
     * wiped. Bits 0x100 and above are set only on this copy, recording which side of a conditional
     * was taken, and never reach mDirtyFlags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelTopLabelGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsNoResultGetValueViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditModeGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditModeGetValueNot = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsOfflineModeGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsOfflineModeGetValue1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsOfflineModeGetValue1AndNotEditMode = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsNoResultGetValue = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditModeGetValueViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNoResult = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTopLabel = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRefreshUpdate = null;
        // Read once, so the whole pass works against one view model instance even if setViewModel
        // runs meanwhile.
        com.oblara.ttfc.ui.viewmodel.DownloadListViewModel ViewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshUpdateGetValue = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsOfflineModeGetValue1AndNotEditModeViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditModeGetValueViewINVISIBLEViewVISIBLE2 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditModeGetValueViewVISIBLEViewINVISIBLE3 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsOfflineModeGetValueViewINVISIBLEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsOfflineMode = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditModeGetValueViewVISIBLEViewGONE3 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEditMode = null;

        // 0xff covers the six slot bits, the view-model bit and the everything bit; if none is
        // set, nothing is read here.
        if ((dirtyFlags & 0xffL) != 0) {



                // Runs on a full pass, a new view model or an isNoResult change. With a null view
                // model the LiveData is null, slot 0 is unregistered, safeUnbox turns the missing
                // value into false and mboundView10 becomes GONE.
                if ((dirtyFlags & 0xc1L) != 0) {

                        // read ViewModel.isNoResult
                        ViewModelIsNoResult = null;
                        if (ViewModel != null) {
                            // read ViewModel.isNoResult
                            ViewModelIsNoResult = ViewModel.isNoResult();
                        }
                        // Replaces whatever slot 0 observed before, so after a view model swap the
                        // old instance's LiveData no longer triggers rebinds.
                        updateLiveDataRegistration(0, ViewModelIsNoResult);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isNoResult.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsNoResultGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsNoResult != null ? ViewModelIsNoResult.getValue() : null);
                        if((dirtyFlags & 0xc1L) != 0) {
                            if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsNoResultGetValue) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isNoResult.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsNoResultGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsNoResultGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The label string is used as-is, null included, with no unboxing.
                if ((dirtyFlags & 0xc2L) != 0) {

                        // read ViewModel.topLabel
                        ViewModelTopLabel = null;
                        if (ViewModel != null) {
                            // read ViewModel.topLabel
                            ViewModelTopLabel = ViewModel.getTopLabel();
                        }
                        // Registers the current topLabel under slot 1 so later text changes reach
                        // onChangeViewModelTopLabel.
                        updateLiveDataRegistration(1, ViewModelTopLabel);


                        // read ViewModel.topLabel.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelTopLabelGetValue = ViewModelTopLabel != null ? ViewModelTopLabel.getValue() : null;
                }
                // A null view model, LiveData or value all unbox to false, so the refresh
                // indicator is switched off.
                if ((dirtyFlags & 0xc8L) != 0) {

                        // read ViewModel.isRefreshUpdate
                        ViewModelIsRefreshUpdate = null;
                        if (ViewModel != null) {
                            // read ViewModel.isRefreshUpdate
                            ViewModelIsRefreshUpdate = ViewModel.isRefreshUpdate();
                        }
                        updateLiveDataRegistration(3, ViewModelIsRefreshUpdate);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isRefreshUpdate.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshUpdateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsRefreshUpdate != null ? ViewModelIsRefreshUpdate.getValue() : null);
                }
                // Mask 0xf0 fires for slot 4, edit mode, a new view model or a full pass, because
                // this value feeds offline && !editMode. Bit 0x20000 records offline as true,
                // which later forces a read of edit mode; 0x10000 records false.
                if ((dirtyFlags & 0xf0L) != 0) {

                        // read ViewModel.isOfflineMode
                        ViewModelIsOfflineMode = null;
                        if (ViewModel != null) {
                            // read ViewModel.isOfflineMode
                            ViewModelIsOfflineMode = ViewModel.isOfflineMode();
                        }
                        // Offline mode goes under slot 4 here; the same LiveData is registered
                        // under slot 2 further down for the toolbar.
                        updateLiveDataRegistration(4, ViewModelIsOfflineMode);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isOfflineMode.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsOfflineModeGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsOfflineMode != null ? ViewModelIsOfflineMode.getValue() : null);
                        if((dirtyFlags & 0xf0L) != 0) {
                            if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsOfflineModeGetValue1) {
                                    dirtyFlags |= 0x20000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000L;
                            }
                        }
                }
                // Mask 0xe4 fires for slot 2, edit mode, a new view model or a full pass, since
                // edit mode feeds the toolbar's offline-or-edit test. Bit 0x8000 (edit true) lets
                // that test skip reading offline; 0x4000 (edit false) makes it read offline under
                // slot 2.
                if ((dirtyFlags & 0xe4L) != 0) {

                        // read ViewModel.isEditMode
                        ViewModelIsEditMode = null;
                        if (ViewModel != null) {
                            // read ViewModel.isEditMode
                            ViewModelIsEditMode = ViewModel.isEditMode();
                        }
                        // Registers edit mode under slot 5, so its changes arrive through
                        // onChangeViewModelIsEditMode.
                        updateLiveDataRegistration(5, ViewModelIsEditMode);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isEditMode.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditModeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsEditMode != null ? ViewModelIsEditMode.getValue() : null);
                        if((dirtyFlags & 0xe0L) != 0) {
                            if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditModeGetValue) {
                                    dirtyFlags |= 0x200800L;
                            }
                            else {
                                    dirtyFlags |= 0x100400L;
                            }
                        }
                        if((dirtyFlags & 0xe4L) != 0) {
                            if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditModeGetValue) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }

                    // These results are computed only under 0xe0 and applied only under 0xe0, so a
                    // slot-2 change alone re-reads edit mode for the toolbar without touching the
                    // edit-mode views.
                    if ((dirtyFlags & 0xe0L) != 0) {

                        // read !androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isEditMode.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditModeGetValueNot = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditModeGetValue;
                        // The negation is kept for the offline && !editMode test further down.
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditModeGetValueNot) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isEditMode.getValue()) ? View.VISIBLE : View.INVISIBLE
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditModeGetValueViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditModeGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isEditMode.getValue()) ? View.VISIBLE : View.GONE
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditModeGetValueViewVISIBLEViewGONE3 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditModeGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isEditMode.getValue()) ? View.INVISIBLE : View.VISIBLE
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditModeGetValueViewINVISIBLEViewVISIBLE2 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditModeGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isEditMode.getValue()) ? View.VISIBLE : View.INVISIBLE
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditModeGetValueViewVISIBLEViewINVISIBLE3 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditModeGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    }
                }
        }
            // Bit 0x20000 means offline was true, so the AND needs edit mode. If only slot 4
            // changed, mask 0xe4 did not match and edit mode was never read in this pass. Example:
            // offline alone flips to true, so dirty is 0x10; 0x10 & 0xe4 is 0, the edit block is
            // skipped, and this block supplies the negation.
            if ((dirtyFlags & 0x20000L) != 0) {

                    // read ViewModel.isEditMode
                    if (ViewModel != null) {
                        // read ViewModel.isEditMode
                        ViewModelIsEditMode = ViewModel.isEditMode();
                    }
                    // Re-registers slot 5 with the same LiveData the edit block would have used,
                    // keeping edit-mode changes observed.
                    updateLiveDataRegistration(5, ViewModelIsEditMode);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isEditMode.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditModeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsEditMode != null ? ViewModelIsEditMode.getValue() : null);
                    if((dirtyFlags & 0xe0L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditModeGetValue) {
                                dirtyFlags |= 0x200800L;
                        }
                        else {
                                dirtyFlags |= 0x100400L;
                        }
                    }
                    if((dirtyFlags & 0xe4L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditModeGetValue) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                // read !androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isEditMode.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditModeGetValueNot = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditModeGetValue;
                if((dirtyFlags & 0xe0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditModeGetValueNot) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
        // mboundView2 is VISIBLE only when offline is true and edit mode false. Example: offline
        // true, edit false gives true and VISIBLE; offline true, edit true gives GONE. When
        // offline is false the result is false whatever the negation holds.
        if ((dirtyFlags & 0xf0L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isOfflineMode.getValue()) && !androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isEditMode.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsOfflineModeGetValue1AndNotEditMode = androidxDatabindingViewDataBindingSafeUnboxViewModelIsOfflineModeGetValue1 && androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditModeGetValueNot;
            if((dirtyFlags & 0xf0L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsOfflineModeGetValue1AndNotEditMode) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isOfflineMode.getValue()) && !androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isEditMode.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsOfflineModeGetValue1AndNotEditModeViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsOfflineModeGetValue1AndNotEditMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
            // Bit 0x4000 means edit mode was false, so the OR needs offline. It is read here and
            // registered under slot 2, a slot separate from slot 4 above.
            if ((dirtyFlags & 0x4000L) != 0) {

                    // read ViewModel.isOfflineMode
                    ViewModelIsOfflineMode = null;
                    if (ViewModel != null) {
                        // read ViewModel.isOfflineMode
                        ViewModelIsOfflineMode = ViewModel.isOfflineMode();
                    }
                    updateLiveDataRegistration(2, ViewModelIsOfflineMode);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isOfflineMode.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsOfflineModeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsOfflineMode != null ? ViewModelIsOfflineMode.getValue() : null);
            }
        // Toolbar is INVISIBLE if offline or edit mode is true, VISIBLE only when both are false.
        if ((dirtyFlags & 0xe4L) != 0) {

                // Edit mode true decides the OR on its own: the offline variable is set to true
                // without reading offline. Example: edit true, offline false gives true, so the
                // toolbar is INVISIBLE.
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditModeGetValue) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isOfflineMode.getValue()) || androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isEditMode.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsOfflineModeGetValue = true;
                }
            if((dirtyFlags & 0xe4L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsOfflineModeGetValue) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isOfflineMode.getValue()) || androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isEditMode.getValue()) ? android.view.View.INVISIBLE : android.view.View.VISIBLE
            androidxDatabindingViewDataBindingSafeUnboxViewModelIsOfflineModeGetValueViewINVISIBLEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsOfflineModeGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // batch finished

        if ((dirtyFlags & 0xe0L) != 0) {

            // In edit mode editTitle, mboundView3 and mboundView7 are shown while title and
            // mboundView6 become INVISIBLE; out of edit mode mboundView3 becomes GONE rather than
            // INVISIBLE, so it gives up its layout space.
            this.editTitle.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditModeGetValueViewVISIBLEViewINVISIBLE);
            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditModeGetValueViewVISIBLEViewGONE3);
            this.mboundView6.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditModeGetValueViewINVISIBLEViewVISIBLE2);
            this.mboundView7.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditModeGetValueViewVISIBLEViewINVISIBLE3);
            this.title.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditModeGetValueViewINVISIBLEViewVISIBLE2);
        }
        // Touches only mboundView10, using the value computed under the same mask.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView10.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsNoResultGetValueViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full pass. They are created once and look up mViewModel
        // at click time, so a new view model needs no re-attachment.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView2.setOnClickListener(mCallback429);
            this.mboundView3.setOnClickListener(mCallback430);
            this.mboundView6.setOnClickListener(mCallback431);
            this.mboundView7.setOnClickListener(mCallback432);
            this.swipeRefresh.setOnRefreshListener(mCallback433);
        }
        // Applies the offline && !editMode result to mboundView2.
        if ((dirtyFlags & 0xf0L) != 0) {

            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsOfflineModeGetValue1AndNotEditModeViewVISIBLEViewGONE);
        }
        // The refreshing state follows isRefreshUpdate, false when unset.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.swipeRefresh.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshUpdateGetValue);
        }
        // Applies the offline-or-edit result to the toolbar.
        if ((dirtyFlags & 0xe4L) != 0) {

            this.toolbar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsOfflineModeGetValueViewINVISIBLEViewVISIBLE);
        }
        // Runs whenever topLabel or the view model changed, so a null label is passed on as well.
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topLabel, androidxDatabindingViewDataBindingSafeUnboxViewModelTopLabelGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor: 1 back, 2 cancel, 3
        // edit, 4 delete. An id outside 1 to 4 matches no case and the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.DownloadListViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The local copy is checked and then used, so a concurrent setViewModel cannot
                // null it between check and call; with no view model the click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onBackButtonClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.DownloadListViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCancelButtonClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.DownloadListViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onEditButtonClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.DownloadListViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDeleteButtonClicked();
                }
                break;
            }
        }
    }
    /**
     * mCallback433 is the only refresh listener created, so sourceId is not inspected; every swipe
     * goes to onEventListSwiped when a view model is set.
     */
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.DownloadListViewModel viewModel = mViewModel;


        // Without a view model the swipe does nothing; the refreshing state is then controlled
        // only by isRefreshUpdate during binding.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {






            viewModel.onEventListSwiped();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isNoResult
        flag 1 (0x2L): viewModel.topLabel
        flag 2 (0x4L): viewModel.isOfflineMode
        flag 3 (0x8L): viewModel.isRefreshUpdate
        flag 4 (0x10L): viewModel.isOfflineMode
        flag 5 (0x20L): viewModel.isEditMode
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNoResult.getValue()) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNoResult.getValue()) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEditMode.getValue()) ? View.VISIBLE : View.GONE
        flag 11 (0x800L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEditMode.getValue()) ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isOfflineMode.getValue()) || androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEditMode.getValue()) ? View.INVISIBLE : View.VISIBLE
        flag 13 (0x2000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isOfflineMode.getValue()) || androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEditMode.getValue()) ? View.INVISIBLE : View.VISIBLE
        flag 14 (0x4000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isOfflineMode.getValue()) || androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEditMode.getValue())
        flag 15 (0x8000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isOfflineMode.getValue()) || androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEditMode.getValue())
        flag 16 (0x10000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isOfflineMode.getValue()) && !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEditMode.getValue())
        flag 17 (0x20000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isOfflineMode.getValue()) && !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEditMode.getValue())
        flag 18 (0x40000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isOfflineMode.getValue()) && !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEditMode.getValue()) ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isOfflineMode.getValue()) && !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEditMode.getValue()) ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEditMode.getValue()) ? View.VISIBLE : View.INVISIBLE
        flag 21 (0x200000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEditMode.getValue()) ? View.VISIBLE : View.INVISIBLE
        flag 22 (0x400000L): !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEditMode.getValue()) ? View.VISIBLE : View.INVISIBLE
        flag 23 (0x800000L): !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEditMode.getValue()) ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
