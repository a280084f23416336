/*
 * Declares the chainable configuration for an ItemTagDetailHeaderBindingModel_: a HeaderItem to
 * bind, an ITagDetail listener, identity, layout, lifecycle and visibility callbacks and a span
 * size override. Every method returns the builder, so one expression can set all of them.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.ITagDetail;
import com.oblara.ttfc.ui.viewmodel.items.TagDetailItemViewModel;

/**
 * A builder interface to generate {@link ItemTagDetailHeaderBindingModel_} instances.
 */
public interface ItemTagDetailHeaderBindingModelBuilder {
  /**
   * The header's data; takes a TagDetailItemViewModel.HeaderItem rather than the SectionItem used
   * by the section header row.
   */
  ItemTagDetailHeaderBindingModelBuilder viewModel(TagDetailItemViewModel.HeaderItem viewModel);

  ItemTagDetailHeaderBindingModelBuilder listener(ITagDetail listener);

  /**
   * Six id overloads accept a single long, several numbers, two longs, a string key, several
   * string keys or a key plus a number.
   */
  ItemTagDetailHeaderBindingModelBuilder id(long id);

  ItemTagDetailHeaderBindingModelBuilder id(Number... ids);

  ItemTagDetailHeaderBindingModelBuilder id(long id1, long id2);

  ItemTagDetailHeaderBindingModelBuilder id(CharSequence key);

  ItemTagDetailHeaderBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemTagDetailHeaderBindingModelBuilder id(CharSequence key, long id);

  ItemTagDetailHeaderBindingModelBuilder layout(int layoutRes);

  ItemTagDetailHeaderBindingModelBuilder onBind(OnModelBoundListener<ItemTagDetailHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTagDetailHeaderBindingModelBuilder onUnbind(OnModelUnboundListener<ItemTagDetailHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Both visibility callbacks get the model typed as ItemTagDetailHeaderBindingModel_ together
   * with its DataBindingHolder.
   */
  ItemTagDetailHeaderBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemTagDetailHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTagDetailHeaderBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemTagDetailHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTagDetailHeaderBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
