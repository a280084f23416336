/*
 * Declares the chained setters for ItemMypostAddedListBindingModel_ that a controller uses to set
 * up one list row before adding it. Each setter returns the builder so calls can be chained. The
 * row carries a url, a scene flag, a page number, a scene label, an OwnPostItem view model and an
 * IMyPost listener, alongside the usual Epoxy id, layout, lifecycle-callback and span-size
 * options.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IMyPost;
import com.oblara.ttfc.ui.viewmodel.items.OwnPostItemViewModel;

/**
 * A builder interface to generate {@link ItemMypostAddedListBindingModel_} instances.
 */
public interface ItemMypostAddedListBindingModelBuilder {
  ItemMypostAddedListBindingModelBuilder url(String url);

  /**
   * Takes a boxed Boolean, so null can be passed as well as true or false.
   */
  ItemMypostAddedListBindingModelBuilder isScene(Boolean isScene);

  /**
   * Takes a boxed Integer, so null can be passed as well as a page number.
   */
  ItemMypostAddedListBindingModelBuilder page(Integer page);

  ItemMypostAddedListBindingModelBuilder sceneLabel(String sceneLabel);

  ItemMypostAddedListBindingModelBuilder viewModel(OwnPostItemViewModel.OwnPostItem viewModel);

  ItemMypostAddedListBindingModelBuilder listener(IMyPost listener);

  /**
   * Each id overload derives the model's id from the values given, and Epoxy uses that id to match
   * rows across list updates.
   */
  ItemMypostAddedListBindingModelBuilder id(long id);

  ItemMypostAddedListBindingModelBuilder id(Number... ids);

  ItemMypostAddedListBindingModelBuilder id(long id1, long id2);

  ItemMypostAddedListBindingModelBuilder id(CharSequence key);

  ItemMypostAddedListBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemMypostAddedListBindingModelBuilder id(CharSequence key, long id);

  ItemMypostAddedListBindingModelBuilder layout(int layoutRes);

  /**
   * Registers a callback that runs after each bind; passing null removes it.
   */
  ItemMypostAddedListBindingModelBuilder onBind(OnModelBoundListener<ItemMypostAddedListBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemMypostAddedListBindingModelBuilder onUnbind(OnModelUnboundListener<ItemMypostAddedListBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemMypostAddedListBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemMypostAddedListBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemMypostAddedListBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemMypostAddedListBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Lets the model report its own span count in a grid layout instead of the default.
   */
  ItemMypostAddedListBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
