/*
 * Keeps the my-post header row in step with its header item and sends its two clicks to an
 * IMyPostList listener. Each setter records which variable changed as a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the object lock,
 * writes the search text and the ascending or descending icon, and attaches both click callbacks
 * on a full invalidation. The callbacks return through _internalCallbackOnClick by source id and
 * read mListener only at click time, so a listener change alone triggers no view update.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemMypostHeaderBindingImpl extends ItemMypostHeaderBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings gets no include layouts and no extra id-only views to
     * collect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    // variables
    private long mDirtyFlags = -1L;
    /**
     * Each callback carries the source id it reports back: 1 for the search text view, 2 for the
     * order button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback569;
    @Nullable
    private final android.view.View.OnClickListener mCallback570;

    public ItemMypostHeaderBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                       @NonNull View root) {
        // 3 is the number of views to collect: index 0 is the root, 1 the search text and 2 the
        // order button, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemMypostHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags only served to locate views during mapBindings, so they are reset once the
        // bindings array holds the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.orderButton.setTag(null);
        // Links the root view to this binding so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback569 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        mCallback570 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        // Forces a first pass that sets the text and icon and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment keeps only the full-rebind bit, which both masks in
                // executeBindings treat as covering every update.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use, so a bit set concurrently is seen.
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
        // Id 8 maps to the listener and 14 to the view model, the same ids the setters pass to
        // notifyPropertyChanged. Any other id returns false and changes nothing, and an object of
        // the wrong type throws ClassCastException at the cast.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IMyPostList) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.OwnPostItemViewModel.OwnPostListHeaderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IMyPostList Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 alone matches no mask in executeBindings, because the click callbacks fetch
            // mListener when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.OwnPostItemViewModel.OwnPostListHeaderItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next pass rewrites both the text and the
            // icon.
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
        synchronized(this) {
            // Copying and clearing the flags together under the lock means a setter running during
            // this pass sets a fresh bit and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelOrderIcon = 0;
        java.lang.String viewModelSearchText = null;
        boolean viewModelAscend = false;

        com.oblara.ttfc.ui.viewmodel.interfaces.IMyPostList listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.OwnPostItemViewModel.OwnPostListHeaderItem viewModel = mViewModel;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxViewModelOrderIcon = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null view model leaves the text null and ascend false, so the row shows empty
                // text and the descending icon.
                if (viewModel != null) {
                    // read viewModel.ascendFlag
                    viewModelAscend = viewModel.getAscendFlag();
                    // read viewModel.searchButtonText
                    viewModelSearchText = viewModel.getSearchButtonText();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelAscend) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // Example: ascendFlag true picks icon_ascending, while false or no view model
                // picks icon_descending. The drawable is then resolved through AppCompatResources
                // with the button's own context.
                viewModelOrderIcon = ((viewModelAscend) ? (com.oblara.ttfc.R.drawable.icon_ascending) : (com.oblara.ttfc.R.drawable.icon_descending));

                androidxDatabindingViewDataBindingSafeUnboxViewModelOrderIcon = AppCompatResources.getDrawable(orderButton.getContext(), viewModelOrderIcon);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelSearchText);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.orderButton, androidxDatabindingViewDataBindingSafeUnboxViewModelOrderIcon);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are attached only on a full rebind; the callback objects are final, so
            // later passes need not reattach them.
            this.mboundView1.setOnClickListener(mCallback569);
            this.orderButton.setOnClickListener(mCallback570);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reading mListener at click time means the latest setListener value is used without
        // waiting for a rebind.
        com.oblara.ttfc.ui.viewmodel.interfaces.IMyPostList listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // Id 1 comes from the search text callback and 2 from the order button. A null listener
        // makes either click a no-op, and any other id is ignored.
        switch(sourceId) {
            case 1: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onOwnPostSearchButtonClicked();
                }
                break;
            }
            case 2: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onOrderChangeButtonClicked();
                }
                break;
            }
        }
    }
}
