/*
 * Defines the abstract binding for the inquiry link row in the item_inquiry_link layout. It holds
 * the row's text view plus the bindable viewModel and listener fields, and subclasses supply the
 * setters. The static inflate and bind methods build or attach an instance through ViewDataBinding
 * and the DataBindingUtil default component.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

public abstract class ItemInquiryLinkBinding extends ViewDataBinding {


    /**
     * Passes the binding component, root and local field count to ViewDataBinding and keeps the
     * text view found in the layout.
     */
    protected ItemInquiryLinkBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView inquiryLinkText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inquiryLinkText = inquiryLinkText;
    }
    /**
     * Implementations store the item, mark it dirty and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.InquiryTypeItemViewModel.InquiryLinkItem viewModel);
    @Nullable
    public com.oblara.ttfc.ui.viewmodel.items.InquiryTypeItemViewModel.InquiryLinkItem getViewModel() {
        return mViewModel;
    }
    public abstract void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IInquiry Listener);
    @Nullable
    public com.oblara.ttfc.ui.viewmodel.interfaces.IInquiry getListener() {
        return mListener;
    }

    /**
     * Holds the last item set, or null until one is set; the getter returns it as is.
     */
    @Nullable
    @Bindable
    protected com.oblara.ttfc.ui.viewmodel.items.InquiryTypeItemViewModel.InquiryLinkItem mViewModel;
    /**
     * Holds the click handler that a subclass may call when the link is tapped; it is null until
     * set.
     */
    @Nullable
    @Bindable
    protected com.oblara.ttfc.ui.viewmodel.interfaces.IInquiry mListener;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView inquiryLinkText;

    @NonNull
    public static ItemInquiryLinkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component from DataBindingUtil instead of one passed in.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemInquiryLinkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_inquiry_link into the given parent and attaches it only if
        // attachToRoot is true.
        return androidx.databinding.ViewDataBinding.<ItemInquiryLinkBinding>inflateInternal(inflater, R.layout.item_inquiry_link, root, attachToRoot, component);
    }
    @NonNull
    public static ItemInquiryLinkBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemInquiryLinkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and never attaches, so the caller must add the root view to a
        // parent itself.
        return androidx.databinding.ViewDataBinding.<ItemInquiryLinkBinding>inflateInternal(inflater, R.layout.item_inquiry_link, null, false, component);
    }
    @NonNull
    public static ItemInquiryLinkBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull 
    @Deprecated
    public static ItemInquiryLinkBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Looks up or creates the binding for a view already inflated from item_inquiry_link and
        // casts it to this type.
        return (ItemInquiryLinkBinding) bind(component, view, R.layout.item_inquiry_link);
    }
}
