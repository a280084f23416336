/*
 * Declares the chainable setters a controller uses to configure an
 * ItemTopOfficialPostBindingModel_: the view model and listener given to its layout, ids, layout,
 * bind and visibility callbacks, and span size. Every method returns the builder, so calls can be
 * chained.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.ITopUserPost;
import com.oblara.ttfc.ui.viewmodel.items.TopUserPostItemViewModel;

/**
 * A builder interface to set setters on a ItemTopOfficialPostBindingModel_.
 */
public interface ItemTopOfficialPostBindingModelBuilder {
  /**
   * The item whose data the row's layout displays.
   */
  ItemTopOfficialPostBindingModelBuilder viewModel(TopUserPostItemViewModel.TopOfficialTopUserPostItem obj);

  /**
   * The handler the row's layout receives along with the view model.
   */
  ItemTopOfficialPostBindingModelBuilder listener(ITopUserPost obj);

  /**
   * The id overloads give the row a stable identity, built from numbers, strings or both.
   */
  ItemTopOfficialPostBindingModelBuilder id(long id);

  ItemTopOfficialPostBindingModelBuilder id(long id, long id2);

  ItemTopOfficialPostBindingModelBuilder id(CharSequence key);

  ItemTopOfficialPostBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemTopOfficialPostBindingModelBuilder id(CharSequence key, long id);

  ItemTopOfficialPostBindingModelBuilder id(Number... ids);

  ItemTopOfficialPostBindingModelBuilder layout(int layoutRes);

  /**
   * Runs after each bind with the bound model and holder.
   */
  ItemTopOfficialPostBindingModelBuilder onBind(
      OnModelBoundListener<ItemTopOfficialPostBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopOfficialPostBindingModelBuilder onUnbind(
      OnModelUnboundListener<ItemTopOfficialPostBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopOfficialPostBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemTopOfficialPostBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopOfficialPostBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemTopOfficialPostBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Lets the row report a custom span size in a grid layout.
   */
  ItemTopOfficialPostBindingModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
