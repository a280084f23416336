/*
 * Declares the chainable setters a caller uses to configure a contents user row: an IContentsUser
 * listener and a ContentsUserItem view model bound into the layout, the row id, a layout override,
 * bind, unbind and visibility callbacks, and a span size callback. ItemContentsUserBindingModel_
 * implements all of them, each returning the builder so one expression can configure a whole row.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IContentsUser;
import com.oblara.ttfc.ui.viewmodel.items.ContentsUserItemViewModel;

/**
 * A builder interface to generate {@link ItemContentsUserBindingModel_} instances.
 */
public interface ItemContentsUserBindingModelBuilder {
  /**
   * listener comes before viewModel here, the same order in which the model writes and checks the
   * two data binding variables.
   */
  ItemContentsUserBindingModelBuilder listener(IContentsUser listener);

  ItemContentsUserBindingModelBuilder viewModel(ContentsUserItemViewModel.ContentsUserItem viewModel);

  ItemContentsUserBindingModelBuilder id(long id);

  ItemContentsUserBindingModelBuilder id(Number... ids);

  ItemContentsUserBindingModelBuilder id(long id1, long id2);

  ItemContentsUserBindingModelBuilder id(CharSequence key);

  ItemContentsUserBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemContentsUserBindingModelBuilder id(CharSequence key, long id);

  /**
   * Overrides the default item_contents_user layout; any layout given must still declare listener
   * and viewModel variables or binding fails.
   */
  ItemContentsUserBindingModelBuilder layout(int layoutRes);

  ItemContentsUserBindingModelBuilder onBind(OnModelBoundListener<ItemContentsUserBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemContentsUserBindingModelBuilder onUnbind(OnModelUnboundListener<ItemContentsUserBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemContentsUserBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemContentsUserBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemContentsUserBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemContentsUserBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemContentsUserBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
