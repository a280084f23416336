/*
 * Lists the chainable setters for ItemAddTagBindingModel_, each returning the builder so
 * configuration reads as one chain before the model is added to an Epoxy controller. The bodies
 * live in ItemAddTagBindingModel_, where every data and callback setter first calls onMutation.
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
 * A builder interface to generate {@link ItemAddTagBindingModel_} instances.
 */
public interface ItemAddTagBindingModelBuilder {
  /**
   * The AddTagItem given here becomes the layout's viewModel variable and is compared with equals
   * when the model is diffed.
   */
  ItemAddTagBindingModelBuilder viewModel(TagItemViewModel.AddTagItem viewModel);

  /**
   * The ITag object bound to the layout's listener variable; swapping it for another non-null one
   * does not count as a change.
   */
  ItemAddTagBindingModelBuilder listener(ITag listener);

  ItemAddTagBindingModelBuilder id(long id);

  ItemAddTagBindingModelBuilder id(Number... ids);

  ItemAddTagBindingModelBuilder id(long id1, long id2);

  ItemAddTagBindingModelBuilder id(CharSequence key);

  ItemAddTagBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemAddTagBindingModelBuilder id(CharSequence key, long id);

  ItemAddTagBindingModelBuilder layout(int layoutRes);

  /**
   * Each callback setter replaces any earlier callback of the same kind; passing null means no
   * call is made.
   */
  ItemAddTagBindingModelBuilder onBind(OnModelBoundListener<ItemAddTagBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemAddTagBindingModelBuilder onUnbind(OnModelUnboundListener<ItemAddTagBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemAddTagBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemAddTagBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemAddTagBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemAddTagBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemAddTagBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
