/*
 * Binds the item_like_user layout to a like-user row. It holds typed references to the favorite
 * button, the icon image, the name and self-introduction text views and a separator, along with
 * two bindable variables: a listener and a row item. Callers get an instance from inflate, which
 * builds the view tree from the layout, or from bind, which wraps a view already inflated from it.
 * A concrete subclass stores the variables and applies them to the views.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.ILikeUser;
import com.oblara.ttfc.ui.viewmodel.items.LikeUserItemViewModel;

public abstract class ItemLikeUserBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton favoriteButton;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView selfIntroduction;

  @NonNull
  public final View separator1;

  /**
   * The row's click handler. The subclass reads it when a click happens, not when the views are
   * refreshed.
   */
  @Bindable
  protected ILikeUser mListener;

  @Bindable
  protected LikeUserItemViewModel.LikeUserItem mViewModel;

  protected ItemLikeUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton favoriteButton, AppCompatImageView icon, AppCompatTextView name,
      AppCompatTextView selfIntroduction, View separator1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteButton = favoriteButton;
    this.icon = icon;
    this.name = name;
    this.selfIntroduction = selfIntroduction;
    this.separator1 = separator1;
  }

  /**
   * This setter is abstract so the subclass can mark its pending-update state and schedule a
   * refresh when it stores the value.
   */
  public abstract void setListener(@Nullable ILikeUser listener);

  @Nullable
  public ILikeUser getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable LikeUserItemViewModel.LikeUserItem viewModel);

  @Nullable
  public LikeUserItemViewModel.LikeUserItem getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the parent is used only to work
   * out layout parameters, and the new root is returned unattached.
   */
  @NonNull
  public static ItemLikeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLikeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLikeUserBinding>inflateInternal(inflater, R.layout.item_like_user, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is not attached anywhere.
   */
  @NonNull
  public static ItemLikeUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLikeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLikeUserBinding>inflateInternal(inflater, R.layout.item_like_user, null, false, component);
  }

  /**
   * The cast assumes the view was inflated from item_like_user.
   */
  @NonNull
  public static ItemLikeUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLikeUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLikeUserBinding) ViewDataBinding.bind(component, view, R.layout.item_like_user);
  }
}
