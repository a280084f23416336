/*
 * Gives typed access to the views and the two bound variables of the item_favorite_production
 * layout, a ProductionItem and an IFavoriteProduction listener. The static inflate and bind
 * methods create or attach an instance through ViewDataBinding, always with this layout resource,
 * so the cast to this type holds. The concrete subclass implements setViewModel and setListener so
 * that setting either variable also schedules a rebind, while the getters here only read the
 * stored fields back.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteProduction;
import com.oblara.ttfc.ui.viewmodel.items.FavoriteProductionItemViewModel;

public abstract class ItemFavoriteProductionBinding extends ViewDataBinding {
  public final CardView thumbnail;

  public final AppCompatTextView title;

  /**
   * Written only by the subclass setter, which also marks the binding dirty; getViewModel returns
   * it as last set, possibly null.
   */
  @Bindable
  protected FavoriteProductionItemViewModel.ProductionItem mViewModel;

  @Bindable
  protected IFavoriteProduction mListener;

  /**
   * The subclass passes in thumbnail and title already located in the inflated tree, so they are
   * fixed for the life of the binding.
   */
  protected ItemFavoriteProductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView thumbnail, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.title = title;
  }

  public abstract void setViewModel(
      FavoriteProductionItemViewModel.ProductionItem viewModel);

  public FavoriteProductionItemViewModel.ProductionItem getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(IFavoriteProduction listener);

  public IFavoriteProduction getListener() {
    return mListener;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout params
   * and the caller must add the returned root view itself.
   */
  public static ItemFavoriteProductionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFavoriteProductionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return (ItemFavoriteProductionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_favorite_production, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with a null parent and no attaching, so the root gets no layout params from a
   * container.
   */
  public static ItemFavoriteProductionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFavoriteProductionBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return (ItemFavoriteProductionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_favorite_production, null, false, bindingComponent);
  }

  /**
   * Wraps a view that is already inflated; the cast holds only when that view came from
   * item_favorite_production.
   */
  public static ItemFavoriteProductionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFavoriteProductionBinding bind(View view,
      Object bindingComponent) {
    return (ItemFavoriteProductionBinding)bind(bindingComponent, view, R.layout.item_favorite_production);
  }
}
