package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IMessagecard;
import com.oblara.ttfc.ui.viewmodel.items.MessagecardItemViewModel;

/**
 * A builder interface to generate {@link ItemMypageMessagecardBindingModel_ ItemMypageMessagecardBindingModel_}.
 */
public interface ItemMypageMessagecardBindingModelBuilder {
  /**
   * Sets the ID of this model.
   *
   * @param key A key that identifies this model.
   */
  ItemMypageMessagecardBindingModelBuilder id(CharSequence key);

  /**
   * Sets the ID of this model.
   *
   * @param key A key that identifies this model.
   * @param otherKeys Additional keys to identify this model.
   */
  ItemMypageMessagecardBindingModelBuilder id(CharSequence key,
      CharSequence... otherKeys);

  /**
   * Sets the ID of this model.
   */
  ItemMypageMessagecardBindingModelBuilder id(long id);

  /**
   * Sets the ID of this model.
   *
   * @param id An ID that identifies this model.
   * @param otherId An additional ID to identify this model.
   */
  ItemMypageMessagecardBindingModelBuilder id(long id, long otherId);

  /**
   * Sets the ID of this model.
   *
   * @param key A key that identifies this model.
   * @param id An ID to identify this model together with the key.
   */
  ItemMypageMessagecardBindingModelBuilder id(CharSequence key, long id);

  /**
   * Sets the ID of this model.
   *
   * @param ids IDs that identify this model.
   */
  ItemMypageMessagecardBindingModelBuilder id(Number... ids);

  /**
   * Set the layout resource that is used when binding and building views for this model.
   */
  ItemMypageMessagecardBindingModelBuilder layout(int layoutRes);

  /**
   * Every setter returns the builder, so calls can be chained before the model is added.
   */
  ItemMypageMessagecardBindingModelBuilder viewModel(
      MessagecardItemViewModel.MessagecardItem viewModel);

  ItemMypageMessagecardBindingModelBuilder listener(IMessagecard listener);

  /**
   * The listener is typed on the generated model and its DataBindingHolder, so the callback
   * receives the concrete model and binding.
   */
  ItemMypageMessagecardBindingModelBuilder onBind(
      OnModelBoundListener<ItemMypageMessagecardBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemMypageMessagecardBindingModelBuilder onUnbind(
      OnModelUnboundListener<ItemMypageMessagecardBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Receives Epoxy's integer visibility state, such as visible or invisible.
   */
  ItemMypageMessagecardBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemMypageMessagecardBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Receives the percentage and pixel size of the visible height and width.
   */
  ItemMypageMessagecardBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemMypageMessagecardBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Set an override to resolve the size a model will take in a grid layout.
   */
  ItemMypageMessagecardBindingModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
