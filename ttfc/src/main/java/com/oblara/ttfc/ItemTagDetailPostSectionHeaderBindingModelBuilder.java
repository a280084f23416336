/*
 * Declares the chainable setters used to build an ItemTagDetailPostSectionHeaderBindingModel_,
 * which carries a TagDetailItemViewModel.SectionItem and an ITagDetail listener. Every method
 * returns the builder, so calls can be strung together.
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
 * A builder interface for creating {@link ItemTagDetailPostSectionHeaderBindingModel_}.
 */
public interface ItemTagDetailPostSectionHeaderBindingModelBuilder {
  /**
   * The six id overloads set the row's id from a number, a pair of numbers, a key, a key with a
   * number, several keys, or several numbers.
   */
  ItemTagDetailPostSectionHeaderBindingModelBuilder id(long id);

  ItemTagDetailPostSectionHeaderBindingModelBuilder id(long id1, long id2);

  ItemTagDetailPostSectionHeaderBindingModelBuilder id(CharSequence key);

  ItemTagDetailPostSectionHeaderBindingModelBuilder id(CharSequence key, long id);

  ItemTagDetailPostSectionHeaderBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemTagDetailPostSectionHeaderBindingModelBuilder id(Number... ids);

  /**
   * Replaces the row's default layout resource.
   */
  ItemTagDetailPostSectionHeaderBindingModelBuilder layout(int layoutRes);

  ItemTagDetailPostSectionHeaderBindingModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Takes a SectionItem, whereas the header model takes a HeaderItem.
   */
  ItemTagDetailPostSectionHeaderBindingModelBuilder viewModel(TagDetailItemViewModel.SectionItem viewModel);

  ItemTagDetailPostSectionHeaderBindingModelBuilder listener(ITagDetail listener);

  /**
   * The four callback setters take listeners typed to the concrete model class and
   * DataBindingEpoxyModel's holder, for bind, unbind, visibility-state and visibility-percentage
   * events.
   */
  ItemTagDetailPostSectionHeaderBindingModelBuilder onBind(
      OnModelBoundListener<ItemTagDetailPostSectionHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTagDetailPostSectionHeaderBindingModelBuilder onUnbind(
      OnModelUnboundListener<ItemTagDetailPostSectionHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTagDetailPostSectionHeaderBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemTagDetailPostSectionHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTagDetailPostSectionHeaderBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemTagDetailPostSectionHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);
}
