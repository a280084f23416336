/*
 * Binds one important-message row: the constructor maps the inflated views into fields, and the
 * setters for the listener, isFirst and viewModel store a value, OR a bit into mDirtyFlags and ask
 * for a rebind. executeBindings later takes a snapshot of that mask, clears it, and updates only
 * the views whose inputs are marked. It copies the texts, flags and clip state of an
 * ImportantMessageItem into the views. Two click listeners are built once and route through
 * _internalCallbackOnClick by source id. They read the current listener and viewModel at click
 * time. Every read or write of mDirtyFlags is synchronized on the binding.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class ItemImportantMessageBindingImpl extends ItemImportantMessageBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression. bottom_separator goes into slot 9
        // of the bindings array so the base class can still expose it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_separator, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listener
    private final android.view.View.OnClickListener mCallback168;
    // listener
    private final android.view.View.OnClickListener mCallback167;

    /**
     * mapBindings walks the root and fills a 10-slot array, slots 0 to 9. Slot 0 is the root
     * layout, and the other slots are the views passed on to the base constructor.
     */
    public ItemImportantMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemImportantMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, because no observable fields are watched; onFieldChange
        // matches this by always returning false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[1]
            );
        // Clears the tag that mapBindings used to find each bound view.
        this.clipButton.setTag(null);
        this.clipIcon.setTag(null);
        this.confirmationFlag.setTag(null);
        this.deliveryDate.setTag(null);
        this.description.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newArrivalsFlag.setTag(null);
        this.title.setTag(null);
        this.topSeparator.setTag(null);
        // Tags the root with this binding so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback168 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback167 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings fills every view and attaches the
        // click listeners.
        invalidateAll();
    }

    /**
     * Sets the mask to 0x8 alone rather than ORing it in. Bit 0x8 falls in both the 0xa and 0xc
     * masks in executeBindings, so every view is rewritten anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.INotification.IImportantMessage) variable);
        }
        else if (5 == variableId) {
            setIsFirst((java.lang.Boolean) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.NotificationItemViewModel.ImportantMessageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is set, but no view update tests it. The click callbacks read mListener when they
     * run, so a new listener takes effect without rebinding any view.
     */
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.INotification.IImportantMessage Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 0x2 with 0x8 forms mask 0xa, which drives only the top separator's visibility.
     */
    public void setIsFirst(@Nullable java.lang.Boolean isFirst) {
        this.mIsFirst = isFirst;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x4 with 0x8 forms mask 0xc, which drives the texts, the two flag badges and the clip
     * button and icon.
     */
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.NotificationItemViewModel.ImportantMessageItem viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the mask and zeroes it under the lock. A setter called while the views are being
        // updated then sets a fresh bit and schedules another pass, and that change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.INotification.IImportantMessage listener = mListener;
        java.lang.Boolean isFirst = mIsFirst;
        com.oblara.ttfc.ui.viewmodel.items.NotificationItemViewModel.ImportantMessageItem viewModel = mViewModel;
        java.lang.String viewModelDeliveryDate = null;
        java.lang.String viewModelTitle = null;
        int viewModelNewArrivalsFlagViewGONEViewVISIBLE = 0;
        int isFirstViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable viewModelClipFlagImportantMessageClipButtonAndroidDrawableBackgroundCircleWhiteBackgroundCircleWhiteBorder = null;
        int viewModelConfirmationFlagViewGONEViewVISIBLE = 0;
        boolean isFirstBoolean = false;
        int viewModelClipFlagImportantMessageClipIconAndroidColorBackgroundColorAndroidColorWhite = 0;
        java.lang.String viewModelDescription = null;
        boolean viewModelClipFlag = false;
        boolean viewModelNewArrivalsFlag = false;
        boolean viewModelConfirmationFlag = false;

        // Runs when isFirst changed or everything was invalidated.
        if ((dirtyFlags & 0xaL) != 0) {

                // read isFirst
                isFirstBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isFirst);
            if((dirtyFlags & 0xaL) != 0) {
                if(isFirstBoolean) {
                        // These higher bits record the branch taken in the local copy only;
                        // mDirtyFlags is not affected.
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read isFirst ? View.VISIBLE : View.GONE
                isFirstViewVISIBLEViewGONE = ((isFirstBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {


                // With a null viewModel every flag stays false and every text stays null. The row
                // then shows empty texts, hidden badges, the bordered clip drawable and a white
                // icon tint.
                if (viewModel != null) {
                    // read viewModel.getClipFlag()
                    viewModelClipFlag = viewModel.getClipFlag();
                    // read viewModel.getNewArrivalsFlag()
                    viewModelNewArrivalsFlag = viewModel.getNewArrivalsFlag();
                    // read viewModel.getConfirmationFlag()
                    viewModelConfirmationFlag = viewModel.getConfirmationFlag();
                    // read viewModel.getDeliveryDate()
                    viewModelDeliveryDate = viewModel.getDeliveryDate();
                    // read viewModel.getTitle()
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.getDescription()
                    viewModelDescription = viewModel.getDescription();
                }
            // Bits 0x2080 and 0x1040 each mark the clip branch for both the icon tint and the
            // button drawable.
            if((dirtyFlags & 0xcL) != 0) {
                if(viewModelClipFlag) {
                        dirtyFlags |= 0x2080L;
                }
                else {
                        dirtyFlags |= 0x1040L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(viewModelNewArrivalsFlag) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(viewModelConfirmationFlag) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read viewModel.clipFlag ? @color/background_color : @color/white
                viewModelClipFlagImportantMessageClipIconAndroidColorBackgroundColorAndroidColorWhite = ((viewModelClipFlag) ? (getColorFromResource(clipIcon, R.color.background_color)) : (getColorFromResource(clipIcon, R.color.white)));
                // read viewModel.clipFlag ? @drawable/background_circle_white : @drawable/background_circle_white_border
                viewModelClipFlagImportantMessageClipButtonAndroidDrawableBackgroundCircleWhiteBackgroundCircleWhiteBorder = ((viewModelClipFlag) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(clipButton.getContext(), R.drawable.background_circle_white)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(clipButton.getContext(), R.drawable.background_circle_white_border)));
                // read viewModel.newArrivalsFlag ? View.VISIBLE : View.GONE
                viewModelNewArrivalsFlagViewGONEViewVISIBLE = ((viewModelNewArrivalsFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.confirmationFlag ? View.VISIBLE : View.GONE
                viewModelConfirmationFlagViewGONEViewVISIBLE = ((viewModelConfirmationFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Writes all the view-model values together, so each mask-0xc pass replaces every view's
        // value, even ones that did not change.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.clipButton, viewModelClipFlagImportantMessageClipButtonAndroidDrawableBackgroundCircleWhiteBackgroundCircleWhiteBorder);
            // image tint lists need API 21
            if(getBuildSdkInt() >= 21) {

                this.clipIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelClipFlagImportantMessageClipIconAndroidColorBackgroundColorAndroidColorWhite));
            }
            this.confirmationFlag.setVisibility(viewModelConfirmationFlagViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryDate, viewModelDeliveryDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModelDescription);
            this.newArrivalsFlag.setVisibility(viewModelNewArrivalsFlagViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        // Click listeners are attached only on a full invalidation. Later changes to the listener
        // or viewModel need no reattachment because the callbacks read the fields when a click
        // happens.
        if ((dirtyFlags & 0x8L) != 0) {

            this.clipButton.setOnClickListener(mCallback168);
            this.mboundView0.setOnClickListener(mCallback167);
        }
        // Applies the visibility worked out from isFirst: VISIBLE when true, GONE when false or
        // null.
        if ((dirtyFlags & 0xaL) != 0) {

            this.topSeparator.setVisibility(isFirstViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the source id given to each OnClickListener in the constructor.
        switch(sourceId) {
            // A tap on the row does nothing unless both a listener and a viewModel are set. It
            // then passes the news id and type, not the item itself.
            case 1: {
                // load variables
                com.oblara.ttfc.ui.viewmodel.interfaces.INotification.IImportantMessage listener = mListener;
                com.oblara.ttfc.ui.viewmodel.items.NotificationItemViewModel.ImportantMessageItem viewModel = mViewModel;
                // is listener != null
                boolean listenerJavaLangObjectNull = false;
                // is viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                listenerJavaLangObjectNull = (listener) != (null);

                if (listenerJavaLangObjectNull) {
                    if (viewModelJavaLangObjectNull) {
                        listener.onImportantMessageClicked(viewModel.getNewsId(), viewModel.getType());
                    }
                }
                break;
            }
            // A tap on the clip button checks only the listener. The current viewModel is handed
            // over as it is, which may be null.
            case 2: {
                // load variables
                com.oblara.ttfc.ui.viewmodel.interfaces.INotification.IImportantMessage listener = mListener;
                com.oblara.ttfc.ui.viewmodel.items.NotificationItemViewModel.ImportantMessageItem viewModel = mViewModel;
                // is listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClipIconClicked(viewModel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
