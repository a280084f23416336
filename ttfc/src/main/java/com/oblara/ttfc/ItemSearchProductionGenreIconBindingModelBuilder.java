/*
 * Lists the chainable setters implemented by ItemSearchProductionGenreIconBindingModel_: one icon
 * URL string plus the id, layout, span-size and callback options shared with the other row models.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link ItemSearchProductionGenreIconBindingModel_} instances.
 */
public interface ItemSearchProductionGenreIconBindingModelBuilder {
  /**
   * String for the layout's genreIconUrl variable. null is accepted and the model compares it
   * null-safely.
   */
  ItemSearchProductionGenreIconBindingModelBuilder genreIconUrl(String genreIconUrl);

  /**
   * Id overloads accept a long, several numbers, two longs, a text key, several text keys, or a
   * text key with a long.
   */
  ItemSearchProductionGenreIconBindingModelBuilder id(long id);

  ItemSearchProductionGenreIconBindingModelBuilder id(Number... ids);

  ItemSearchProductionGenreIconBindingModelBuilder id(long id1, long id2);

  ItemSearchProductionGenreIconBindingModelBuilder id(CharSequence key);

  ItemSearchProductionGenreIconBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemSearchProductionGenreIconBindingModelBuilder id(CharSequence key, long id);

  /**
   * Replaces the default layout, which must still declare genreIconUrl.
   */
  ItemSearchProductionGenreIconBindingModelBuilder layout(int layoutRes);

  /**
   * The callback setters are typed to the concrete model and the data binding holder.
   */
  ItemSearchProductionGenreIconBindingModelBuilder onBind(OnModelBoundListener<ItemSearchProductionGenreIconBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSearchProductionGenreIconBindingModelBuilder onUnbind(OnModelUnboundListener<ItemSearchProductionGenreIconBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSearchProductionGenreIconBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemSearchProductionGenreIconBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSearchProductionGenreIconBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemSearchProductionGenreIconBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSearchProductionGenreIconBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
