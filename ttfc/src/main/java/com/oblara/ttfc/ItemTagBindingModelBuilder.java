/*
 * Declares the chainable setters that configure an ItemTagBindingModel_: every method returns the
 * builder so calls can be strung together, and the model class implements each one by storing the
 * value and returning itself.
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
 * A builder interface to generate {@link ItemTagBindingModel_} instances.
 */
public interface ItemTagBindingModelBuilder {
  /**
   * Takes the TagItem the row's layout is bound to; the model compares it with equals when
   * deciding whether to rebind.
   */
  ItemTagBindingModelBuilder viewModel(TagItemViewModel.TagItem viewModel);

  ItemTagBindingModelBuilder listener(ITag listener);

  /**
   * These id overloads all set the model's identity, from a single number, several numbers, a
   * string key, several keys or a key plus a number.
   */
  ItemTagBindingModelBuilder id(long id);

  ItemTagBindingModelBuilder id(Number... ids);

  ItemTagBindingModelBuilder id(long id1, long id2);

  ItemTagBindingModelBuilder id(CharSequence key);

  ItemTagBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemTagBindingModelBuilder id(CharSequence key, long id);

  ItemTagBindingModelBuilder layout(int layoutRes);

  /**
   * The callbacks registered here receive the concrete model type together with its data binding
   * holder.
   */
  ItemTagBindingModelBuilder onBind(OnModelBoundListener<ItemTagBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTagBindingModelBuilder onUnbind(OnModelUnboundListener<ItemTagBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTagBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemTagBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTagBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemTagBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTagBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
