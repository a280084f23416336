/*
 * Epoxy model for one purchase-history row. It holds a PurchaseHistoryItem and an IPurchaseHistory
 * listener, writes them into the item_purchase_history data-binding layout, and forwards bind,
 * unbind and visibility callbacks to optional listeners. Every setter calls onMutation first, and
 * handlePreBind and handlePostBind check that the state has not changed since the model was added.
 * equals and hashCode compare the item by value but each listener only by whether it is set. That
 * same rule decides which binding variables are rewritten when a previous model is available.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.IPurchaseHistory;
import com.oblara.ttfc.ui.viewmodel.items.PurchaseHistoryItemViewModel;

public class ItemPurchaseHistoryBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ItemPurchaseHistoryBindingModelBuilder {
  /**
   * Optional callbacks, set through onBind, onUnbind, onVisibilityStateChanged and
   * onVisibilityChanged; each stays null until set, and reset clears it.
   */
  private OnModelBoundListener<ItemPurchaseHistoryBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ItemPurchaseHistoryBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ItemPurchaseHistoryBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ItemPurchaseHistoryBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Row data written to the layout; it is compared by value in equals and when binding against a
   * previous model.
   */
  private PurchaseHistoryItemViewModel.PurchaseHistoryItem viewModel;
  /**
   * Click handler passed to the layout; only whether it is set counts in equals, hashCode and diff
   * binding, so swapping one non-null listener for another is not treated as a change.
   */
  private IPurchaseHistory listener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Follows the base registration so Epoxy's debug checks can track this model's state from the
    // moment it joins the controller.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder dataBinding,
      final int position) {
    // Throws if a setter changed the model after it was added, since the diff was computed from
    // the earlier state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder dataBinding, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the post-bind check, so a listener that mutates this model
      // triggers the "during the bind call" error.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dataBinding, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemPurchaseHistoryBindingModel_ onBind(
      OnModelBoundListener<ItemPurchaseHistoryBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    // onMutation runs before the assignment, so a change to a model that is already added is
    // reported before the field changes; each setter here follows the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    // The base unbind runs first, and only then is the unbound listener told about the holder.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public ItemPurchaseHistoryBindingModel_ onUnbind(
      OnModelUnboundListener<ItemPurchaseHistoryBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final DataBindingEpoxyModel.DataBindingHolder dataBinding) {
    // The listener is notified before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBinding, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBinding);
  }

  @Override
  public ItemPurchaseHistoryBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemPurchaseHistoryBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DataBindingEpoxyModel.DataBindingHolder dataBinding) {
    // As above, the listener sees the visibility percentages and pixel sizes before the base class
    // does.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, dataBinding, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBinding);
  }

  @Override
  public ItemPurchaseHistoryBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemPurchaseHistoryBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemPurchaseHistoryBindingModel_ viewModel(PurchaseHistoryItemViewModel.PurchaseHistoryItem viewModel) {
    onMutation();
    this.viewModel = viewModel;
    return this;
  }

  public PurchaseHistoryItemViewModel.PurchaseHistoryItem viewModel() {
    return viewModel;
  }

  @Override
  public ItemPurchaseHistoryBindingModel_ listener(IPurchaseHistory listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public IPurchaseHistory listener() {
    return listener;
  }

  /**
   * The id overloads and the layout, span and show or hide setters delegate to EpoxyModel and only
   * narrow the return type, so chained calls keep this class's own setters available.
   */
  @Override
  public ItemPurchaseHistoryBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemPurchaseHistoryBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemPurchaseHistoryBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemPurchaseHistoryBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemPurchaseHistoryBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ItemPurchaseHistoryBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ItemPurchaseHistoryBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ItemPurchaseHistoryBindingModel_ spanSizeOverride(
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ItemPurchaseHistoryBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemPurchaseHistoryBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemPurchaseHistoryBindingModel_ hide() {
    super.hide();
    return this;
  }

  // 14 and 8 are the layout's binding variable ids for viewModel and listener
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable with that id; turning that
    // into an exception makes a layout mismatch fail at bind time instead of leaving the row
    // empty.
    if (!binding.setVariable(14, viewModel)) {
      throw new IllegalStateException("The attribute viewModel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(8, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding,
      com.airbnb.epoxy.EpoxyModel previousModel) {
    // With no previous model of this type to compare against, both variables are written in full.
    if (!(previousModel instanceof ItemPurchaseHistoryBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemPurchaseHistoryBindingModel_ that = (ItemPurchaseHistoryBindingModel_) previousModel;
    // Null-safe inequality: the item is rewritten only when it differs from the previous one; null
    // versus null skips the write, and null versus an item writes it.
    if ((viewModel != null ? !viewModel.equals(that.viewModel) : that.viewModel != null)) {
      binding.setVariable(14, viewModel);
    }
    // The listener is rewritten only when it goes from set to unset or back, matching equals; a
    // different non-null listener leaves the earlier one in the binding.
    if ((this.listener == null) != (that.listener == null)) {
      binding.setVariable(8, listener);
    }
  }

  @Override
  public ItemPurchaseHistoryBindingModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewModel = null;
    this.listener = null;
    // Fields are cleared first, then the base class resets its own state, such as the id and
    // layout.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ItemPurchaseHistoryBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ItemPurchaseHistoryBindingModel_ that = (ItemPurchaseHistoryBindingModel_) o;
    // Each callback listener counts only by presence, so two models with different non-null
    // listeners still compare equal here.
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
    if ((viewModel != null ? !viewModel.equals(that.viewModel) : that.viewModel != null)) {
      return false;
    }
    if ((this.listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals, so equal models hash equally: each step is 31 * result + term. Listeners
    // contribute 1 or 0, and the item contributes its own hash. Example: with base hash s, only
    // the IPurchaseHistory listener set and everything else null, the result is 31^6 * s + 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewModel != null ? viewModel.hashCode() : 0);
    result = 31 * result + (listener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // The listener is shown through its own toString, even though equality ignores its identity.
    return "ItemPurchaseHistoryBindingModel_{" +
        "viewModel=" + viewModel +
        ", listener=" + listener +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used when layout(int) was never called.
    return R.layout.item_purchase_history;
  }
}
