/*
 * Describes one header row in an Epoxy list. It holds a TagDetailItemViewModel.HeaderItem and an
 * ITagDetail listener, pushes both into the item_tag_detail_header data-binding layout, and passes
 * bind, unbind and visibility events to optional callbacks. Setters call onMutation and return
 * this, so calls can be chained through the builder interface. After the model is added to a
 * controller it must stay unchanged: handlePreBind and handlePostBind check that no state changed
 * between adding and binding, or during the bind itself. equals and hashCode drive diffing, and
 * the two-argument setDataBindingVariables uses the same comparison rules to rebind only what
 * changed.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.ITagDetail;
import com.oblara.ttfc.ui.viewmodel.items.TagDetailItemViewModel;

public class ItemTagDetailHeaderBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ItemTagDetailHeaderBindingModelBuilder {
  /**
   * The four callback fields stay null until their setter is called, and each event method checks
   * for null first, so an unset callback is simply skipped.
   */
  private OnModelBoundListener<ItemTagDetailHeaderBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ItemTagDetailHeaderBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ItemTagDetailHeaderBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ItemTagDetailHeaderBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bound into the layout and compared with equals; null is allowed and is passed to the binding
   * as null.
   */
  private TagDetailItemViewModel.HeaderItem viewModel;
  /**
   * Compared only by whether it is null, in equals, hashCode and the diffing bind, never by
   * identity or by equals.
   */
  private ITagDetail listener;

  @Override
  public void addTo(EpoxyController controller) {
    // The base call adds the model first; addWithDebugValidation then sets up the state that
    // validateStateHasNotChangedSinceAdded checks at bind time.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder dataBindingHolder,
      final int position) {
    // Fails the bind if any setter ran after the model was added; the message and position
    // identify the row in the error.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingHolder dataBindingHolder, int position) {
    // The bound callback runs before the second check, so a callback that mutates this model is
    // reported as a change during the bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dataBindingHolder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemTagDetailHeaderBindingModel_ onBind(OnModelBoundListener<ItemTagDetailHeaderBindingModel_, DataBindingHolder> listener) {
    // Every setter here calls onMutation before writing its field, so a change to an already added
    // model is noticed.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingHolder dataBindingHolder) {
    // The base unbind runs first, then the optional unbound callback receives the same holder.
    super.unbind(dataBindingHolder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBindingHolder);
    }
  }

  @Override
  public ItemTagDetailHeaderBindingModel_ onUnbind(OnModelUnboundListener<ItemTagDetailHeaderBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DataBindingHolder dataBindingHolder) {
    // The callback sees the new state before the base model handles it; the same order is used for
    // percentage visibility below.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public ItemTagDetailHeaderBindingModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ItemTagDetailHeaderBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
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
  public ItemTagDetailHeaderBindingModel_ onVisibilityChanged(OnModelVisibilityChangedListener<ItemTagDetailHeaderBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemTagDetailHeaderBindingModel_ viewModel(TagDetailItemViewModel.HeaderItem viewModel) {
    onMutation();
    this.viewModel = viewModel;
    return this;
  }

  /**
   * Plain getter; unlike the setter it does not call onMutation.
   */
  public TagDetailItemViewModel.HeaderItem viewModel() {
    return viewModel;
  }

  @Override
  public ItemTagDetailHeaderBindingModel_ listener(ITagDetail listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public ITagDetail listener() {
    return listener;
  }

  /**
   * Every id overload only delegates to the base model and narrows the return type, so chained
   * calls keep this class.
   */
  @Override
  public ItemTagDetailHeaderBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemTagDetailHeaderBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemTagDetailHeaderBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemTagDetailHeaderBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemTagDetailHeaderBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ItemTagDetailHeaderBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Overrides the layout that getDefaultLayout would supply.
   */
  @Override
  public ItemTagDetailHeaderBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ItemTagDetailHeaderBindingModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * show, show(boolean) and hide delegate to the base model and return this for chaining.
   */
  @Override
  public ItemTagDetailHeaderBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemTagDetailHeaderBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemTagDetailHeaderBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout has no variable for that id, and this turns that
    // into an IllegalStateException, so a layout missing viewModel or listener fails on the first
    // full bind.
    if (!binding.setVariable(14, viewModel)) {
      throw new IllegalStateException("The attribute viewModel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(8, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // With no previous model of this class there is nothing to diff against, so both variables are
    // set in full.
    if (!(previousModel instanceof ItemTagDetailHeaderBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemTagDetailHeaderBindingModel_ that = (ItemTagDetailHeaderBindingModel_) previousModel;
    // viewModel is rebound only when it differs by equals. For example, if the previous and new
    // values are both null, nothing is set.
    if (viewModel != null ? !viewModel.equals(that.viewModel) : that.viewModel != null) {
      binding.setVariable(14, viewModel);
    }
    // listener is rebound only when its nullness flips, for example from null to an instance.
    // Swapping one non-null listener for another sets nothing, which matches equals. Here the
    // result of setVariable is not checked.
    if ((listener == null) != (that.listener == null)) {
      binding.setVariable(8, listener);
    }
  }

  @Override
  public ItemTagDetailHeaderBindingModel_ reset() {
    // Clears every field this class adds, then lets the base model reset its own state.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewModel = null;
    this.listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // Objects of any other class are never equal; super.equals then compares the base model's
    // state.
    if (!(o instanceof ItemTagDetailHeaderBindingModel_)) return false;
    if (!super.equals(o)) return false;
    ItemTagDetailHeaderBindingModel_ that = (ItemTagDetailHeaderBindingModel_) o;
    // Callbacks count only by whether they are present, so two models with different non-null
    // bound callbacks still compare equal.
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
    // Each callback and the listener add 1 if set and 0 if not, matching equals. For example, with
    // base hash h and only listener set, result = h*31^6 + 1.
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
    // Lists only viewModel and listener, followed by the base model's string.
    return "ItemTagDetailHeaderBindingModel_{"
        + "viewModel=" + viewModel
        + ", listener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used when layout(int) has not been called.
    return com.oblara.ttfc.R.layout.item_tag_detail_header;
  }
}
