package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IStamp;
import com.oblara.ttfc.ui.viewmodel.items.StampItemViewModel;

/**
 * A builder interface to generate {@link ItemStampBindingModel_} instances.
 */
public interface ItemStampBindingModelBuilder {
  /**
   * Here viewModel is declared before listener, the reverse of the sticky-header builder. The
   * implementing model keeps this order when it writes the two variables to the layout.
   */
  ItemStampBindingModelBuilder viewModel(StampItemViewModel.StampItem viewModel);

  ItemStampBindingModelBuilder listener(IStamp listener);

  ItemStampBindingModelBuilder id(long id);

  ItemStampBindingModelBuilder id(Number... ids);

  ItemStampBindingModelBuilder id(long id1, long id2);

  ItemStampBindingModelBuilder id(CharSequence key);

  ItemStampBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemStampBindingModelBuilder id(CharSequence key, long id);

  ItemStampBindingModelBuilder layout(int layoutRes);

  ItemStampBindingModelBuilder onBind(OnModelBoundListener<ItemStampBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemStampBindingModelBuilder onUnbind(OnModelUnboundListener<ItemStampBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemStampBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemStampBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemStampBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemStampBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemStampBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
