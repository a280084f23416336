/*
 * Fluent setter interface implemented by ItemProfileFavoriteTagBindingModel_. Each method returns
 * the builder, so a caller can chain the listener, view model, id and callbacks in one expression.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteTag;
import com.oblara.ttfc.ui.viewmodel.items.FavoriteTagItemViewModel;

/**
 * A builder interface to generate {@link ItemProfileFavoriteTagBindingModel_} instances.
 */
public interface ItemProfileFavoriteTagBindingModelBuilder {
  /**
   * The tag listener. The model compares it only by whether it is set.
   */
  ItemProfileFavoriteTagBindingModelBuilder listener(IFavoriteTag listener);

  /**
   * The favourite tag item bound to the layout's viewModel variable, compared with equals.
   */
  ItemProfileFavoriteTagBindingModelBuilder viewModel(FavoriteTagItemViewModel.FavoriteTagItem viewModel);

  /**
   * The overloads cover numeric, multi-number, paired and string-keyed ids, and all of them
   * forward to the base model.
   */
  ItemProfileFavoriteTagBindingModelBuilder id(long id);

  ItemProfileFavoriteTagBindingModelBuilder id(Number... ids);

  ItemProfileFavoriteTagBindingModelBuilder id(long id1, long id2);

  ItemProfileFavoriteTagBindingModelBuilder id(CharSequence key);

  ItemProfileFavoriteTagBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemProfileFavoriteTagBindingModelBuilder id(CharSequence key, long id);

  /**
   * A non-zero resource here replaces the default item_profile_favorite_tag layout.
   */
  ItemProfileFavoriteTagBindingModelBuilder layout(int layoutRes);

  /**
   * The callbacks are typed with the concrete tag model and its DataBindingHolder.
   */
  ItemProfileFavoriteTagBindingModelBuilder onBind(OnModelBoundListener<ItemProfileFavoriteTagBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemProfileFavoriteTagBindingModelBuilder onUnbind(OnModelUnboundListener<ItemProfileFavoriteTagBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemProfileFavoriteTagBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemProfileFavoriteTagBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemProfileFavoriteTagBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemProfileFavoriteTagBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Passed to the base model for span sizing.
   */
  ItemProfileFavoriteTagBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
