/*
 * Binds a post thumbnail slide. The url is loaded into one image view, a second image view is
 * visible only when isScene is true, and a tap on the card calls the listener with the current
 * view model and page. Five setters each set one bit in mDirtyFlags and request a rebind, and
 * executeBindings consumes the bits. url and isScene touch only their own views, while listener,
 * page and viewModel are read only when the card is tapped.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemUserPostSliderBindingImpl extends ItemUserPostSliderBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback202;

    public ItemUserPostSliderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout supplies four views: bindings[0] is the root, [1] the card, [2] the image
        // loaded from url, and [3] the image whose visibility follows isScene.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemUserPostSliderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            );
        this.cardView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback202 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Bit 0x20 is included in every mask in executeBindings. The first pass therefore loads
        // the url, sets the visibility and attaches the card's click callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Ids 13, 6, 8, 10 and 14 select url, isScene, listener, page and viewModel. An unknown id
        // returns false and stores nothing, and a value of the wrong type fails the cast.
        if (13 == variableId) {
            setUrl((java.lang.String) variable);
        }
        else if (6 == variableId) {
            setIsScene((java.lang.Boolean) variable);
        }
        else if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IUserPost) variable);
        }
        else if (10 == variableId) {
            setPage((java.lang.Integer) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.UserPostItemViewModel.UserPostItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUrl(@Nullable String Url) {
        this.mUrl = Url;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setIsScene(@Nullable Boolean IsScene) {
        this.mIsScene = IsScene;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IUserPost Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No mask in executeBindings tests this bit, page's 0x8 or viewModel's 0x10. Their new
            // values reach the click handler through the fields alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setPage(@Nullable Integer Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.UserPostItemViewModel.UserPostItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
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
            // The bits are read and zeroed together under the lock, so a setter that fires
            // mid-pass keeps its bit for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String url = mUrl;
        java.lang.Boolean isScene = mIsScene;
        com.oblara.ttfc.ui.viewmodel.interfaces.IUserPost listener = mListener;
        java.lang.Integer page = mPage;
        com.oblara.ttfc.ui.viewmodel.items.UserPostItemViewModel.UserPostItem viewModel = mViewModel;
        boolean isSceneBoolean = false;
        int mboundView3VisibilityViewGONEViewVISIBLE = 0;

        // Runs when isScene changed or on a full rebind. safeUnbox turns null into false, so
        // setIsScene(null) gives flags 0x2: 0x2 & 0x22 hides the image with GONE, while 0x2 & 0x21
        // is zero, so the url image is not reloaded.
        if ((dirtyFlags & 0x22L) != 0) {





                // read androidx.databinding.ViewDataBinding.safeUnbox(isScene)
                isSceneBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isScene);
            if((dirtyFlags & 0x22L) != 0) {
                if(isSceneBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isScene) ? View.VISIBLE : View.GONE
                mboundView3VisibilityViewGONEViewVISIBLE = ((isSceneBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The callback is attached only on a full rebind. It reads the fields at tap time, so it
        // never needs attaching again.
        if ((dirtyFlags & 0x20L) != 0) {

            this.cardView.setOnClickListener(mCallback202);
        }
        // A url change (0x1) or a full rebind reloads the image. A viewModel change does not,
        // because the image address comes only from the url variable.
        if ((dirtyFlags & 0x21L) != 0) {

            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.mboundView2, url);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // GONE, unlike INVISIBLE, also gives up the view's layout space.
            this.mboundView3.setVisibility(mboundView3VisibilityViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.oblara.ttfc.ui.viewmodel.interfaces.IUserPost listener = mListener;
        java.lang.Integer page = mPage;
        com.oblara.ttfc.ui.viewmodel.items.UserPostItemViewModel.UserPostItem viewModel = mViewModel;

        

        // Without a listener the tap does nothing. Otherwise the view model and page go to
        // onThumbnailClicked as they are, and either may be null.
        if ((listener != null)) {



                listener.onThumbnailClicked((viewModel), page);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): url
        flag 1 (0x2L): isScene
        flag 2 (0x4L): listener
        flag 3 (0x8L): page
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): isScene ? View.VISIBLE : View.GONE
        flag 7 (0x80L): isScene ? View.VISIBLE : View.GONE
    flag mapping end*/
}
