/*
 * Declares the message card row binding: public views contentTitle (a text view) and thumbnail (a
 * CardView), plus a bindable listener and item that a subclass stores through the abstract
 * setters. The static factories inflate layout item_mypage_messagecard or bind a view that is
 * already inflated; the overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated ones. The getters return the stored references unchanged, so they
 * stay null until the matching setter runs.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IMessagecard;
import com.oblara.ttfc.ui.viewmodel.items.MessagecardItemViewModel;

public abstract class ItemMypageMessagecardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView contentTitle;

  @NonNull
  public final CardView thumbnail;

  /**
   * Holds whatever setListener last stored; may be null.
   */
  @Bindable
  protected IMessagecard mListener;

  /**
   * Holds whatever setViewModel last stored; may be null.
   */
  @Bindable
  protected MessagecardItemViewModel.MessagecardItem mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the two views arrive
   * already found in the inflated layout and are stored as given.
   */
  protected ItemMypageMessagecardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView contentTitle, CardView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTitle = contentTitle;
    this.thumbnail = thumbnail;
  }

  /**
   * Implementations are expected to store the listener and request a rebind rather than updating
   * views here.
   */
  public abstract void setListener(@Nullable IMessagecard listener);

  @Nullable
  public IMessagecard getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable MessagecardItemViewModel.MessagecardItem viewModel);

  @Nullable
  public MessagecardItemViewModel.MessagecardItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMypageMessagecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMypageMessagecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMypageMessagecardBinding>inflateInternal(inflater, R.layout.item_mypage_messagecard, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMypageMessagecardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMypageMessagecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root itself and no parent
    // layout parameters are applied.
    return ViewDataBinding.<ItemMypageMessagecardBinding>inflateInternal(inflater, R.layout.item_mypage_messagecard, null, false, component);
  }

  public static ItemMypageMessagecardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMypageMessagecardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id item_mypage_messagecard tells the binding lookup which layout the view was
    // inflated from; the result is cast to this type.
    return (ItemMypageMessagecardBinding)bind(component, view, R.layout.item_mypage_messagecard);
  }
}
