/*
 * Connects the web-view layout to a WebviewViewModel. Its title, url and indicatorVisibility
 * LiveData drive the title text, the page loaded into the WebView, and a two-view loading
 * indicator. Pending work is tracked as bits in mDirtyFlags: 0x1 for title, 0x2 for indicator, 0x4
 * for url, 0x8 for a new view model and 0x10 for a full invalidate. onFieldChange, setViewModel
 * and invalidateAll set these bits. executeBindings takes and clears them under the lock, then
 * reads and writes only what the bits select.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class FragmentWebviewBindingImpl extends FragmentWebviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only app_bar_layout and toolbar are found by id, into slots 5 and 6. Slots 0 to 4 hold the
     * root, the title, the WebView and the two indicator views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Follows indicatorVisibility together with mboundView4, which also receives the loading GIF.
     */
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;

    /**
     * mapBindings fills a 7-slot array (indexes 0 to 6) from the root, which the private
     * constructor then casts.
     */
    public FragmentWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 matches LiveData slots 0 (title), 1 (indicatorVisibility) and 2 (url). Slot
        // 1 of the array becomes the title view and slot 2 the WebView.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.title.setTag(null);
        this.webview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x10, which every mask in executeBindings contains. The next pass therefore
     * re-reads all three values, loads the GIF and passes the url to loadPage again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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

    /**
     * Accepts only variable id 14, the id setViewModel reports. Other ids change nothing and
     * return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.WebviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 0x8 is part of all three read masks (0x19, 0x1a, 0x1c), so a new view model causes title,
     * indicator and url to be fetched from it and re-registered.
     */
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.WebviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Slot n sets bit 1 << n, and the handlers below mark the bit only for fieldId 0. Returning
     * true requests a rebind; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: a new url value makes slot 2 set 0x4. Since 0x4 matches only mask 0x1c, the pass
     * reads the url and calls loadPage but leaves the title and indicator alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUrlGetValue = null;
        java.lang.String viewModelTitleGetValue = null;
        int viewModelIndicatorVisibilityViewModelIndicatorVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUrl = null;
        java.lang.Integer viewModelIndicatorVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;
        com.oblara.ttfc.ui.viewmodel.WebviewViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            // A null LiveData or a null value unboxes to 0, which equals View.VISIBLE, so both
            // indicator views show when no value is set.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.indicatorVisibility
                        viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
                    }
                    updateLiveDataRegistration(1, viewModelIndicatorVisibility);


                    if (viewModelIndicatorVisibility != null) {
                        // read viewModel.indicatorVisibility.getValue()
                        viewModelIndicatorVisibilityGetValue = viewModelIndicatorVisibility.getValue();
                    }


                    // read safeUnbox(viewModel.indicatorVisibility.getValue())
                    viewModelIndicatorVisibilityViewModelIndicatorVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibilityGetValue);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.url
                        viewModelUrl = viewModel.getUrl();
                    }
                    updateLiveDataRegistration(2, viewModelUrl);


                    if (viewModelUrl != null) {
                        // read viewModel.url.getValue()
                        viewModelUrlGetValue = viewModelUrl.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView3.setVisibility(viewModelIndicatorVisibilityViewModelIndicatorVisibility);
            this.mboundView4.setVisibility(viewModelIndicatorVisibilityViewModelIndicatorVisibility);
        }
        // The GIF is set only when bit 0x10 is present, so setViewModel (bit 0x8) does not load it
        // again.
        if ((dirtyFlags & 0x10L) != 0) {

            com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.mboundView4, R.drawable.icon_loading_transparent);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleGetValue);
        }
        // loadPage receives null when there is no view model or the url LiveData holds no value.
        if ((dirtyFlags & 0x1cL) != 0) {

            com.oblara.ttfc.ui.view.DataBindingAdapter.loadPage(this.webview, viewModelUrlGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
