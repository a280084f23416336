/*
 * Binds a fragment layout to a RegistSceneFavoriteViewModel. It shows either the in-progress
 * button group or the completion button group with a matching notice text, toggles a loading
 * overlay, and routes six button clicks to view-model methods. Changes arrive through setViewModel
 * and two observed LiveData fields; each ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later consumes those bits and updates only the views whose inputs changed. Click
 * listeners are created once in the constructor and forward to _internalCallbackOnClick by a
 * numeric source id.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

/**
 * Dirty bits used throughout: 0x1 isRegistComplete changed, 0x2 indicatorVisibility changed, 0x4
 * view model replaced, 0x8 full rebind.
 */
public class FragmentRegistSceneFavoriteBindingImpl extends FragmentRegistSceneFavoriteBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds views that have an id but no binding expression; the values 12 to 14 are their slots
     * in the bindings array and match the indices passed to the super constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.thumbnail_guideline_start, 12);
        sViewsWithIds.put(R.id.thumbnail_guideline_end, 13);
        sViewsWithIds.put(R.id.scene_thumbnail_image, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Views without ids are kept by array slot; mboundView10 and mboundView11 both take their
     * visibility from indicatorVisibility.
     */
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView11;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback178;
    /**
     * Each callback is final and built once with a fixed source id (mCallback174 is id 1 up to
     * mCallback179 id 6), so the same listener instance is reused on every rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback176;
    @Nullable
    private final android.view.View.OnClickListener mCallback174;
    @Nullable
    private final android.view.View.OnClickListener mCallback179;
    @Nullable
    private final android.view.View.OnClickListener mCallback177;
    @Nullable
    private final android.view.View.OnClickListener mCallback175;

    /**
     * mapBindings walks the inflated tree and fills a 15-slot array (indices 0 to 14) with views
     * found by tag or through sViewsWithIds.
     */
    public FragmentRegistSceneFavoriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed to super is the number of observed-field slots, matching the two
     * updateLiveDataRegistration slots used in executeBindings.
     */
    private FragmentRegistSceneFavoriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            );
        // Tags are cleared after mapping because they only served to locate the views.
        this.completeButtonContainer.setTag(null);
        this.favoriteSceneCancelButton.setTag(null);
        this.favoriteSceneCloseButton.setTag(null);
        this.favoriteSceneNoticeView.setTag(null);
        this.favoriteSceneSaveButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.processButtonContainer.setTag(null);
        this.registSceneCompleteCloseButton.setTag(null);
        this.registSceneCompleteMoveListButton.setTag(null);
        this.registSceneCompleteMovePostButton.setTag(null);
        // Associates this binding with the root view, so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // listeners
        mCallback178 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 5);
        mCallback176 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        mCallback174 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        mCallback179 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 6);
        mCallback177 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 4);
        mCallback175 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        // Runs last, after the listeners exist, because the first executeBindings pass attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 is inside both the 0xd and 0xe masks, so this bit
                // alone forces every section of executeBindings to run.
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
        boolean variableSet = true;
        // Only variable id 14 is accepted; any other id returns false, so the caller knows nothing
        // was set.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.RegistSceneFavoriteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.RegistSceneFavoriteViewModel ViewModel) {
        // The model is stored before bit 0x4 is set and the rebind is requested, so
        // executeBindings reads the new model; notifyPropertyChanged(14) tells observers of this
        // bindable property.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for isRegistComplete, 1
        // for indicatorVisibility. Returning true requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsRegistComplete((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsRegistComplete(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRegistComplete, int fieldId) {
        // Only field id 0 sets bit 0x1; any other id returns false and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
        // Same rule as for isRegistComplete, but it sets bit 0x2.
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
        // The flags are read and cleared under the lock. A change that arrives while the views
        // update then sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsRegistCompleteGetValue = false;
        java.lang.String viewModelIsRegistCompleteViewMode = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRegistComplete = null;
        com.oblara.ttfc.ui.viewmodel.RegistSceneFavoriteViewModel viewModel = mViewModel;
        boolean viewModelIsRegistCompleteViewMode2 = false;
        int processButtonContainerVisibilityAndViewModeBool = 0;
        boolean viewModelIsRegistCompleteGetValue2 = false;
        int completeButtonContainerVisibilityAndViewModeBool = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;
        int viewModelIndicatorVisibilityGetValue = 0;
        java.lang.Integer viewModelIndicatorVisibilityValue = null;

        // 0xf is the union of the four input bits.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8: completion state is re-read when its LiveData fires, when the
            // model is replaced, or on a full rebind.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRegistComplete
                        viewModelIsRegistComplete = viewModel.isRegistComplete();
                    }
                    // This runs even when the LiveData is null, so slot 0 always tracks the
                    // current model's LiveData and its later changes reach onFieldChange as local
                    // field 0.
                    updateLiveDataRegistration(0, viewModelIsRegistComplete);


                    // A null model, a null LiveData or a null value all unbox to false, so without
                    // data the in-progress state is shown.
                    if (viewModelIsRegistComplete != null) {
                        // read viewModel.isRegistComplete.getValue()
                        viewModelIsRegistCompleteGetValue2 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRegistComplete.getValue());
                    }


                    // read !viewModel.isRegistComplete.getValue()
                    viewModelIsRegistCompleteViewMode2 = !viewModelIsRegistCompleteGetValue2;
                    // read viewModel.isRegistComplete.getValue()
                    viewModelIsRegistCompleteGetValue = viewModelIsRegistCompleteGetValue2;
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsRegistCompleteViewMode2) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsRegistCompleteGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read viewModel.isRegistComplete.getValue() ? visible : invisible
                completeButtonContainerVisibilityAndViewModeBool = ((viewModelIsRegistCompleteGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read !viewModel.isRegistComplete.getValue() ? visible : invisible
                processButtonContainerVisibilityAndViewModeBool = ((viewModelIsRegistCompleteViewMode2) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read !viewModel.isRegistComplete.getValue() ? @string/favorite_scene_notice_str : @string/favorite_scene_regist_complete_notice_str
                viewModelIsRegistCompleteViewMode = ((viewModelIsRegistCompleteViewMode2) ? (favoriteSceneNoticeView.getResources().getString(R.string.favorite_scene_notice_str)) : (favoriteSceneNoticeView.getResources().getString(R.string.favorite_scene_regist_complete_notice_str)));
            }
            // 0xe is 0x2|0x4|0x8, the same trigger set applied to indicatorVisibility.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.indicatorVisibility
                        viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
                    }
                    // Keeps slot 1 pointed at the current model's indicatorVisibility, so its
                    // changes arrive as local field 1.
                    updateLiveDataRegistration(1, viewModelIndicatorVisibility);


                    if (viewModelIndicatorVisibility != null) {
                        // read viewModel.indicatorVisibility.getValue()
                        viewModelIndicatorVisibilityValue = viewModelIndicatorVisibility.getValue();
                    }
                    // A null LiveData or value unboxes to 0, which equals View.VISIBLE, so the
                    // overlay shows when no value is set.
                    viewModelIndicatorVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibilityValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: isRegistComplete true gives completeButtonContainer VISIBLE,
            // processButtonContainer INVISIBLE and the completion notice. False or null gives the
            // reverse with favorite_scene_notice_str. INVISIBLE keeps each hidden container's
            // space in the layout.
            this.completeButtonContainer.setVisibility(completeButtonContainerVisibilityAndViewModeBool);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.favoriteSceneNoticeView, viewModelIsRegistCompleteViewMode);
            this.processButtonContainer.setVisibility(processButtonContainerVisibilityAndViewModeBool);
        }
        // Listeners and the loading GIF do not depend on the model, so they are applied only on a
        // full rebind (bit 0x8), such as the first pass or after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.favoriteSceneCancelButton.setOnClickListener(mCallback175);
            this.favoriteSceneCloseButton.setOnClickListener(mCallback174);
            this.favoriteSceneSaveButton.setOnClickListener(mCallback176);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.mboundView11, R.drawable.icon_loading_transparent);
            this.registSceneCompleteCloseButton.setOnClickListener(mCallback177);
            this.registSceneCompleteMoveListButton.setOnClickListener(mCallback178);
            this.registSceneCompleteMovePostButton.setOnClickListener(mCallback179);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The LiveData integer is passed straight through as a visibility value to both
            // overlay views.
            this.mboundView10.setVisibility(viewModelIndicatorVisibilityGetValue);
            this.mboundView11.setVisibility(viewModelIndicatorVisibilityGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Dispatches on the source id fixed in the constructor. Each case reads mViewModel once
        // into a local, and a null model makes the click do nothing.
        switch(sourceId) {
            // Ids 1, 2 and 4 (the close, cancel and completion-close buttons) all call
            // onCancelButtonClicked.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.RegistSceneFavoriteViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCancelButtonClicked();
                }
                break;
            }
            // Ids 5 and 6 belong to the two navigation buttons of the completion group wired in
            // executeBindings.
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.RegistSceneFavoriteViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onMoveToPostButtonClicked();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.RegistSceneFavoriteViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onMoveToFavoriteSceneListClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.RegistSceneFavoriteViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCancelButtonClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.RegistSceneFavoriteViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCancelButtonClicked();
                }
                break;
            }
            // Id 3 is the save button's listener and is the only path to
            // onRegistSceneFavoriteButtonClicked.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.RegistSceneFavoriteViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onRegistSceneFavoriteButtonClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
