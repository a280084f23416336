/*
 * Gives typed access to the "see more" entry of the official-post list, whose only bound variable
 * is a click listener. It holds no view fields. Callers inflate or bind the
 * item_top_official_post_see_more layout through the static factories, then pass the listener to
 * setListener, which the subclass implements.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.ITopUserPost;

public abstract class ItemTopOfficialPostSeeMoreBinding extends ViewDataBinding {
  /**
   * Null until setListener runs; while it is null, taps on the entry do nothing.
   */
  @Bindable
  protected ITopUserPost mListener;

  protected ItemTopOfficialPostSeeMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setListener(@Nullable ITopUserPost listener);

  @Nullable
  public ITopUserPost getListener() {
    return mListener;
  }

  @NonNull
  public static ItemTopOfficialPostSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so callers never pass one themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopOfficialPostSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTopOfficialPostSeeMoreBinding>inflateInternal(inflater, R.layout.item_top_official_post_see_more, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTopOfficialPostSeeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopOfficialPostSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root into a
    // container itself.
    return ViewDataBinding.<ItemTopOfficialPostSeeMoreBinding>inflateInternal(inflater, R.layout.item_top_official_post_see_more, null, false, component);
  }

  public static ItemTopOfficialPostSeeMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopOfficialPostSeeMoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an item_top_official_post_see_more layout; the cast narrows the
    // generic binding returned for that layout id.
    return (ItemTopOfficialPostSeeMoreBinding)bind(component, view, R.layout.item_top_official_post_see_more);
  }
}
