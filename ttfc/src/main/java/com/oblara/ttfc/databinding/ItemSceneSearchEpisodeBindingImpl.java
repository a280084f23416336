/*
 * Binds one episode row to an EpisodeItem view model and an ISceneSearch listener. It sets the
 * title text and sends title clicks to onEpisodeClicked. Setters store the value, set a dirty bit
 * under the object's lock and request a rebind. executeBindings takes and clears the bits and
 * updates only what they cover. The single click wrapper calls _internalCallbackOnClick, which
 * reads the listener and view model at the moment of the click.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class ItemSceneSearchEpisodeBindingImpl extends ItemSceneSearchEpisodeBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The two separators have no expressions and get slots 2 and 3. Slot 0 is the root and
        // slot 1 the title.
        sViewsWithIds.put(R.id.separator1, 2);
        sViewsWithIds.put(R.id.separator2, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback195;

    public ItemSceneSearchEpisodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSceneSearchEpisodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.episodeTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback195 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback195 exists because the first pass attaches it to the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 replaces the all-ones starting value and passes both the 0x6 and 0x4 masks,
                // so it triggers a full refresh.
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
        // Id 8 goes to setListener and id 14 to setViewModel. Other ids return false.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.ISceneSearch) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneSearchItemViewModel.EpisodeItem) variable);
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
            // The listener bit changes no view; the new listener is used from the next click on.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneSearchItemViewModel.EpisodeItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
            // Clearing under the lock lets a setter that runs mid-pass schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.ISceneSearch listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneSearchItemViewModel.EpisodeItem viewModel = mViewModel;
        java.lang.String viewModelEpisodeTitle = null;

        // Passes for a new view model (0x2) or a full invalidate (0x4). A null view model leaves
        // the title null, which clears the text.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getEpisodeTitle()
                    viewModelEpisodeTitle = viewModel.getEpisodeTitle();
                }
        }
        // Only a full invalidate attaches the click listener, so a new view model does not attach
        // it again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.episodeTitle.setOnClickListener(mCallback195);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeTitle, viewModelEpisodeTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize instance fields
        com.oblara.ttfc.ui.viewmodel.interfaces.ISceneSearch listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneSearchItemViewModel.EpisodeItem viewModel = mViewModel;

        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // There is only one click source, so sourceId is not checked. A null listener ignores the
        // click, and a null view model is passed on as it is.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            // listener.onEpisodeClicked(viewModel)
            listener.onEpisodeClicked(viewModel);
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
