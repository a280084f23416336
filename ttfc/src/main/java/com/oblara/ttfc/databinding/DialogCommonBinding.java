/*
 * Declares the abstract view holder for the shared dialog_common layout, exposing its title,
 * message and separator1 views and a bindable CommonDialogViewModel. Every inflate overload
 * reaches ViewDataBinding.inflateInternal with that layout, and the bind overloads cast the result
 * of the base bind for it. The forms without a component pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies setViewModel and fills the
 * text and visibility of these views from the view model.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.CommonDialogViewModel;

@SuppressWarnings("unchecked")
public abstract class DialogCommonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final View separator1;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Written by the subclass's setViewModel and returned as stored by getViewModel. It may be null,
   * in which case the subclass binds null text to every view.
   */
  @Bindable
  protected CommonDialogViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observer slots to reserve; the subclass passes
   * 4.
   */
  protected DialogCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView message, View separator1, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.separator1 = separator1;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable CommonDialogViewModel viewModel);

  @Nullable
  public CommonDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. root null inflates without a parent's
    // layout parameters.
    return ViewDataBinding.<DialogCommonBinding>inflateInternal(inflater, R.layout.dialog_common, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller adds the returned root to a container.
    return ViewDataBinding.<DialogCommonBinding>inflateInternal(inflater, R.layout.dialog_common, null, false, component);
  }

  public static DialogCommonBinding bind(@NonNull View view) {
    // Binds an already inflated dialog_common view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_common.
    return (DialogCommonBinding)bind(component, view, R.layout.dialog_common);
  }
}
