/*
 * Provides the Epoxy list model that feeds a VideoSettingItemViewModel.RenditionSettingItem and an
 * IVideoSetting listener into the item_video_setting_image_quality data-binding layout. Fluent
 * setters store these two values and up to four lifecycle callbacks. Each setter for this class's
 * own fields calls onMutation before assigning. On bind, setDataBindingVariables pushes both
 * values into the binding, or, when the previous model is of this class, only the values that
 * changed. equals and hashCode compare viewModel by value but the listener and callbacks only by
 * whether they are set, and Epoxy uses that comparison when diffing.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.IVideoSetting;
import com.oblara.ttfc.ui.viewmodel.items.VideoSettingItemViewModel;

public class ItemVideoSettingImageQualityBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ItemVideoSettingImageQualityBindingModelBuilder {
  /**
   * Optional callbacks set through onBind, onUnbind, onVisibilityStateChanged and
   * onVisibilityChanged; each stays null until set and is cleared by reset.
   */
  private OnModelBoundListener<ItemVideoSettingImageQualityBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ItemVideoSettingImageQualityBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ItemVideoSettingImageQualityBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ItemVideoSettingImageQualityBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bound as layout variable 14 and compared with equals, both in equals and in the partial
   * rebind.
   */
  private VideoSettingItemViewModel.RenditionSettingItem viewModel;

  /**
   * Bound as layout variable 8; only whether it is null counts in equals, hashCode and the partial
   * rebind.
   */
  private IVideoSetting listener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo and is the add-time state the checks in handlePreBind and
    // handlePostBind compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder object,
      final int position) {
    // Throws if a setter changed the model after it was added to a controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingHolder object, int position) {
    // The bound callback runs before the check below, so a callback that mutates this model makes
    // that check fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemVideoSettingImageQualityBindingModel_ onBind(
      OnModelBoundListener<ItemVideoSettingImageQualityBindingModel_, DataBindingHolder> listener) {
    // Every setter for this class's own fields calls onMutation before assigning, so the base
    // model sees each change.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingHolder object) {
    // The base unbind runs first; the optional callback is then handed the same holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ItemVideoSettingImageQualityBindingModel_ onUnbind(
      OnModelUnboundListener<ItemVideoSettingImageQualityBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final DataBindingHolder object) {
    // The callback sees the new visibility state before the base handling runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ItemVideoSettingImageQualityBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemVideoSettingImageQualityBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final DataBindingHolder object) {
    // Forwards all four visibility measures to the callback unchanged, then to the base.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ItemVideoSettingImageQualityBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemVideoSettingImageQualityBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemVideoSettingImageQualityBindingModel_ viewModel(
      VideoSettingItemViewModel.RenditionSettingItem viewModel) {
    onMutation();
    this.viewModel = viewModel;
    return this;
  }

  public VideoSettingItemViewModel.RenditionSettingItem viewModel() {
    return viewModel;
  }

  @Override
  public ItemVideoSettingImageQualityBindingModel_ listener(IVideoSetting listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public IVideoSetting listener() {
    return listener;
  }

  @Override
  public ItemVideoSettingImageQualityBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemVideoSettingImageQualityBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemVideoSettingImageQualityBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemVideoSettingImageQualityBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemVideoSettingImageQualityBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ItemVideoSettingImageQualityBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ItemVideoSettingImageQualityBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ItemVideoSettingImageQualityBindingModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ItemVideoSettingImageQualityBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemVideoSettingImageQualityBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemVideoSettingImageQualityBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable with that id, so a layout
    // without viewModel or listener fails at bind time with IllegalStateException.
    if (!binding.setVariable(14, viewModel)) {
      throw new IllegalStateException("The attribute viewModel was defined in your data binding "
          + "model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was "
          + "not found in the layout.");
    }
    if (!binding.setVariable(8, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding "
          + "model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was "
          + "not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A null previous model or one of another class fails instanceof and gets a full bind.
    if (!(previousModel instanceof ItemVideoSettingImageQualityBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemVideoSettingImageQualityBindingModel_ that = (ItemVideoSettingImageQualityBindingModel_) previousModel;
    // Rebinds viewModel when exactly one side is null, or when both are set and equals reports a
    // difference; for example, old null and new set gives a rebind, while two equal items are
    // skipped.
    if ((viewModel == null) != (that.viewModel == null)) {
      binding.setVariable(14, viewModel);
    }
    else if (viewModel != null && !viewModel.equals(that.viewModel)) {
      binding.setVariable(14, viewModel);
    }
    // The listener is rebound only when its null-ness flips, which matches how equals compares it.
    if ((listener == null) != (that.listener == null)) {
      binding.setVariable(8, listener);
    }
  }

  @Override
  public ItemVideoSettingImageQualityBindingModel_ reset() {
    // Clears every field of this class before the base reset, so a reused model starts empty.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    viewModel = null;
    listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ItemVideoSettingImageQualityBindingModel_)) return false;
    if (!super.equals(o)) return false;
    ItemVideoSettingImageQualityBindingModel_ that = (ItemVideoSettingImageQualityBindingModel_) o;
    // Callbacks are compared by presence only: two models holding different non-null bound
    // callbacks still count as equal here.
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
    // Null-safe value comparison: both null passes, and one null fails.
    if (viewModel != null ? !viewModel.equals(that.viewModel) : that.viewModel != null) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds each field in with factor 31, in the same order and by the same rules as equals, so
    // equal models hash alike; for example, base hash 5 with onBind set gives 5*31+1=156, and
    // onUnbind unset then gives 156*31=4836, wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewModel != null ? viewModel.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The base model's own fields are appended after this class's two values.
    return "ItemVideoSettingImageQualityBindingModel_{"
        + "viewModel=" + viewModel
        + ", listener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when no layout was set through layout(int).
    return R.layout.item_video_setting_image_quality;
  }
}
