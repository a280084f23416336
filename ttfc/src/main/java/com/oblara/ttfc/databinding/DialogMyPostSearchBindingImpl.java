/*
 * Binds the my-post search dialog layout to a MyPostListSearchViewModel, used here only to receive
 * clicks; no view reads state from it. The constructor resolves the layout's views into a slot
 * array, creates four click listeners, each tied to a source id, and schedules a first rebind.
 * executeBindings then attaches those listeners, and _internalCallbackOnClick routes each click by
 * its id to whatever view model is current at click time. Bits in mDirtyFlags, guarded by
 * synchronizing on this binding, decide what a rebind touches.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class DialogMyPostSearchBindingImpl extends DialogMyPostSearchBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.card_view, 5);
        sViewsWithIds.put(R.id.title_area, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.separator1, 8);
        sViewsWithIds.put(R.id.scroll_view, 9);
        sViewsWithIds.put(R.id.type_label, 10);
        sViewsWithIds.put(R.id.type_list, 11);
        sViewsWithIds.put(R.id.my_post_search_parent_list, 12);
        sViewsWithIds.put(R.id.separator2, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView3 and mboundView4 have no id in the layout, so the base class holds no field for
     * them; they are the buttons whose clicks reach onResetButtonClicked and
     * onConfirmButtonClicked.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback437;
    @Nullable
    private final android.view.View.OnClickListener mCallback436;
    @Nullable
    private final android.view.View.OnClickListener mCallback439;
    @Nullable
    private final android.view.View.OnClickListener mCallback438;

    /**
     * mapBindings walks root and fills a 14-slot array, finding expression views by their tags and
     * the rest through sViewsWithIds.
     */
    public DialogMyPostSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogMyPostSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields: nothing on the view model is watched,
        // which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[11]
            );
        // mapBindings has already used the tags to locate these views, so they are cleared;
        // setRootTag lets this binding be found again from its root view.
        this.closeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        this.mboundView4.setTag(null);
        this.topButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback437 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback436 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        mCallback439 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 4);
        mCallback438 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones initial value of mDirtyFlags, which field initialization set just
        // before this body ran, with 0x2, and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the listener bit 0x2 is set; the view-model bit 0x1 is left clear because
                // no binding reads view-model state.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 14 returns false without throwing, so callers can probe whether this
        // layout knows a variable.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.MyPostListSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.MyPostListSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Bit 0x1 makes hasPendingBindings report true, but executeBindings tests only 0x2, so a
        // new view model rebinds nothing; clicks still reach it because they read mViewModel when
        // they happen.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        // Copying and clearing under the lock means a change arriving during this pass sets fresh
        // bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.MyPostListSearchViewModel viewModel = mViewModel;
        // Listeners are attached only under 0x2, which only invalidateAll sets.
        if ((dirtyFlags & 0x2L) != 0) {

            this.closeButton.setOnClickListener(mCallback437);
            this.mboundView3.setOnClickListener(mCallback438);
            this.mboundView4.setOnClickListener(mCallback439);
            this.topButton.setOnClickListener(mCallback436);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 (topButton) and 2 (closeButton) both call onCloseButtonClicked, 3 (mboundView3)
        // calls onResetButtonClicked and 4 (mboundView4) calls onConfirmButtonClicked; any other
        // id does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel
                com.oblara.ttfc.ui.viewmodel.MyPostListSearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click that arrives while no view model is set is dropped silently.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCloseButtonClicked();
                }
                break;
            }
            case 1: {
                // viewModel
                com.oblara.ttfc.ui.viewmodel.MyPostListSearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCloseButtonClicked();
                }
                break;
            }
            case 4: {
                // viewModel
                com.oblara.ttfc.ui.viewmodel.MyPostListSearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onConfirmButtonClicked();
                }
                break;
            }
            case 3: {
                // viewModel
                com.oblara.ttfc.ui.viewmodel.MyPostListSearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onResetButtonClicked();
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
