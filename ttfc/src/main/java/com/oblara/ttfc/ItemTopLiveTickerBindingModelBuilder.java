package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.ILive;
import com.oblara.ttfc.ui.viewmodel.items.LiveItemViewModel;

/**
 * A object that can build an object with chained calls, like a Java StringBuilder. Used to chain
 * method calls to configure the parameters of the object.
 */
public interface ItemTopLiveTickerBindingModelBuilder {
  /**
   * Set a stable ID for this model
   *
   * @param id The id to use
   * @return This builder for chaining
   */
  ItemTopLiveTickerBindingModelBuilder id(long id);

  /**
   * Set a stable ID for this model
   *
   * @param ids The ids to use
   * @return This builder for chaining
   */
  ItemTopLiveTickerBindingModelBuilder id(Number... ids);

  /**
   * Set a stable ID for this model
   *
   * @param id1 The first id to use
   * @param id2 The second id to use
   * @return This builder for chaining
   */
  ItemTopLiveTickerBindingModelBuilder id(long id1, long id2);

  /**
   * Set a stable ID for this model
   *
   * @param key The key used to generate a stable ID
   * @return This builder for chaining
   */
  ItemTopLiveTickerBindingModelBuilder id(CharSequence key);

  /**
   * Set a stable ID for this model
   *
   * @param key The key used to generate the first part of the stable ID
   * @param id The id used to generate the second part of the ID
   * @return This builder for chaining
   */
  ItemTopLiveTickerBindingModelBuilder id(CharSequence key, long id);

  /**
   * Set a stable ID for this model
   *
   * @param key The key used to generate a stable ID
   * @param keys Further keys used to generate the stable ID
   * @return This builder for chaining
   */
  ItemTopLiveTickerBindingModelBuilder id(CharSequence key, CharSequence... keys);

  /**
   * Set the layout resource for this model
   *
   * @param layoutRes The layout resource to use
   * @return This builder for chaining
   */
  ItemTopLiveTickerBindingModelBuilder layout(int layoutRes);

  /**
   * Add a callback to execute when this model is bound.
   *
   * @param onModelBoundListener A callback to execute.
   * @return This builder for chaining
   */
  ItemTopLiveTickerBindingModelBuilder onBind(
      OnModelBoundListener<ItemTopLiveTickerBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener);

  /**
   * Add a callback to execute when this model is unbound.
   *
   * @param onModelUnboundListener A callback to execute.
   * @return This builder for chaining
   */
  ItemTopLiveTickerBindingModelBuilder onUnbind(
      OnModelUnboundListener<ItemTopLiveTickerBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener);

  /**
   * Add a callback to execute when this model's visibility changes.
   *
   * @param onModelVisibilityChangedListener A callback to execute.
   * @return This builder for chaining
   */
  ItemTopLiveTickerBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemTopLiveTickerBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener);

  /**
   * Add a callback to execute when this model's visibility state changes.
   *
   * @param onModelVisibilityStateChangedListener A callback to execute.
   * @return This builder for chaining
   */
  ItemTopLiveTickerBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemTopLiveTickerBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener);

  /**
   * Takes LiveItemViewModel.LiveTickerItem, not the LiveItem that ItemTopLiveBindingModel_ takes.
   * Values for the two models cannot be swapped. Returns this builder so calls can be chained.
   */
  ItemTopLiveTickerBindingModelBuilder viewModel(LiveItemViewModel.LiveTickerItem viewModel);

  /**
   * Sets the ILive callback for this model and returns this builder for chaining. Like the other
   * setters here, it changes only the model being built.
   */
  ItemTopLiveTickerBindingModelBuilder listener(ILive listener);

  /**
   * Set a callback that determines whether each span in this group will take up the full span size,
   * or a fraction of it. This works with Epoxy's Span Size Lookup system.
   */
  ItemTopLiveTickerBindingModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
