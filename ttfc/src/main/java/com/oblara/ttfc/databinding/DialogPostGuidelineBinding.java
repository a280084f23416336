/*
 * Declares typed fields for the post-guideline dialog's views, among them a WebView, a close
 * button and a top button, plus the PostGuidelineViewModel slot. Its factory methods serve the
 * dialog_post_guideline layout: the inflate overloads reach ViewDataBinding.inflateInternal with
 * that layout id, and the bind overloads cast the binding found for an existing view. Both fall
 * back to DataBindingUtil's default component. setViewModel is abstract, so the view-model wiring
 * lives in a concrete subclass.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.PostGuidelineViewModel;

public abstract class DialogPostGuidelineBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton closeButton;
    @NonNull
    public final View separator1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;
    @NonNull
    public final LinearLayout titleArea;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton topButton;
    @NonNull
    public final WebView webview;
    @Bindable
    protected PostGuidelineViewModel mViewModel;

    /**
     * Views arrive already cast from the mapped bindings array; _localFieldCount tells the base
     * class how many observable slots to track.
     */
    protected DialogPostGuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.card.MaterialCardView cardView,
        androidx.appcompat.widget.AppCompatImageButton closeButton, View separator1,
        androidx.appcompat.widget.AppCompatTextView title, LinearLayout titleArea,
        androidx.appcompat.widget.AppCompatButton topButton, WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.closeButton = closeButton;
        this.separator1 = separator1;
        this.title = title;
        this.titleArea = titleArea;
        this.topButton = topButton;
        this.webview = webview;
    }

    public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.PostGuidelineViewModel viewModel);

    @Nullable
    public com.oblara.ttfc.ui.viewmodel.PostGuidelineViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogPostGuidelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which is null unless one has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogPostGuidelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogPostGuidelineBinding>inflateInternal(inflater, R.layout.dialog_post_guideline, root, attachToRoot, component);
    }
    @NonNull
    public static DialogPostGuidelineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogPostGuidelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller adds the returned root view
        // itself.
        return ViewDataBinding.<DialogPostGuidelineBinding>inflateInternal(inflater, R.layout.dialog_post_guideline, null, false, component);
    }
    @NonNull
    public static DialogPostGuidelineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogPostGuidelineBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a dialog_post_guideline layout, since the
        // base bind resolves the binding class from that layout id.
        return (DialogPostGuidelineBinding)bind(component, view, R.layout.dialog_post_guideline);
    }
}
