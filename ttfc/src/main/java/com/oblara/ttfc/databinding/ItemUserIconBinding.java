/*
 * Declares the typed binding for the item_user_icon layout. It holds one CircleImageView and two
 * bindable slots, an icon view model and an IUserIcon listener, which subclasses fill through
 * abstract setters. The inflate and bind overloads all end in ViewDataBinding.inflateInternal or
 * bind with R.layout.item_user_icon, so the runtime picks the concrete binding behind this type.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.IUserIcon;
import com.oblara.ttfc.ui.viewmodel.items.IconItemViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemUserIconBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected IconItemViewModel.UserIconItem mViewModel;
  /**
   * Only the subclass setters write these fields, so the getters return the last value set, or
   * null before any set.
   */
  @Bindable
  protected IUserIcon mListener;

  // views
  public final CircleImageView icon;

  // binding methods
  protected ItemUserIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView icon) {
    // The subclass finds icon in the inflated layout and passes it in; _localFieldCount is the
    // number of observable fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }
  public abstract void setViewModel(@Nullable IconItemViewModel.UserIconItem ViewModel);
  public IconItemViewModel.UserIconItem getViewModel() {
    return mViewModel;
  }
  public abstract void setListener(@Nullable IUserIcon Listener);
  public IUserIcon getListener() {
    return mListener;
  }
  //inflate
  @NonNull
  public static ItemUserIconBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless the app has installed one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemUserIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller adds the returned
    // root view itself.
    return ViewDataBinding.<ItemUserIconBinding>inflateInternal(inflater, R.layout.item_user_icon, root, attachToRoot, component);
  }
  @NonNull
  public static ItemUserIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemUserIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no parent layout
    // params.
    return ViewDataBinding.<ItemUserIconBinding>inflateInternal(inflater, R.layout.item_user_icon, null, false, component);
  }
  public static ItemUserIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemUserIconBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view without inflating. The view must come from item_user_icon.
    return (ItemUserIconBinding)bind(component, view, R.layout.item_user_icon);
  }
}
