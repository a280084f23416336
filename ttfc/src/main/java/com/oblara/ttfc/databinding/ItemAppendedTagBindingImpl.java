/*
 * Binds one tag row: it puts the view model's tag title into a text view and sends clicks on the
 * row container and on the icon to the listener's onTagClicked, passing the current view model.
 * Setters store a variable, set its dirty bit under the object lock and ask for a rebind.
 * executeBindings later takes and clears the bits and touches only the views whose inputs changed.
 * The constructor must map the three views before wiring them, and its closing invalidateAll makes
 * the first pass attach the click listeners and write the title.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing the callback Listener lets both click wrappers funnel into
 * _internalCallbackOnClick, each with its own source id.
 */
public class ItemAppendedTagBindingImpl extends ItemAppendedTagBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback251;
    @Nullable
    private final android.view.View.OnClickListener mCallback250;

    public ItemAppendedTagBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds three views: index 0 the row container, 1 the title and 2 the icon,
        // which the private constructor casts in that order into the base fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAppendedTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The views are already held in fields, so their lookup tags are cleared; setRootTag then
        // ties this binding to the root view.
        this.icon.setTag(null);
        this.tag.setTag(null);
        this.tagTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback251 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback250 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Sets the initial dirty bit so the first executeBindings attaches the click listeners and
        // writes the title; it comes after the callbacks are built because that pass reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone triggers all work, since both masks in
                // executeBindings (0x6 and 0x4) include it.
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
        // 8 is the listener variable and 14 the view model; any other id returns false so the
        // caller knows it was not taken, and a value of the wrong type fails the cast.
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
            // Bit 0x1 matches neither mask in executeBindings, so a new listener redraws nothing;
            // clicks read mListener when they fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.TagItemViewModel.NewTagItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls in mask 0x6: with flags 0x2, 0x2 & 0x6 = 2 rebinds the title, while
            // 0x2 & 0x4 = 0 leaves the click listeners alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists and none can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying then zeroing under the lock means a setter running meanwhile sets its bit after
        // the clear, and the next pass picks it up instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.ITag listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.TagItemViewModel.NewTagItem viewModel = mViewModel;
        java.lang.String viewModelTagTitle = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model the title stays null and is passed to the text view as
                // null.
                if (viewModel != null) {
                    // read viewModel.tagTitle
                    viewModelTagTitle = viewModel.getTagTitle();
                }
        }
        // Only the initial pass (bit 0x4) attaches the listeners; the callback objects never
        // change, so later passes skip this.
        if ((dirtyFlags & 0x4L) != 0) {

            this.icon.setOnClickListener(mCallback251);
            this.tag.setOnClickListener(mCallback250);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagTitle, viewModelTagTitle);
        }
    }
    /**
     * Both cases make the same call; sourceId only tells which view was tapped (1 row container, 2
     * icon). The listener and view model are read into locals once; with no listener the click is
     * dropped, and a null view model is passed on as is.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.ITag listener = mListener;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.TagItemViewModel.NewTagItem viewModel = mViewModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onTagClicked(viewModel);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.ITag listener = mListener;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.TagItemViewModel.NewTagItem viewModel = mViewModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onTagClicked(viewModel);
                }
                break;
            }
        }
    }
    /**
     * The all-ones start value is replaced by invalidateAll in the constructor before any pass
     * reads it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
