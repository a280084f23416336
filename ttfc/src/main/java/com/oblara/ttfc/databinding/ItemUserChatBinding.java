/*
 * Declares the typed binding for the item_user_chat layout. It exposes four views (post date,
 * text, user icon, user name) and two bindable slots, a chat view model and an IChat listener,
 * which subclasses set through abstract setters. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_user_chat. The runtime therefore
 * picks the concrete binding, and callers work only with this type.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.IChat;
import com.oblara.ttfc.ui.viewmodel.items.LiveDetailItemViewModel;

public abstract class ItemUserChatBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected LiveDetailItemViewModel.UserChatItem mViewModel;
  /**
   * Only the subclass setters write these fields, so the getters return the last value set, or
   * null before any set.
   */
  @Bindable
  protected IChat mListener;

  // binding methods
  protected ItemUserChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView postDate, AppCompatTextView text, AppCompatImageView userIcon,
      AppCompatTextView userName) {
    // The subclass passes already located views. The order here is postDate, text, userIcon,
    // userName, and it differs from their slot order in the bindings array.
    super(_bindingComponent, _root, _localFieldCount);
    this.postDate = postDate;
    this.text = text;
    this.userIcon = userIcon;
    this.userName = userName;
  }
  public abstract void setViewModel(@Nullable LiveDetailItemViewModel.UserChatItem ViewModel);
  public LiveDetailItemViewModel.UserChatItem getViewModel() {
    return mViewModel;
  }
  public abstract void setListener(@Nullable IChat Listener);
  public IChat getListener() {
    return mListener;
  }
  //views
  public final AppCompatTextView postDate;
  public final AppCompatTextView text;
  public final AppCompatImageView userIcon;
  public final AppCompatTextView userName;
  //inflate
  @NonNull
  public static ItemUserChatBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which is null unless the app has installed one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemUserChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUserChatBinding>inflateInternal(inflater, R.layout.item_user_chat, root, attachToRoot, component);
  }
  @NonNull
  public static ItemUserChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemUserChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root has no parent and is not attached, so the caller must add it to a
    // container.
    return ViewDataBinding.<ItemUserChatBinding>inflateInternal(inflater, R.layout.item_user_chat, null, false, component);
  }
  public static ItemUserChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemUserChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view without inflating. The view must have been inflated from
    // item_user_chat.
    return (ItemUserChatBinding)bind(component, view, R.layout.item_user_chat);
  }
}
