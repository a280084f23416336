/*
 * Connects the dialog's views to a ProductionSearchViewModel. The constructor looks up the
 * layout's views into a 16-slot array and keeps five click listeners that forward to view model
 * methods by numeric id. The priority button is redrawn from the view model's updatingFlag
 * LiveData. State moves through mDirtyFlags: setViewModel, invalidateAll and LiveData changes set
 * bits under the object's lock, and executeBindings takes and clears them, then refreshes only the
 * views those bits cover. Clicks read mViewModel when they happen, so a click does nothing while
 * no view model is set.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class DialogProductionSearchBindingImpl extends DialogProductionSearchBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6–15 are views found only by their id; slots 0–5 hold the root and the views that
        // get listeners or drawables.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 6);
        sViewsWithIds.put(R.id.title_area, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.separator1, 9);
        sViewsWithIds.put(R.id.scroll_view, 10);
        sViewsWithIds.put(R.id.category_label, 11);
        sViewsWithIds.put(R.id.gregorian_calendar_list, 12);
        sViewsWithIds.put(R.id.japanese_calendar_list, 13);
        sViewsWithIds.put(R.id.priority_label, 14);
        sViewsWithIds.put(R.id.separator2, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The buttons in slots 4 and 5 have no public field; they are kept here only to receive the
     * listeners with ids 4 (onCancelButtonClicked) and 5 (onConfirmButtonClicked).
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback526;
    /**
     * Each listener wraps this binding with a source id (526→2, 528→4, 525→1, 527→3, 529→5), and a
     * click arrives in _internalCallbackOnClick with that id.
     */
    private final android.view.View.OnClickListener mCallback528;
    private final android.view.View.OnClickListener mCallback525;
    private final android.view.View.OnClickListener mCallback527;
    private final android.view.View.OnClickListener mCallback529;

    /**
     * mapBindings walks root and fills a 16-element array, one slot per view this binding needs;
     * the private constructor then casts each slot to its view type.
     */
    public DialogProductionSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogProductionSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 means one LiveData slot (id 0, updatingFlag) can be observed. The
        // casts are positional, so their order must match the parent constructor's parameter
        // order.
        super(bindingComponent, root, 1
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[12]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            );
        this.closeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatButton) bindings[5];
        this.mboundView5.setTag(null);
        this.priorityButton.setTag(null);
        this.topButton.setTag(null);
        // Records this binding on the root view, so a later lookup of the binding for that view
        // can find it.
        setRootTag(root);
        // listeners
        mCallback526 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback528 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 4);
        mCallback525 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        mCallback527 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        mCallback529 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 5);
        // Sets dirty bit 0x4 and requests a rebind, so the first pass attaches every listener and
        // draws the priority button even before a view model exists. With no view model the flag
        // counts as false, which gives the dark background and no image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites the flags instead of ORing into them; only 0x4 stays,
                // but 0x4 lies inside every mask executeBindings tests, so a full pass still
                // follows.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any change until the next executeBindings clears the flags.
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
        // Only variable id 14 is routed to setViewModel; any other id returns false. An object of
        // the wrong type fails at the cast with a ClassCastException.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.ProductionSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.ProductionSearchViewModel ViewModel) {
        // The field is assigned before the dirty bit is set, so the pass that bit triggers reads
        // the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 14 changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the slot passed to updateLiveDataRegistration(0, ...); a true result
        // makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUpdatingFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUpdatingFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelUpdatingFlag, int fieldId) {
        // Only fieldId 0 sets bit 0x1; other ids return false and leave the flags untouched.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen in one locked step, so a change arriving while views are
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.ProductionSearchViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable priorityButtonBackground = null;
        android.graphics.drawable.Drawable priorityButtonImage = null;
        // Mask 0x7 covers a LiveData change (0x1), a new view model (0x2) and invalidateAll (0x4).
        // Example: updatingFlag posts true, onChangeViewModelUpdatingFlag sets 0x1, and here the
        // image becomes icon_check_on with the white ellipse; listeners are not touched because
        // 0x4 is clear.
        if ((dirtyFlags & 0x7L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelUpdatingFlag = null;
                if (viewModel != null) {
                    // read viewModel.updatingFlag
                    viewModelUpdatingFlag = viewModel.getUpdatingFlag();
                }
                // Points slot 0 at the current LiveData; with a null view model or LiveData the
                // old observation is dropped, and safeUnbox turns the missing value into false.
                updateLiveDataRegistration(0, viewModelUpdatingFlag);
                boolean viewModelUpdatingFlagValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUpdatingFlag != null ? viewModelUpdatingFlag.getValue() : null);
                if ((dirtyFlags & 0x7L) != 0) {
                    dirtyFlags |= viewModelUpdatingFlagValue ? 0x50L : 0x28L;
                }
                // When the flag is false the image stays null, so the setter below clears the
                // button's drawable.
                if (viewModelUpdatingFlagValue) {
                    priorityButtonImage = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.priorityButton.getContext(), R.drawable.icon_check_on);
                }
                // white background while updating, dark background otherwise
                priorityButtonBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.priorityButton.getContext(),
                        viewModelUpdatingFlagValue ? R.drawable.background_common_ellipse_white_radius_15 : R.drawable.background_common_ellipse_black_two_radius_15);
        }
        // Bit 0x4 comes only from invalidateAll, so listeners are attached on the first pass and
        // after full invalidations, not on ordinary data changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.closeButton.setOnClickListener(mCallback526);
            this.mboundView4.setOnClickListener(mCallback528);
            this.mboundView5.setOnClickListener(mCallback529);
            this.priorityButton.setOnClickListener(mCallback527);
            this.topButton.setOnClickListener(mCallback525);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs under the same 0x7 mask as the block that computes both drawables, so the
            // values applied here were computed in this pass.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.priorityButton, priorityButtonBackground);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.priorityButton, priorityButtonImage);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor. Ids 1 (topButton) and 2
        // (closeButton) both call onCloseButtonClicked, 3 is priorityButton, and 4 and 5 are the
        // slot-4 and slot-5 buttons; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.ProductionSearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCloseButtonClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.ProductionSearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCloseButtonClicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.ProductionSearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onConfirmButtonClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.ProductionSearchViewModel viewModel = mViewModel;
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
                com.oblara.ttfc.ui.viewmodel.ProductionSearchViewModel viewModel = mViewModel;
                // Passes updatingFlag's value as read at click time, not the value from the last
                // bind; a null LiveData skips the call, and a null value is passed as false.
                if (viewModel != null) {
                    // viewModel.getUpdatingFlag()
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelGetUpdatingFlag = viewModel.getUpdatingFlag();
                    if (viewModelGetUpdatingFlag != null) {
                        viewModel.onPriorityButtonClicked(androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetUpdatingFlag.getValue()));
                    }
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces it with 0x4 before
     * any binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
