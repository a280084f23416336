/*
 * Declares the chained setters for the header row model of the own-post list. Each setter returns
 * the builder so calls can follow one another, and the bind, unbind and visibility callbacks are
 * typed to ItemMypostHeaderBindingModel_ with a data-binding holder.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IMyPostList;
import com.oblara.ttfc.ui.viewmodel.items.OwnPostItemViewModel;

public interface ItemMypostHeaderBindingModelBuilder {

  ItemMypostHeaderBindingModelBuilder id(long id);

  ItemMypostHeaderBindingModelBuilder id(long id1, long id2);

  ItemMypostHeaderBindingModelBuilder id(CharSequence key);

  ItemMypostHeaderBindingModelBuilder id(CharSequence key, long id);

  ItemMypostHeaderBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Several key forms are accepted for the id, and each one returns the same builder.
   */
  ItemMypostHeaderBindingModelBuilder id(Number... ids);

  ItemMypostHeaderBindingModelBuilder layout(int layoutRes);

  ItemMypostHeaderBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0);

  /**
   * The header takes an IMyPostList listener, unlike the IMyPost listener that the added-list row
   * model takes.
   */
  ItemMypostHeaderBindingModelBuilder listener(IMyPostList listener);

  ItemMypostHeaderBindingModelBuilder onBind(
      OnModelBoundListener<ItemMypostHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener);

  ItemMypostHeaderBindingModelBuilder onUnbind(
      OnModelUnboundListener<ItemMypostHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener);

  ItemMypostHeaderBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemMypostHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener);

  ItemMypostHeaderBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemMypostHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener);

  /**
   * The header takes an OwnPostListHeaderItem as its view model, not the OwnPostItem used by the
   * rows.
   */
  ItemMypostHeaderBindingModelBuilder viewModel(OwnPostItemViewModel.OwnPostListHeaderItem viewModel);
}
