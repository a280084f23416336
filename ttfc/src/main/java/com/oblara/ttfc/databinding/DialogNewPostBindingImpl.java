/*
 * Connects the new-post dialog's views to a NewPostViewModel. The constructor pulls the views out
 * of the inflated tree. executeBindings copies seven LiveData values from the view model into
 * texts, drawables and visibilities, and eleven click listeners pass taps back to view-model
 * methods. Pending work lives in mDirtyFlags, a bit set guarded by synchronized(this): bits 0x1 to
 * 0x40 stand for the seven observed LiveData fields, 0x80 for a new view model and 0x100 for a
 * full invalidation. setViewModel, onFieldChange and invalidateAll only set bits and ask for a
 * rebind; executeBindings later consumes the bits and touches only the views whose masks overlap
 * them.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class DialogNewPostBindingImpl extends DialogNewPostBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    /**
     * Stays null, so mapBindings has no included layouts to resolve for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to fixed slots in the bindings
        // array; slots 18 to 27 sit after slots 0 to 17, which the constructor reads by position
        // as well.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 18);
        sViewsWithIds.put(R.id.title, 19);
        sViewsWithIds.put(R.id.scroll_view, 20);
        sViewsWithIds.put(R.id.favorite_quote_label, 21);
        sViewsWithIds.put(R.id.quote_button_group, 22);
        sViewsWithIds.put(R.id.input_text_label, 23);
        sViewsWithIds.put(R.id.spoiler_label, 24);
        sViewsWithIds.put(R.id.add_tag_label, 25);
        sViewsWithIds.put(R.id.tag_list, 26);
        sViewsWithIds.put(R.id.save_label, 27);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Views reachable only through these fields. mboundView13 receives the guideline click.
     * mboundView14 is the mask whose visibility follows isMaskViewDisplaying. mboundView16 and
     * mboundView17 both follow indicatorVisibility, and mboundView17 also shows the loading image.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView13;
    @NonNull
    private final android.view.View mboundView14;
    @NonNull
    private final android.view.View mboundView16;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView17;
    // listeners
    private final android.view.View.OnClickListener mCallback302;
    /**
     * Each listener holds a source id from 1 to 11, set in the constructor, which
     * _internalCallbackOnClick switches on; the numeric suffix of the field name is not that id,
     * e.g. mCallback302 carries 4.
     */
    private final android.view.View.OnClickListener mCallback306;
    private final android.view.View.OnClickListener mCallback303;
    private final android.view.View.OnClickListener mCallback307;
    private final android.view.View.OnClickListener mCallback304;
    private final android.view.View.OnClickListener mCallback300;
    private final android.view.View.OnClickListener mCallback299;
    private final android.view.View.OnClickListener mCallback308;
    private final android.view.View.OnClickListener mCallback305;
    private final android.view.View.OnClickListener mCallback301;
    private final android.view.View.OnClickListener mCallback309;

    /**
     * mapBindings walks root and fills a 28-slot array, placing views at their fixed indices
     * before the private constructor casts them.
     */
    public DialogNewPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private DialogNewPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed local fields, matching the ids 0 to 6 used by
        // updateLiveDataRegistration and onFieldChange. The casts are positional, so each bindings
        // index must line up with the superclass constructor's parameter order.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (com.google.android.material.appbar.AppBarLayout) bindings[18]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (com.oblara.ttfc.ui.view.ClearFocusEditText) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.core.widget.NestedScrollView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Clears the tag on each view that mapBindings located through it, so the tag no longer
        // holds binding data.
        this.addTagButton.setTag(null);
        this.appendedList.setTag(null);
        this.appendedNumberLabel.setTag(null);
        this.cancelButton.setTag(null);
        this.inputText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.AppCompatTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.view.View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (androidx.appcompat.widget.AppCompatImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.postButton.setTag(null);
        this.quoteContentButton.setTag(null);
        this.quoteEpisodeButton.setTag(null);
        this.quoteProductionButton.setTag(null);
        this.quoteSceneButton.setTag(null);
        this.spoilerButton.setTag(null);
        this.tagNumberLabel.setTag(null);
        this.wordNumberLabel.setTag(null);
        // Records this binding on the root view so it can be looked up from the root later.
        setRootTag(root);
        // listeners
        mCallback302 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 4);
        // These ids decide which view-model method a tap reaches: mCallback306 gets 8, so the
        // add-tag button it is attached to ends up calling onAddTagButtonClicked.
        mCallback306 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 8);
        mCallback303 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 5);
        mCallback307 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 9);
        mCallback304 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 6);
        mCallback300 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback299 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        mCallback308 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 10);
        mCallback305 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 7);
        mCallback301 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        mCallback309 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 11);
        // Sets bit 0x100, so the first executeBindings attaches the listeners and loads the
        // indicator image as well as reading every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every mask that executeBindings tests includes 0x100,
                // so that bit alone already forces all work and any earlier bits add nothing.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a single LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the variable id that setViewModel also notifies with is accepted. A value of
        // another type under that id fails the cast with ClassCastException, and any other id
        // returns false without changing state.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.NewPostViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.NewPostViewModel ViewModel) {
        // The field is written outside the lock. Bit 0x80 then makes the next pass fetch every
        // LiveData again from the new view model and register on those in place of the old ones.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies property callbacks registered on this binding, then schedules the rebind
        // through the superclass.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration: 0
        // selectedAppendedItemNumber, 1 appendedVisibility, 2 isMaskViewDisplaying, 3 spoilerFlag,
        // 4 selectedTagNumber, 5 text, 6 indicatorVisibility. Each sets the dirty bit 1 << id,
        // e.g. text (5) sets 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedAppendedItemNumber((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelAppendedVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelIsMaskViewDisplaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSpoilerFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelSelectedTagNumber((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        // Unknown ids report no change, so no rebind follows.
        return false;
    }
    private boolean onChangeViewModelSelectedAppendedItemNumber(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSelectedAppendedItemNumber, int fieldId) {
        // Only fieldId 0 counts as a change. A true result is what tells the base class to
        // schedule a rebind; false leaves the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAppendedVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelAppendedVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMaskViewDisplaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsMaskViewDisplaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpoilerFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSpoilerFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedTagNumber(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSelectedTagNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * This single bit 0x40 drives both indicator views, mboundView16 and mboundView17.
     */
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A LiveData change that
        // arrives while views are being updated sets a fresh bit and triggers another pass rather
        // than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every intermediate starts as null, 0 or false, so a missing view model or LiveData value
        // still leads to a defined view state.
        java.lang.Integer viewModelSelectedAppendedItemNumberGetValue = null;
        java.lang.String appendedNumberLabelResourcesGetStringNewPostAppendedNumberLabelViewModelSelectedAppendedItemNumber = null;
        java.lang.Integer viewModelAppendedVisibilityGetValue = null;
        int viewModelAppendedVisibilityGetValueUnboxViewModelAppendedVisibilityViewDataBindingSafeUnbox = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSelectedAppendedItemNumber = null;
        com.oblara.ttfc.ui.viewmodel.NewPostViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsMaskViewDisplayingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelAppendedVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsMaskViewDisplaying = null;
        java.lang.Integer viewModelIndicatorVisibilityGetValue = null;
        int viewModelIndicatorVisibilityGetValueUnboxViewModelIndicatorVisibilityViewDataBindingSafeUnbox = 0;
        java.lang.Boolean viewModelSpoilerFlagGetValue = null;
        java.lang.String selectedTagNumberLabelResourcesGetStringNewPostAppendedNumberLabelViewModelSelectedTagNumber = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSpoilerFlag = null;
        java.lang.String textNumberLabelResourcesGetStringNewPostInputTextNumberLabelText1 = null;
        android.graphics.drawable.Drawable viewModelSpoilerFlagSpoilerButtonBackground = null;
        android.graphics.drawable.Drawable viewModelSpoilerFlagSpoilerButtonImage = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSelectedTagNumber = null;
        java.lang.Integer viewModelSelectedTagNumberGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;
        int viewModelMaskViewVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTextGetValue = null;

        // 0x1ff covers every bit from 0x1 through 0x100; the value reads below run only when at
        // least one of them is set.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 = 0x100 | 0x80 | 0x1: the label is recomputed on a full invalidation, a new
            // view model, or a change to selectedAppendedItemNumber. Each later block follows this
            // pattern with its own bit.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedAppendedItemNumber
                        viewModelSelectedAppendedItemNumber = viewModel.getSelectedAppendedItemNumber();
                    }
                    // Registration runs even when the LiveData is null, so clearing the view model
                    // also drops the observer that local id 0 held on the previous LiveData.
                    updateLiveDataRegistration(0, viewModelSelectedAppendedItemNumber);


                    // With no view model or no value, the Integer stays null and is still passed
                    // to getString as the format argument.
                    if (viewModelSelectedAppendedItemNumber != null) {
                        // read viewModel.selectedAppendedItemNumber.getValue()
                        viewModelSelectedAppendedItemNumberGetValue = viewModelSelectedAppendedItemNumber.getValue();
                    }


                    // read Resources.getString(R.string.new_post_appended_number_label, viewModel.selectedAppendedItemNumber.getValue())
                    appendedNumberLabelResourcesGetStringNewPostAppendedNumberLabelViewModelSelectedAppendedItemNumber = appendedNumberLabel.getResources().getString(R.string.new_post_appended_number_label, viewModelSelectedAppendedItemNumberGetValue);
            }
            // The Integer goes straight to setVisibility after safeUnbox. A null value unboxes to
            // 0, which is View.VISIBLE, so appendedList shows until the LiveData holds a value.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.appendedVisibility
                        viewModelAppendedVisibility = viewModel.getAppendedVisibility();
                    }
                    updateLiveDataRegistration(1, viewModelAppendedVisibility);


                    if (viewModelAppendedVisibility != null) {
                        // read viewModel.appendedVisibility.getValue()
                        viewModelAppendedVisibilityGetValue = viewModelAppendedVisibility.getValue();
                    }


                    // read safeUnbox(viewModel.appendedVisibility.getValue())
                    viewModelAppendedVisibilityGetValueUnboxViewModelAppendedVisibilityViewDataBindingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAppendedVisibilityGetValue);
            }
            // isMaskViewDisplaying true gives View.VISIBLE; false or null gives 8, which is
            // View.GONE, for mboundView14.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isMaskViewDisplaying
                        viewModelIsMaskViewDisplaying = viewModel.isMaskViewDisplaying();
                    }
                    updateLiveDataRegistration(2, viewModelIsMaskViewDisplaying);


                    if (viewModelIsMaskViewDisplaying != null) {
                        // read viewModel.isMaskViewDisplaying.getValue()
                        viewModelIsMaskViewDisplayingGetValue = viewModelIsMaskViewDisplaying.getValue();
                    }


                    // read safeUnbox(viewModel.isMaskViewDisplaying.getValue())
                    viewModelMaskViewVisibilityViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsMaskViewDisplayingGetValue) ? View.VISIBLE : 0x8;
                if((dirtyFlags & 0x184L) != 0) {
                    if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsMaskViewDisplayingGetValue)) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            // spoilerFlag true gives the check icon on the white ellipse background; false or null
            // gives no image on the black_two ellipse background. Both drawables are resolved
            // against spoilerButton's context.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.spoilerFlag
                        viewModelSpoilerFlag = viewModel.getSpoilerFlag();
                    }
                    updateLiveDataRegistration(3, viewModelSpoilerFlag);


                    if (viewModelSpoilerFlag != null) {
                        // read viewModel.spoilerFlag.getValue()
                        viewModelSpoilerFlagGetValue = viewModelSpoilerFlag.getValue();
                    }


                    // read safeUnbox(viewModel.spoilerFlag.getValue()) ? @drawable/icon_check_on : null
                    viewModelSpoilerFlagSpoilerButtonImage = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSpoilerFlagGetValue) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(spoilerButton.getContext(), R.drawable.icon_check_on) : null;
                    // read safeUnbox(viewModel.spoilerFlag.getValue()) ? @drawable/background_common_ellipse_white_radius_15 : @drawable/background_common_ellipse_black_two_radius_15
                    viewModelSpoilerFlagSpoilerButtonBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(spoilerButton.getContext(), androidx.databinding.ViewDataBinding.safeUnbox(viewModelSpoilerFlagGetValue) ? R.drawable.background_common_ellipse_white_radius_15 : R.drawable.background_common_ellipse_black_two_radius_15);


                if((dirtyFlags & 0x188L) != 0) {
                    if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelSpoilerFlagGetValue)) {
                            dirtyFlags |= 0x5000L;
                    }
                    else {
                            dirtyFlags |= 0x2800L;
                    }
                }
            }
            // Formats selectedTagNumber with the same string resource as the appended-item label
            // and feeds tagNumberLabel.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedTagNumber
                        viewModelSelectedTagNumber = viewModel.getSelectedTagNumber();
                    }
                    updateLiveDataRegistration(4, viewModelSelectedTagNumber);


                    if (viewModelSelectedTagNumber != null) {
                        // read viewModel.selectedTagNumber.getValue()
                        viewModelSelectedTagNumberGetValue = viewModelSelectedTagNumber.getValue();
                    }


                    // read Resources.getString(R.string.new_post_appended_number_label, viewModel.selectedTagNumber.getValue())
                    selectedTagNumberLabelResourcesGetStringNewPostAppendedNumberLabelViewModelSelectedTagNumber = tagNumberLabel.getResources().getString(R.string.new_post_appended_number_label, viewModelSelectedTagNumberGetValue);
            }
            // The count comes from String.length() of text, in UTF-16 units, and a null LiveData
            // or null text counts as 0. For example, "abc" is formatted with 3.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.text
                        viewModelText = viewModel.getText();
                    }
                    updateLiveDataRegistration(5, viewModelText);


                    if (viewModelText != null) {
                        // read viewModel.text.getValue()
                        viewModelTextGetValue = viewModelText.getValue();
                    }


                    // read Resources.getString(R.string.new_post_input_text_number_label, viewModel.text.getValue().length())
                    textNumberLabelResourcesGetStringNewPostInputTextNumberLabelText1 = wordNumberLabel.getResources().getString(R.string.new_post_input_text_number_label, androidx.databinding.ViewDataBinding.safeUnbox(viewModelTextGetValue != null ? viewModelTextGetValue.length() : 0));
            }
            // One value feeds two views, so both indicator views always share a visibility.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.indicatorVisibility
                        viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
                    }
                    updateLiveDataRegistration(6, viewModelIndicatorVisibility);


                    if (viewModelIndicatorVisibility != null) {
                        // read viewModel.indicatorVisibility.getValue()
                        viewModelIndicatorVisibilityGetValue = viewModelIndicatorVisibility.getValue();
                    }


                    // read safeUnbox(viewModel.indicatorVisibility.getValue())
                    viewModelIndicatorVisibilityGetValueUnboxViewModelIndicatorVisibilityViewDataBindingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibilityGetValue);
            }
        }
        // Listeners and the loading image read nothing observed, so they are set only when bit
        // 0x100 is present, which the constructor's invalidateAll supplies. Listeners read
        // mViewModel at click time, so replacing the view model needs no re-attach.
        if ((dirtyFlags & 0x100L) != 0) {

            this.addTagButton.setOnClickListener(mCallback306);
            this.cancelButton.setOnClickListener(mCallback299);
            this.inputText.setOnClickListener(mCallback309);
            this.mboundView13.setOnClickListener(mCallback307);
            this.mboundView14.setOnClickListener(mCallback308);
            // The image source is fixed here; after this, only its visibility changes, through bit
            // 0x40.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.mboundView17, R.drawable.icon_loading_transparent);
            this.postButton.setOnClickListener(mCallback300);
            this.quoteContentButton.setOnClickListener(mCallback302);
            this.quoteEpisodeButton.setOnClickListener(mCallback303);
            this.quoteProductionButton.setOnClickListener(mCallback301);
            this.quoteSceneButton.setOnClickListener(mCallback304);
            this.spoilerButton.setOnClickListener(mCallback305);
        }
        // View writes run after all values are computed. Each uses the same mask as its
        // computation block, so a view is touched only when its inputs may have changed.
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.spoilerButton, viewModelSpoilerFlagSpoilerButtonBackground);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.spoilerButton, viewModelSpoilerFlagSpoilerButtonImage);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.mboundView14.setVisibility(viewModelMaskViewVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.appendedList.setVisibility(viewModelAppendedVisibilityGetValueUnboxViewModelAppendedVisibilityViewDataBindingSafeUnbox);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.mboundView16.setVisibility(viewModelIndicatorVisibilityGetValueUnboxViewModelIndicatorVisibilityViewDataBindingSafeUnbox);
            this.mboundView17.setVisibility(viewModelIndicatorVisibilityGetValueUnboxViewModelIndicatorVisibilityViewDataBindingSafeUnbox);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appendedNumberLabel, appendedNumberLabelResourcesGetStringNewPostAppendedNumberLabelViewModelSelectedAppendedItemNumber);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagNumberLabel, selectedTagNumberLabelResourcesGetStringNewPostAppendedNumberLabelViewModelSelectedTagNumber);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wordNumberLabel, textNumberLabelResourcesGetStringNewPostInputTextNumberLabelText1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor: 1 cancel, 2 post, 3 quote
        // production, 4 quote content, 5 quote episode, 6 quote scene, 7 spoiler, 8 add tag, 9
        // mboundView13, 10 mboundView14, 11 inputText. Every case reads mViewModel at click time
        // and does nothing when it is null, so taps before setViewModel are ignored.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.oblara.ttfc.ui.viewmodel.NewPostViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCancelButtonClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.NewPostViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onPostButtonClicked();
                }
                break;
            }
            case 3: {
                // viewModel
                com.oblara.ttfc.ui.viewmodel.NewPostViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onQuoteProductionButtonClicked();
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.NewPostViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onQuoteContentButtonClicked();
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.NewPostViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onQuoteEpisodeButtonClicked();
                }
                break;
            }
            case 6: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.NewPostViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onQuoteSceneButtonClicked();
                }
                break;
            }
            case 7: {
                // viewModel
                com.oblara.ttfc.ui.viewmodel.NewPostViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSpoilerButtonClicked();
                }
                break;
            }
            case 8: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.NewPostViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAddTagButtonClicked();
                }
                break;
            }
            case 9: {
                // viewModel
                com.oblara.ttfc.ui.viewmodel.NewPostViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onGuidelineClicked();
                }
                break;
            }
            // mboundView14 can only be tapped while it is visible, which executeBindings allows
            // only while isMaskViewDisplaying is true.
            case 10: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.NewPostViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onMaskViewClicked();
                }
                break;
            }
            // Taps on inputText reach the view model through this case.
            case 11: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.NewPostViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onEditTextClicked();
                }
                break;
            }
        }
    }
}
