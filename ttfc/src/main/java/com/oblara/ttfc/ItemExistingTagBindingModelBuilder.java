/*
 * Declares the chainable setters for an Epoxy data-binding model of an existing-tag row. Each call
 * returns the builder, letting a caller set the ExistingTagItem, an ITag listener, the id, a
 * layout and lifecycle callbacks in one chain. The callbacks are typed on
 * ItemExistingTagBindingModel_ and DataBindingHolder.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.ITag;
import com.oblara.ttfc.ui.viewmodel.items.TagItemViewModel;

/**
 * A builder interface to generate {@link ItemExistingTagBindingModel_} instances.
 */
public interface ItemExistingTagBindingModelBuilder {
  /**
   * The tag item that the row binds into its layout.
   */
  ItemExistingTagBindingModelBuilder viewModel(TagItemViewModel.ExistingTagItem viewModel);

  /**
   * The ITag handler given to the layout together with the view model.
   */
  ItemExistingTagBindingModelBuilder listener(ITag listener);

  /**
   * The id forms supply the key Epoxy uses to match rows across rebuilds, so keep each tag's id
   * the same between rebuilds.
   */
  ItemExistingTagBindingModelBuilder id(long id);

  ItemExistingTagBindingModelBuilder id(Number... ids);

  ItemExistingTagBindingModelBuilder id(long id1, long id2);

  ItemExistingTagBindingModelBuilder id(CharSequence key);

  ItemExistingTagBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemExistingTagBindingModelBuilder id(CharSequence key, long id);

  /**
   * Replaces the default layout resource.
   */
  ItemExistingTagBindingModelBuilder layout(int layoutRes);

  ItemExistingTagBindingModelBuilder onBind(OnModelBoundListener<ItemExistingTagBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemExistingTagBindingModelBuilder onUnbind(OnModelUnboundListener<ItemExistingTagBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemExistingTagBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemExistingTagBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemExistingTagBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemExistingTagBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Sets how many grid columns the row occupies.
   */
  ItemExistingTagBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
