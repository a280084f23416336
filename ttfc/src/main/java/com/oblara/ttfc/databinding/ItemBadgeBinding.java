/*
 * Gives typed access to the item_badge layout. It exposes the circular badge image, the
 * selected-state RelativeLayout, a plain View inside it and a FrameLayout container. It holds a
 * badge item and an IBadge.IOthersBadge listener as bindable variables, and a subclass implements
 * their setters. The static inflate and bind methods pass R.layout.item_badge to ViewDataBinding
 * and return the binding for the inflated or existing view. The overloads without a component
 * argument use DataBindingUtil's default component.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IBadge;
import com.oblara.ttfc.ui.viewmodel.items.BadgeItemViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("Annotator")
public abstract class ItemBadgeBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView badge;

  @NonNull
  public final RelativeLayout selectedScreen;

  @NonNull
  public final View selectedScreenView;

  @NonNull
  public final FrameLayout thumbnail;

  /**
   * Written through setViewModel, whose subclass implementation schedules a rebind. getViewModel
   * returns the last value passed, possibly null.
   */
  @Bindable
  protected BadgeItemViewModel.BadgeItem mViewModel;

  /**
   * Note the nested IOthersBadge type. A plain IBadge cannot be stored here.
   */
  @Bindable
  protected IBadge.IOthersBadge mListener;

  /**
   * The four views come from the subclass, which finds them in the inflated layout. The views stay
   * fixed for the binding's lifetime.
   */
  protected ItemBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView badge, RelativeLayout selectedScreen, View selectedScreenView,
      FrameLayout thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.selectedScreen = selectedScreen;
    this.selectedScreenView = selectedScreenView;
    this.thumbnail = thumbnail;
  }

  public abstract void setViewModel(@Nullable BadgeItemViewModel.BadgeItem viewModel);

  @Nullable
  public BadgeItemViewModel.BadgeItem getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable IBadge.IOthersBadge listener);

  @Nullable
  public IBadge.IOthersBadge getListener() {
    return mListener;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, as in LayoutInflater, and the
   * caller attaches the returned root view.
   */
  @NonNull
  public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBadgeBinding>inflateInternal(inflater, R.layout.item_badge, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no container layout
   * parameters.
   */
  @NonNull
  public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBadgeBinding>inflateInternal(inflater, R.layout.item_badge, null, false, component);
  }

  /**
   * For a view already inflated from item_badge, such as a recycled list item.
   */
  public static ItemBadgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBadgeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBadgeBinding)bind(component, view, R.layout.item_badge);
  }
}
