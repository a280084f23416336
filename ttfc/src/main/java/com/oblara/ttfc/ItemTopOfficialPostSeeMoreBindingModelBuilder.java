/*
 * Declares chainable setters for the official-post see-more item, which carries no view model. It
 * has only an ITopUserPost listener plus identity, layout, bind and visibility callbacks, and grid
 * span. Each setter is declared to return the builder type so calls chain.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.ITopUserPost;

/**
 * A builder interface to generate {@link ItemTopOfficialPostSeeMoreBindingModel_} instances.
 */
public interface ItemTopOfficialPostSeeMoreBindingModelBuilder {
  /**
   * The listener is the only data value here. The remaining setters configure Epoxy behavior.
   */
  ItemTopOfficialPostSeeMoreBindingModelBuilder listener(ITopUserPost listener);

  ItemTopOfficialPostSeeMoreBindingModelBuilder id(long id);

  ItemTopOfficialPostSeeMoreBindingModelBuilder id(Number... ids);

  ItemTopOfficialPostSeeMoreBindingModelBuilder id(long id1, long id2);

  ItemTopOfficialPostSeeMoreBindingModelBuilder id(CharSequence key);

  ItemTopOfficialPostSeeMoreBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemTopOfficialPostSeeMoreBindingModelBuilder id(CharSequence key, long id);

  ItemTopOfficialPostSeeMoreBindingModelBuilder layout(int layoutRes);

  /**
   * The bound and unbound callbacks receive this model class and its data-binding holder without a
   * cast.
   */
  ItemTopOfficialPostSeeMoreBindingModelBuilder onBind(OnModelBoundListener<ItemTopOfficialPostSeeMoreBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopOfficialPostSeeMoreBindingModelBuilder onUnbind(OnModelUnboundListener<ItemTopOfficialPostSeeMoreBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopOfficialPostSeeMoreBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemTopOfficialPostSeeMoreBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopOfficialPostSeeMoreBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemTopOfficialPostSeeMoreBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * The span callback lets a grid layout size this item differently from the default span.
   */
  ItemTopOfficialPostSeeMoreBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
