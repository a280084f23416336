/*
 * Represents one top-news parent row in an Epoxy list and binds a single view model to the
 * item_top_news_parent layout through data binding. Each setter calls onMutation before it stores
 * its value. addTo turns on debug validation, and the two bind hooks then check that the model's
 * state still matches its state when it was added. Optional bound, unbound and visibility
 * callbacks sit in fields and run around the base class's own handling. equals and hashCode
 * compare the view model by value but the callbacks only by whether they are set.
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
import com.oblara.ttfc.ui.viewmodel.items.NewsItemViewModel;

/**
 * Generated file. Do not modify! 
 */
public class ItemTopNewsParentBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ItemTopNewsParentBindingModelBuilder {
  /**
   * Runs after each bind, and null means no callback. Only whether this field is set counts toward
   * equals and hashCode, not which callback it holds.
   */
  private OnModelBoundListener<ItemTopNewsParentBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ItemTopNewsParentBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ItemTopNewsParentBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ItemTopNewsParentBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The value handed to the layout's viewModel variable. Null is allowed and is passed to the
   * binding unchanged.
   */
  private NewsItemViewModel.TopNewsParentItem viewModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers this model for debug validation, which the checks in handlePreBind and
    // handlePostBind rely on when they compare the current state with the state at the time of
    // adding.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder object,
      final int position) {
    // Fails with this message if any field changed after addTo, for example if viewModel(...) was
    // called on a model already in the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingHolder object, int position) {
    // The bound callback runs before the second check, so a callback that changes this model's
    // state is reported as a change during the bind call.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemTopNewsParentBindingModel_ onBind(OnModelBoundListener<ItemTopNewsParentBindingModel_, DataBindingHolder> listener) {
    // onMutation runs before the write so the base model can reject a change to a model already
    // added to a controller when debug validation is on. The same order repeats in every setter
    // below.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingHolder object) {
    // The base unbind runs first and the unbound callback second, so the callback sees the holder
    // after the base class has finished with it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ItemTopNewsParentBindingModel_ onUnbind(OnModelUnboundListener<ItemTopNewsParentBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DataBindingHolder object) {
    // The callback hears of the new visibility state before the base class handles it, which is
    // the reverse of the order used in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ItemTopNewsParentBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemTopNewsParentBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DataBindingHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ItemTopNewsParentBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemTopNewsParentBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemTopNewsParentBindingModel_ viewModel(NewsItemViewModel.TopNewsParentItem viewModel) {
    onMutation();
    this.viewModel = viewModel;
    return this;
  }

  /**
   * Returns the current view model, which may be null. Reading it does not call onMutation.
   */
  public NewsItemViewModel.TopNewsParentItem viewModel() {
    return viewModel;
  }

  @Override
  public ItemTopNewsParentBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemTopNewsParentBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemTopNewsParentBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemTopNewsParentBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemTopNewsParentBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ItemTopNewsParentBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ItemTopNewsParentBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ItemTopNewsParentBindingModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ItemTopNewsParentBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemTopNewsParentBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemTopNewsParentBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the inflated layout declares no variable with this id. That
    // mismatch between model and layout is thrown at once instead of leaving the view unbound.
    if (!binding.setVariable(BR.viewModel, viewModel)) {
      throw new IllegalStateException("The attribute viewModel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another class cannot be compared field by field, so every variable is
    // set in full.
    if (!(previousModel instanceof ItemTopNewsParentBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemTopNewsParentBindingModel_ that = (ItemTopNewsParentBindingModel_) previousModel;
    // Only a view model that differs by equals is pushed. For example, if the old and new values
    // are both null, or are equal objects, the binding is left untouched.
    if ((viewModel != null ? !viewModel.equals(that.viewModel) : that.viewModel != null)) {
      binding.setVariable(BR.viewModel, viewModel);
    }
  }

  @Override
  public ItemTopNewsParentBindingModel_ reset() {
    // Clears this class's own callbacks and view model before the base class resets its state, and
    // returns this so a new chain can start from the reset model.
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
    if (o == this) {
      return true;
    }
    if (!(o instanceof ItemTopNewsParentBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ItemTopNewsParentBindingModel_ that = (ItemTopNewsParentBindingModel_) o;
    // Each callback is compared only by presence, so two models with different non-null bound
    // callbacks still pass this check.
    if (((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((viewModel != null ? !viewModel.equals(that.viewModel) : that.viewModel != null))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Each callback adds 1 or 0 by presence, matching equals. Example: with super.hashCode() 0,
    // only a bound callback set and a null view model, the steps give 1, 31, 961, 29791 and then
    // 923521.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (viewModel != null ? viewModel.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Shows only the view model and then appends the base class's description.
    return "ItemTopNewsParentBindingModel_{" +
        "viewModel=" + viewModel +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_top_news_parent;
  }
}
