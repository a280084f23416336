/*
 * Connects the favorite content search dialog's views to its FavoriteContentSearchViewModel by
 * wiring four buttons to click callbacks that forward to the view model. The constructor maps the
 * view tree into an indexed array, hands the named views to the base class, creates the callbacks,
 * and then calls invalidateAll. invalidateAll sets the 0x2 dirty bit and schedules a rebind.
 * executeBindings clears the dirty bits and attaches the listeners only when 0x2 was set, so
 * listeners are installed on a full invalidation and not on a view model change. Each click
 * arrives at _internalCallbackOnClick carrying the source id given to its callback.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

/**
 * Implements the Listener so that each numbered OnClickListener can route its click back into
 * _internalCallbackOnClick.
 */
public class DialogFavoriteContentSearchBindingImpl extends DialogFavoriteContentSearchBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array that mapBindings fills. Slots 0 to 4, which
        // hold the root and the four buttons, have no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 5);
        sViewsWithIds.put(R.id.title_area, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.separator1, 8);
        sViewsWithIds.put(R.id.scroll_view, 9);
        sViewsWithIds.put(R.id.category_label, 10);
        sViewsWithIds.put(R.id.category_list, 11);
        sViewsWithIds.put(R.id.series_label, 12);
        sViewsWithIds.put(R.id.series_list, 13);
        sViewsWithIds.put(R.id.separator2, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView3 and mboundView4 have no public field, so only this class reaches them. They
     * carry the cancel click (id 3) and the confirm click (id 4).
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback49;
    private final android.view.View.OnClickListener mCallback47;
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback46;

    public DialogFavoriteContentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, one slot for each index from 0 to 14 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogFavoriteContentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            );
        // These views have no entry in sViewsWithIds, so mapBindings placed them another way.
        // Their tags are cleared here once they have been stored.
        this.closeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        this.mboundView4.setTag(null);
        this.topButton.setTag(null);
        // Tags the root with this binding, so later lookups from the view find the same object.
        setRootTag(root);
        // listeners
        mCallback49 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 4);
        mCallback47 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback48 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        mCallback46 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Must come after the callbacks are created, because the first executeBindings attaches
        // them to the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the value instead of ORing it in. A pending 0x1 bit lost here
                // changes nothing, because executeBindings acts only on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No layouts are included, so this object's own dirty bits are the only pending work
            // to report.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the same id that setViewModel reports through notifyPropertyChanged. Any other id
        // leaves the binding unchanged and returns false.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.FavoriteContentSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.FavoriteContentSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets the viewModel bit. executeBindings clears this bit without acting on it. Clicks
            // read mViewModel at click time, so a new view model takes effect without any listener
            // being rebound.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the @Bindable viewModel property changed.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so bits set by another thread while
            // bindings run stay pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.FavoriteContentSearchViewModel viewModel = mViewModel;
        // This runs only after invalidateAll. The listeners hold no view model reference, so they
        // need no rebinding when the view model changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeButton.setOnClickListener(mCallback47);
            this.mboundView3.setOnClickListener(mCallback48);
            this.mboundView4.setOnClickListener(mCallback49);
            this.topButton.setOnClickListener(mCallback46);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1 (topButton) and 2 (closeButton) both close the dialog, 3 (mboundView3)
        // cancels, and 4 (mboundView4) confirms.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.FavoriteContentSearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // If no view model has been set yet, the click is silently dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCloseButtonClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.FavoriteContentSearchViewModel viewModel = mViewModel;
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
                com.oblara.ttfc.ui.viewmodel.FavoriteContentSearchViewModel viewModel = mViewModel;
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
                com.oblara.ttfc.ui.viewmodel.FavoriteContentSearchViewModel viewModel = mViewModel;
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
