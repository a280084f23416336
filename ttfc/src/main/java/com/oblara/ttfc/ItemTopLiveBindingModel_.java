/*
 * Describes one row of an Epoxy list that inflates the item_top_live layout and feeds it a
 * LiveItemViewModel.LiveItem and an ILive listener through data binding. The chained setters store
 * the row's values and its optional bind, unbind and visibility callbacks, and call onMutation
 * before each change. The bind hooks check that the model did not change after it was added, then
 * forward events to whichever callbacks are set. When a view is rebound from an older model of
 * this type, only variables judged changed are pushed again. The same judgement drives equals and
 * hashCode, which Epoxy uses to diff rows.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.ILive;
import com.oblara.ttfc.ui.viewmodel.items.LiveItemViewModel;

/**
 * Generated file. Do not modify! 
 */
public class ItemTopLiveBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ItemTopLiveBindingModelBuilder {
  /**
   * The four callback fields are optional and stay null until set. Each is compared and hashed
   * only by whether it is present, so replacing one callback with another does not make the model
   * unequal.
   */
  private OnModelBoundListener<ItemTopLiveBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ItemTopLiveBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ItemTopLiveBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ItemTopLiveBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * This is the only bound value compared with equals, so its own equals decides whether a rebind
   * pushes it again.
   */
  private LiveItemViewModel.LiveItem viewModel;

  /**
   * Like the callbacks, this is judged only by null versus non-null in equals, hashCode and the
   * partial rebind.
   */
  private ILive listener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // super.addTo runs first; the debug validation then records the model's state so later changes
    // can be detected against it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder object,
      final int position) {
    // This runs before the binding variables are set, so a model edited after being added fails
    // here with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingHolder object, int position) {
    // The bound callback runs after the view is bound. Validation follows it, so a callback that
    // mutates the model is reported as a change during the bind call.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemTopLiveBindingModel_ onBind(
      OnModelBoundListener<ItemTopLiveBindingModel_, DataBindingHolder> listener) {
    // Each setter calls onMutation before storing its value, so Epoxy sees the edit before the
    // field changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingHolder object) {
    // The superclass unbind runs before the unbound callback is notified.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ItemTopLiveBindingModel_ onUnbind(
      OnModelUnboundListener<ItemTopLiveBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DataBindingHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The callback sees the new state before the superclass handles it; the same order holds for
      // onVisibilityChanged.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ItemTopLiveBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemTopLiveBindingModel_, DataBindingHolder> listener) {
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
  public ItemTopLiveBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemTopLiveBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemTopLiveBindingModel_ viewModel(LiveItemViewModel.LiveItem viewModel) {
    onMutation();
    this.viewModel = viewModel;
    return this;
  }

  public LiveItemViewModel.LiveItem viewModel() {
    return viewModel;
  }

  @Override
  public ItemTopLiveBindingModel_ listener(ILive listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public ILive listener() {
    return listener;
  }

  @Override
  public ItemTopLiveBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemTopLiveBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemTopLiveBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemTopLiveBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemTopLiveBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ItemTopLiveBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ItemTopLiveBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ItemTopLiveBindingModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ItemTopLiveBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemTopLiveBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemTopLiveBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable under the given id. That
    // mismatch is turned into an exception instead of leaving the row unbound.
    if (!binding.setVariable(14, viewModel)) {
      throw new IllegalStateException("The attribute viewModel was defined in your data binding " +
          "model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name " +
          "was not found in the layout.");
    }
    if (!binding.setVariable(8, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding " +
          "model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name " +
          "was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // With no previous model of this type there is nothing to compare, so every variable is set
    // through the full method.
    if (!(previousModel instanceof ItemTopLiveBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemTopLiveBindingModel_ that = (ItemTopLiveBindingModel_) previousModel;
    // For example, if the old viewModel was null and the new one is not, the test is true and
    // variable 14 is set. If both are equal objects, nothing is pushed.
    if ((viewModel != null ? !viewModel.equals(that.viewModel) : that.viewModel != null)) {
      binding.setVariable(14, viewModel);
    }
    // Only a change between null and non-null pushes the listener. Swapping one non-null listener
    // for another leaves the old one in the binding.
    if ((listener == null) != (that.listener == null)) {
      binding.setVariable(8, listener);
    }
  }

  @Override
  public ItemTopLiveBindingModel_ reset() {
    // Clears every field this class adds before the superclass resets its own state, so a reused
    // model starts empty.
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
    if (!(o instanceof ItemTopLiveBindingModel_)) {
      return false;
    }
    // The superclass comparison covers the shared Epoxy state, such as id and layout, before this
    // class's own fields are checked.
    if (!super.equals(o)) {
      return false;
    }

    ItemTopLiveBindingModel_ that = (ItemTopLiveBindingModel_) o;

    // The checks follow the same rules as hashCode, so equal models give equal hashes.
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
    // Each field adds one step of result = 31 * result + term. With only the bound callback set
    // and a null viewModel, a super hash h becomes 31h + 1 after the first step, then is
    // multiplied by 31 five more times: 31^6·h + 31^5.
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
    // Prints only the bound values, then appends the superclass text.
    return "ItemTopLiveBindingModel_{" +
        "viewModel=" + viewModel +
        ", listener=" + listener +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when no layout is set through layout(int).
    return R.layout.item_top_live;
  }
}
