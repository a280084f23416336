/*
 * Binds an own-post list item. It loads an image from a URL, shows a scene icon when the scene
 * flag is true and sets a scene label text. Clicks on the card go to an IMyPost listener together
 * with the item and the page number. Each of the six setters sets its own dirty bit and requests a
 * rebind. executeBindings takes and clears the bits under the object's lock and updates only the
 * views whose bits are set, and every check also includes the full-rebind bit 0x40. The item, the
 * page and the listener update no view and are read only when a click arrives.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemMypostAddedListBindingImpl extends ItemMypostAddedListBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView sceneIcon;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView sceneLabelView;
    // listeners
    private final android.view.View.OnClickListener mCallback;

    public ItemMypostAddedListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: 0 root, 1 card, 2 image, 3 scene icon and 4 scene label text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMypostAddedListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.cardView.setTag(null);
        this.image.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sceneIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.sceneIcon.setTag(null);
        this.sceneLabelView = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.sceneLabelView.setTag(null);
        // Ties this binding to the root view so that a later bind on that view finds it.
        setRootTag(root);
        // listeners
        mCallback = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every check (0x44, 0x40, 0x42, 0x41), so after invalidateAll
                // every view is rebound and the click listener is reattached.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the listener, page and item bits that update no view, keeps
            // this true until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by variable id: 11 is the label, 13 the URL, 6 the scene flag, 8 the listener, 10
        // the page and 14 the item. Any other id returns false, and a value of the wrong type
        // fails the cast.
        if (11 == variableId) {
            setSceneLabel((java.lang.String) variable);
        }
        else if (13 == variableId) {
            setUrl((java.lang.String) variable);
        }
        else if (6 == variableId) {
            setIsScene((java.lang.Boolean) variable);
        }
        else if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IMyPost) variable);
        }
        else if (10 == variableId) {
            setPage((java.lang.Integer) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.OwnPostItemViewModel.OwnPostItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSceneLabel(@Nullable java.lang.String SceneLabel) {
        this.mSceneLabel = SceneLabel;
        synchronized(this) {
            // Bit 0x1 feeds only the 0x41 check, so only the label text is redone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setUrl(@Nullable java.lang.String Url) {
        this.mUrl = Url;
        synchronized(this) {
            // Bit 0x2 feeds only the 0x42 check, so only the image is reloaded.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setIsScene(@Nullable java.lang.Boolean IsScene) {
        this.mIsScene = IsScene;
        synchronized(this) {
            // Bit 0x4 feeds only the 0x44 check, so only the icon's visibility is recomputed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IMyPost Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bits 0x8, 0x10 and 0x20 (listener, page and item) match no check in executeBindings.
            // The click handler reads the new values directly.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setPage(@Nullable java.lang.Integer Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.OwnPostItemViewModel.OwnPostItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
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
            dirtyFlags = mDirtyFlags;
            // Clearing the bits under the lock means a setter called during this pass marks work
            // for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        java.lang.String sceneLabel = mSceneLabel;
        java.lang.String url = mUrl;
        java.lang.Boolean isScene = mIsScene;
        int isSceneVISIBLEIsSceneGONE = 0;
        com.oblara.ttfc.ui.viewmodel.interfaces.IMyPost listener = mListener;
        java.lang.Integer page = mPage;
        com.oblara.ttfc.ui.viewmodel.items.OwnPostItemViewModel.OwnPostItem viewModel = mViewModel;

        if ((dirtyFlags & 0x44L) != 0) {

            // safeUnbox turns a null Boolean into false. Null or FALSE hides the icon with GONE,
            // and TRUE shows it.
            boolean safeUnboxIsScene = androidx.databinding.ViewDataBinding.safeUnbox(isScene);

            if((dirtyFlags & 0x44L) != 0) {
                if(safeUnboxIsScene) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isScene) ? VISIBLE : GONE
                isSceneVISIBLEIsSceneGONE = ((safeUnboxIsScene)? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The callback object never changes, so it is attached only on full passes.
            this.cardView.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // If only setUrl ran since the last pass, the flags are 0x2, and this is the only one
            // of the four blocks that runs.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.image, url);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.sceneIcon.setVisibility(isSceneVISIBLEIsSceneGONE);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // The label is set even when null, which clears the text shown for a previous item.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sceneLabelView, sceneLabel);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IMyPost listener = mListener;
        // page
        java.lang.Integer page = mPage;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.OwnPostItemViewModel.OwnPostItem viewModel = mViewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        // Only the listener is checked. The item and the page go through as they are, null
        // included, and are read at the moment of the click.
        if (listenerJavaLangObjectNull) {




            listener.onAddedThumbnailClicked(viewModel, page);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sceneLabel
        flag 1 (0x2L): url
        flag 2 (0x4L): isScene
        flag 3 (0x8L): listener
        flag 4 (0x10L): page
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): safeUnbox(isScene) is false
        flag 8 (0x100L): safeUnbox(isScene) is true
    flag mapping end*/
}
