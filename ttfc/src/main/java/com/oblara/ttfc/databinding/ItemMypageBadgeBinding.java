/*
 * Declares the binding for a badge entry on the my-page screen, backed by item_mypage_badge. It
 * exposes the circular badge image and the new-label text view. It also keeps a badge listener and
 * a badge item view model, whose setters the implementing subclass supplies. Static inflate and
 * bind methods create an instance from that layout or attach one to an existing view.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.IBadge;
import com.oblara.ttfc.ui.viewmodel.items.BadgeItemViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemMypageBadgeBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView badge;

  @NonNull
  public final AppCompatTextView newLabel;

  /**
   * Returned as last set by getListener, and null until a subclass setter stores a value.
   */
  @Bindable
  protected IBadge.IMyBadge mListener;

  /**
   * Returned as last set by getViewModel, and null until setViewModel has run in the subclass.
   */
  @Bindable
  protected BadgeItemViewModel.BadgeItem mViewModel;

  protected ItemMypageBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView badge, AppCompatTextView newLabel) {
    // badge and newLabel are final and assigned once here from the views the subclass maps out of
    // the layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.newLabel = newLabel;
  }

  public abstract void setListener(@Nullable IBadge.IMyBadge listener);

  @Nullable
  public IBadge.IMyBadge getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable BadgeItemViewModel.BadgeItem viewModel);

  @Nullable
  public BadgeItemViewModel.BadgeItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMypageBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component with no parent and no attaching, so the caller must add
    // the returned root view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMypageBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMypageBadgeBinding>inflateInternal(inflater, R.layout.item_mypage_badge, null, false, component);
  }

  @NonNull
  public static ItemMypageBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the caller's parent and attach flag unchanged, adding only the default binding
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMypageBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMypageBadgeBinding>inflateInternal(inflater, R.layout.item_mypage_badge, root, attachToRoot, component);
  }

  public static ItemMypageBadgeBinding bind(@NonNull View view) {
    // Binds with the default component to a view that already holds this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMypageBadgeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_mypage_badge.
    return (ItemMypageBadgeBinding)bind(component, view, R.layout.item_mypage_badge);
  }
}
