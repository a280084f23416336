/*
 * Binds a SeriesItem to the series row, where only the seriesName text depends on data; the
 * separator and production list are located and exposed but not written here. Setters record what
 * changed as bits in mDirtyFlags under this object's monitor and ask the library for a rebind.
 * executeBindings takes and clears those bits in one step and writes the name when bit 0x2 (view
 * model set) or 0x4 (full invalidate) is present. The listener is only stored, because nothing
 * here reads it.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class ItemSceneSearchSeriesBindingImpl extends ItemSceneSearchSeriesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fixes separator1 at slot 2 and the production list at slot 3 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.separator1, 2);
        sViewsWithIds.put(R.id.scene_search_production_list, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSceneSearchSeriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array; the private constructor reads slot 0 as the root
        // layout and slot 1 as the series name view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSceneSearchSeriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[3]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags used while locating the views; setRootTag then ties the root view to
        // this binding.
        this.mboundView0.setTag(null);
        this.seriesName.setTag(null);
        setRootTag(root);
        // Leaves 0x4 set, so the first binding pass writes the name even before any view model
        // arrives, passing null to setText.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since a full rebind covers every partial bit; this also
                // replaces the all-ones starting value.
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
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.ISceneSearch) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneSearchItemViewModel.SeriesItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.ISceneSearch Listener) {
        // Sets no dirty bit and notifies no one, so a new listener triggers no rebind;
        // executeBindings never reads mListener.
        this.mListener = Listener;
    }
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneSearchItemViewModel.SeriesItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 14 is the id setVariable routes to this setter, so observers of that property hear of
        // the change.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during binding leaves
            // fresh bits for another pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneSearchItemViewModel.SeriesItem viewModel = mViewModel;
        // Example: after setViewModel alone the flags are 0x2, and 0x2 & 0x6 is nonzero, so the
        // name is rewritten; a null view model gives a null name.
        if ((dirtyFlags & 0x6L) != 0) {
            // read viewModel != null ? viewModel.getSeriesName() : null
            java.lang.String viewModelSeriesName = null;
            // read viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSeriesName = viewModel.getSeriesName();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesName, viewModelSeriesName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
