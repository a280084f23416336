/*
 * Describes one list row for an Epoxy controller that inflates the item_category layout and pushes
 * a CategoryItem and an ICategory callback into its data binding. The fluent setters call
 * onMutation before each change, so the base model can catch edits made after the model was added.
 * handlePreBind and handlePostBind then check that the state has not changed since it was added.
 * Diffing relies on equals and hashCode, and partial rebinding uses the same comparisons to set
 * only the variables that changed. Optional bound, unbound and visibility callbacks run alongside
 * the base class's own handling.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.ICategory;
import com.oblara.ttfc.ui.viewmodel.items.CategoryItemViewModel;

public class ItemCategoryBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ItemCategoryBindingModelBuilder {
  /**
   * The four callback fields below stay null until their fluent setter is called, and reset clears
   * them. Each is called only when non-null.
   */
  private OnModelBoundListener<ItemCategoryBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ItemCategoryBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ItemCategoryBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ItemCategoryBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Compared with equals in equals, hashCode and partial rebinding, so two models whose view
   * models are equal count as the same row.
   */
  private CategoryItemViewModel.CategoryItem viewModel;

  /**
   * Only whether this is null takes part in equality and hashing. Swapping one non-null listener
   * for another therefore changes neither diffing nor partial rebinding.
   */
  private ICategory listener;

  @Override
  public void addTo(EpoxyController controller) {
    // The model is added through the base class first, and only then is addWithDebugValidation run
    // on the same controller.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder dataBindingHolder,
      final int position) {
    // Runs before binding and throws if the model changed after it was added. The message names
    // which phase caught the change.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final DataBindingHolder dataBindingHolder, int position) {
    // The listener runs before the second check, so a change made by the listener or during bind
    // is also reported.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dataBindingHolder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemCategoryBindingModel_ onBind(
      OnModelBoundListener<ItemCategoryBindingModel_, DataBindingHolder> onModelBoundListener) {
    // onMutation comes before the assignment, so a change after the model was added is reported
    // before the field is overwritten. The same order holds in every setter below.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(DataBindingHolder dataBindingHolder) {
    // The base unbind runs first, and the optional unbound listener is told afterwards.
    super.unbind(dataBindingHolder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBindingHolder);
    }
  }

  @Override
  public ItemCategoryBindingModel_ onUnbind(
      OnModelUnboundListener<ItemCategoryBindingModel_, DataBindingHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DataBindingHolder dataBindingHolder) {
    // The listener sees the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public ItemCategoryBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemCategoryBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DataBindingHolder dataBindingHolder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, dataBindingHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
  }

  @Override
  public ItemCategoryBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemCategoryBindingModel_, DataBindingHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public ItemCategoryBindingModel_ viewModel(CategoryItemViewModel.CategoryItem viewModel) {
    onMutation();
    this.viewModel = viewModel;
    return this;
  }

  public CategoryItemViewModel.CategoryItem viewModel() {
    return viewModel;
  }

  @Override
  public ItemCategoryBindingModel_ listener(ICategory listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public ICategory listener() {
    return listener;
  }

  @Override
  public ItemCategoryBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemCategoryBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemCategoryBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemCategoryBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemCategoryBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ItemCategoryBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ItemCategoryBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ItemCategoryBindingModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ItemCategoryBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemCategoryBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemCategoryBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout(int) has not set a layout for this model.
    return R.layout.item_category;
  }

  // 14 and 8 are the data binding variable ids of viewModel and listener.
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable with that id. That is treated
    // as a mismatch between model and layout and thrown rather than ignored.
    if (!binding.setVariable(14, viewModel)) {
      throw new IllegalStateException("The attribute viewModel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(8, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // With no previous model of this type there is nothing to compare, so every variable is set.
    if (!(previousModel instanceof ItemCategoryBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemCategoryBindingModel_ that = (ItemCategoryBindingModel_) previousModel;
    // Example: a null previous view model and a non-null new one give one set call, while two
    // equal view models give none, leaving the binding untouched.
    if (viewModel != null ? !viewModel.equals(that.viewModel) : that.viewModel != null) {
      binding.setVariable(14, viewModel);
    }
    // Re-set only when one side is null and the other is not, matching how equals treats the
    // listener.
    if ((listener == null) != (that.listener == null)) {
      binding.setVariable(8, listener);
    }
  }

  @Override
  public ItemCategoryBindingModel_ reset() {
    // Every field returns to null before the base reset, so a reused instance starts empty.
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
    if (this == o) return true;
    if (!(o instanceof ItemCategoryBindingModel_)) return false;
    // The base model's own fields are compared before this model's fields.
    if (!super.equals(o)) return false;
    ItemCategoryBindingModel_ that = (ItemCategoryBindingModel_) o;
    // Callbacks count only by presence: two models that each have some bound listener are equal
    // even if the listeners differ.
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
    // Each callback adds 1 or 0 so the hash agrees with equals, which looks only at nullness.
    // Example: with only a bound listener set, this step gives 31 times the base hash plus 1.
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
    // The base model's text is appended after the closing brace.
    return "ItemCategoryBindingModel_{"
        + "viewModel=" + viewModel
        + ", listener=" + listener
        + "}"
        + super.toString();
  }
}
