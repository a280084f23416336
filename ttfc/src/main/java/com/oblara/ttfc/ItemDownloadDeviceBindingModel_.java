/*
 * Describes one device row in a download list and pushes three values into its data-bound layout:
 * a device item, a download listener and an editing flag. Each setter first calls onMutation and
 * then stores its value, and returns this so calls can be chained. When a row is bound, the base
 * class calls setDataBindingVariables, which either sets all three variables or, given the
 * previous model, only those that differ. Four optional callbacks run around bind, unbind and
 * visibility changes. equals and hashCode compare the item and flag by value but listeners only by
 * whether they are set, and the differential bind uses the same rules.
 */
package com.oblara.ttfc;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IDownload;
import com.oblara.ttfc.ui.viewmodel.items.DownloadItemViewModel;

/**
 * An EpoxyModel that sets data binding variables when it is bound.
 */
public class ItemDownloadDeviceBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ItemDownloadDeviceBindingModelBuilder {
  /**
   * The four callback fields are null until their setters are called, and reset sets them back to
   * null; equals and hashCode look only at whether each one is set.
   */
  private OnModelBoundListener<ItemDownloadDeviceBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ItemDownloadDeviceBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ItemDownloadDeviceBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ItemDownloadDeviceBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Compared with equals both when diffing and in equals, so its own equals decides whether a row
   * is rebound.
   */
  private DownloadItemViewModel.DeviceItem viewModel;

  /**
   * Only its null-ness counts in equals, hashCode and the differential bind, so a different
   * non-null listener still counts as the same.
   */
  private IDownload listener;

  /**
   * A boxed Boolean, so null is a valid state and is passed to the binding as is.
   */
  private Boolean isEditing;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the base class adds the model, this also sets up the checks that compare its state at
    // bind time against its state when it was added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder dataBindingHolder, final int position) {
    // Runs before the variables are set and fails if the model changed after it was added to the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingHolder holder, int position) {
    // The bound callback runs before the final check, so a callback that changes this model during
    // bind is also caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemDownloadDeviceBindingModel_ onBind(
      OnModelBoundListener<ItemDownloadDeviceBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    // onMutation comes before the assignment so the base class sees the change before the field
    // takes its new value; every setter here follows the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    // The base class unbinds first, so the unbound callback runs after the holder has been
    // unbound.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public ItemDownloadDeviceBindingModel_ onUnbind(
      OnModelUnboundListener<ItemDownloadDeviceBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DataBindingHolder holder) {
    // Unlike bind and unbind, the callback here runs before the base class handles the event.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public ItemDownloadDeviceBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemDownloadDeviceBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DataBindingHolder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public ItemDownloadDeviceBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemDownloadDeviceBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemDownloadDeviceBindingModel_ viewModel(
      DownloadItemViewModel.DeviceItem viewModel) {
    onMutation();
    this.viewModel = viewModel;
    return this;
  }

  public DownloadItemViewModel.DeviceItem viewModel() {
    return viewModel;
  }

  @Override
  public ItemDownloadDeviceBindingModel_ listener(IDownload listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public IDownload listener() {
    return listener;
  }

  @Override
  public ItemDownloadDeviceBindingModel_ isEditing(Boolean isEditing) {
    onMutation();
    this.isEditing = isEditing;
    return this;
  }

  public Boolean isEditing() {
    return isEditing;
  }

  @Override
  public ItemDownloadDeviceBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemDownloadDeviceBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemDownloadDeviceBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemDownloadDeviceBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemDownloadDeviceBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ItemDownloadDeviceBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ItemDownloadDeviceBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ItemDownloadDeviceBindingModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ItemDownloadDeviceBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemDownloadDeviceBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemDownloadDeviceBindingModel_ hide() {
    super.hide();
    return this;
  }

  // 14, 8 and 4 are the generated binding ids of viewModel, listener and isEditing
  @Override
  @SuppressWarnings("unchecked")
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // Sets the variables in a fixed order and throws IllegalStateException as soon as the layout
    // has no variable for an id; with a null viewModel, setVariable is still called and null is
    // passed.
    if (!binding.setVariable(14, viewModel)) {
      throw new IllegalStateException("The attribute viewModel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(8, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(4, isEditing)) {
      throw new IllegalStateException("The attribute isEditing was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A null previous model also fails instanceof, so a first bind or a row that held another
    // model type gets all three variables.
    if (!(previousModel instanceof ItemDownloadDeviceBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemDownloadDeviceBindingModel_ that = (ItemDownloadDeviceBindingModel_) previousModel;
    // The item is set again when exactly one side is null, or when both are non-null and not
    // equal; when both are null nothing is set. For example, old A and new B with !A.equals(B)
    // gives one setVariable call.
    if ((viewModel == null) != (that.viewModel == null)) {
      binding.setVariable(14, viewModel);
    } else if (viewModel != null) {
      if (!viewModel.equals(that.viewModel)) {
        binding.setVariable(14, viewModel);
      }
    }
    // No return values are checked here, unlike the full bind, and the listener is set only when
    // it changes between null and non-null.
    if ((listener == null) != (that.listener == null)) {
      binding.setVariable(8, listener);
    }
    // Covers all four null cases. Old TRUE and new FALSE sets FALSE, old TRUE and new null sets
    // null, and old null and new null sets nothing.
    if (isEditing != null) {
      if (!isEditing.equals(that.isEditing)) {
        binding.setVariable(4, isEditing);
      }
    } else if (that.isEditing != null) {
      binding.setVariable(4, isEditing);
    }
  }

  @Override
  public ItemDownloadDeviceBindingModel_ reset() {
    // Clears this class's fields before the base class resets its own state, leaving the model as
    // if newly created.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    viewModel = null;
    listener = null;
    isEditing = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ItemDownloadDeviceBindingModel_)) {
      return false;
    }
    // The base class compares its own state first, such as id and layout, before the fields here
    // are checked.
    if (!super.equals(o)) {
      return false;
    }
    ItemDownloadDeviceBindingModel_ that = (ItemDownloadDeviceBindingModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (viewModel != null ? !viewModel.equals(that.viewModel) : that.viewModel != null) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    if (isEditing != null ? !isEditing.equals(that.isEditing) : that.isEditing != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same rules as equals, with 1 or 0 for each listener, so equal models hash the same.
    // For example, two models that differ only in which non-null listener they hold get equal
    // hashes.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewModel != null ? viewModel.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (isEditing != null ? isEditing.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The four callbacks are left out, and the base class's text follows the closing brace.
    return "ItemDownloadDeviceBindingModel_{"
        + "viewModel=" + viewModel
        + ", listener=" + listener
        + ", isEditing=" + isEditing
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used as the layout when none was set with layout(int).
    return R.layout.item_download_device;
  }
}
