/*
 * Epoxy list model that puts a SeriesFavoriteSearchItem and an ISeries callback into the
 * item_favorite_series_search data-binding layout. Callers configure it through chained setters,
 * and each setter that stores a field calls onMutation first; handlePreBind and handlePostBind
 * then check that nothing changed after the model was added to a controller. On bind,
 * setDataBindingVariables pushes both values into the binding, or, given a previous model of the
 * same type, pushes only the ones that differ. equals and hashCode compare viewModel by value but
 * the listener and the four lifecycle callbacks only by whether they are set.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.ISeries;
import com.oblara.ttfc.ui.viewmodel.items.SeriesItemViewModel;

public class ItemFavoriteSeriesSearchBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ItemFavoriteSeriesSearchBindingModelBuilder {
  /**
   * The optional lifecycle callbacks. Null means none, and each one is invoked only when it is
   * non-null.
   */
  private OnModelBoundListener<ItemFavoriteSeriesSearchBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ItemFavoriteSeriesSearchBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ItemFavoriteSeriesSearchBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ItemFavoriteSeriesSearchBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Pushed into the layout and compared with equals during diffing, so its equals decides whether
   * the row's data is rebound.
   */
  private SeriesItemViewModel.SeriesFavoriteSearchItem viewModel;
  /**
   * Pushed into the layout. Only whether it is null counts in equality and rebinding, not which
   * object it is.
   */
  private ISeries listener;

  /**
   * The base add runs first, then addWithDebugValidation, which the
   * validateStateHasNotChangedSinceAdded checks below depend on to detect later changes.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // Throws if any setter changed the model between being added and being bound. The adapter
    // position is passed along for the message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // The bound listener runs after the base binding. Validation comes after the listener, so a
    // listener that mutates the model is caught too.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemFavoriteSeriesSearchBindingModel_ onBind(
      OnModelBoundListener<ItemFavoriteSeriesSearchBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener) {
    // onMutation comes before the assignment, so Epoxy can reject the change before a model that
    // is already added is altered.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    // The base unbind runs first, then the unbound listener receives the same holder.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public ItemFavoriteSeriesSearchBindingModel_ onUnbind(
      OnModelUnboundListener<ItemFavoriteSeriesSearchBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final DataBindingEpoxyModel.DataBindingHolder holder) {
    // The listener is notified before the base implementation runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public ItemFavoriteSeriesSearchBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemFavoriteSeriesSearchBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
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
  public ItemFavoriteSeriesSearchBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemFavoriteSeriesSearchBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public ItemFavoriteSeriesSearchBindingModel_ viewModel(
      SeriesItemViewModel.SeriesFavoriteSearchItem viewModel) {
    onMutation();
    this.viewModel = viewModel;
    return this;
  }

  public SeriesItemViewModel.SeriesFavoriteSearchItem viewModel() {
    return viewModel;
  }

  @Override
  public ItemFavoriteSeriesSearchBindingModel_ listener(ISeries listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public ISeries listener() {
    return listener;
  }

  /**
   * The id, layout, span and show/hide overloads only delegate to the base and narrow the return
   * type, so chained calls can still reach viewModel and listener.
   */
  @Override
  public ItemFavoriteSeriesSearchBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemFavoriteSeriesSearchBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemFavoriteSeriesSearchBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemFavoriteSeriesSearchBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemFavoriteSeriesSearchBindingModel_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public ItemFavoriteSeriesSearchBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ItemFavoriteSeriesSearchBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ItemFavoriteSeriesSearchBindingModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ItemFavoriteSeriesSearchBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemFavoriteSeriesSearchBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemFavoriteSeriesSearchBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout has no variable with the given id. A layout
    // missing either variable therefore fails at bind time instead of silently showing nothing.
    if (!binding.setVariable(14, viewModel)) {
      throw new IllegalStateException("The attribute viewModel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(8, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // Without a previous model of the same type there is nothing to diff against, so both
    // variables are set in full.
    if (!(previousModel instanceof ItemFavoriteSeriesSearchBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemFavoriteSeriesSearchBindingModel_ that = (ItemFavoriteSeriesSearchBindingModel_) previousModel;
    // This is a null-safe comparison. It rebinds when exactly one side is null, or when both are
    // non-null and unequal; null followed by null, or two equal items, skips the call.
    if (viewModel != null ? !viewModel.equals(that.viewModel) : that.viewModel != null) {
      binding.setVariable(14, this.viewModel);
    }
    // The listener is pushed only when it changes from set to unset or the reverse, matching how
    // equals treats it.
    if ((listener == null) != (that.listener == null)) {
      binding.setVariable(8, listener);
    }
  }

  @Override
  public ItemFavoriteSeriesSearchBindingModel_ reset() {
    // Every field of this class is cleared before the base state is reset, so a reused model
    // starts with no callbacks and no data.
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
    if (o == this) {
      return true;
    }

    if (!(o instanceof ItemFavoriteSeriesSearchBindingModel_)) {
      return false;
    }
    // The base comparison runs before any field of this class is checked.
    if (!super.equals(o)) {
      return false;
    }

    ItemFavoriteSeriesSearchBindingModel_ that = (ItemFavoriteSeriesSearchBindingModel_) o;

    // Listeners are compared by nullness only, so two different non-null callbacks count as equal.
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

    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each callback adds 1 or 0, and viewModel adds its own hash. For example,
    // with only listener set and viewModel null, the result is super.hashCode() times 31 to the
    // sixth power, plus 1.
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
    // Shows only viewModel and listener, then appends the base string.
    return "ItemFavoriteSeriesSearchBindingModel_{" +
        "viewModel=" + viewModel +
        ", listener=" + listener +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // The layout used unless layout(int) sets another.
    return R.layout.item_favorite_series_search;
  }
}
