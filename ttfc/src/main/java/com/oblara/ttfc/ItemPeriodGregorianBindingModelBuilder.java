/*
 * Declares chainable setters for a list item model that holds a Gregorian calendar period item
 * view model and an IPeriod listener, alongside the shared id, layout, lifecycle-listener and
 * span-size setters. Each method returns the builder, so calls can be chained in any order before
 * the model is used.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IPeriod;
import com.oblara.ttfc.ui.viewmodel.items.PeriodItemViewModel;

/**
 * A builder interface to generate {@link ItemPeriodGregorianBindingModel_} instances.
 */
public interface ItemPeriodGregorianBindingModelBuilder {
  /**
   * Sets the item view model for the row; only the GregorianCalendarItem variant is accepted.
   */
  ItemPeriodGregorianBindingModelBuilder viewModel(PeriodItemViewModel.GregorianCalendarItem viewModel);

  /**
   * Sets the IPeriod object stored with the model for the layout to call back into.
   */
  ItemPeriodGregorianBindingModelBuilder listener(IPeriod listener);

  /**
   * The identity overloads accept a long, several numbers, two longs, a char-sequence key, several
   * keys, or a key plus a long.
   */
  ItemPeriodGregorianBindingModelBuilder id(long id);

  ItemPeriodGregorianBindingModelBuilder id(Number... ids);

  ItemPeriodGregorianBindingModelBuilder id(long id1, long id2);

  ItemPeriodGregorianBindingModelBuilder id(CharSequence key);

  ItemPeriodGregorianBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemPeriodGregorianBindingModelBuilder id(CharSequence key, long id);

  /**
   * Replaces the model's default layout resource.
   */
  ItemPeriodGregorianBindingModelBuilder layout(int layoutRes);

  /**
   * The lifecycle listener setters are typed to the concrete model, so each callback gets it
   * directly.
   */
  ItemPeriodGregorianBindingModelBuilder onBind(OnModelBoundListener<ItemPeriodGregorianBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemPeriodGregorianBindingModelBuilder onUnbind(OnModelUnboundListener<ItemPeriodGregorianBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemPeriodGregorianBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemPeriodGregorianBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemPeriodGregorianBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemPeriodGregorianBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Callback that lets the model choose its span when placed in a grid.
   */
  ItemPeriodGregorianBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
