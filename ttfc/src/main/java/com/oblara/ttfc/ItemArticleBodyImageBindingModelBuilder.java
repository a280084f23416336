/*
 * Declares the chainable setters that configure an article body image row model: its ImageList
 * view model, identity, an optional layout override, four lifecycle callbacks and a span size
 * callback. Every setter returns the builder, and ItemArticleBodyImageBindingModel_ implements
 * them all. There is no listener setter, so the bound layout needs only a viewModel variable.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.items.ArticleBodyItemViewModel;

/**
 * A builder interface to generate {@link ItemArticleBodyImageBindingModel_} instances.
 */
public interface ItemArticleBodyImageBindingModelBuilder {
  /**
   * Compared through its own equals when deciding whether the row changed and must be rebound.
   */
  ItemArticleBodyImageBindingModelBuilder viewModel(ArticleBodyItemViewModel.ImageList viewModel);

  ItemArticleBodyImageBindingModelBuilder id(long id);

  ItemArticleBodyImageBindingModelBuilder id(Number... ids);

  ItemArticleBodyImageBindingModelBuilder id(long id1, long id2);

  ItemArticleBodyImageBindingModelBuilder id(CharSequence key);

  ItemArticleBodyImageBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemArticleBodyImageBindingModelBuilder id(CharSequence key, long id);

  /**
   * Replaces item_article_body_image; the layout must still declare a viewModel variable or a full
   * bind throws.
   */
  ItemArticleBodyImageBindingModelBuilder layout(int layoutRes);

  ItemArticleBodyImageBindingModelBuilder onBind(OnModelBoundListener<ItemArticleBodyImageBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemArticleBodyImageBindingModelBuilder onUnbind(OnModelUnboundListener<ItemArticleBodyImageBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemArticleBodyImageBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemArticleBodyImageBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemArticleBodyImageBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemArticleBodyImageBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemArticleBodyImageBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
