/*
 * Binds one post slider item: a card, an image, a scene icon and a scene label inside the root
 * ConstraintLayout. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views whose
 * bits are set. A click on the card goes through mCallback418 into _internalCallbackOnClick, which
 * reads the listener, page and viewModel current at that moment and forwards them. The constructor
 * maps every view before calling invalidateAll, so the first pass finds all views in place.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.ui.viewmodel.items.PostItemViewModel;

public class ItemPostSliderBindingImpl extends ItemPostSliderBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null, so mapBindings gets no included layouts and no extra view ids to look up.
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
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    /**
     * One click listener object with source id 1, created once and reused by every rebind; it
     * routes card clicks into _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback418;

    public ItemPostSliderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the bindings array read by the private constructor: index 0 is the
        // root, 1 the card, 2 the image, and 3 and 4 the icon and label kept in this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPostSliderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched, which is why onFieldChange
        // always returns false; slots 1 and 2 become the inherited cardView and image fields.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // Each mapped view has its tag reset to null once it has been found.
        this.cardView.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        // Ties this binding to the root view.
        setRootTag(root);
        // listeners
        mCallback418 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Must run after the views and mCallback418 are assigned, because the first pass it
        // schedules attaches the callback and writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x80 (flag 7) alone forces a full pass, because every test in
                // executeBindings (0x80, 0x81, 0x82, 0x84) includes that bit.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are matched one at a time; an unknown id returns false so the caller knows this
        // layout has no such variable, and a value of the wrong type fails the cast with
        // ClassCastException.
        if (11 == variableId) {
            setSceneLabel((java.lang.String) variable);
        }
        else if (13 == variableId) {
            setUrl((java.lang.String) variable);
        }
        else if (6 == variableId) {
            setIsScene((java.lang.Boolean) variable);
        }
        else if (9 == variableId) {
            setMarginEnd((java.lang.Integer) variable);
        }
        else if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IPost) variable);
        }
        else if (10 == variableId) {
            setPage((java.lang.Integer) variable);
        }
        else if (14 == variableId) {
            setViewModel((PostItemViewModel.PostItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSceneLabel(@Nullable java.lang.String SceneLabel) {
        // Bit 0x1 makes the next pass refresh only the label text; id 11 is the same one
        // setVariable routes to this setter.
        this.mSceneLabel = SceneLabel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setUrl(@Nullable java.lang.String Url) {
        // Bit 0x2 makes the next pass reload only the image.
        this.mUrl = Url;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setIsScene(@Nullable java.lang.Boolean IsScene) {
        // Bit 0x4 makes the next pass recompute only the scene icon's visibility.
        this.mIsScene = IsScene;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setMarginEnd(@Nullable java.lang.Integer MarginEnd) {
        // only stored; does not trigger a rebind
        this.mMarginEnd = MarginEnd;
    }
    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IPost Listener) {
        // No view test in executeBindings looks at bit 0x10; the listener matters only when
        // _internalCallbackOnClick reads it at click time.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setPage(@Nullable java.lang.Integer Page) {
        // Like the listener, page affects no view; it is read only when the card is clicked.
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable PostItemViewModel.PostItem ViewModel) {
        // The view model is also read only at click time, and no view test checks bit 0x40.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no field change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass adds its
        // bit for the next pass rather than losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sceneLabel = mSceneLabel;
        java.lang.String url = mUrl;
        java.lang.Boolean isScene = mIsScene;
        int isSceneViewVISIBLEViewGONE = 0;
        boolean isScene1 = false;
        com.oblara.ttfc.ui.viewmodel.interfaces.IPost listener = mListener;
        java.lang.Integer page = mPage;
        PostItemViewModel.PostItem viewModel = mViewModel;

        // Visibility is derived only when isScene (0x4) or a full pass (0x80) is dirty; safeUnbox
        // turns null into false, so null gives GONE, FALSE gives GONE and TRUE gives VISIBLE.
        if ((dirtyFlags & 0x84L) != 0) {

                // read isScene
                isScene1 = androidx.databinding.ViewDataBinding.safeUnbox(isScene);
            if((dirtyFlags & 0x84L) != 0) {
                if(isScene1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read isScene ? View.VISIBLE : View.GONE
                isSceneViewVISIBLEViewGONE = ((isScene1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Set only on a full pass, since mCallback418 never changes and looks up the listener
        // itself when clicked.
        if ((dirtyFlags & 0x80L) != 0) {

            this.cardView.setOnClickListener(mCallback418);
        }
        // The image is reloaded with the current url when url (0x2) or a full pass is dirty, even
        // when url is null.
        if ((dirtyFlags & 0x82L) != 0) {

            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.image, url);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            // Applies the value derived above under the same 0x84 test, so the two always run
            // together.
            this.mboundView3.setVisibility(isSceneViewVISIBLEViewGONE);
        }
        // The label is rewritten when sceneLabel (0x1) or a full pass is dirty.
        if ((dirtyFlags & 0x81L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, sceneLabel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IPost listener = mListener;
        // page
        java.lang.Integer page = mPage;
        // viewModel
        PostItemViewModel.PostItem viewModel = mViewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // Only a null listener drops the click; viewModel and page are forwarded even when null,
        // and sourceId is not checked because the card is the only clickable view.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onThumbnailClicked(viewModel, page);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sceneLabel
        flag 1 (0x2L): url
        flag 2 (0x4L): isScene
        flag 4 (0x10L): listener
        flag 5 (0x20L): page
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): !isScene
        flag 9 (0x200L): isScene
    flag mapping end*/
}
