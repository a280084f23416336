/*
 * Declares typed handles for the views of the item_purchase_history layout and two bindable
 * variables, a PurchaseHistoryItem and an IPurchaseHistory listener. It also has static factories
 * that inflate that layout or bind an existing view. The view fields are final and set once in the
 * constructor. The getters return the protected fields, and writing them is left to a subclass
 * through the abstract setters. The component-free overloads forward to the others with
 * DataBindingUtil's default component.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IPurchaseHistory;
import com.oblara.ttfc.ui.viewmodel.items.PurchaseHistoryItemViewModel;

public abstract class ItemPurchaseHistoryBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier, exposed here only as a view handle like the text views.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatTextView expirationDate;

  @NonNull
  public final AppCompatTextView expirationDateLabel;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView priceLabel;

  @NonNull
  public final AppCompatTextView productName;

  @NonNull
  public final AppCompatTextView productNameLabel;

  @NonNull
  public final AppCompatTextView purchaseDate;

  @NonNull
  public final AppCompatTextView purchaseDateLabel;

  @NonNull
  public final View separatorBottom;

  @NonNull
  public final AppCompatTextView startDeadline;

  @NonNull
  public final AppCompatTextView startDeadlineLabel;

  /**
   * Read back by getViewModel. Only a subclass's setViewModel writes it, and it may be null.
   */
  @Bindable
  protected PurchaseHistoryItemViewModel.PurchaseHistoryItem mViewModel;

  /**
   * Set only through the abstract setListener, which the annotation allows to receive null.
   */
  @Bindable
  protected IPurchaseHistory mListener;

  /**
   * Each argument is a view already located in the inflated layout and is stored unchanged.
   * _localFieldCount goes to ViewDataBinding.
   */
  protected ItemPurchaseHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, AppCompatTextView expirationDate, AppCompatTextView expirationDateLabel,
      AppCompatTextView price, AppCompatTextView priceLabel, AppCompatTextView productName,
      AppCompatTextView productNameLabel, AppCompatTextView purchaseDate,
      AppCompatTextView purchaseDateLabel, View separatorBottom, AppCompatTextView startDeadline,
      AppCompatTextView startDeadlineLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.expirationDate = expirationDate;
    this.expirationDateLabel = expirationDateLabel;
    this.price = price;
    this.priceLabel = priceLabel;
    this.productName = productName;
    this.productNameLabel = productNameLabel;
    this.purchaseDate = purchaseDate;
    this.purchaseDateLabel = purchaseDateLabel;
    this.separatorBottom = separatorBottom;
    this.startDeadline = startDeadline;
    this.startDeadlineLabel = startDeadlineLabel;
  }

  public abstract void setViewModel(@Nullable PurchaseHistoryItemViewModel.PurchaseHistoryItem viewModel);

  @Nullable
  public PurchaseHistoryItemViewModel.PurchaseHistoryItem getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable IPurchaseHistory listener);

  @Nullable
  public IPurchaseHistory getListener() {
    return mListener;
  }

  @NonNull
  public static ItemPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_purchase_history through ViewDataBinding.inflateInternal, attaching
    // to root only when attachToRoot is true.
    return ViewDataBinding.<ItemPurchaseHistoryBinding>inflateInternal(inflater, R.layout.item_purchase_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and never attaches, so the caller must add the returned root view.
    return ViewDataBinding.<ItemPurchaseHistoryBinding>inflateInternal(inflater, R.layout.item_purchase_history, null, false, component);
  }

  @NonNull
  public static ItemPurchaseHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPurchaseHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create or find for the view, and the
    // result is cast to this type.
    return (ItemPurchaseHistoryBinding)bind(component, view, R.layout.item_purchase_history);
  }
}
