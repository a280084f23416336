/*
 * Declares the chained setters a controller calls on ItemNewTagBindingModel_ before adding it: a
 * NewTagItem view model, an ITag listener, and the usual Epoxy id, layout, lifecycle-callback and
 * span-size options. Each setter returns the builder for chaining.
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
 * A builder interface to generate {@link ItemNewTagBindingModel_} instances.
 */
public interface ItemNewTagBindingModelBuilder {
  ItemNewTagBindingModelBuilder viewModel(TagItemViewModel.NewTagItem viewModel);

  ItemNewTagBindingModelBuilder listener(ITag listener);

  /**
   * Every id overload turns its arguments into the model's id, which must stay stable for Epoxy to
   * match the same row between list updates.
   */
  ItemNewTagBindingModelBuilder id(long id);

  ItemNewTagBindingModelBuilder id(Number... ids);

  ItemNewTagBindingModelBuilder id(long id1, long id2);

  ItemNewTagBindingModelBuilder id(CharSequence key);

  ItemNewTagBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemNewTagBindingModelBuilder id(CharSequence key, long id);

  /**
   * Replaces the default tag layout for this model.
   */
  ItemNewTagBindingModelBuilder layout(int layoutRes);

  /**
   * Registers a callback run after each bind; null clears it.
   */
  ItemNewTagBindingModelBuilder onBind(OnModelBoundListener<ItemNewTagBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemNewTagBindingModelBuilder onUnbind(OnModelUnboundListener<ItemNewTagBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemNewTagBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemNewTagBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemNewTagBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemNewTagBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Lets the model choose its own span count in a grid layout.
   */
  ItemNewTagBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
