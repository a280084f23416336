/*
 * Declares the chained setters for a list item model whose only bound value is an IDownload
 * listener, alongside the common Epoxy id, layout, lifecycle callback and span options. Every
 * method returns the builder so calls chain, and the implementing model narrows that return type
 * to its own class.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IDownload;

/**
 * A builder interface to generate {@link ItemAllEpisodeButtonBindingModel_} instances.
 */
public interface ItemAllEpisodeButtonBindingModelBuilder {
  /**
   * Sets the object the layout receives as its listener variable; the model later compares it only
   * by whether it is null.
   */
  ItemAllEpisodeButtonBindingModelBuilder listener(IDownload listener);

  ItemAllEpisodeButtonBindingModelBuilder id(long id);

  /**
   * The varargs and key-based forms let one id be formed from several numbers or strings instead
   * of a single long.
   */
  ItemAllEpisodeButtonBindingModelBuilder id(Number... ids);

  ItemAllEpisodeButtonBindingModelBuilder id(long id1, long id2);

  ItemAllEpisodeButtonBindingModelBuilder id(CharSequence key);

  ItemAllEpisodeButtonBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemAllEpisodeButtonBindingModelBuilder id(CharSequence key, long id);

  ItemAllEpisodeButtonBindingModelBuilder layout(int layoutRes);

  /**
   * These callback types are tied to this model class and the data-binding holder, so a listener
   * receives the concrete model.
   */
  ItemAllEpisodeButtonBindingModelBuilder onBind(OnModelBoundListener<ItemAllEpisodeButtonBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemAllEpisodeButtonBindingModelBuilder onUnbind(OnModelUnboundListener<ItemAllEpisodeButtonBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemAllEpisodeButtonBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemAllEpisodeButtonBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemAllEpisodeButtonBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemAllEpisodeButtonBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemAllEpisodeButtonBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
