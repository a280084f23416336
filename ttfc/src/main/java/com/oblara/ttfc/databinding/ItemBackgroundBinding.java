/*
 * Gives typed access to the item_background layout. It exposes the thumbnail image and the title
 * text view, and it holds two bindable variables: a background item and an IBackground listener. A
 * subclass implements the setters for those variables. The static inflate and bind methods hand
 * the layout id to ViewDataBinding, which inflates or attaches R.layout.item_background and
 * returns the binding for that view. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IBackground;
import com.oblara.ttfc.ui.viewmodel.items.BackgroundItemViewModel;

@SuppressWarnings("Annotator")
public abstract class ItemBackgroundBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Written through setViewModel, whose subclass implementation also schedules a rebind.
   * getViewModel returns the last value passed, which may be null.
   */
  @Bindable
  protected BackgroundItemViewModel.BackgroundItem mViewModel;

  @Bindable
  protected IBackground mListener;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The thumbnail and title views are supplied
   * once by the subclass and stay fixed for the life of the binding.
   */
  protected ItemBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView thumbnail, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable BackgroundItemViewModel.BackgroundItem viewModel);

  @Nullable
  public BackgroundItemViewModel.BackgroundItem getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable IBackground listener);

  @Nullable
  public IBackground getListener() {
    return mListener;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, as in LayoutInflater, and the
   * caller adds the returned root view itself.
   */
  @NonNull
  public static ItemBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBackgroundBinding>inflateInternal(inflater, R.layout.item_background, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout parameters from
   * a container.
   */
  @NonNull
  public static ItemBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBackgroundBinding>inflateInternal(inflater, R.layout.item_background, null, false, component);
  }

  /**
   * For a view already inflated from item_background, such as a recycled list item view.
   */
  public static ItemBackgroundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBackgroundBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBackgroundBinding)bind(component, view, R.layout.item_background);
  }
}
