/*
 * Declares how an ItemTagFavoriteUserBindingModel_ is configured: a TagFavoriteUserItem and an
 * ITagFavoriteUser listener for the row's layout, plus identity, layout, callback and span size
 * setters. ItemTagFavoriteUserBindingModel_ implements it and returns itself from every method,
 * which lets callers chain setters in one statement.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.ITagFavoriteUser;
import com.oblara.ttfc.ui.viewmodel.items.TagFavoriteUserItemViewModel;

/**
 * A builder interface to generate {@link ItemTagFavoriteUserBindingModel_} instances.
 */
public interface ItemTagFavoriteUserBindingModelBuilder {
  /**
   * The item value takes part in the model's equality, so a changed item makes the row rebind.
   */
  ItemTagFavoriteUserBindingModelBuilder viewModel(TagFavoriteUserItemViewModel.TagFavoriteUserItem viewModel);

  /**
   * Only whether a listener is set counts toward the model's equality, not which listener it is.
   */
  ItemTagFavoriteUserBindingModelBuilder listener(ITagFavoriteUser listener);

  ItemTagFavoriteUserBindingModelBuilder id(long id);

  ItemTagFavoriteUserBindingModelBuilder id(Number... ids);

  ItemTagFavoriteUserBindingModelBuilder id(long id1, long id2);

  ItemTagFavoriteUserBindingModelBuilder id(CharSequence key);

  ItemTagFavoriteUserBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemTagFavoriteUserBindingModelBuilder id(CharSequence key, long id);

  ItemTagFavoriteUserBindingModelBuilder layout(int layoutRes);

  ItemTagFavoriteUserBindingModelBuilder onBind(OnModelBoundListener<ItemTagFavoriteUserBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTagFavoriteUserBindingModelBuilder onUnbind(OnModelUnboundListener<ItemTagFavoriteUserBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTagFavoriteUserBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemTagFavoriteUserBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTagFavoriteUserBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemTagFavoriteUserBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Passes the callback to EpoxyModel, which asks it how many grid spans this row takes.
   */
  ItemTagFavoriteUserBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
