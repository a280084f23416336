/*
 * Declares the chainable setters for ItemTopMenuParentBindingModel_: six id forms, layout, the
 * ITopMenu listener, four lifecycle callbacks, a TopMenuParentItem view model and a span size
 * override. Each method returns the builder type, so a caller can set up a model in one chained
 * expression.
 */
package com.oblara.ttfc;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.ITopMenu;
import com.oblara.ttfc.ui.viewmodel.items.TopMenuItemViewModel;

/**
 * A ItemTopMenuParentBindingModelBuilder interface to provide a build-style pattern for use with ItemTopMenuParentBindingModel_
 */
public interface ItemTopMenuParentBindingModelBuilder {

  /**
   * The six id forms accept a long, two longs, a key, a key with a long, several keys, or several
   * numbers.
   */
  ItemTopMenuParentBindingModelBuilder id(long id);

  ItemTopMenuParentBindingModelBuilder id(long id1, long id2);

  ItemTopMenuParentBindingModelBuilder id(CharSequence key);

  ItemTopMenuParentBindingModelBuilder id(CharSequence key, long id);

  ItemTopMenuParentBindingModelBuilder id(CharSequence key,
      CharSequence... otherKeys);

  ItemTopMenuParentBindingModelBuilder id(Number... ids);

  ItemTopMenuParentBindingModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * Takes the same ITopMenu type as the top menu item model, so one handler can serve both kinds
   * of rows.
   */
  ItemTopMenuParentBindingModelBuilder listener(ITopMenu listener);

  /**
   * The callbacks are typed with ItemTopMenuParentBindingModel_, so a callback receives that model
   * rather than this builder.
   */
  ItemTopMenuParentBindingModelBuilder onBind(
      OnModelBoundListener<ItemTopMenuParentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopMenuParentBindingModelBuilder onUnbind(
      OnModelUnboundListener<ItemTopMenuParentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopMenuParentBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemTopMenuParentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopMenuParentBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemTopMenuParentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Takes TopMenuParentItem, not the TopMenuItem used by the item model.
   */
  ItemTopMenuParentBindingModelBuilder viewModel(TopMenuItemViewModel.TopMenuParentItem viewModel);

  /**
   * May be null.
   */
  ItemTopMenuParentBindingModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
