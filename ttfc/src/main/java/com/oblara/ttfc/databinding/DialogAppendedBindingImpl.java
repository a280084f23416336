/*
 * Binds an AppendedDialogViewModel to the dialog's views: nine LiveData values from the view model
 * drive texts and visibilities, and seven click targets forward to view-model handlers. A change
 * arrives through setViewModel or onFieldChange, which each set a bit in mDirtyFlags and ask for a
 * rebind; executeBindings then takes and clears those bits and reapplies only the views whose bits
 * are set. Bits 0x1 to 0x100 stand for the nine LiveData fields with local ids 0 to 8, 0x200 for a
 * new view model and 0x400 for a full invalidation, so 0x7ff covers all of them. The right arrow
 * and both separators depend on three texts at once, which is why their block reacts to several
 * bits and may read a value twice. Both mViewModel and mDirtyFlags are shared between callers and
 * the binding pass, and mDirtyFlags is changed inside synchronized(this).
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

/**
 * Implements the Listener side of the click wrapper, so each wrapper built in the constructor
 * calls _internalCallbackOnClick with its own source id.
 */
public class DialogAppendedBindingImpl extends DialogAppendedBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry ids but no binding expressions; they get slots in the bindings array so the
     * base class can still receive them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The pager takes slot 21 and the background slot 22 of the 23-slot array filled by
        // mapBindings; the private constructor reads those same indices.
        sViewsWithIds.put(R.id.appended_pager, 21);
        sViewsWithIds.put(R.id.landscape_ui_background, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shown only when portraitFlag is true, through the block for bit 0x8.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Takes the landscapeUiVisibility value directly as its visibility.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView10;
    /**
     * Shares indicatorVisibility with mboundView20 in the block for bit 0x100.
     */
    @NonNull
    private final android.view.View mboundView19;
    /**
     * Receives the loading drawable on a full invalidation and shares indicatorVisibility with
     * mboundView19.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView20;
    /**
     * Clickable area that forwards to onInformationClicked through source id 2.
     */
    @NonNull
    private final android.view.View mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback237;
    /**
     * Each listener is built once in the constructor with a fixed source id: mCallback237 id 1,
     * mCallback238 id 2, mCallback239 id 3, mCallback240 id 4, mCallback241 id 5, mCallback242 id
     * 6, mCallback243 id 7; every id ends up in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback241;
    @Nullable
    private final android.view.View.OnClickListener mCallback238;
    @Nullable
    private final android.view.View.OnClickListener mCallback242;
    @Nullable
    private final android.view.View.OnClickListener mCallback239;
    @Nullable
    private final android.view.View.OnClickListener mCallback243;
    @Nullable
    private final android.view.View.OnClickListener mCallback240;

    /**
     * Lets mapBindings walk the inflated tree into a 23-slot array, covering the bound views and
     * the two entries of sViewsWithIds, then delegates to the private constructor.
     */
    public DialogAppendedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Passes typed views to the base class from fixed slots of the bindings array; the 9 given
     * first is the number of observable local fields, matching ids 0 to 8 in onFieldChange.
     */
    private DialogAppendedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (androidx.viewpager.widget.ViewPager) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[16]
            , (android.view.View) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.view.View) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[8]
            );
        // Tags on the bound views served to locate them while mapping, so they are cleared once
        // each view is held in a field.
        this.arrowRight.setTag(null);
        this.closeButton.setTag(null);
        this.landscapeCloseButton.setTag(null);
        this.landscapeInformationClickableArea.setTag(null);
        this.landscapeLinkSubTitle.setTag(null);
        this.landscapeLinkTitle.setTag(null);
        this.landscapeMinimizeButton.setTag(null);
        this.landscapeSceneLabel.setTag(null);
        this.leftArrowButton.setTag(null);
        this.linkSubtitle.setTag(null);
        this.linkTitle.setTag(null);
        // Each cast must agree with the view type at that slot of the layout, or construction
        // fails with ClassCastException.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.constraintlayout.widget.Group) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView19 = (android.view.View) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (androidx.appcompat.widget.AppCompatImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.rightArrowButton.setTag(null);
        this.sceneLabel.setTag(null);
        this.separator1.setTag(null);
        this.separator2.setTag(null);
        // Stores this binding on the root view so the root can later be mapped back to it.
        setRootTag(root);
        // listeners
        mCallback237 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        mCallback241 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 5);
        mCallback238 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback242 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 6);
        mCallback239 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        mCallback243 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 7);
        mCallback240 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 4);
        // Replaces the all-ones start value of mDirtyFlags with 0x400 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x400 alone is enough for a full pass because every block mask in executeBindings
            // includes it, among them the one that attaches listeners and loads the GIF.
            mDirtyFlags = 1024L;
        }
        // Schedules executeBindings rather than running it here, so several changes in a row can
        // share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still owed, including right after construction before the
        // first pass has run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModel variable belongs to this layout; any other id leaves state untouched
        // and returns false so the caller can tell.
        boolean variableSet = true;
        // 14 is the id of the viewModel variable
        if (14 == variableId) {
            // A value of another type throws ClassCastException here; null is accepted and leaves
            // every view at its default value on the next pass.
            setViewModel((com.oblara.ttfc.ui.viewmodel.AppendedDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.AppendedDialogViewModel ViewModel) {
        // The field is written before the flag, so the pass that sees bit 0x200 also reads the new
        // view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 appears in every read mask, so a new view model causes all nine LiveData
            // fields to be read and registered again.
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that variable 14 changed.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id handed to updateLiveDataRegistration in executeBindings; ids 0 to
        // 8 map in order to bits 0x1 to 0x100, and an unknown id returns false so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLandScapeMinimizeVisibility((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelSceneLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLinkSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPortraitFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelPreviousButtonVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelLandscapeUiVisibility((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelNextButtonVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelLinkTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLandScapeMinimizeVisibility(androidx.lifecycle.MediatorLiveData<java.lang.Integer> ViewModelLandScapeMinimizeVisibility, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, marks bit 0x1; returning true
        // lets the caller request a rebind, while any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSceneLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSceneLabel, int fieldId) {
        // Bit 0x2 updates the scene label views and also reaches the arrow block through mask
        // 0x686.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLinkSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLinkSubtitle, int fieldId) {
        // Bit 0x4 reaches both the subtitle block under 0x604 and the arrow block under 0x686.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPortraitFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPortraitFlag, int fieldId) {
        // Bit 0x8 drives only the portrait container mboundView1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPreviousButtonVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPreviousButtonVisibility, int fieldId) {
        // Bit 0x10 drives only leftArrowButton.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLandscapeUiVisibility(androidx.lifecycle.MediatorLiveData<java.lang.Integer> ViewModelLandscapeUiVisibility, int fieldId) {
        // Bit 0x20 drives only the landscape group mboundView10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNextButtonVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelNextButtonVisibility, int fieldId) {
        // Bit 0x40 drives only rightArrowButton.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLinkTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLinkTitle, int fieldId) {
        // Bit 0x80 is in masks 0x680 and 0x686, so a title change refreshes both title views and
        // the arrows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
        // Bit 0x100 drives both mboundView19 and mboundView20.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags in one locked step; a change that lands while views are being
        // set raises fresh bits and a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the view model once, so the whole pass works against one instance even if
        // setViewModel runs meanwhile.
        com.oblara.ttfc.ui.viewmodel.AppendedDialogViewModel viewModel = mViewModel;
        // These defaults are what the views get when the view model or a LiveData is null: null
        // text, false, and 0, which equals View.VISIBLE.
        androidx.lifecycle.MediatorLiveData<java.lang.Integer> viewModelLandScapeMinimizeVisibility = null;
        int viewModelLandScapeMinimizeVisibilityUnbox = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSceneLabel = null;
        java.lang.String viewModelSceneLabelGetValue = null;
        boolean viewModelSceneLabelGetValueIsEmpty = false;
        int viewModelSceneLabelGetValueIsEmptyViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLinkSubtitle = null;
        java.lang.String viewModelLinkSubtitleGetValue = null;
        boolean viewModelLinkSubtitleGetValueIsEmpty = false;
        int viewModelLinkSubtitleGetValueIsEmptyViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPortraitFlag = null;
        boolean viewModelPortraitFlagGetValue = false;
        int viewModelPortraitFlagGetValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPreviousButtonVisibility = null;
        int viewModelPreviousButtonVisibilityUnbox = 0;
        androidx.lifecycle.MediatorLiveData<java.lang.Integer> viewModelLandscapeUiVisibility = null;
        int viewModelLandscapeUiVisibilityUnbox = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelNextButtonVisibility = null;
        int viewModelNextButtonVisibilityUnbox = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLinkTitle = null;
        java.lang.String viewModelLinkTitleGetValue = null;
        boolean viewModelLinkTitleGetValueIsEmpty = false;
        int viewModelLinkTitleGetValueIsEmptyViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;
        int viewModelIndicatorVisibilityUnbox = 0;
        boolean viewModelLinkTitleAndLinkSubtitleEmpty = false;
        boolean viewModelAllTextsEmpty = false;
        int viewModelArrowVisibility = 0;

        // Skips all reads when none of bits 0x1 to 0x400 is set; bits 0x800 and above are only
        // added to the local copy further down.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each read block runs on its own LiveData bit, on a new view model (0x200) or on a
            // full invalidation (0x400).
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.landScapeMinimizeVisibility
                        viewModelLandScapeMinimizeVisibility = viewModel.getLandScapeMinimizeVisibility();
                    }
                    // Ties local field id 0 to this LiveData so a later value change returns
                    // through onFieldChange; with a null view model it passes null and drops any
                    // earlier tie for that id.
                    updateLiveDataRegistration(0, viewModelLandScapeMinimizeVisibility);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.landScapeMinimizeVisibility.getValue())
                    viewModelLandScapeMinimizeVisibilityUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLandScapeMinimizeVisibility != null ? viewModelLandScapeMinimizeVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sceneLabel
                        viewModelSceneLabel = viewModel.getSceneLabel();
                    }
                    // Registers the scene label under local id 1, the same id the arrow follow-up
                    // uses further down.
                    updateLiveDataRegistration(1, viewModelSceneLabel);


                    if (viewModelSceneLabel != null) {
                        // read viewModel.sceneLabel.getValue()
                        viewModelSceneLabelGetValue = viewModelSceneLabel.getValue();
                    }


                    // read TextUtils.isEmpty(viewModel.sceneLabel.getValue())
                    viewModelSceneLabelGetValueIsEmpty = android.text.TextUtils.isEmpty(viewModelSceneLabelGetValue);
                if((dirtyFlags & 0x602L) != 0) {
                    if(viewModelSceneLabelGetValueIsEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read TextUtils.isEmpty(viewModel.sceneLabel.getValue()) ? View.GONE : View.VISIBLE
                    viewModelSceneLabelGetValueIsEmptyViewGONEViewVISIBLE = ((viewModelSceneLabelGetValueIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.linkSubtitle
                        viewModelLinkSubtitle = viewModel.getLinkSubtitle();
                    }
                    // Registers the subtitle under local id 2; the arrow follow-up may read and
                    // register it again under that same id.
                    updateLiveDataRegistration(2, viewModelLinkSubtitle);


                    if (viewModelLinkSubtitle != null) {
                        // read viewModel.linkSubtitle.getValue()
                        viewModelLinkSubtitleGetValue = viewModelLinkSubtitle.getValue();
                    }


                    // read TextUtils.isEmpty(viewModel.linkSubtitle.getValue())
                    viewModelLinkSubtitleGetValueIsEmpty = android.text.TextUtils.isEmpty(viewModelLinkSubtitleGetValue);
                if((dirtyFlags & 0x604L) != 0) {
                    if(viewModelLinkSubtitleGetValueIsEmpty) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read TextUtils.isEmpty(viewModel.linkSubtitle.getValue()) ? View.GONE : View.VISIBLE
                    viewModelLinkSubtitleGetValueIsEmptyViewGONEViewVISIBLE = ((viewModelLinkSubtitleGetValueIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.portraitFlag
                        viewModelPortraitFlag = viewModel.getPortraitFlag();
                    }
                    updateLiveDataRegistration(3, viewModelPortraitFlag);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.portraitFlag.getValue())
                    viewModelPortraitFlagGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPortraitFlag != null ? viewModelPortraitFlag.getValue() : null);
                if((dirtyFlags & 0x608L) != 0) {
                    if(viewModelPortraitFlagGetValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.portraitFlag.getValue()) ? View.VISIBLE : View.GONE
                    viewModelPortraitFlagGetValueViewVISIBLEViewGONE = ((viewModelPortraitFlagGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.previousButtonVisibility
                        viewModelPreviousButtonVisibility = viewModel.getPreviousButtonVisibility();
                    }
                    // Registers id 4; a null value unboxes to 0, so leftArrowButton shows when
                    // nothing is set.
                    updateLiveDataRegistration(4, viewModelPreviousButtonVisibility);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.previousButtonVisibility.getValue())
                    viewModelPreviousButtonVisibilityUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPreviousButtonVisibility != null ? viewModelPreviousButtonVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.landscapeUiVisibility
                        viewModelLandscapeUiVisibility = viewModel.getLandscapeUiVisibility();
                    }
                    // Registers id 5; a null value unboxes to 0, which shows the landscape group.
                    updateLiveDataRegistration(5, viewModelLandscapeUiVisibility);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.landscapeUiVisibility.getValue())
                    viewModelLandscapeUiVisibilityUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLandscapeUiVisibility != null ? viewModelLandscapeUiVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nextButtonVisibility
                        viewModelNextButtonVisibility = viewModel.getNextButtonVisibility();
                    }
                    // Registers id 6; a null value unboxes to 0, so rightArrowButton shows when
                    // nothing is set.
                    updateLiveDataRegistration(6, viewModelNextButtonVisibility);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.nextButtonVisibility.getValue())
                    viewModelNextButtonVisibilityUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNextButtonVisibility != null ? viewModelNextButtonVisibility.getValue() : null);
            }
            // Runs on 0x2 and 0x4 as well as 0x80, because the arrow result combines the title
            // with the subtitle and the scene label even when only one of them changed.
            if ((dirtyFlags & 0x686L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.linkTitle
                        viewModelLinkTitle = viewModel.getLinkTitle();
                    }
                    updateLiveDataRegistration(7, viewModelLinkTitle);


                    if (viewModelLinkTitle != null) {
                        // read viewModel.linkTitle.getValue()
                        viewModelLinkTitleGetValue = viewModelLinkTitle.getValue();
                    }


                    // read TextUtils.isEmpty(viewModel.linkTitle.getValue())
                    viewModelLinkTitleGetValueIsEmpty = android.text.TextUtils.isEmpty(viewModelLinkTitleGetValue);
                // The title views need refreshing only on 0x80, 0x200 or 0x400; a subtitle or
                // label change alone leaves them as they are.
                if((dirtyFlags & 0x680L) != 0) {
                    if(viewModelLinkTitleGetValueIsEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // Bit 0x4000 marks an empty title and tells the follow-up block to read the
                // subtitle, which the first pass may have skipped.
                if((dirtyFlags & 0x686L) != 0) {
                    if(viewModelLinkTitleGetValueIsEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                if ((dirtyFlags & 0x680L) != 0) {

                        // read TextUtils.isEmpty(viewModel.linkTitle.getValue()) ? View.GONE : View.VISIBLE
                        viewModelLinkTitleGetValueIsEmptyViewGONEViewVISIBLE = ((viewModelLinkTitleGetValueIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.indicatorVisibility
                        viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
                    }
                    // Registers id 8; the unboxed value later goes to both indicator views.
                    updateLiveDataRegistration(8, viewModelIndicatorVisibility);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.indicatorVisibility.getValue())
                    viewModelIndicatorVisibilityUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibility != null ? viewModelIndicatorVisibility.getValue() : null);
            }
        }

        // the link subtitle is only needed for the arrow visibility when the link title is empty
        if ((dirtyFlags & 0x4000L) != 0) {

                // Example: only the title changed to "" (bit 0x80); the subtitle block did not
                // run, so viewModelLinkSubtitleGetValue is still null, and reading it here gives
                // the real subtitle for the arrow check.
                if (viewModel != null) {
                    // read viewModel.linkSubtitle
                    viewModelLinkSubtitle = viewModel.getLinkSubtitle();
                }
            // Uses the same id 2 as the first read, so it observes the same LiveData rather than
            // adding a second tie.
            updateLiveDataRegistration(2, viewModelLinkSubtitle);


                if (viewModelLinkSubtitle != null) {
                    // read viewModel.linkSubtitle.getValue()
                    viewModelLinkSubtitleGetValue = viewModelLinkSubtitle.getValue();
                }


                // read TextUtils.isEmpty(viewModel.linkSubtitle.getValue())
                viewModelLinkSubtitleGetValueIsEmpty = android.text.TextUtils.isEmpty(viewModelLinkSubtitleGetValue);
            if((dirtyFlags & 0x604L) != 0) {
                if(viewModelLinkSubtitleGetValueIsEmpty) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
        }
        // Example: title "" with subtitle "B" gives false, title "" with subtitle "" gives true,
        // and any non-empty title gives false without looking at the subtitle.
        if ((dirtyFlags & 0x686L) != 0) {

                // read TextUtils.isEmpty(viewModel.linkTitle.getValue()) ? TextUtils.isEmpty(viewModel.linkSubtitle.getValue()) : false
                viewModelLinkTitleAndLinkSubtitleEmpty = ((viewModelLinkTitleGetValueIsEmpty) ? (viewModelLinkSubtitleGetValueIsEmpty) : (false));
            if((dirtyFlags & 0x686L) != 0) {
                if(viewModelLinkTitleAndLinkSubtitleEmpty) {
                        // Bit 0x400000 tells the next block to read the scene label, needed only
                        // when both link texts are empty.
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }
        // the scene label is only needed for the arrow visibility when both link texts are empty
        if ((dirtyFlags & 0x400000L) != 0) {

                // Example: title and subtitle both "" and only the title changed, so the label
                // block never ran; the label is read here, and a label of "X" keeps the arrows
                // visible.
                if (viewModel != null) {
                    // read viewModel.sceneLabel
                    viewModelSceneLabel = viewModel.getSceneLabel();
                }
            // Same id 1 as the first label read, so the label stays observed under one
            // registration.
            updateLiveDataRegistration(1, viewModelSceneLabel);


                if (viewModelSceneLabel != null) {
                    // read viewModel.sceneLabel.getValue()
                    viewModelSceneLabelGetValue = viewModelSceneLabel.getValue();
                }


                // read TextUtils.isEmpty(viewModel.sceneLabel.getValue())
                viewModelSceneLabelGetValueIsEmpty = android.text.TextUtils.isEmpty(viewModelSceneLabelGetValue);
            if((dirtyFlags & 0x602L) != 0) {
                if(viewModelSceneLabelGetValueIsEmpty) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        // The arrows and separators hide only when all three texts are empty: title "", subtitle
        // "" and label "" give GONE, and any one non-empty text gives VISIBLE.
        if ((dirtyFlags & 0x686L) != 0) {

                // read link title and subtitle empty ? TextUtils.isEmpty(viewModel.sceneLabel.getValue()) : false
                viewModelAllTextsEmpty = ((viewModelLinkTitleAndLinkSubtitleEmpty) ? (viewModelSceneLabelGetValueIsEmpty) : (false));
            if((dirtyFlags & 0x686L) != 0) {
                if(viewModelAllTextsEmpty) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                // read all texts empty ? View.GONE : View.VISIBLE
                viewModelArrowVisibility = ((viewModelAllTextsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Uses the same mask that computed the value, so the default of 0 is never written in
        // place of a real result.
        if ((dirtyFlags & 0x686L) != 0) {

            this.arrowRight.setVisibility(viewModelArrowVisibility);
            this.separator1.setVisibility(viewModelArrowVisibility);
            this.separator2.setVisibility(viewModelArrowVisibility);
        }
        // Listeners and the GIF are set only on a full invalidation because they do not depend on
        // view-model values; the listeners read mViewModel at click time, so a new view model
        // needs no reattachment.
        if ((dirtyFlags & 0x400L) != 0) {

            this.closeButton.setOnClickListener(mCallback237);
            this.landscapeCloseButton.setOnClickListener(mCallback241);
            this.landscapeInformationClickableArea.setOnClickListener(mCallback242);
            this.landscapeMinimizeButton.setOnClickListener(mCallback243);
            this.leftArrowButton.setOnClickListener(mCallback239);
            // Passes the loading drawable resource to DataBindingAdapter.loadGif; this view's
            // visibility is set separately from indicatorVisibility.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.mboundView20, R.drawable.icon_loading_transparent);
            this.mboundView9.setOnClickListener(mCallback238);
            this.rightArrowButton.setOnClickListener(mCallback240);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // The landscape subtitle gets the text but keeps its visibility; only the portrait
            // subtitle hides when the text is empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.landscapeLinkSubTitle, viewModelLinkSubtitleGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkSubtitle, viewModelLinkSubtitleGetValue);
            this.linkSubtitle.setVisibility(viewModelLinkSubtitleGetValueIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // As with the subtitle, only the portrait title hides on empty text, while the
            // landscape title just takes the value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.landscapeLinkTitle, viewModelLinkTitleGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkTitle, viewModelLinkTitleGetValue);
            this.linkTitle.setVisibility(viewModelLinkTitleGetValueIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // The integer from the view model goes straight to setVisibility, with null already
            // turned into 0, View.VISIBLE.
            this.landscapeMinimizeButton.setVisibility(viewModelLandScapeMinimizeVisibilityUnbox);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // Both label views take the text, and only the portrait one hides when it is empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.landscapeSceneLabel, viewModelSceneLabelGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sceneLabel, viewModelSceneLabelGetValue);
            this.sceneLabel.setVisibility(viewModelSceneLabelGetValueIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // Previous-button visibility comes straight from the view model rather than from any
            // text check.
            this.leftArrowButton.setVisibility(viewModelPreviousButtonVisibilityUnbox);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // VISIBLE when portraitFlag is true and GONE otherwise, null included.
            this.mboundView1.setVisibility(viewModelPortraitFlagGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // The landscape group takes landscapeUiVisibility unchanged.
            this.mboundView10.setVisibility(viewModelLandscapeUiVisibilityUnbox);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // One value drives both indicator views, so they always show or hide together.
            this.mboundView19.setVisibility(viewModelIndicatorVisibilityUnbox);
            this.mboundView20.setVisibility(viewModelIndicatorVisibilityUnbox);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // Next-button visibility comes straight from the view model, independent of the arrow
            // computed from the texts.
            this.rightArrowButton.setVisibility(viewModelNextButtonVisibilityUnbox);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each wrapper in the constructor; ids 1 and 5 both close and
        // 2 and 6 both show information, so portrait and landscape controls share handlers, and
        // ids outside 1 to 7 do nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.oblara.ttfc.ui.viewmodel.AppendedDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Reads mViewModel at click time; a click while no view model is set is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Reached from closeButton through mCallback237.
                    viewModel.onCloseButtonClicked();
                }
                break;
            }
            case 2: {
                // viewModel
                com.oblara.ttfc.ui.viewmodel.AppendedDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Reached from the portrait information area mboundView9 through mCallback238.
                    viewModel.onInformationClicked();
                }
                break;
            }
            case 3: {
                // viewModel
                com.oblara.ttfc.ui.viewmodel.AppendedDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Reached from leftArrowButton through mCallback239.
                    viewModel.onPreviousButtonClicked();
                }
                break;
            }
            case 4: {
                // viewModel
                com.oblara.ttfc.ui.viewmodel.AppendedDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Reached from rightArrowButton through mCallback240.
                    viewModel.onNextButtonClicked();
                }
                break;
            }
            case 5: {
                // viewModel
                com.oblara.ttfc.ui.viewmodel.AppendedDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Reached from landscapeCloseButton through mCallback241, the same handler as
                    // the portrait close button.
                    viewModel.onCloseButtonClicked();
                }
                break;
            }
            case 6: {
                // viewModel
                com.oblara.ttfc.ui.viewmodel.AppendedDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Reached from landscapeInformationClickableArea through mCallback242, the
                    // same handler as the portrait area.
                    viewModel.onInformationClicked();
                }
                break;
            }
            case 7: {
                // viewModel
                com.oblara.ttfc.ui.viewmodel.AppendedDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Only landscapeMinimizeButton reaches this handler, through mCallback243.
                    viewModel.onMinimizeButtonClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
