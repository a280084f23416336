/*
 * Declares the chainable setters that configure one appended-tag row model: the tag listener and
 * NewTagItem view model the layout binds, the row's identity, an optional layout override, four
 * lifecycle callbacks and a span size callback. Every setter returns the builder, so calls can be
 * strung together, and ItemAppendedTagBindingModel_ implements each of them.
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
 * A builder interface to generate {@link ItemAppendedTagBindingModel_} instances.
 */
public interface ItemAppendedTagBindingModelBuilder {
  /**
   * Bound to the layout's listener variable; the model's equality notes only whether it is set,
   * not which instance it is.
   */
  ItemAppendedTagBindingModelBuilder listener(ITag listener);

  ItemAppendedTagBindingModelBuilder viewModel(TagItemViewModel.NewTagItem viewModel);

  /**
   * The id overloads reduce numbers or char sequences to the row's single identity, which the list
   * uses to match this row across rebuilds.
   */
  ItemAppendedTagBindingModelBuilder id(long id);

  ItemAppendedTagBindingModelBuilder id(Number... ids);

  ItemAppendedTagBindingModelBuilder id(long id1, long id2);

  ItemAppendedTagBindingModelBuilder id(CharSequence key);

  ItemAppendedTagBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemAppendedTagBindingModelBuilder id(CharSequence key, long id);

  /**
   * Replaces item_appended_tag; the replacement must still declare listener and viewModel
   * variables or a full bind throws.
   */
  ItemAppendedTagBindingModelBuilder layout(int layoutRes);

  ItemAppendedTagBindingModelBuilder onBind(OnModelBoundListener<ItemAppendedTagBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemAppendedTagBindingModelBuilder onUnbind(OnModelUnboundListener<ItemAppendedTagBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemAppendedTagBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemAppendedTagBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemAppendedTagBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemAppendedTagBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemAppendedTagBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
