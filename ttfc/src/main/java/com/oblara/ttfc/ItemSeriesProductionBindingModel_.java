/*
 * Describes one list row for the item_series_production layout as an Epoxy data-binding model.
 * Callers chain setters for the row's view model, listener, id and display options, then add it to
 * an EpoxyController. At bind time setDataBindingVariables pushes viewModel and listener into the
 * layout's binding: both values on a fresh bind, or only the changed ones when a previous model is
 * given. Each setter calls onMutation first, and the checks before and after binding compare state
 * with what it was when the model was added, so all setting must finish before addTo. equals and
 * hashCode decide whether the controller treats two rows as having the same content.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.ISeriesProduction;
import com.oblara.ttfc.ui.viewmodel.items.ProductionItemViewModel;

public class ItemSeriesProductionBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ItemSeriesProductionBindingModelBuilder {
  /**
   * Optional callbacks. Each one is invoked only when it is non-null, and equals and hashCode look
   * only at whether each is set, not at which listener it holds.
   */
  private OnModelBoundListener<ItemSeriesProductionBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ItemSeriesProductionBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ItemSeriesProductionBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ItemSeriesProductionBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Row content. It is compared with equals both in equals and in the partial rebind, so its
   * equals result decides whether a bound view is refreshed.
   */
  private ProductionItemViewModel.SeriesProductionItem viewModel;

  /**
   * Only this field's null or non-null state counts in equality and in the partial rebind.
   * Swapping one non-null listener for another therefore does not by itself push the new one into
   * an already bound view.
   */
  private ISeriesProduction listener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model for the state checks done later in handlePreBind and handlePostBind.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder dataBinding,
      final int position) {
    // Fails if a setter changed the model after addTo. The message names the stage at which the
    // change was found.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingHolder dataBinding, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The user callback runs before the second check, so a callback that mutates this model is
      // caught by that check.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dataBinding, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemSeriesProductionBindingModel_ onBind(
      OnModelBoundListener<ItemSeriesProductionBindingModel_, DataBindingHolder> listener) {
    // Every setter calls onMutation before storing its value, which lets the base class reject
    // changes to a model already added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingHolder dataBinding) {
    super.unbind(dataBinding);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBinding);
    }
  }

  @Override
  public ItemSeriesProductionBindingModel_ onUnbind(
      OnModelUnboundListener<ItemSeriesProductionBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DataBindingHolder dataBinding) {
    // The user callback runs before the base handling here, whereas unbind calls the base first.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBinding, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBinding);
  }

  @Override
  public ItemSeriesProductionBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemSeriesProductionBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DataBindingHolder dataBinding) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, dataBinding, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBinding);
  }

  @Override
  public ItemSeriesProductionBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemSeriesProductionBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemSeriesProductionBindingModel_ viewModel(ProductionItemViewModel.SeriesProductionItem viewModel) {
    onMutation();
    this.viewModel = viewModel;
    return this;
  }

  public ProductionItemViewModel.SeriesProductionItem viewModel() {
    return viewModel;
  }

  @Override
  public ItemSeriesProductionBindingModel_ listener(ISeriesProduction listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public ISeriesProduction listener() {
    return listener;
  }

  @Override
  public ItemSeriesProductionBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemSeriesProductionBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemSeriesProductionBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemSeriesProductionBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemSeriesProductionBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ItemSeriesProductionBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ItemSeriesProductionBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ItemSeriesProductionBindingModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ItemSeriesProductionBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemSeriesProductionBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemSeriesProductionBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout has no variable for that id. A layout missing
    // either variable therefore fails at the first full bind instead of showing an empty row.
    if (!binding.setVariable(14, viewModel)) {
      throw new IllegalStateException("The attribute viewModel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(8, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // Without a previous model of this same class there is nothing to compare, so both variables
    // are set as on a fresh bind.
    if (!(previousModel instanceof ItemSeriesProductionBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemSeriesProductionBindingModel_ that = (ItemSeriesProductionBindingModel_) previousModel;
    // Example: if the old viewModel A and the new B satisfy A.equals(B), the set is skipped; if
    // only one side is null, or the values are unequal, the new value is pushed. Unlike the full
    // bind, this path ignores the result of setVariable.
    if ((viewModel != null ? !viewModel.equals(that.viewModel) : that.viewModel != null)) {
      binding.setVariable(14, viewModel);
    }
    // The listener is pushed only when it goes from null to set or from set to null, matching its
    // treatment in equals.
    if ((listener == null) != (that.listener == null)) {
      binding.setVariable(8, listener);
    }
  }

  @Override
  public ItemSeriesProductionBindingModel_ reset() {
    // Clears every field before the base reset, so a reused model carries no callbacks or content
    // from its previous use.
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
    if (this == o) {
      return true;
    }
    if (!(o instanceof ItemSeriesProductionBindingModel_)) {
      return false;
    }
    // The base comparison covers the state held by the base class; the checks below then add this
    // class's own fields.
    if (!super.equals(o)) {
      return false;
    }
    ItemSeriesProductionBindingModel_ that = (ItemSeriesProductionBindingModel_) o;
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
    // Null-safe comparison: two null viewModels are equal, and a null on only one side makes the
    // models differ.
    if ((viewModel != null ? !viewModel.equals(that.viewModel) : that.viewModel != null)) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals so that equal models hash alike: each callback and the listener adds 1 if set
    // and 0 if not, and only viewModel contributes its own hash. Example: with viewModel null and
    // listener set, the last two steps turn r into 31*(31*r + 0) + 1.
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
    // Shows only the two content fields, then appends the base string; the callbacks are left out.
    return "ItemSeriesProductionBindingModel_{"
        + "viewModel=" + viewModel
        + ", listener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when no layout(int) call has chosen a layout for this model.
    return R.layout.item_series_production;
  }
}
