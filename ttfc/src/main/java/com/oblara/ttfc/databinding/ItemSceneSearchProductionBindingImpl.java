/*
 * Binds one production row to a ProductionItem view model and an ISceneSearch listener. It shows
 * the production title and switches the button icon between minus and plus to match
 * isContentListOpened. Button clicks go to onSwitchContentAppearanceButtonClicked and title clicks
 * to onProductionClicked. Setters store the value, set a dirty bit under the object's lock and
 * request a rebind. executeBindings takes and clears the bits and updates only the views they
 * cover. Clicks reach _internalCallbackOnClick with a source id, and the listener and view model
 * are read at the moment of the click.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class ItemSceneSearchProductionBindingImpl extends ItemSceneSearchProductionBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with no expressions get fixed slots: separator1 goes to slot 3 and the content
        // list to slot 4. Slots 0 to 2 are the root, the switch button and the title.
        sViewsWithIds.put(R.id.separator1, 3);
        sViewsWithIds.put(R.id.scene_search_content_list, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback511;
    /**
     * mCallback511 carries source id 2 and goes on the title. This one carries id 1 and goes on
     * the switch button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback510;

    public ItemSceneSearchProductionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSceneSearchProductionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[4]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.productionTitle.setTag(null);
        this.switchAppearanceButton.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from that view.
        setRootTag(root);
        // listeners
        mCallback511 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback510 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Runs after both callbacks exist because the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 instead of ORing it in. It passes both the 0x6 and 0x4 masks, so it
                // triggers a full refresh.
                mDirtyFlags = 0x4L;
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
        // Id 8 goes to setListener and id 14 to setViewModel. Other ids return false, and a value
        // of the wrong type fails the cast.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.ISceneSearch) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneSearchItemViewModel.ProductionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.ISceneSearch Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No block in executeBindings tests 0x1, so a new listener changes no view and is used
            // from the next click on.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneSearchItemViewModel.ProductionItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass refresh the title and the icon.
            mDirtyFlags |= 0x2L;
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
        // Clearing under the lock lets a setter that runs mid-pass schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelProductionTitle = null;
        boolean viewModelIsContentListOpened = false;
        com.oblara.ttfc.ui.viewmodel.interfaces.ISceneSearch listener = mListener;
        android.graphics.drawable.Drawable viewModelIsContentListOpenedSwitchAppearanceButtonAndroidDrawableIconMinusSwitchAppearanceButtonAndroidDrawableIconPlus = null;
        com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneSearchItemViewModel.ProductionItem viewModel = mViewModel;

        // Example: setViewModel alone leaves 0x2. Since 0x2 & 0x6 is nonzero, the title and icon
        // refresh. Since 0x2 & 0x4 is zero, the listeners are not set again.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model the title stays null and the opened state stays false, so
                // the text is cleared and the plus icon is shown.
                if (viewModel != null) {
                    // read viewModel.isContentListOpened()
                    viewModelIsContentListOpened = viewModel.isContentListOpened();
                    // read viewModel.getProductionTitle()
                    viewModelProductionTitle = viewModel.getProductionTitle();
                }
            // An open list picks icon_minus and a closed list picks icon_plus. The drawable is
            // loaded through AppCompatResources with the button's context.
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelIsContentListOpened) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModelIsContentListOpened ? @drawable/icon_minus : @drawable/icon_plus
                viewModelIsContentListOpenedSwitchAppearanceButtonAndroidDrawableIconMinusSwitchAppearanceButtonAndroidDrawableIconPlus = androidx.appcompat.content.res.AppCompatResources.getDrawable(switchAppearanceButton.getContext(), ((viewModelIsContentListOpened) ? (R.drawable.icon_minus) : (R.drawable.icon_plus)));
        }
        // Only a full invalidate reaches this block, so the listeners are attached on the first
        // pass and after later invalidateAll calls.
        if ((dirtyFlags & 0x4L) != 0) {

            this.productionTitle.setOnClickListener(mCallback511);
            this.switchAppearanceButton.setOnClickListener(mCallback510);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productionTitle, viewModelProductionTitle);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.switchAppearanceButton, viewModelIsContentListOpenedSwitchAppearanceButtonAndroidDrawableIconMinusSwitchAppearanceButtonAndroidDrawableIconPlus);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize instance fields
        com.oblara.ttfc.ui.viewmodel.interfaces.ISceneSearch listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneSearchItemViewModel.ProductionItem viewModel = mViewModel;

        switch(sourceId) {
            // Source id 1 comes from the switch button. The view model passed on may be null.
            case 1: {
                // listener (not null) != null
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                boolean listenerJavaLangObjectNull1 = false;

                // A null listener makes the click do nothing.
                listenerJavaLangObjectNull = (listener) != (null);
                listenerJavaLangObjectNull1 = listenerJavaLangObjectNull;
                if (listenerJavaLangObjectNull1) {




                    // listener.onSwitchContentAppearanceButtonClicked(viewModel)
                    listener.onSwitchContentAppearanceButtonClicked(viewModel);
                }
                break;
            }
            // Source id 2 comes from the production title.
            case 2: {
                // listener (not null) != null
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                boolean listenerJavaLangObjectNull1 = false;

                listenerJavaLangObjectNull = (listener) != (null);
                listenerJavaLangObjectNull1 = listenerJavaLangObjectNull;
                if (listenerJavaLangObjectNull1) {




                    // listener.onProductionClicked(viewModel)
                    listener.onProductionClicked(viewModel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
