/*
 * Declares the typed binding for the item_top_user_post layout. It holds four view references and
 * two bindable slots, a view model and a click listener, which subclasses fill through abstract
 * setters. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.item_top_user_post. The data-binding runtime therefore chooses the concrete
 * subclass, and callers only see this abstract type.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.ITopUserPost;
import com.oblara.ttfc.ui.viewmodel.items.TopUserPostItemViewModel;

public abstract class ItemTopUserPostBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected TopUserPostItemViewModel.TopUserTopUserPostItem mViewModel;
  /**
   * Only the subclass setters write the two bindable fields, so each getter returns the last value
   * set, or null before any set.
   */
  @Bindable
  protected ITopUserPost mListener;

  // views
  public final View separator;

  // binding methods
  protected ItemTopUserPostBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView deliveryDate, AppCompatTextView postName,
      View separator, AppCompatTextView text, AppCompatImageView thumbnail) {
    // _localFieldCount is the number of observable fields the subclass tracks. The subclass has
    // already located the views and passes them in the order deliveryDate, postName, separator,
    // text, thumbnail.
    super(_bindingComponent, _root, _localFieldCount);
    this.deliveryDate = deliveryDate;
    this.postName = postName;
    this.separator = separator;
    this.text = text;
    this.thumbnail = thumbnail;
  }
  public abstract void setViewModel(@Nullable TopUserPostItemViewModel.TopUserTopUserPostItem ViewModel);
  public TopUserPostItemViewModel.TopUserTopUserPostItem getViewModel() {
    return mViewModel;
  }
  public abstract void setListener(@Nullable ITopUserPost Listener);
  public ITopUserPost getListener() {
    return mListener;
  }
  //views
  public final AppCompatTextView deliveryDate;
  public final AppCompatTextView postName;
  public final AppCompatTextView text;
  public final AppCompatImageView thumbnail;
  //inflate
  @NonNull
  public static ItemTopUserPostBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless the app has installed one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemTopUserPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller adds the returned
    // root view itself.
    return ViewDataBinding.<ItemTopUserPostBinding>inflateInternal(inflater, R.layout.item_top_user_post, root, attachToRoot, component);
  }
  @NonNull
  public static ItemTopUserPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemTopUserPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the inflated root gets no layout params
    // from any parent.
    return ViewDataBinding.<ItemTopUserPostBinding>inflateInternal(inflater, R.layout.item_top_user_post, null, false, component);
  }
  public static ItemTopUserPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemTopUserPostBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated instead of inflating a new one. The view must come
    // from item_top_user_post.
    return (ItemTopUserPostBinding)bind(component, view, R.layout.item_top_user_post);
  }
}
