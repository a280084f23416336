/*
 * Binds one slider card of the post detail screen: a thumbnail loaded from a URL, a small image
 * shown or hidden by a scene flag, and a scene label text. Each setter stores its value, raises
 * one bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * under the lock and touches only the views whose bits are set. A click on the card comes back
 * through a numbered click callback into _internalCallbackOnClick, which hands the current
 * appended item list and page to the IPostDetail listener.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemPostDetailSliderBindingImpl extends ItemPostDetailSliderBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null: the layout includes no other layouts and no views are looked up by id
     * alone, so mapBindings finds every view through its binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These are the views at binding indices 2, 3 and 4; index 0 is the root, and index 1 is the
     * card passed to the superclass.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback385;

    public ItemPostDetailSliderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of tagged views, so bindings holds indices 0 to 4, which the private
        // constructor casts to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPostDetailSliderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            );
        // Clearing each tag after lookup drops the binding marker from that view; setRootTag then
        // ties the root view back to this binding.
        this.cardView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback385 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // This runs after the field initializer, so it replaces the all-ones start value of
        // mDirtyFlags with 0x40 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit. Every mask tested in executeBindings (0x40, 0x41,
                // 0x42, 0x44) contains it, so all views and the card click listener are set again.
                mDirtyFlags = 0x40L;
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
        // Maps each variable id to its setter; each id is the same one that setter passes to
        // notifyPropertyChanged. Unknown ids return false and change nothing, and a value of the
        // wrong type makes the cast throw.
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
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IPostDetail) variable);
        }
        else if (10 == variableId) {
            setPage((java.lang.Integer) variable);
        }
        else if (1 == variableId) {
            setAppendedItemList((java.util.List<com.oblara.ttfc.ui.viewmodel.items.PostDetailItemViewModel.AppendedItem>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The setters raise bits 0x1 label, 0x2 url, 0x4 isScene, 0x8 listener, 0x10 page and 0x20
     * appendedItemList. The last three match no mask in executeBindings, so changing them starts a
     * rebind that updates no view; they are read only when the card is clicked.
     */
    public void setSceneLabel(@Nullable java.lang.String SceneLabel) {
        this.mSceneLabel = SceneLabel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setUrl(@Nullable java.lang.String Url) {
        this.mUrl = Url;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setIsScene(@Nullable java.lang.Boolean IsScene) {
        this.mIsScene = IsScene;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IPostDetail Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setPage(@Nullable java.lang.Integer Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setAppendedItemList(@Nullable java.util.List<com.oblara.ttfc.ui.viewmodel.items.PostDetailItemViewModel.AppendedItem> AppendedItemList) {
        this.mAppendedItemList = AppendedItemList;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }


    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter that runs during the bind
        // raises its bit again for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sceneLabel = mSceneLabel;
        java.lang.String url = mUrl;
        java.lang.Boolean isScene = mIsScene;
        com.oblara.ttfc.ui.viewmodel.interfaces.IPostDetail listener = mListener;
        java.lang.Integer page = mPage;
        java.util.List<com.oblara.ttfc.ui.viewmodel.items.PostDetailItemViewModel.AppendedItem> appendedItemList = mAppendedItemList;
        int appendedItemListIsScene1IntVisibleInt8 = 0;

        // safeUnbox turns a null isScene into false, so a missing flag hides mboundView3 (GONE)
        // instead of throwing.
        if ((dirtyFlags & 0x44L) != 0) {
                boolean isSceneUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isScene);
            if ((dirtyFlags & 0x44L) != 0) {
                if (isSceneUnboxed) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read isScene ? View.VISIBLE : View.GONE
                appendedItemListIsScene1IntVisibleInt8 = ((isSceneUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x40L) != 0) {

            this.cardView.setOnClickListener(mCallback385);
        }
        // Example: after setUrl alone the flags are 0x2. Only this block runs (0x2 & 0x42 is
        // nonzero), so the image is reloaded while the label and visibility stay as they were.
        if ((dirtyFlags & 0x42L) != 0) {

            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.mboundView2, url);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.mboundView3.setVisibility(appendedItemListIsScene1IntVisibleInt8);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, sceneLabel);
        }
    }

    /**
     * sourceId is ignored because mCallback385, built with id 1, is the only callback. Fields are
     * read at click time, so the listener gets the list and page last set, either of which may be
     * null; with no listener the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IPostDetail listener = mListener;
        // appendedItemList
        java.util.List<com.oblara.ttfc.ui.viewmodel.items.PostDetailItemViewModel.AppendedItem> appendedItemList = mAppendedItemList;
        // page
        java.lang.Integer page = mPage;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onThumbnailClicked(appendedItemList, page);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
