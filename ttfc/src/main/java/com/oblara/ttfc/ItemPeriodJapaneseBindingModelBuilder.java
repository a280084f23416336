/*
 * Declares the chainable setup calls for a Japanese calendar period row. The calls cover its id,
 * the bind, unbind and visibility callbacks, the JapaneseCalendarItem data, an IPeriod listener,
 * the layout and the grid span. Each call returns the builder, so calls can follow one another in
 * one expression.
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

public interface ItemPeriodJapaneseBindingModelBuilder {
  ItemPeriodJapaneseBindingModelBuilder id(long id);

  ItemPeriodJapaneseBindingModelBuilder id(Number... ids);

  ItemPeriodJapaneseBindingModelBuilder id(long id1, long id2);

  ItemPeriodJapaneseBindingModelBuilder id(CharSequence key);

  ItemPeriodJapaneseBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemPeriodJapaneseBindingModelBuilder id(CharSequence key, long id);

  /**
   * The callbacks receive the concrete ItemPeriodJapaneseBindingModel_ type, not this interface.
   */
  ItemPeriodJapaneseBindingModelBuilder onBind(
      OnModelBoundListener<ItemPeriodJapaneseBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemPeriodJapaneseBindingModelBuilder onUnbind(
      OnModelUnboundListener<ItemPeriodJapaneseBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemPeriodJapaneseBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemPeriodJapaneseBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemPeriodJapaneseBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemPeriodJapaneseBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Takes the Japanese item type, where the Gregorian row model takes GregorianCalendarItem.
   */
  ItemPeriodJapaneseBindingModelBuilder viewModel(
      PeriodItemViewModel.JapaneseCalendarItem viewModel);

  ItemPeriodJapaneseBindingModelBuilder listener(IPeriod listener);

  ItemPeriodJapaneseBindingModelBuilder layout(int layoutRes);

  /**
   * Lets a row set its own span size in a grid layout.
   */
  ItemPeriodJapaneseBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
