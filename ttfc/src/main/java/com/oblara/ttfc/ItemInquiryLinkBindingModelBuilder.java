/*
 * Declares the chainable setters for the inquiry link row model: the item and listener bound into
 * its layout, the id overloads, the layout, the bind, unbind and visibility callbacks, and the
 * span size. Each setter returns the builder so calls chain, and ItemInquiryLinkBindingModel_
 * implements each by returning itself.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IInquiry;
import com.oblara.ttfc.ui.viewmodel.items.InquiryTypeItemViewModel;

/**
 * A builder interface to generate {@link ItemInquiryLinkBindingModel_} instances.
 */
public interface ItemInquiryLinkBindingModelBuilder {
  /**
   * Supplies the item bound to the layout's viewModel variable; the model compares it with equals
   * when deciding whether it changed.
   */
  ItemInquiryLinkBindingModelBuilder viewModel(InquiryTypeItemViewModel.InquiryLinkItem viewModel);

  /**
   * Only whether a listener is set counts in the model's equality, so swapping one non-null
   * listener for another is not seen as a change.
   */
  ItemInquiryLinkBindingModelBuilder listener(IInquiry listener);

  /**
   * All id overloads feed the base model's id, which identifies the row when lists are compared.
   */
  ItemInquiryLinkBindingModelBuilder id(long id);

  ItemInquiryLinkBindingModelBuilder id(Number... ids);

  ItemInquiryLinkBindingModelBuilder id(long id1, long id2);

  ItemInquiryLinkBindingModelBuilder id(CharSequence key);

  ItemInquiryLinkBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemInquiryLinkBindingModelBuilder id(CharSequence key, long id);

  /**
   * Replaces the default item_inquiry_link layout.
   */
  ItemInquiryLinkBindingModelBuilder layout(int layoutRes);

  ItemInquiryLinkBindingModelBuilder onBind(OnModelBoundListener<ItemInquiryLinkBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemInquiryLinkBindingModelBuilder onUnbind(OnModelUnboundListener<ItemInquiryLinkBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemInquiryLinkBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemInquiryLinkBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemInquiryLinkBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemInquiryLinkBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemInquiryLinkBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
