/*
 * Declares the view fields and bindable variables for the item_download_content layout, a row that
 * a SwipeRevealLayout wraps. The variables are an isEditing flag, an IDownload listener and a
 * DownloadItemViewModel.ContentItem. Getters read the protected fields, and the abstract setters
 * leave dirty marking and rebinding to the concrete subclass. The static factories inflate or bind
 * this layout through ViewDataBinding and cast the result to this type. Overloads without a
 * component argument use DataBindingUtil's default component.
 */
package com.oblara.ttfc.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

public abstract class ItemDownloadContentBinding extends ViewDataBinding {

    // views

    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView contentLabel;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView contentTitle;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView downloadIcon;

    @NonNull
    public final LinearLayout genreLabelParent;

    @NonNull
    public final View separator;

    @NonNull
    public final SwipeRevealLayout swipeRevealLayout;

    @NonNull
    public final CardView thumbnail;

    // variables

    @Bindable
    protected Boolean mIsEditing;
    @Bindable
    protected com.oblara.ttfc.ui.viewmodel.interfaces.IDownload mListener;
    @Bindable
    protected com.oblara.ttfc.ui.viewmodel.items.DownloadItemViewModel.ContentItem mViewModel;

    /**
     * The subclass locates and casts each view before calling this constructor, passing them in
     * the same order as the fields. Each view is stored once and, because the fields are final, is
     * never replaced.
     */
    protected ItemDownloadContentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.Barrier barrier, androidx.appcompat.widget.AppCompatTextView contentLabel, androidx.appcompat.widget.AppCompatTextView contentTitle, androidx.appcompat.widget.AppCompatImageView downloadIcon, LinearLayout genreLabelParent, View separator, SwipeRevealLayout swipeRevealLayout, CardView thumbnail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.contentLabel = contentLabel;
        this.contentTitle = contentTitle;
        this.downloadIcon = downloadIcon;
        this.genreLabelParent = genreLabelParent;
        this.separator = separator;
        this.swipeRevealLayout = swipeRevealLayout;
        this.thumbnail = thumbnail;
    }

    /**
     * The Boolean is boxed so that null is accepted; the subclass decides how null is treated.
     */
    public abstract void setIsEditing(@Nullable Boolean IsEditing);
    @Nullable public Boolean getIsEditing() {
        return mIsEditing;
    }

    public abstract void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IDownload Listener);
    @Nullable public com.oblara.ttfc.ui.viewmodel.interfaces.IDownload getListener() {
        return mListener;
    }

    public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.DownloadItemViewModel.ContentItem ViewModel);
    @Nullable public com.oblara.ttfc.ui.viewmodel.items.DownloadItemViewModel.ContentItem getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemDownloadContentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates to the component overload with the default component. The overload that takes
        // the component is deprecated, so callers use this form or the three-argument form.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDownloadContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemDownloadContentBinding)ViewDataBinding.inflateInternal(inflater, com.oblara.ttfc.R.layout.item_download_content, null, false, bindingComponent);
    }
            @NonNull
    public static ItemDownloadContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDownloadContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // Passing the parent lets the row's layout params resolve against it; attachToRoot decides
        // whether the row is also added to that parent now.
        return (ItemDownloadContentBinding)ViewDataBinding.inflateInternal(inflater, com.oblara.ttfc.R.layout.item_download_content, root, attachToRoot, bindingComponent);
    }

            @NonNull
    public static ItemDownloadContentBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDownloadContentBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated from item_download_content; the cast assumes this
        // type is that layout's binding.
        return (ItemDownloadContentBinding)bind(bindingComponent, view, com.oblara.ttfc.R.layout.item_download_content);
    }
}
