/*
 * Describes one item_mypage_icon row in an Epoxy list. It holds an IconItemViewModel.IconItem and
 * an IIconList.IMyIconList listener, pushes both into the row's data binding, and passes bind,
 * unbind and visibility events on to optional callbacks. Callers set it up through chained setters
 * that each return this, then add it to an EpoxyController. The checks in the bind hooks then
 * require that the model stays unchanged. On a rebind with a previous model of this class, only
 * the variables that differ are set again. equals and hashCode compare viewModel by value and
 * every listener only by whether it is set.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.IIconList;
import com.oblara.ttfc.ui.viewmodel.items.IconItemViewModel;

/**
 * Model for R.layout.item_mypage_icon
 */
public class ItemMypageIconBindingModel_ extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ItemMypageIconBindingModelBuilder {
  /**
   * Optional callbacks, each null until set through its chained setter and cleared again by reset.
   * Only whether each one is null counts in equals and hashCode.
   */
  private OnModelBoundListener<ItemMypageIconBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ItemMypageIconBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ItemMypageIconBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ItemMypageIconBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Compared with equals in the partial rebind and in equals, so IconItem's own equals decides
   * whether variable 14 is sent again.
   */
  private IconItemViewModel.IconItem viewModel;

  /**
   * Only whether this is null is compared, both in equals and hashCode and in the partial rebind.
   */
  private IIconList.IMyIconList listener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state after it is added, so the validate calls in the bind hooks have
    // something to compare against.
    addWithDebugValidation(controller);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder dataBinding,
      final int position) {
    // Throws if the model no longer matches its state when added, which catches a setter called
    // after addTo but before binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingHolder dataBinding, int position) {
    // The bound callback runs after binding. The check that follows then catches a callback that
    // changed the model during the bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dataBinding, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemMypageIconBindingModel_ onBind(
      OnModelBoundListener<ItemMypageIconBindingModel_, DataBindingHolder> listener) {
    // onMutation runs before the assignment, so a change to a model that is already added is
    // flagged before any state changes.
    onMutation();
    onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void unbind(DataBindingHolder holder) {
    // The superclass unbind runs first, and the unbound callback is told afterwards.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public ItemMypageIconBindingModel_ onUnbind(
      OnModelUnboundListener<ItemMypageIconBindingModel_, DataBindingHolder> listener) {
    onMutation();
    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DataBindingHolder holder) {
    // The callback is told before the superclass handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder
    );
  }

  @Override
  public ItemMypageIconBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemMypageIconBindingModel_, DataBindingHolder> listener
      ) {
    onMutation();
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final DataBindingHolder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder
    );
  }

  @Override
  public ItemMypageIconBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemMypageIconBindingModel_, DataBindingHolder> listener
      ) {
    onMutation();
    onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemMypageIconBindingModel_ viewModel(
      IconItemViewModel.IconItem viewModel) {
    // Like every setter here, this returns this so calls can be chained in one builder expression.
    onMutation();
    this.viewModel = viewModel;
    return this;
  }

  /**
   * Plain getter with no onMutation call, so reading the model after it is added is allowed.
   */
  public IconItemViewModel.IconItem viewModel() {
    return viewModel;
  }

  @Override
  public ItemMypageIconBindingModel_ listener(
      IIconList.IMyIconList listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public IIconList.IMyIconList listener() {
    return listener;
  }

  @Override
  public ItemMypageIconBindingModel_ id(long id) {
    // The id, layout, span and show overloads only delegate to the superclass and narrow the
    // return type, which keeps chaining on this class.
    super.id(id);
    return this;
  }

  @Override
  public ItemMypageIconBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemMypageIconBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemMypageIconBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemMypageIconBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ItemMypageIconBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ItemMypageIconBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ItemMypageIconBindingModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ItemMypageIconBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemMypageIconBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemMypageIconBindingModel_ hide() {
    super.hide();
    return this;
  }

  // 14 and 8 are the data binding variable ids of viewModel and listener
  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // setVariable returns false when the layout has no variable with that id. That is raised as an
    // exception instead of leaving the row partly bound.
    if (!dataBinding.setVariable(14, viewModel)) {
      throw new IllegalStateException("The attribute viewModel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(8, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding,
      EpoxyModel previousModel) {
    // With no previous model of this class to compare against, every variable is set.
    if (!(previousModel instanceof ItemMypageIconBindingModel_)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    ItemMypageIconBindingModel_ that = (ItemMypageIconBindingModel_) previousModel;
    // Example: the old viewModel is A and the new one is B. If A.equals(B) is true, variable 14 is
    // left alone. Unequal values, or null on only one side, call setVariable.
    if (viewModel != null ? !viewModel.equals(that.viewModel) : that.viewModel != null) {
      dataBinding.setVariable(14, viewModel);
    }
    // Only a switch between set and unset sends variable 8 again. Replacing one non-null listener
    // with another leaves the earlier object in the binding.
    if ((listener == null) != (that.listener == null)) {
      dataBinding.setVariable(8, listener);
    }
  }

  @Override
  public ItemMypageIconBindingModel_ reset() {
    // Clears every field this class adds, then lets the superclass reset its own, so the model
    // returns to its unconfigured state.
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
    if (!(o instanceof ItemMypageIconBindingModel_)) return false;
    // The base model's fields are compared first, so models that differ there are unequal whatever
    // their item fields hold.
    if (!super.equals(o)) return false;
    ItemMypageIconBindingModel_ that = (ItemMypageIconBindingModel_) o;
    // Callbacks count only by whether they are set, so two models with different non-null
    // callbacks can still be equal.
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
    // Mirrors equals: each callback and the listener add 1 or 0, and viewModel adds its own hash.
    // Example: with only onBind set, the first step gives 31 times the base hash plus 1.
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
    // Shows only the two item fields, then appends the superclass's text.
    return "ItemMypageIconBindingModel_{"
        + "viewModel=" + viewModel
        + ", listener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when no layout was given through layout(int).
    return R.layout.item_mypage_icon;
  }
}
