/*
 * Declares the chainable setters that configure an article body link row model: the Link view
 * model and IArticleBody listener the layout binds, the row identity, an optional layout override,
 * four lifecycle callbacks and a span size callback. Each setter returns the builder, and
 * ItemArticleBodyLinkBindingModel_ implements all of them.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IArticleBody;
import com.oblara.ttfc.ui.viewmodel.items.ArticleBodyItemViewModel;

/**
 * A builder interface to generate {@link ItemArticleBodyLinkBindingModel_} instances.
 */
public interface ItemArticleBodyLinkBindingModelBuilder {
  /**
   * Compared by its own equals when deciding whether the row changed and the binding must be
   * updated.
   */
  ItemArticleBodyLinkBindingModelBuilder viewModel(ArticleBodyItemViewModel.Link viewModel);

  /**
   * Only its presence matters to equality, so handing in a different non-null listener does not
   * count as a change.
   */
  ItemArticleBodyLinkBindingModelBuilder listener(IArticleBody listener);

  ItemArticleBodyLinkBindingModelBuilder id(long id);

  ItemArticleBodyLinkBindingModelBuilder id(Number... ids);

  ItemArticleBodyLinkBindingModelBuilder id(long id1, long id2);

  ItemArticleBodyLinkBindingModelBuilder id(CharSequence key);

  ItemArticleBodyLinkBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemArticleBodyLinkBindingModelBuilder id(CharSequence key, long id);

  /**
   * Replaces item_article_body_link; the layout must still declare both viewModel and listener
   * variables or a full bind throws.
   */
  ItemArticleBodyLinkBindingModelBuilder layout(int layoutRes);

  ItemArticleBodyLinkBindingModelBuilder onBind(OnModelBoundListener<ItemArticleBodyLinkBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemArticleBodyLinkBindingModelBuilder onUnbind(OnModelUnboundListener<ItemArticleBodyLinkBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemArticleBodyLinkBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemArticleBodyLinkBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemArticleBodyLinkBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemArticleBodyLinkBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemArticleBodyLinkBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
