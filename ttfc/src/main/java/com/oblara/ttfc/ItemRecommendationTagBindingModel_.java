/*
 * Describes one recommendation tag row for an Epoxy list and fills that row's layout through
 * Android data binding. The caller chains setters that store the view model, the tag listener and
 * the optional bind, unbind and visibility callbacks, and then adds the model to an
 * EpoxyController. During binding the model checks that its state has not changed since it was
 * added. It then pushes the view model and listener into the layout's variables and runs the bound
 * callback. The equals and hashCode methods decide whether Epoxy treats a rebuilt row as changed,
 * and callbacks and the listener count there only by whether they are set.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.IRecommendationTagUser;
import com.oblara.ttfc.ui.viewmodel.items.RecommendationItemViewModel;

/**
 * Carries the row state for the item_recommendation_tag layout. Every setter returns this, so a
 * row can be configured in one chained expression before addTo.
 */
public class ItemRecommendationTagBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ItemRecommendationTagBindingModelBuilder {
  /**
   * Optional callbacks set through onBind, onUnbind and the two visibility setters. Each is called
   * only when non-null, and equality looks only at whether it is set.
   */
  private OnModelBoundListener<ItemRecommendationTagBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ItemRecommendationTagBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ItemRecommendationTagBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ItemRecommendationTagBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Data for the tag row. It is compared with equals, both for diffing and for choosing what to
   * rebind.
   */
  private RecommendationItemViewModel.RecommendationTagItem viewModel;

  /**
   * Click handler passed to the layout. Only whether it is null matters for equality, hashing and
   * partial rebinding.
   */
  private IRecommendationTagUser listener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the model is registered before its state is recorded for the later
    // change checks in handlePreBind and handlePostBind.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder dataBinding,
      final int position) {
    // Throws with this message if a setter ran after the model was added, because the row would
    // then show state the controller never diffed.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingHolder dataBinding, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound callback runs before the second check, so a callback that changes the model
      // during binding is reported here.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dataBinding, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemRecommendationTagBindingModel_ onBind(
      OnModelBoundListener<ItemRecommendationTagBindingModel_, DataBindingHolder> listener) {
    // onMutation runs before the field is assigned, so a change to a model that is already added
    // is caught before the state actually changes.
    onMutation();
    onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingHolder object) {
    // The base class unbinds the views first, and then the unbound callback sees the finished
    // unbind.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ItemRecommendationTagBindingModel_ onUnbind(
      OnModelUnboundListener<ItemRecommendationTagBindingModel_, DataBindingHolder> listener) {
    onMutation();
    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final DataBindingHolder dataBinding) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The user callback runs before the base class handles the new visibility state; the same
      // order holds in the percentage-based method below.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBinding, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBinding);
  }

  @Override
  public ItemRecommendationTagBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemRecommendationTagBindingModel_, DataBindingHolder> listener) {
    onMutation();
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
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
  public ItemRecommendationTagBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemRecommendationTagBindingModel_, DataBindingHolder> listener) {
    onMutation();
    onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemRecommendationTagBindingModel_ viewModel(
      RecommendationItemViewModel.RecommendationTagItem viewModel) {
    onMutation();
    this.viewModel = viewModel;
    return this;
  }

  public RecommendationItemViewModel.RecommendationTagItem viewModel() {
    return viewModel;
  }

  @Override
  public ItemRecommendationTagBindingModel_ listener(IRecommendationTagUser listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public IRecommendationTagUser listener() {
    return listener;
  }

  @Override
  public ItemRecommendationTagBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemRecommendationTagBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemRecommendationTagBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemRecommendationTagBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemRecommendationTagBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ItemRecommendationTagBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ItemRecommendationTagBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ItemRecommendationTagBindingModel_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ItemRecommendationTagBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemRecommendationTagBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemRecommendationTagBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // 14 = viewModel, 8 = listener (data binding variable ids)
    if (!binding.setVariable(14, viewModel)) {
      throw new IllegalStateException("The attribute viewModel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(8, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // With no earlier model of this type to compare against, every variable is set through the
    // full bind.
    if (!(previousModel instanceof ItemRecommendationTagBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemRecommendationTagBindingModel_ that = (ItemRecommendationTagBindingModel_) previousModel;
    // Sets viewModel only when it differs from the previous row's. For example, both null or equal
    // items skip the call and leave the binding as it was.
    if (viewModel != null ? !viewModel.equals(that.viewModel) : that.viewModel != null) {
      binding.setVariable(14, viewModel);
    }
    // Sets listener only when one side is null and the other is not. Swapping one non-null
    // listener for another leaves the earlier instance bound.
    if ((listener == null) != (that.listener == null)) {
      binding.setVariable(8, listener);
    }
  }

  @Override
  public ItemRecommendationTagBindingModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    viewModel = null;
    listener = null;
    // Local fields are cleared before the base reset, so a reused model carries no callbacks, view
    // model or listener.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ItemRecommendationTagBindingModel_)) return false;
    // Base equality covers the shared Epoxy state, such as id and layout, before the fields
    // specific to this row are checked.
    if (!super.equals(o)) return false;

    ItemRecommendationTagBindingModel_ that = (ItemRecommendationTagBindingModel_) o;
    // Callbacks are compared only by presence, matching the 1 or 0 terms in hashCode, so
    // recreating a lambda on each build does not mark the row as changed.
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
    int result = super.hashCode();
    // Each callback adds 1 if set and 0 if not. For example, with only the bound callback set and
    // a base hash of h, these four steps give 31^4·h + 31^3.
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
    return "ItemRecommendationTagBindingModel_{" +
        "viewModel=" + viewModel +
        ", listener=" + listener +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout() is never called on this model.
    return R.layout.item_recommendation_tag;
  }
}
