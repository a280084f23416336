/*
 * An Epoxy model that shows the item_top_menu layout and passes a TopMenuItem and an ITopMenu into
 * that layout's data binding variables. It also forwards bind, unbind and visibility callbacks to
 * optional listeners. Every setter calls onMutation before storing its value, so a change made
 * after the model is added to a controller is caught by the checks in handlePreBind and
 * handlePostBind. When a view is rebound from a previous model, only the values that differ are
 * pushed into the binding. equals, hashCode and that rebind use the same rules: viewModel is
 * compared with equals, and each listener only by whether it is null.
 */
package com.oblara.ttfc;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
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
import com.oblara.ttfc.ui.viewmodel.interfaces.ITopMenu;
import com.oblara.ttfc.ui.viewmodel.items.TopMenuItemViewModel;

public class ItemTopMenuBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ItemTopMenuBindingModelBuilder {
  /**
   * Optional lifecycle callbacks, where null means none. Each of the four is compared in equals
   * and hashCode only by presence, so replacing one non-null callback with another does not make
   * two models unequal.
   */
  private OnModelBoundListener<ItemTopMenuBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ItemTopMenuBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ItemTopMenuBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ItemTopMenuBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Data for the layout; its own equals decides whether two models differ and whether a rebind
   * pushes a new value into the view.
   */
  private TopMenuItemViewModel.TopMenuItem viewModel;
  /**
   * Handler passed to the layout. Only whether it is null is compared, so a different non-null
   * instance does not count as a change, either in equals or on a diffing rebind.
   */
  private ITopMenu listener;

  public ItemTopMenuBindingModel_() {
    super();
  }

  @Override
  @CallSuper
  public void addTo(EpoxyController controller) {
    // The parent adds the model first; addWithDebugValidation then lets the controller later check
    // that the model was not changed after being added.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DataBindingEpoxyModel.DataBindingHolder dataBinding, final int position) {
    // Runs before binding and fails with this message if the model state changed after it was
    // added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Register a listener that will be called after this model is bound to a view.
   *
   * @param listener null to remove a previously set listener.
   */
  public ItemTopMenuBindingModel_ onBind(
      OnModelBoundListener<ItemTopMenuBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    // onMutation runs before the field is written, so changing a model that is already in a
    // controller is reported rather than passing silently.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder dataBinding,
      final int position) {
    // The bound listener runs before the validation, so a change the listener makes to the model
    // during bind is caught by the check below.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dataBinding, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Register a listener that will be called after this model is unbound from a view.
   *
   * @param listener null to remove a previously set listener.
   */
  public ItemTopMenuBindingModel_ onUnbind(
      OnModelUnboundListener<ItemTopMenuBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingHolder dataBinding) {
    // The parent unbinds first, and the listener is told afterwards.
    super.unbind(dataBinding);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBinding);
    }
  }

  /**
   * Register a listener that will be called when the visibility state of an attached view changes.
   *
   * @param listener null to remove a previously set listener.
   */
  public ItemTopMenuBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemTopMenuBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DataBindingHolder dataBinding) {
    // The listener sees the new state before the parent class handles it; the same order holds for
    // onVisibilityChanged below.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBinding, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBinding);
  }

  /**
   * Register a listener that will be called when the visible part of an attached view changes.
   *
   * @param listener null to remove a previously set listener.
   */
  public ItemTopMenuBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemTopMenuBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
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

  public ItemTopMenuBindingModel_ viewModel(TopMenuItemViewModel.TopMenuItem viewModel) {
    onMutation();
    this.viewModel = viewModel;
    return this;
  }

  public TopMenuItemViewModel.TopMenuItem viewModel() {
    return viewModel;
  }

  public ItemTopMenuBindingModel_ listener(ITopMenu listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public ITopMenu listener() {
    return listener;
  }

  /**
   * Each of these overrides only delegates to the parent and narrows the return type to this
   * class, so calls can be chained.
   */
  @Override
  public ItemTopMenuBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemTopMenuBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemTopMenuBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemTopMenuBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemTopMenuBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ItemTopMenuBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ItemTopMenuBindingModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ItemTopMenuBindingModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ItemTopMenuBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemTopMenuBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemTopMenuBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Used as the layout when none was set through layout(int).
    return R.layout.item_top_menu;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable for that id, so the layout
    // and this model must stay in step or binding throws.
    if (!binding.setVariable(14, viewModel)) {
      throw new IllegalStateException("The attribute viewModel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(8, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A null previous model or one of another class also fails instanceof, so the view gets a full
    // bind.
    if (!(previousModel instanceof ItemTopMenuBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemTopMenuBindingModel_ that = (ItemTopMenuBindingModel_) previousModel;
    // With a null previous value and a non-null current value, the variable is set; when both are
    // null or they are equal, nothing is written and the view keeps its bound value.
    if ((viewModel != null ? !viewModel.equals(that.viewModel) : that.viewModel != null)) {
      binding.setVariable(14, viewModel);
    }
    // the listener is only compared by presence, not by equality
    if ((listener == null) != (that.listener == null)) {
      binding.setVariable(8, listener);
    }
  }

  @Override
  public ItemTopMenuBindingModel_ reset() {
    // All fields are cleared before the parent resets its own state, so a reused model carries
    // nothing over.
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
    if (!(o instanceof ItemTopMenuBindingModel_)) {
      return false;
    }
    // Base-class state must match before the fields of this class are compared.
    if (!super.equals(o)) {
      return false;
    }
    ItemTopMenuBindingModel_ that = (ItemTopMenuBindingModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null)
         != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null)
         != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)
         != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null)
         != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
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
    int result = super.hashCode();
    // Each listener adds 1 or 0, which mirrors equals. For example, with only the bound listener
    // set and viewModel and listener both null, the result is 31^6·h + 31^5, where h is
    // super.hashCode().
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
    // The four callback listeners are left out; the text of the parent class follows the closing
    // brace.
    return "ItemTopMenuBindingModel_{"
        + "viewModel=" + viewModel
        + ", listener=" + listener
        + "}"
        + super.toString();
  }
}
