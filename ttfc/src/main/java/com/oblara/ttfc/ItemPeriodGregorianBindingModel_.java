/*
 * Describes one list row for the Epoxy library that is drawn with an Android data-binding layout,
 * item_period_gregorian by default. It holds a Gregorian calendar period item and an IPeriod
 * listener, and setDataBindingVariables pushes both into the layout. Setters go through onMutation
 * and return this, so calls can be chained. Optional bind, unbind and visibility callbacks are
 * stored and invoked around the base class behaviour. equals and hashCode let Epoxy tell when a
 * row changed: the item is compared by value, while the listener and callbacks count only by
 * whether they are set.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.IPeriod;
import com.oblara.ttfc.ui.viewmodel.items.PeriodItemViewModel;

public class ItemPeriodGregorianBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ItemPeriodGregorianBindingModelBuilder {
  /**
   * Called from handlePostBind once the layout variables are set. Only whether it is null counts
   * in equals and hashCode.
   */
  private OnModelBoundListener<ItemPeriodGregorianBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ItemPeriodGregorianBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ItemPeriodGregorianBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ItemPeriodGregorianBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The row's data. It is compared with equals both in equals and in the diff-aware
   * setDataBindingVariables, so a new value that is equal to the old one causes no rebind.
   */
  private PeriodItemViewModel.GregorianCalendarItem viewModel;

  /**
   * Set into the layout's listener variable. It is compared only by null versus non-null, so
   * replacing one non-null listener with another neither makes two models unequal nor rebinds the
   * variable.
   */
  private IPeriod listener;

  @Override
  public void addTo(EpoxyController controller) {
    // The base class adds the model first; addWithDebugValidation then records its state, so the
    // checks in handlePreBind and handlePostBind can detect later changes.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // Fails if the model changed between being added and being bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // The callback runs before the second check, so a callback that mutates the model is caught by
    // that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemPeriodGregorianBindingModel_ onBind(
      OnModelBoundListener<ItemPeriodGregorianBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    // Each setter calls onMutation before writing, so Epoxy can reject changes made after the
    // model was added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    // The base unbind runs first, so the callback sees a holder that has already been unbound.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public ItemPeriodGregorianBindingModel_ onUnbind(
      OnModelUnboundListener<ItemPeriodGregorianBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final DataBindingEpoxyModel.DataBindingHolder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The model's own callback runs before the base class handles the state change.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public ItemPeriodGregorianBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemPeriodGregorianBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DataBindingEpoxyModel.DataBindingHolder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public ItemPeriodGregorianBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemPeriodGregorianBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemPeriodGregorianBindingModel_ viewModel(PeriodItemViewModel.GregorianCalendarItem viewModel) {
    onMutation();
    this.viewModel = viewModel;
    return this;
  }

  /**
   * Plain getter with no onMutation call; reading the value does not count as a change.
   */
  public PeriodItemViewModel.GregorianCalendarItem viewModel() {
    return viewModel;
  }

  @Override
  public ItemPeriodGregorianBindingModel_ listener(IPeriod listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public IPeriod listener() {
    return listener;
  }

  @Override
  public ItemPeriodGregorianBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemPeriodGregorianBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemPeriodGregorianBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemPeriodGregorianBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemPeriodGregorianBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ItemPeriodGregorianBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ItemPeriodGregorianBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ItemPeriodGregorianBindingModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ItemPeriodGregorianBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemPeriodGregorianBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemPeriodGregorianBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // 14 = viewModel, 8 = listener (generated BR ids)
    if (!dataBinding.setVariable(14, viewModel)) {
      // setVariable returns false when the layout declares no variable with this id. A layout
      // without either variable therefore fails on its first full bind instead of showing an empty
      // row.
      throw new IllegalStateException("The attribute viewModel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(8, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void setDataBindingVariables(ViewDataBinding dataBinding,
      EpoxyModel previousModel) {
    // If the previous model is another type or null, there is nothing to compare against, so every
    // variable is set.
    if (!(previousModel instanceof ItemPeriodGregorianBindingModel_)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    ItemPeriodGregorianBindingModel_ that = (ItemPeriodGregorianBindingModel_) previousModel;
    // Example: if the old item was non-null and the new one is null, the first branch is true and
    // the variable is set to null. If the two items are equal, the call is skipped and the binding
    // keeps its current value.
    if (viewModel == null ? that.viewModel != null : !viewModel.equals(that.viewModel)) {
      dataBinding.setVariable(14, viewModel);
    }
    // The listener is rebound only when it goes from null to non-null or back. A change from one
    // non-null listener to another leaves the previous one in the layout.
    if ((listener == null) != (that.listener == null)) {
      dataBinding.setVariable(8, listener);
    }
  }

  @Override
  public ItemPeriodGregorianBindingModel_ reset() {
    // All own fields are cleared before the base reset, so a reused model carries no earlier data.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    viewModel = null;
    listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // instanceof also returns false for null.
    if (!(o instanceof ItemPeriodGregorianBindingModel_)) {
      return false;
    }
    // The base model's state must match before the fields added here are compared.
    if (!super.equals(o)) {
      return false;
    }
    ItemPeriodGregorianBindingModel_ that = (ItemPeriodGregorianBindingModel_) o;
    // Callbacks are compared only by whether they are set.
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
    if (viewModel == null ? that.viewModel != null : !viewModel.equals(that.viewModel)) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each callback adds 1 or 0, matching equals, which only checks whether it is set. Models that
    // are equal therefore always get equal hashes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewModel != null ? viewModel.hashCode() : 0);
    // The listener counts only as present or absent, as it does in equals.
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the item and the listener are printed, followed by the base model's own text.
    return "ItemPeriodGregorianBindingModel_{"
        + "viewModel=" + viewModel
        + ", listener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout was not called.
    return R.layout.item_period_gregorian;
  }
}
