/*
 * Binds the post detail tag layout, which exposes one EpoxyRecyclerView field, tagList, and
 * declares no bindable variables. Static inflate overloads create the view from
 * item_post_detail_tag, and bind attaches to an existing view. The overloads without a component
 * argument use the default binding component.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;

public abstract class ItemPostDetailTagBinding extends ViewDataBinding {
  @NonNull
  public final EpoxyRecyclerView tagList;

  /**
   * tagList comes from the subclass's view lookup and, as a final field, stays fixed for the life
   * of this binding.
   */
  protected ItemPostDetailTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EpoxyRecyclerView tagList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagList = tagList;
  }

  @NonNull
  public static ItemPostDetailTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostDetailTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPostDetailTagBinding>inflateInternal(inflater, R.layout.item_post_detail_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPostDetailTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostDetailTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view comes back detached.
    return ViewDataBinding.<ItemPostDetailTagBinding>inflateInternal(inflater, R.layout.item_post_detail_tag, null, false, component);
  }

  @NonNull
  public static ItemPostDetailTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostDetailTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from item_post_detail_tag.
    return (ItemPostDetailTagBinding)bind(component, view, R.layout.item_post_detail_tag);
  }
}
