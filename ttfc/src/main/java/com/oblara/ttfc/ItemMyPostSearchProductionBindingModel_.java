/*
 * Describes one list row to Epoxy by holding a MyPostSearchProductionListItem view model, an
 * IMyPostSearchProduction listener and four optional lifecycle callbacks. Each setter calls
 * onMutation() before storing its value and returns this, so calls can be chained. During binding
 * the view model and listener are written into the row's data-binding layout, and when a previous
 * model of the same type is supplied only the changed values are written again. equals and
 * hashCode compare the view model by value but every listener and callback only by whether it is
 * set, and that result decides whether a row is rebound.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.IMyPostSearchProduction;
import com.oblara.ttfc.ui.viewmodel.items.MyPostSearchProductionItemViewModel;

/**
 * Generated file. Do not modify! 
 */
public class ItemMyPostSearchProductionBindingModel_ extends com.airbnb.epoxy.DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ItemMyPostSearchProductionBindingModelBuilder {
  /**
   * Optional callbacks set through onBind, onUnbind, onVisibilityStateChanged and
   * onVisibilityChanged. Each is used only when non-null, and equality sees only whether it is
   * set.
   */
  private OnModelBoundListener<ItemMyPostSearchProductionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ItemMyPostSearchProductionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ItemMyPostSearchProductionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ItemMyPostSearchProductionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Written into the layout variable with id 14, and compared with equals() when deciding whether
   * models match.
   */
  private MyPostSearchProductionItemViewModel.MyPostSearchProductionListItem viewModel;
  /**
   * Written into the layout variable with id 8, but only its presence counts in equality and in
   * diff rebinding.
   */
  private IMyPostSearchProduction listener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base registration so the library can check that this model's state does not
    // change once it has been added.
    addWithDebugValidation(controller);
  }

  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder holderObject,
      final int position) {
    // Reports a change made to the model after addTo and before this bind, using the message given
    // here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // The bound callback runs before the second check, so a callback that mutates the model during
    // binding is reported too.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public ItemMyPostSearchProductionBindingModel_ onBind(
      OnModelBoundListener<ItemMyPostSearchProductionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    // Lets the base model refuse or report the change if the model is already in use. The same
    // call guards every setter below.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    // Base unbinding runs first, so the callback sees the holder after the base class has released
    // it.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  public ItemMyPostSearchProductionBindingModel_ onUnbind(
      OnModelUnboundListener<ItemMyPostSearchProductionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DataBindingEpoxyModel.DataBindingHolder holder) {
    // The user callback fires before the base handling, the reverse of the order used in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  public ItemMyPostSearchProductionBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemMyPostSearchProductionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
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

  public ItemMyPostSearchProductionBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemMyPostSearchProductionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public ItemMyPostSearchProductionBindingModel_ viewModel(
      MyPostSearchProductionItemViewModel.MyPostSearchProductionListItem viewModel) {
    onMutation();
    this.viewModel = viewModel;
    return this;
  }

  public MyPostSearchProductionItemViewModel.MyPostSearchProductionListItem viewModel() {
    return viewModel;
  }

  public ItemMyPostSearchProductionBindingModel_ listener(IMyPostSearchProduction listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public IMyPostSearchProduction listener() {
    return listener;
  }

  /**
   * This and the overrides below only narrow the return type to this class, so chained calls keep
   * access to viewModel() and listener().
   */
  @Override
  public ItemMyPostSearchProductionBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemMyPostSearchProductionBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemMyPostSearchProductionBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemMyPostSearchProductionBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemMyPostSearchProductionBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ItemMyPostSearchProductionBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ItemMyPostSearchProductionBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ItemMyPostSearchProductionBindingModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ItemMyPostSearchProductionBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemMyPostSearchProductionBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemMyPostSearchProductionBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the inflated layout declares no variable with that id, and a
    // missing variable is turned into an exception rather than an unbound row.
    if (!binding.setVariable(14, viewModel)) {
      throw new IllegalStateException("The attribute viewModel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(8, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another type shares no state to compare against, so every variable is
    // written.
    if (!(previousModel instanceof ItemMyPostSearchProductionBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemMyPostSearchProductionBindingModel_ that = (ItemMyPostSearchProductionBindingModel_) previousModel;
    // The view model is rewritten only when it differs by equals, including a change to or from
    // null.
    if (viewModel != null ? !viewModel.equals(that.viewModel) : that.viewModel != null) {
      binding.setVariable(14, viewModel);
    }
    // The listener is rewritten only when it goes between null and non-null. Replacing one
    // non-null listener with another leaves the earlier one in the binding.
    if ((listener == null) != (that.listener == null)) {
      binding.setVariable(8, listener);
    }
  }

  @Override
  public ItemMyPostSearchProductionBindingModel_ reset() {
    // Clears this class's fields before the base reset, so a reused model carries no callbacks or
    // data from its last use.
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
    if (o == this) return true;
    if (!(o instanceof ItemMyPostSearchProductionBindingModel_)) return false;
    // The base comparison covers id, layout and the other base state before the fields below are
    // checked.
    if (!super.equals(o)) return false;
    ItemMyPostSearchProductionBindingModel_ that = (ItemMyPostSearchProductionBindingModel_) o;
    // Callbacks cannot be compared by value, so two models match as long as each callback is set
    // in both or missing in both.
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
    // Each callback adds 1 when set and 0 when missing. For example, with the base hash h, only
    // the bound callback set and every other field null, the result is 31^6·h + 31^5.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewModel != null ? viewModel.hashCode() : 0);
    // The listener counts only as present or absent, which keeps this hash consistent with equals.
    result = 31 * result + (listener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Only the view model and listener are printed, followed by the base description.
    return "ItemMyPostSearchProductionBindingModel_{" +
        "viewModel=" + viewModel +
        ", listener=" + listener +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Supplies the row layout when layout(int) has not been called.
    return R.layout.item_my_post_search_production;
  }
}
