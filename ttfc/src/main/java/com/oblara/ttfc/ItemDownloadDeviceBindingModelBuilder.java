/*
 * Declares the chainable setters a caller uses to configure a download-device row model: three
 * data values, the id forms, a layout, lifecycle and visibility callbacks and a span-size
 * callback. Each method returns the builder type, so calls can be strung together. The callback
 * generics are fixed to ItemDownloadDeviceBindingModel_ and
 * DataBindingEpoxyModel.DataBindingHolder, so a registered listener receives that concrete model
 * and holder.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IDownload;
import com.oblara.ttfc.ui.viewmodel.items.DownloadItemViewModel;

/**
 * A builder interface to generate {@link ItemDownloadDeviceBindingModel_} instances.
 */
public interface ItemDownloadDeviceBindingModelBuilder {
  ItemDownloadDeviceBindingModelBuilder viewModel(DownloadItemViewModel.DeviceItem viewModel);

  ItemDownloadDeviceBindingModelBuilder listener(IDownload listener);

  /**
   * Takes a boxed Boolean, so null is a possible value distinct from false.
   */
  ItemDownloadDeviceBindingModelBuilder isEditing(Boolean isEditing);

  ItemDownloadDeviceBindingModelBuilder id(long id);

  /**
   * All id overloads end in one model id; the varargs and pair forms let a caller build it from
   * more than one value.
   */
  ItemDownloadDeviceBindingModelBuilder id(Number... ids);

  ItemDownloadDeviceBindingModelBuilder id(long id1, long id2);

  ItemDownloadDeviceBindingModelBuilder id(CharSequence key);

  ItemDownloadDeviceBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemDownloadDeviceBindingModelBuilder id(CharSequence key, long id);

  ItemDownloadDeviceBindingModelBuilder layout(int layoutRes);

  ItemDownloadDeviceBindingModelBuilder onBind(OnModelBoundListener<ItemDownloadDeviceBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemDownloadDeviceBindingModelBuilder onUnbind(OnModelUnboundListener<ItemDownloadDeviceBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemDownloadDeviceBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemDownloadDeviceBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemDownloadDeviceBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemDownloadDeviceBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * The callback decides how many grid spans this model's view takes.
   */
  ItemDownloadDeviceBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
