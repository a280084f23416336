/*
 * Connects the favorite scene search dialog's views to its FavoriteSceneSearchViewModel, routing
 * four button clicks to view model methods. The constructor fills a 12-slot array from the view
 * tree, hands the named views to the base class, creates four numbered callbacks, and calls
 * invalidateAll. invalidateAll sets dirty bit 0x2 and schedules a rebind. executeBindings takes
 * and clears the dirty bits under the lock and attaches the listeners only when 0x2 is set, so
 * changing the view model does not reattach them. A click enters _internalCallbackOnClick with its
 * callback's source id, and that id picks the view model method to call.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

/**
 * Implements the Listener so that each numbered OnClickListener can call back into
 * _internalCallbackOnClick.
 */
public class DialogFavoriteSceneSearchBindingImpl extends DialogFavoriteSceneSearchBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to bindings array slots 5 to 11. Slots 0 to 4, which hold the root and the
        // four buttons, are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 5);
        sViewsWithIds.put(R.id.title_area, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.separator1, 8);
        sViewsWithIds.put(R.id.scroll_view, 9);
        sViewsWithIds.put(R.id.scene_search_series_list, 10);
        sViewsWithIds.put(R.id.separator2, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView3 and mboundView4 are reachable only inside this class. They trigger the cancel
     * click (id 3) and the terminate sort click (id 4).
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback634;
    private final android.view.View.OnClickListener mCallback635;
    private final android.view.View.OnClickListener mCallback636;
    private final android.view.View.OnClickListener mCallback637;

    public DialogFavoriteSceneSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 covers indexes 0 to 11, the highest slot being separator2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogFavoriteSceneSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields, which agrees with onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            );
        // The root and the four buttons were not located through sViewsWithIds. Their tags are
        // cleared once they have been stored.
        this.closeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        this.mboundView4.setTag(null);
        this.topButton.setTag(null);
        // Tags the root with this binding so a later lookup from the view returns this object.
        setRootTag(root);
        // listeners
        mCallback634 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        mCallback635 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback636 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        mCallback637 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 4);
        // Must follow the callback creation, since the first executeBindings installs these
        // callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 bit. That bit has no effect, because executeBindings
                // tests only 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included layouts exist (sIncludes is null), so only this object's dirty bits are
            // checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 matches the id reported by notifyPropertyChanged in setViewModel. Any other
        // variableId returns false and changes nothing.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.FavoriteSceneSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.FavoriteSceneSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings clears this bit without acting on it. Click handlers read mViewModel
            // when the click happens, so a new view model needs no rebinding.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the @Bindable viewModel property changed.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and reset in one locked step, so a bit set concurrently during
            // binding survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.FavoriteSceneSearchViewModel viewModel = mViewModel;
        // Reached on the first pass and after any later invalidateAll. The callbacks refer to this
        // binding, not to a view model, so they stay valid across view model changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeButton.setOnClickListener(mCallback635);
            this.mboundView3.setOnClickListener(mCallback636);
            this.mboundView4.setOnClickListener(mCallback637);
            this.topButton.setOnClickListener(mCallback634);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1 (topButton) and 2 (closeButton) both close, 3 (mboundView3) cancels, and 4
        // (mboundView4) calls onTerminateSortButtonClicked.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.FavoriteSceneSearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // A click that arrives before any view model is set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCloseButtonClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.FavoriteSceneSearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCloseButtonClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.FavoriteSceneSearchViewModel viewModel = mViewModel;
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
                com.oblara.ttfc.ui.viewmodel.FavoriteSceneSearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onTerminateSortButtonClicked();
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
