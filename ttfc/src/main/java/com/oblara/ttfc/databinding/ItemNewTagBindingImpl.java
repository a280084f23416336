/*
 * Keeps a new-tag row's title in step with its NewTagItem and forwards clicks to an ITag listener.
 * Each setter marks a dirty bit and requests a rebind. executeBindings consumes the bits under the
 * object lock, writes the title when the view model changed or on a full invalidation, and
 * attaches the click callbacks only on a full invalidation. The icon and the whole row both report
 * back through _internalCallbackOnClick, which passes the current view model to onTagClicked.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemNewTagBindingImpl extends ItemNewTagBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // variables
    private long mDirtyFlags = -1L;
    /**
     * mCallback263 reports source id 2 and goes on the icon; mCallback262 reports id 1 and goes on
     * the row root.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback263;
    @Nullable
    private final android.view.View.OnClickListener mCallback262;

    public ItemNewTagBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        // Three views are collected: index 0 is the root ConstraintLayout, 1 the title and 2 the
        // icon, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemNewTagBindingImpl(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        super(bindingComponent, root, 0
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.icon.setTag(null);
        this.tag.setTag(null);
        this.tagTitle.setTag(null);
        // Associates this binding with the root view so it can be retrieved from the view later.
        setRootTag(root);
        // listeners
        mCallback263 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback262 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is kept, which executeBindings treats as covering both
                // the title and the listener hookup.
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
        // Ids 8 and 14 match the ids that setListener and setViewModel pass to
        // notifyPropertyChanged; any other id returns false.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.ITag) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.TagItemViewModel.NewTagItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.ITag Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // This bit matches no mask in executeBindings, because the click callbacks read
            // mListener at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.TagItemViewModel.NewTagItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x6 mask, so the next pass refreshes the title.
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
            // Taking and clearing the flags together under the lock means a setter running
            // mid-pass leaves its bit for a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.ITag listener = mListener;
        java.lang.String viewModelTagTitle = null;
        com.oblara.ttfc.ui.viewmodel.items.TagItemViewModel.NewTagItem viewModel = mViewModel;

        if ((dirtyFlags & 0x6L) != 0) {



                // With no view model the title is set to null, clearing whatever title was shown
                // before.
                if (viewModel != null) {
                    // read viewModel.tagTitle
                    viewModelTagTitle = viewModel.getTagTitle();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attaching happens only on full rebinds, since the final callback objects never
            // change.
            this.icon.setOnClickListener(mCallback263);
            this.tag.setOnClickListener(mCallback262);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagTitle, viewModelTagTitle);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.TagItemViewModel.NewTagItem viewModel = mViewModel;
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.ITag listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // Ids 2 (icon) and 1 (row) lead to the same onTagClicked call, and a null listener turns
        // the click into a no-op.
        switch(sourceId) {
            case 2: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onTagClicked(viewModel);
                }
                break;
            }
            case 1: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onTagClicked(viewModel);
                }
                break;
            }
        }
    }
}
