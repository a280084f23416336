/*
 * Lists the calls that set up an ItemUserIconBindingModel_ in a single chain. They supply the
 * IconItemViewModel.UserIconItem and IUserIcon its layout receives, the row id, the layout
 * resource, bind, unbind and visibility callbacks, and a span size callback. Each call returns the
 * builder so the next setting can follow directly.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IUserIcon;
import com.oblara.ttfc.ui.viewmodel.items.IconItemViewModel;

/**
 * A builder interface to generate {@link ItemUserIconBindingModel_} instances.
 */
public interface ItemUserIconBindingModelBuilder {
  ItemUserIconBindingModelBuilder viewModel(IconItemViewModel.UserIconItem viewModel);

  /**
   * Only whether a listener is set, not which one, counts when the implementing model compares
   * itself or decides to rebind this variable.
   */
  ItemUserIconBindingModelBuilder listener(IUserIcon listener);

  ItemUserIconBindingModelBuilder id(long id);

  ItemUserIconBindingModelBuilder id(Number... ids);

  ItemUserIconBindingModelBuilder id(long id1, long id2);

  /**
   * One key is enough to identify the row; the neighbouring overloads combine several keys or
   * numbers into a single id.
   */
  ItemUserIconBindingModelBuilder id(CharSequence key);

  ItemUserIconBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemUserIconBindingModelBuilder id(CharSequence key, long id);

  ItemUserIconBindingModelBuilder layout(int layoutRes);

  ItemUserIconBindingModelBuilder onBind(OnModelBoundListener<ItemUserIconBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemUserIconBindingModelBuilder onUnbind(OnModelUnboundListener<ItemUserIconBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemUserIconBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemUserIconBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemUserIconBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemUserIconBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemUserIconBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
