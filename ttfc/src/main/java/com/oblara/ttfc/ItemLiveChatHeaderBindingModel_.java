/*
 * Epoxy list row model that binds one LiveChatHeaderItem into the chat header layout through data
 * binding. Each setter that stores state here first calls onMutation, so a change made after the
 * model has joined a controller is caught. The bind hooks run the optional bound listener and then
 * check again that the model's state has not changed since addTo. When rebinding against an
 * earlier model of the same class, the binding variable is set again only if the item differs.
 * equals and hashCode compare the item but only whether each listener is set, which is what
 * Epoxy's diffing sees when it decides if a row changed.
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
import com.oblara.ttfc.ui.viewmodel.items.LiveDetailItemViewModel;

/**
 * Each setter returns this so calls chain; id, layout, spanSizeOverride, show and hide only pass
 * their values to the superclass, so they keep no state in this class.
 */
public class ItemLiveChatHeaderBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ItemLiveChatHeaderBindingModelBuilder {
  /**
   * The four listener fields start null, are called only when non-null, and are cleared by reset.
   */
  private OnModelBoundListener<ItemLiveChatHeaderBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ItemLiveChatHeaderBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ItemLiveChatHeaderBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ItemLiveChatHeaderBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Stays null until viewModel(...) is called and again after reset, and in that case null is what
   * the layout receives.
   */
  private LiveDetailItemViewModel.LiveChatHeaderItem viewModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the model is registered before the state that the later
    // validateStateHasNotChangedSinceAdded checks compare against is recorded.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingHolder holder, int position) {
    // The listener runs before the second check, so a listener that changes this model is reported
    // with the "during the bind call" message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemLiveChatHeaderBindingModel_ onBind(
      OnModelBoundListener<ItemLiveChatHeaderBindingModel_, DataBindingHolder> listener) {
    // onMutation comes before the assignment, so a model that is already added and frozen is
    // rejected before its field changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    super.unbind(holder);
    // The superclass unbind runs first, so the listener sees the holder after the superclass has
    // finished with it.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public ItemLiveChatHeaderBindingModel_ onUnbind(
      OnModelUnboundListener<ItemLiveChatHeaderBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DataBindingHolder holder) {
    // The listener runs before the superclass handling; onVisibilityChanged below uses the same
    // order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public ItemLiveChatHeaderBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemLiveChatHeaderBindingModel_, DataBindingHolder> listener) {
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
  public ItemLiveChatHeaderBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemLiveChatHeaderBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemLiveChatHeaderBindingModel_ viewModel(
      LiveDetailItemViewModel.LiveChatHeaderItem viewModel) {
    onMutation();
    this.viewModel = viewModel;
    return this;
  }

  /**
   * Returns the stored item without a copy, which may be null.
   */
  public LiveDetailItemViewModel.LiveChatHeaderItem viewModel() {
    return viewModel;
  }

  @Override
  public ItemLiveChatHeaderBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemLiveChatHeaderBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemLiveChatHeaderBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemLiveChatHeaderBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemLiveChatHeaderBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ItemLiveChatHeaderBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ItemLiveChatHeaderBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ItemLiveChatHeaderBindingModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ItemLiveChatHeaderBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemLiveChatHeaderBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemLiveChatHeaderBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // 14 is the data binding variable id of viewModel
    if (!binding.setVariable(14, viewModel)) {
      // setVariable returns false when the inflated layout declares no variable with that id, for
      // example a layout set through layout(...) that has no viewModel variable; this becomes an
      // exception rather than binding nothing.
      throw new IllegalStateException("The attribute viewModel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another class, or null, gives nothing to compare against, so the full
    // binding path runs.
    if (!(previousModel instanceof ItemLiveChatHeaderBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemLiveChatHeaderBindingModel_ that = (ItemLiveChatHeaderBindingModel_) previousModel;
    // Null-safe inequality that treats two nulls as equal: old null and new null leaves the view
    // as it is, while old item A and new item B pushes B into the binding.
    if (viewModel != null ? !viewModel.equals(that.viewModel) : that.viewModel != null) {
      binding.setVariable(14, viewModel);
    }
  }

  @Override
  public ItemLiveChatHeaderBindingModel_ reset() {
    // Listeners and the item are cleared before super.reset, so a model that is reused starts with
    // no callbacks and a null item.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    viewModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ItemLiveChatHeaderBindingModel_)) return false;
    // Superclass fields are compared first; a difference there ends the comparison before any
    // field of this class is checked.
    if (!super.equals(o)) return false;
    ItemLiveChatHeaderBindingModel_ that = (ItemLiveChatHeaderBindingModel_) o;
    // Listeners are compared only by whether they are set, not by identity, so two models that
    // each hold a different lambda still count as equal and do not force a rebind.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0. With only the bound listener set and a null item,
    // the steps give ((((s*31+1)*31+0)*31+0)*31+0)*31+0, where s is super.hashCode().
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewModel != null ? viewModel.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the item is printed here; listeners are left out, and the superclass text follows the
    // closing brace.
    return "ItemLiveChatHeaderBindingModel_{"
        + "viewModel=" + viewModel
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // The layout inflated when layout(...) was never called.
    return R.layout.item_live_chat_header;
  }
}
