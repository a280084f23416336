/*
 * Declares the icon row binding: a CircleImageView icon and a newLabel text view, plus a bindable
 * listener and item that a subclass stores through the abstract setters. The static factories
 * inflate layout item_mypage_icon or bind a view that is already inflated, and the overloads
 * without a component argument pass DataBindingUtil's default component. The getters return the
 * stored references as they are, so both stay null until a setter runs.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.IIconList;
import com.oblara.ttfc.ui.viewmodel.items.IconItemViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemMypageIconBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView icon;

  @NonNull
  public final AppCompatTextView newLabel;

  /**
   * Only read when the row is clicked, so changing it does not rebind any view.
   */
  @Bindable
  protected IIconList.IMyIconList mListener;

  /**
   * Supplies the thumbnail URL and the new-arrivals flag that drive icon and newLabel.
   */
  @Bindable
  protected IconItemViewModel.IconItem mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the views come
   * already found in the inflated layout.
   */
  protected ItemMypageIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView icon, AppCompatTextView newLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.newLabel = newLabel;
  }

  /**
   * Implementations store the value and request a rebind instead of touching views directly.
   */
  public abstract void setListener(@Nullable IIconList.IMyIconList listener);

  @Nullable
  public IIconList.IMyIconList getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable IconItemViewModel.IconItem viewModel);

  @Nullable
  public IconItemViewModel.IconItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMypageIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMypageIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMypageIconBinding>inflateInternal(inflater, R.layout.item_mypage_icon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMypageIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMypageIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root and no parent layout
    // parameters apply.
    return ViewDataBinding.<ItemMypageIconBinding>inflateInternal(inflater, R.layout.item_mypage_icon, null, false, component);
  }

  public static ItemMypageIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMypageIconBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id item_mypage_icon tells the binding lookup which layout the view belongs to;
    // the result is cast to this type.
    return (ItemMypageIconBinding)bind(component, view, R.layout.item_mypage_icon);
  }
}
