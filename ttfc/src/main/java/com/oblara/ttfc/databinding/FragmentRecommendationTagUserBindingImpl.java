/*
 * Binds the recommendation view model to a layout whose two tabs each show one of two included
 * sub-bindings. A new model, a LiveData change or a child change arrives through setViewModel or
 * onFieldChange, which set bits in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits, re-reads only the values whose bits are set, and pushes them into the
 * views and both children. Tab clicks reach _internalCallbackOnClick by source id, and that method
 * calls onTabClicked with 0 or 1.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

/**
 * Also acts as the target of the numbered click listeners, so one method handles both tabs, told
 * apart by source id.
 */
public class FragmentRecommendationTagUserBindingImpl extends FragmentRecommendationTagUserBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    /**
     * Describes the 15-slot binding array. The view at index 7 holds two included layouts whose
     * bindings land at indexes 11 and 12.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id instead of by binding tag. The app bar goes to slot 13 and the
     * toolbar to slot 14.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(7, 
            new String[] {"recommendation_tag_user_tag", "recommendation_tag_user_user"},
            new int[] {11, 12},
            new int[] {R.layout.recommendation_tag_user_tag,
                R.layout.recommendation_tag_user_user});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 13);
        sViewsWithIds.put(R.id.toolbar, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Loading image. It gets its gif only on a full rebind, and its visibility comes from
     * indicatorVisibility.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView10;
    /**
     * Follows the original tab's colours: light blue when tabIndex is 0, white otherwise.
     */
    @NonNull
    private final android.view.View mboundView3;
    /**
     * The container at index 7 that holds both included layouts.
     */
    @Nullable
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    /**
     * Shows noResultText and is visible only while isNoResult unboxes to true.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView8;
    /**
     * Shares the loading image's visibility value.
     */
    @NonNull
    private final android.view.View mboundView9;
    /**
     * Coloured opposite to mboundView3: white when tabIndex is 0, light blue otherwise.
     */
    @NonNull
    private final android.view.View mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback515;
    /**
     * Source id 1 is attached to the original tab and selects index 0. mCallback515 has source id
     * 2, is attached to the scene tab and selects index 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback514;

    /**
     * mapBindings walks the inflated tree once and fills a 15-element array using the two index
     * tables above.
     */
    public FragmentRecommendationTagUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 6 as the local field count, one slot per observed source handled in onFieldChange
     * cases 0 to 5. Each cast must match the view type at its index, or construction throws
     * ClassCastException.
     */
    private FragmentRecommendationTagUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (com.google.android.material.appbar.AppBarLayout) bindings[13]
            , (com.oblara.ttfc.databinding.RecommendationTagUserTagBinding) bindings[11]
            , (com.oblara.ttfc.databinding.RecommendationTagUserUserBinding) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            );
        // Clearing each tag removes the binding marker mapBindings used to find the view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        // Makes both included bindings children of this one, so they are driven from this
        // binding's passes.
        setContainedBinding(this.recommendationTag);
        setContainedBinding(this.recommendationUser);
        this.selectBackgroundOriginalLabel.setTag(null);
        this.selectBackgroundOriginalTab.setTag(null);
        this.selectBackgroundSceneLabel.setTag(null);
        this.selectBackgroundSceneTab.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback515 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        // Both listeners are created once and reused. They only forward a source id, so which tab
        // gets which id is fixed by where executeBindings attaches them.
        mCallback514 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass with bit 0x80. Every mask in executeBindings includes that bit,
        // so all values are read and the one-time setup runs.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x80 alone, the full-rebind marker every branch tests. It
     * also invalidates both children so they redraw in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        recommendationTag.invalidateAll();
        recommendationUser.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit set or either included binding does.
     * The lock covers only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recommendationTag.hasPendingBindings()) {
            return true;
        }
        if (recommendationUser.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 14, the same id setViewModel announces. Any other id returns false
     * and changes nothing, and a wrong object type for id 14 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.RecommendationTagUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting bit 0x40, which every read mask includes. The next pass
     * therefore re-reads and re-observes all four LiveData fields of the new model, and a null
     * model leaves them unobserved with default values.
     */
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.RecommendationTagUserViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Passes the owner down so LiveData observed inside the included bindings follows the same
     * lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.recommendationTag.setLifecycleOwner(lifecycleOwner);
        this.recommendationUser.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from observed source n to its handler, which sets bit 1<<n. Ids 0 and 1 are
     * the children, and 2 to 5 must match the ids given to updateLiveDataRegistration in
     * executeBindings. Unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRecommendationTag((com.oblara.ttfc.databinding.RecommendationTagUserTagBinding) object, fieldId);
            case 1 :
                return onChangeRecommendationUser((com.oblara.ttfc.databinding.RecommendationTagUserUserBinding) object, fieldId);
            case 2 :
                return onChangeViewModelNoResultText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsNoResult((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelTabIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change to the whole observed object, marks the binding dirty. Any other
     * field id returns false and asks for no rebind, and the same rule holds in each handler
     * below.
     */
    private boolean onChangeRecommendationTag(com.oblara.ttfc.databinding.RecommendationTagUserTagBinding RecommendationTag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecommendationUser(com.oblara.ttfc.databinding.RecommendationTagUserUserBinding RecommendationUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoResultText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNoResultText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNoResult(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNoResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTabIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTabIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three stages. It takes the dirty bits, reads the view-model values whose bits are
     * set, then writes to views only where the matching mask is set. Finally it lets both children
     * run their own pending bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that arrives while views are
        // being written sets fresh bits and causes another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its null, false or 0 start value unless the block with its mask runs,
        // and it is used only under that same mask.
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNoResultText = null;
        java.lang.String viewModelNoResultTextValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNoResult = null;
        java.lang.Boolean viewModelIsNoResultGetValue = null;
        boolean viewModelIsNoResultValue = false;
        int viewModelIsNoResultVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTabIndex = null;
        java.lang.Integer viewModelTabIndexGetValue = null;
        int viewModelTabIndexValue = 0;
        boolean viewModelTabIndexInt0 = false;
        boolean viewModelTabIndexInt1 = false;
        int recommendationTagVisibility = 0;
        int recommendationUserVisibility = 0;
        int selectBackgroundOriginalLabelTextColor = 0;
        int selectBackgroundSceneLabelTextColor = 0;
        int mboundView3BackgroundColor = 0;
        int mboundView6BackgroundColor = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;
        java.lang.Integer viewModelIndicatorVisibilityGetValue = null;
        int viewModelIndicatorVisibilityValue = 0;
        com.oblara.ttfc.ui.viewmodel.RecommendationTagUserViewModel viewModel = mViewModel;

        // 0xfc covers bits 2 to 7: the four LiveData bits plus the model and full-rebind bits.
        // When only a child bit, 0x1 or 0x2, is set, nothing is read here.
        if ((dirtyFlags & 0xfcL) != 0) {
            // 0xc4 is noResultText's bit 0x4 plus 0x40 and 0x80, so a new model or a full rebind
            // also re-reads this field. The same pattern gives 0xc8, 0xd0 and 0xe0 below.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noResultText
                        viewModelNoResultText = viewModel.getNoResultText();
                    }
                    // Observes the current LiveData under local id 2 in place of any earlier one.
                    // With a null model this passes null and stops observing.
                    updateLiveDataRegistration(2, viewModelNoResultText);


                    if (viewModelNoResultText != null) {
                        // read viewModel.noResultText.getValue()
                        viewModelNoResultTextValue = viewModelNoResultText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNoResult
                        viewModelIsNoResult = viewModel.isNoResult();
                    }
                    updateLiveDataRegistration(3, viewModelIsNoResult);


                    if (viewModelIsNoResult != null) {
                        // read viewModel.isNoResult.getValue()
                        viewModelIsNoResultGetValue = viewModelIsNoResult.getValue();
                    }
                    // safeUnbox turns a null Boolean into false, so a missing value hides the
                    // no-result text.
                    viewModelIsNoResultValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNoResultGetValue);
                // Bits 0x100 and 0x200 are set only in the local copy and record which side of
                // isNoResult was taken.
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelIsNoResultValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read viewModel.isNoResult.getValue() ? View.VISIBLE : View.GONE
                viewModelIsNoResultVisibility = (viewModelIsNoResultValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // For example, tabIndex 1 gives Int0 false and Int1 true. The tag include becomes GONE
            // and the user include VISIBLE, the original label white and the scene label light
            // blue, mboundView3 white and mboundView6 light blue. A value such as 2 hides both
            // includes but colours the tabs as for 1.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tabIndex
                        viewModelTabIndex = viewModel.getTabIndex();
                    }
                    updateLiveDataRegistration(4, viewModelTabIndex);


                    if (viewModelTabIndex != null) {
                        // read viewModel.tabIndex.getValue()
                        viewModelTabIndexGetValue = viewModelTabIndex.getValue();
                    }
                    // A null Integer unboxes to 0, so a missing tabIndex shows the tag page.
                    viewModelTabIndexValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTabIndexGetValue);


                    // read viewModel.tabIndex.getValue() == 0
                    viewModelTabIndexInt0 = (viewModelTabIndexValue) == (0);
                    // read viewModel.tabIndex.getValue() == 1
                    viewModelTabIndexInt1 = (viewModelTabIndexValue) == (1);
                // Bits 0x400 through 0x200000 are set only in the local copy and record which
                // branch each derived colour and visibility took.
                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelTabIndexInt0) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelTabIndexInt1) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read viewModel.tabIndex.getValue() == 0 ? View.VISIBLE : View.GONE
                    recommendationTagVisibility = (viewModelTabIndexInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                    // read viewModel.tabIndex.getValue() == 0 ? @color/light_blue : @color/white
                    selectBackgroundOriginalLabelTextColor = (viewModelTabIndexInt0) ? (getColorFromResource(this.selectBackgroundOriginalLabel, R.color.light_blue)) : (getColorFromResource(this.selectBackgroundOriginalLabel, R.color.white));
                    // read viewModel.tabIndex.getValue() == 0 ? @color/white : @color/light_blue
                    selectBackgroundSceneLabelTextColor = (viewModelTabIndexInt0) ? (getColorFromResource(this.selectBackgroundSceneLabel, R.color.white)) : (getColorFromResource(this.selectBackgroundSceneLabel, R.color.light_blue));
                    // read viewModel.tabIndex.getValue() == 0 ? @color/white : @color/light_blue
                    mboundView6BackgroundColor = (viewModelTabIndexInt0) ? (getColorFromResource(this.mboundView6, R.color.white)) : (getColorFromResource(this.mboundView6, R.color.light_blue));
                    // read viewModel.tabIndex.getValue() == 0 ? @color/light_blue : @color/white
                    mboundView3BackgroundColor = (viewModelTabIndexInt0) ? (getColorFromResource(this.mboundView3, R.color.light_blue)) : (getColorFromResource(this.mboundView3, R.color.white));
                    // read viewModel.tabIndex.getValue() == 1 ? View.VISIBLE : View.GONE
                    recommendationUserVisibility = (viewModelTabIndexInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // indicatorVisibility holds a View visibility constant that is applied as it is, with
            // no mapping.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.indicatorVisibility
                        viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
                    }
                    updateLiveDataRegistration(5, viewModelIndicatorVisibility);


                    if (viewModelIndicatorVisibility != null) {
                        // read viewModel.indicatorVisibility.getValue()
                        viewModelIndicatorVisibilityGetValue = viewModelIndicatorVisibility.getValue();
                    }
                    // A null value unboxes to 0, which equals View.VISIBLE, so the loading image
                    // and mboundView9 show until a value is set.
                    viewModelIndicatorVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibilityGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {

            // One-time setup tied only to bit 0x80. The gif and both click listeners are attached
            // on the first pass or after invalidateAll, not on ordinary LiveData changes.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.mboundView10, R.drawable.icon_loading_transparent);
            this.selectBackgroundOriginalTab.setOnClickListener(mCallback514);
            this.selectBackgroundSceneTab.setOnClickListener(mCallback515);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.mboundView10.setVisibility(viewModelIndicatorVisibilityValue);
            this.mboundView9.setVisibility(viewModelIndicatorVisibilityValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Colour ints are turned into drawables before being set as backgrounds. Each strip
            // pair and each label pair gets opposite colours.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView3BackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView6BackgroundColor));
            this.recommendationTag.getRoot().setVisibility(recommendationTagVisibility);
            this.recommendationUser.getRoot().setVisibility(recommendationUserVisibility);
            this.selectBackgroundOriginalLabel.setTextColor(selectBackgroundOriginalLabelTextColor);
            this.selectBackgroundSceneLabel.setTextColor(selectBackgroundSceneLabelTextColor);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // A null text is handed to the adapter as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelNoResultTextValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.mboundView8.setVisibility(viewModelIsNoResultVisibility);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Both includes receive the same model, including null, whenever the model changes or
            // a full rebind runs.
            this.recommendationTag.setViewModel(viewModel);
            this.recommendationUser.setViewModel(viewModel);
        }
        // Runs the children's pending bindings in this same pass, after they have received the
        // model above.
        executeBindingsOn(recommendationTag);
        executeBindingsOn(recommendationUser);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 2 is the scene tab and selects index 1, and source id 1 is the original tab
        // and selects index 0. The model is read once into a local, and a click while it is null
        // does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.RecommendationTagUserViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onTabClicked(1);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.RecommendationTagUserViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onTabClicked(0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recommendationTag
        flag 1 (0x2L): recommendationUser
        flag 2 (0x4L): viewModel.noResultText
        flag 3 (0x8L): viewModel.isNoResult
        flag 4 (0x10L): viewModel.tabIndex
        flag 5 (0x20L): viewModel.indicatorVisibility
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flags 8 and up: branches taken on viewModel.isNoResult and viewModel.tabIndex
    flag mapping end*/
}
