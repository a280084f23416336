/*
 * Describes one Epoxy list row whose data-binding layout gets a single ITag listener, shown by
 * default with item_tag_load_more. Setters for the listener and the four bind, unbind and
 * visibility callbacks each call onMutation before storing, so Epoxy can spot changes made after
 * the model was added. addTo, handlePreBind and handlePostBind check that state has not moved
 * since it was added. Binding writes the listener into data binding variable 8. Both the
 * diff-based rebind and equals/hashCode look only at whether each field is null, so replacing one
 * non-null listener with another counts as no change.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.ITag;

public class ItemTagLoadMoreBindingModel_
    extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ItemTagLoadMoreBindingModelBuilder
    {
  /**
   * Passed to the layout as variable 8; null is allowed and is set on the binding as null.
   */
  private ITag listener;

  /**
   * Optional lifecycle callbacks; each is called only when non-null, and equals and hashCode
   * compare only whether each one is set.
   */
  private OnModelBoundListener<ItemTagLoadMoreBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ItemTagLoadMoreBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ItemTagLoadMoreBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ItemTagLoadMoreBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records this model's state when it is added, so the later
    // validateStateHasNotChangedSinceAdded calls have something to compare with.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DataBindingHolder dataBindingHolder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingHolder dataBindingHolder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound callback runs before the check below, so a callback that mutates this model
      // fails with the "during the bind call" message.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dataBindingHolder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemTagLoadMoreBindingModel_ onBind(
      OnModelBoundListener<ItemTagLoadMoreBindingModel_, DataBindingHolder> listener) {
    // onMutation comes before the assignment so the change is checked before any state is touched;
    // the same order holds for each setter below.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingHolder dataBindingHolder) {
    // The base unbind runs first, so the unbound callback sees the holder after the model has
    // already released it.
    super.unbind(dataBindingHolder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBindingHolder);
    }
  }

  @Override
  public ItemTagLoadMoreBindingModel_ onUnbind(
      OnModelUnboundListener<ItemTagLoadMoreBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DataBindingHolder dataBindingHolder) {
    // The model's callback runs before the base handling; the visibility-percentage method below
    // keeps the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public ItemTagLoadMoreBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemTagLoadMoreBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final DataBindingHolder dataBindingHolder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, dataBindingHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
  }

  @Override
  public ItemTagLoadMoreBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemTagLoadMoreBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemTagLoadMoreBindingModel_ listener(ITag listener) {
    // Returns this typed as the concrete model, so chained calls keep the model's own type.
    onMutation();
    this.listener = listener;
    return this;
  }

  public ITag listener() {
    return listener;
  }


  /**
   * Each id overload only forwards to EpoxyModel and narrows the return type for chaining; the
   * layout, span, show and hide overrides below do the same.
   */
  @Override
  public ItemTagLoadMoreBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemTagLoadMoreBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemTagLoadMoreBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemTagLoadMoreBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemTagLoadMoreBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ItemTagLoadMoreBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
  @Override
  public ItemTagLoadMoreBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }
  @Override
  public ItemTagLoadMoreBindingModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }
  @Override
  public ItemTagLoadMoreBindingModel_ show() {
    super.show();
    return this;
  }
  @Override
  public ItemTagLoadMoreBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }
  @Override
  public ItemTagLoadMoreBindingModel_ hide() {
    super.hide();
    return this;
  }


  // 8 is the data binding variable id of "listener" in the layout
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout has no variable with id 8; throwing makes a
    // mismatch between model and layout fail at bind time instead of leaving the view without its
    // listener.
    if (!binding.setVariable(8, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding,
      EpoxyModel previousModel) {
    // A previous model of another type, or a null previous model, since instanceof is false for
    // null, falls back to a full bind of every variable.
    if (!(previousModel instanceof ItemTagLoadMoreBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemTagLoadMoreBindingModel_ that = (ItemTagLoadMoreBindingModel_) previousModel;
    // Only a switch between null and non-null rewrites variable 8; for example, a previous
    // non-null listener and a new non-null listener skip the call, which matches how equals
    // compares them.
    if ((listener == null) != (that.listener == null)) {
    binding.setVariable(8, listener);
    }
  }


  @Override
  public ItemTagLoadMoreBindingModel_ reset() {
    // Clears every callback and the listener before the base reset, so a reused model carries none
    // of its earlier configuration.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    listener = null;
    super.reset();
    return this;
  }


  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ItemTagLoadMoreBindingModel_)) return false;
    // The base comparison runs first; the checks below add only the null-ness of each field.
    if (!super.equals(o)) return false;

    ItemTagLoadMoreBindingModel_ that = (ItemTagLoadMoreBindingModel_) o;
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
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each field adds 1 when set and 0 otherwise, mirroring equals; for instance, two models
    // differing only in which non-null listener they hold get the same hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ItemTagLoadMoreBindingModel_{"
        + "listener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout(int) has not been called on the model.
    return R.layout.item_tag_load_more;
  }

}
