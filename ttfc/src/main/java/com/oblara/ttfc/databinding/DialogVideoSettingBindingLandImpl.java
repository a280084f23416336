/*
 * Connects the dialog layout's views to a VideoSettingViewModel by attaching four click listeners
 * that pass button taps on to the view model. The constructor resolves 25 view slots from the
 * inflated root, hands most of them to DialogVideoSettingBinding, and keeps the root and two
 * buttons as private fields. invalidateAll sets the listener flag, and the next executeBindings
 * pass installs the listeners. Later setViewModel calls change no view, because each listener
 * reads mViewModel only when the tap happens. No LiveData or observable field is watched, so
 * onFieldChange never asks for work.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class DialogVideoSettingBindingLandImpl extends DialogVideoSettingBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 5 to 24 of the bindings array; slots 0 to 4 are not keyed by id
        // here, so a new id-only view needs a free slot and a larger count in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 5);
        sViewsWithIds.put(R.id.title_area, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.separator1, 8);
        sViewsWithIds.put(R.id.image_quality_section, 9);
        sViewsWithIds.put(R.id.image_quality_list, 10);
        sViewsWithIds.put(R.id.playback_speed_section, 11);
        sViewsWithIds.put(R.id.playback_speed_value, 12);
        sViewsWithIds.put(R.id.slider_minus_button, 13);
        sViewsWithIds.put(R.id.playback_speed_slider_frame, 14);
        sViewsWithIds.put(R.id.scale_overlay, 15);
        sViewsWithIds.put(R.id.playback_speed_slider, 16);
        sViewsWithIds.put(R.id.slider_plus_button, 17);
        sViewsWithIds.put(R.id.continuous_setting_section, 18);
        sViewsWithIds.put(R.id.continuous_setting_list, 19);
        sViewsWithIds.put(R.id.subtitles_setting_section, 20);
        sViewsWithIds.put(R.id.subtitle_setting_list, 21);
        sViewsWithIds.put(R.id.skip_setting_section, 22);
        sViewsWithIds.put(R.id.skip_setting_list, 23);
        sViewsWithIds.put(R.id.button_section, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView4;
    /**
     * Each callback wraps this binding with a source id, and in _internalCallbackOnClick that id
     * decides which view-model method runs.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    /**
     * mapBindings walks root and fills a 25-element array, whose length must exceed the largest
     * slot index used below, 24.
     */
    public DialogVideoSettingBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private DialogVideoSettingBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of locally observed fields, which matches the empty switch in
        // onFieldChange; the one null argument fills a superclass view parameter for which this
        // layout supplies no view, so that superclass field stays null here.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[24]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , null
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (com.google.android.material.slider.Slider) bindings[16]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.FrameLayout) bindings[15]
            , (android.view.View) bindings[8]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[23]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[22]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageButton) bindings[17]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.closeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        this.mboundView4.setTag(null);
        this.topButton.setTag(null);
        // Attaches this binding to root, so a later lookup of the binding for that root returns
        // this instance.
        setRootTag(root);
        // listeners
        mCallback8 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        // Source ids: 1 is topButton and 2 is closeButton, both closing; 3 is mboundView3 (cancel)
        // and 4 is mboundView4 (confirm), as paired in executeBindings.
        mCallback10 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 4);
        mCallback9 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        mCallback7 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Runs after all callback fields are assigned, because the bind pass it schedules reads
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning exactly 0x2, not OR-ing it in, replaces whatever was pending; 0x2 is
                // the only bit executeBindings acts on, so it is what gets the listeners attached.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including 0x1 from setViewModel, even though
            // that bit alone changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the id this binding uses for its view model, the same id passed to
        // notifyPropertyChanged; any other id returns false, so the caller can tell the value was
        // not taken.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.VideoSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.VideoSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is recorded but executeBindings ignores it; the click callbacks pick up the
            // new view model when a tap happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because nothing is observed, so every field change is reported as
        // unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps any bits set during this pass for the
        // next one instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.VideoSettingViewModel viewModel = mViewModel;
        // Only a full invalidation sets 0x2; for example, flags of 0x1 after setViewModel skip
        // this block entirely.
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeButton.setOnClickListener(mCallback8);
            this.mboundView3.setOnClickListener(mCallback9);
            this.mboundView4.setOnClickListener(mCallback10);
            this.topButton.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // topButton: the tap closes through the view model, and with no view model set it does
            // nothing.
            case 1: {
                // viewModel
                com.oblara.ttfc.ui.viewmodel.VideoSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onCloseButtonClicked();
                }
                break;
            }
            // closeButton uses the same close handler as topButton.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.VideoSettingViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onCloseButtonClicked();
                }
                break;
            }
            // mboundView3 goes to the cancel handler.
            case 3: {
                // viewModel
                com.oblara.ttfc.ui.viewmodel.VideoSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onCancelButtonClicked();
                }
                break;
            }
            // mboundView4 goes to the confirm handler.
            case 4: {
                // viewModel
                com.oblara.ttfc.ui.viewmodel.VideoSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onConfirmButtonClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
