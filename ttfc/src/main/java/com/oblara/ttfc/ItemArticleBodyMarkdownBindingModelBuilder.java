/*
 * Declares the chainable setters used to configure ItemArticleBodyMarkdownBindingModel_, which
 * implements this interface and narrows every return type to itself. A caller sets the markdown
 * view model, an id in one of six forms, an optional layout resource, bind, unbind and visibility
 * callbacks, and a grid span override, in any order. Each call hands back the builder for the next
 * one.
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
 * A builder interface to generate {@link ItemArticleBodyMarkdownBindingModel_} instances.
 */
public interface ItemArticleBodyMarkdownBindingModelBuilder {
  /**
   * Supplies the value bound to the layout's viewModel data variable; the model compares it with
   * equals to decide whether anything changed.
   */
  ItemArticleBodyMarkdownBindingModelBuilder viewModel(ArticleBodyItemViewModel.MarkDown viewModel);

  ItemArticleBodyMarkdownBindingModelBuilder id(long id);

  ItemArticleBodyMarkdownBindingModelBuilder id(Number... ids);

  ItemArticleBodyMarkdownBindingModelBuilder id(long id1, long id2);

  ItemArticleBodyMarkdownBindingModelBuilder id(CharSequence key);

  /**
   * A string key plus any number of further keys, which together identify the model.
   */
  ItemArticleBodyMarkdownBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemArticleBodyMarkdownBindingModelBuilder id(CharSequence key, long id);

  ItemArticleBodyMarkdownBindingModelBuilder layout(int layoutRes);

  ItemArticleBodyMarkdownBindingModelBuilder onBind(OnModelBoundListener<ItemArticleBodyMarkdownBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemArticleBodyMarkdownBindingModelBuilder onUnbind(OnModelUnboundListener<ItemArticleBodyMarkdownBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemArticleBodyMarkdownBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemArticleBodyMarkdownBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemArticleBodyMarkdownBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemArticleBodyMarkdownBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Lets a grid layout ask the model for its span count instead of using the default.
   */
  ItemArticleBodyMarkdownBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
