/*
 * Base binding for the inquiry completion screen. It holds the layout's views as public final
 * fields and a bindable InquiryCompletionViewModel reference, and provides static inflate and bind
 * factories that create a binding for fragment_inquiry_completion. Subclasses implement
 * setViewModel, and getViewModel returns whatever reference they last stored.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.InquiryCompletionViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentInquiryCompletionBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final AppCompatButton backButton;
    @NonNull
    public final AppCompatTextView mailText;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final View separatorTop;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    protected InquiryCompletionViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the view references
     * are stored once here and cannot be replaced afterwards.
     */
    protected FragmentInquiryCompletionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout, AppCompatButton backButton, AppCompatTextView mailText
        , ScrollView scrollView, View separatorTop, Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.backButton = backButton;
        this.mailText = mailText;
        this.scrollView = scrollView;
        this.separatorTop = separatorTop;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable InquiryCompletionViewModel ViewModel);

    @Nullable
    public InquiryCompletionViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates fragment_inquiry_completion under root and attaches it only when attachToRoot is
     * true, using the default DataBindingComponent.
     */
    @NonNull
    public static FragmentInquiryCompletionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentInquiryCompletionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentInquiryCompletionBinding>inflateInternal(
                inflater, R.layout.fragment_inquiry_completion, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the layout's root is created without
     * parent layout params.
     */
    @NonNull
    public static FragmentInquiryCompletionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentInquiryCompletionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentInquiryCompletionBinding>inflateInternal(
                inflater, R.layout.fragment_inquiry_completion, null, false, component);
    }

    /**
     * Binds an already inflated view of fragment_inquiry_completion through the default component
     * and returns the binding for that layout id.
     */
    @NonNull
    public static FragmentInquiryCompletionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentInquiryCompletionBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentInquiryCompletionBinding)bind(component, view, R.layout.fragment_inquiry_completion);
    }
}
