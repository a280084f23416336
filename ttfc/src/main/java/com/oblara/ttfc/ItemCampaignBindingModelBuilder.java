package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.ICampaign;
import com.oblara.ttfc.ui.viewmodel.items.CampaignItemViewModel;

/**
 * A builder interface for {@link ItemCampaignBindingModel_}.
 */
public interface ItemCampaignBindingModelBuilder {
  /**
   * Set the layout for this model
   */
  ItemCampaignBindingModelBuilder layout(int layoutRes);

  /**
   * Like every setter here, call this before the model is added to a controller, since Epoxy
   * rejects changes made after that.
   */
  ItemCampaignBindingModelBuilder viewModel(CampaignItemViewModel.CampaignItem viewModel);

  ItemCampaignBindingModelBuilder listener(ICampaign listener);

  /**
   * The id must be unique among the models of one controller build, because Epoxy uses it to match
   * views across updates.
   */
  ItemCampaignBindingModelBuilder id(long id);

  ItemCampaignBindingModelBuilder id(long id1, long id2);

  /**
   * A string key is hashed into the same long id space, so two different keys can still collide.
   */
  ItemCampaignBindingModelBuilder id(CharSequence id);

  ItemCampaignBindingModelBuilder id(CharSequence id1, CharSequence... idN);

  ItemCampaignBindingModelBuilder id(CharSequence id1, long id2);

  ItemCampaignBindingModelBuilder id(Number... identifiers);

  /**
   * The callback decides how many grid spans this item takes. Without it, the default span size
   * applies.
   */
  ItemCampaignBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback listener);

  /**
   * Epoxy event fires when a view is bound
   *
   * @param listener Epoxy event method
   */
  ItemCampaignBindingModelBuilder onBind(
      OnModelBoundListener<ItemCampaignBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Epoxy event fires when a view is unbound
   *
   * @param listener Epoxy event method
   */
  ItemCampaignBindingModelBuilder onUnbind(
      OnModelUnboundListener<ItemCampaignBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Epoxy event fires when the visibility state of a view changes
   *
   * @param listener Epoxy event method
   */
  ItemCampaignBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemCampaignBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Epoxy event fires when the visible part of a view changes
   *
   * @param listener Epoxy event method
   */
  ItemCampaignBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemCampaignBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);
}
