/*
 * Declares the view references and the view-model slot for the dialog_webview layout, and provides
 * static factories that inflate or bind that layout. A concrete subclass supplies setViewModel and
 * the binding logic. Every inflate and bind overload ends in the library's inflateInternal or bind
 * with R.layout.dialog_webview, using the default DataBindingComponent unless one is passed in.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.WebviewViewModel;
import com.google.android.material.card.MaterialCardView;

public abstract class DialogWebviewBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View separator1;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final LinearLayout titleArea;

  @NonNull
  public final AppCompatButton topButton;

  @NonNull
  public final WebView webview;

  @Bindable
  protected WebviewViewModel mViewModel;

  /**
   * The subclass has already resolved and cast each view; this constructor only stores them.
   */
  protected DialogWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, AppCompatImageButton closeButton, NestedScrollView scrollView,
      View separator1, AppCompatTextView title, LinearLayout titleArea, AppCompatButton topButton,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.closeButton = closeButton;
    this.scrollView = scrollView;
    this.separator1 = separator1;
    this.title = title;
    this.titleArea = titleArea;
    this.topButton = topButton;
    this.webview = webview;
  }

  /**
   * DialogWebviewBindingImpl stores the value, sets its view-model dirty bit and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable WebviewViewModel viewModel);

  @Nullable
  public WebviewViewModel getViewModel() {
    // Returns null until setViewModel has run.
    return mViewModel;
  }

  @NonNull
  public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and passes the call on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_webview and returns the binding for its root; when
    // attachToRoot is true the view is added to root.
    return ViewDataBinding.<DialogWebviewBinding>inflateInternal(inflater, R.layout.dialog_webview, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the returned view has no parent and the caller must
    // add it.
    return ViewDataBinding.<DialogWebviewBinding>inflateInternal(inflater, R.layout.dialog_webview, null, false, component);
  }

  public static DialogWebviewBinding bind(@NonNull View view) {
    // Passes the call on with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DialogWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up or creates the binding for view as R.layout.dialog_webview; the cast assumes
    // view was inflated from that layout.
    return (DialogWebviewBinding)bind(component, view, R.layout.dialog_webview);
  }
}
