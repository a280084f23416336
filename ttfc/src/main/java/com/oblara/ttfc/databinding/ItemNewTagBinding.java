/*
 * Typed handle for the item_new_tag layout, exposing its circular icon, the enclosing tag
 * ConstraintLayout and the title text, plus a bound NewTagItem view model and ITag listener.
 * Instances come only from the static inflate or bind methods, which pass R.layout.item_new_tag to
 * the ViewDataBinding helpers. The setters are abstract and a subclass implements them, while the
 * getters return the last values set, possibly null.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.ITag;
import com.oblara.ttfc.ui.viewmodel.items.TagItemViewModel;

public abstract class ItemNewTagBinding extends ViewDataBinding {

  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView icon;

  /**
   * Holds the row's root ConstraintLayout, which the concrete binding also uses as a click target.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout tag;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tagTitle;

  @Bindable
  protected TagItemViewModel.NewTagItem mViewModel;

  /**
   * Nullable; in the concrete binding, a click made while no listener is set does nothing.
   */
  @Bindable
  protected ITag mListener;

  protected ItemNewTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      de.hdodenhof.circleimageview.CircleImageView icon,
      androidx.constraintlayout.widget.ConstraintLayout tag,
      androidx.appcompat.widget.AppCompatTextView tagTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.tag = tag;
    this.tagTitle = tagTitle;
  }

  public abstract void setViewModel(@Nullable TagItemViewModel.NewTagItem viewModel);

  @Nullable
  public TagItemViewModel.NewTagItem getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable ITag listener);

  @Nullable
  public ITag getListener() {
    return mListener;
  }

  /**
   * Convenience overloads pass DataBindingUtil's default component to the deprecated overloads
   * that accept one explicitly.
   */
  @NonNull
  public static ItemNewTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewTagBinding>inflateInternal(inflater, R.layout.item_new_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the caller adds the returned root view to a
    // container itself.
    return ViewDataBinding.<ItemNewTagBinding>inflateInternal(inflater, R.layout.item_new_tag, null, false, component);
  }

  @NonNull
  public static ItemNewTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewTagBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for views inflated from item_new_tag, since the result is cast to this type.
    return (ItemNewTagBinding)bind(component, view, R.layout.item_new_tag);
  }
}
