/*
 * Declares the chainable setters for ItemArticleBodySceneBindingModel_, which implements it and
 * returns itself from each one. It takes a Scene view model and an IArticleBody listener, and both
 * end up as data variables of the scene layout. Ids, layout, callbacks and the span override are
 * set alongside them, each returning the builder so calls chain in any order.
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
 * A builder interface to generate {@link ItemArticleBodySceneBindingModel_} instances.
 */
public interface ItemArticleBodySceneBindingModelBuilder {
  /**
   * The Scene value bound to the layout's viewModel variable, compared by equals when deciding
   * whether the model changed.
   */
  ItemArticleBodySceneBindingModelBuilder viewModel(ArticleBodyItemViewModel.Scene viewModel);

  /**
   * The IArticleBody handed to the layout's listener variable; the model tracks only whether it is
   * null, not which instance it is.
   */
  ItemArticleBodySceneBindingModelBuilder listener(IArticleBody listener);

  /**
   * The six id overloads all set the model's single id from whatever form of key the caller has.
   */
  ItemArticleBodySceneBindingModelBuilder id(long id);

  ItemArticleBodySceneBindingModelBuilder id(Number... ids);

  ItemArticleBodySceneBindingModelBuilder id(long id1, long id2);

  ItemArticleBodySceneBindingModelBuilder id(CharSequence key);

  ItemArticleBodySceneBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemArticleBodySceneBindingModelBuilder id(CharSequence key, long id);

  ItemArticleBodySceneBindingModelBuilder layout(int layoutRes);

  ItemArticleBodySceneBindingModelBuilder onBind(OnModelBoundListener<ItemArticleBodySceneBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemArticleBodySceneBindingModelBuilder onUnbind(OnModelUnboundListener<ItemArticleBodySceneBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemArticleBodySceneBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemArticleBodySceneBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemArticleBodySceneBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemArticleBodySceneBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Lets a grid layout ask the model how many spans to take.
   */
  ItemArticleBodySceneBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
