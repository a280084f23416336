/*
 * Declares the chainable setters that configure an ItemActivityBindingModel_ before it is added to
 * an Epoxy controller, and each one returns the builder so calls can be strung together. Data,
 * identity, layout and lifecycle callbacks are all set through this one interface, and
 * ItemActivityBindingModel_ supplies the method bodies.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IActivity;
import com.oblara.ttfc.ui.viewmodel.items.ActivityItemViewModel;

/**
 * A builder interface to generate {@link ItemActivityBindingModel_} instances.
 */
public interface ItemActivityBindingModelBuilder {
  /**
   * Sets the item written to the layout's viewModel variable; the model compares it with equals
   * when deciding whether to rebind.
   */
  ItemActivityBindingModelBuilder viewModel(ActivityItemViewModel.ActivityItem viewModel);

  /**
   * Sets the IActivity object written to the layout's listener variable; model equality looks only
   * at whether it is null.
   */
  ItemActivityBindingModelBuilder listener(IActivity listener);

  ItemActivityBindingModelBuilder id(long id);

  ItemActivityBindingModelBuilder id(Number... ids);

  ItemActivityBindingModelBuilder id(long id1, long id2);

  ItemActivityBindingModelBuilder id(CharSequence key);

  ItemActivityBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemActivityBindingModelBuilder id(CharSequence key, long id);

  ItemActivityBindingModelBuilder layout(int layoutRes);

  ItemActivityBindingModelBuilder onBind(OnModelBoundListener<ItemActivityBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemActivityBindingModelBuilder onUnbind(OnModelUnboundListener<ItemActivityBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemActivityBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemActivityBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemActivityBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemActivityBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemActivityBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
