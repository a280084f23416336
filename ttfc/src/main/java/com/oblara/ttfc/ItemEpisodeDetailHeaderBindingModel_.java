/*
 * Epoxy data-binding model for the episode detail header row, holding an EpisodeDetailHeaderItem
 * view model, an IEpisodeDetail listener and four optional lifecycle callbacks. Each chained
 * setter calls onMutation before storing its value, then returns this. Binding pushes the two
 * fields into the layout's data-binding variables; a rebind against a previous model of the same
 * class pushes only those that differ. The equality and hash rules decide whether the list treats
 * the row as changed: the view model is compared by value, while the listener and callbacks are
 * compared only by whether they are null.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.IEpisodeDetail;
import com.oblara.ttfc.ui.viewmodel.items.EpisodeDetailItemViewModel;

/**
 * Display an header view
 */
public class ItemEpisodeDetailHeaderBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ItemEpisodeDetailHeaderBindingModelBuilder {
  /**
   * The four callback fields stay null until their matching onBind, onUnbind,
   * onVisibilityStateChanged or onVisibilityChanged setter runs, and reset clears them again; each
   * dispatch method skips a null callback.
   */
  private OnModelBoundListener<ItemEpisodeDetailHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ItemEpisodeDetailHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ItemEpisodeDetailHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ItemEpisodeDetailHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Compared with equals both in equals and in the rebind against a previous model, so this value
   * alone decides whether the header content is rebound.
   */
  private EpisodeDetailItemViewModel.EpisodeDetailHeaderItem viewModel;

  /**
   * Compared only by being null or not in equals, hashCode and the rebind, so replacing one
   * non-null listener with another neither makes the models unequal nor pushes the new listener
   * into an already bound view.
   */
  private IEpisodeDetail listener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The base class registers the model first; the debug-validation step then runs against that
    // controller.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder dataBindingHolder,
      final int position) {
    // Fails with this message if any field changed after the model was added, since the list
    // already diffed the earlier state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingHolder dataBindingHolder, int position) {
    // The check runs after the callback, so a bound callback that changes this model's fields
    // causes the "during the bind call" failure.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dataBindingHolder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemEpisodeDetailHeaderBindingModel_ onBind(
      OnModelBoundListener<ItemEpisodeDetailHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    // Each setter calls onMutation before writing, so a change to a model already added to a
    // controller is caught at the point of the change instead of at bind time.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingHolder dataBindingHolder) {
    // The base unbind runs before the unbound callback, so the callback sees the holder after the
    // base class has finished with it.
    super.unbind(dataBindingHolder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBindingHolder);
    }
  }

  @Override
  public ItemEpisodeDetailHeaderBindingModel_ onUnbind(
      OnModelUnboundListener<ItemEpisodeDetailHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DataBindingHolder dataBindingHolder) {
    // The user callback runs before the base implementation, and the same order holds in
    // onVisibilityChanged.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public ItemEpisodeDetailHeaderBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemEpisodeDetailHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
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
  public ItemEpisodeDetailHeaderBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemEpisodeDetailHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemEpisodeDetailHeaderBindingModel_ viewModel(EpisodeDetailItemViewModel.EpisodeDetailHeaderItem viewModel) {
    onMutation();
    this.viewModel = viewModel;
    return this;
  }

  public EpisodeDetailItemViewModel.EpisodeDetailHeaderItem viewModel() {
    return viewModel;
  }

  @Override
  public ItemEpisodeDetailHeaderBindingModel_ listener(IEpisodeDetail listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public IEpisodeDetail listener() {
    return listener;
  }

  @Override
  public ItemEpisodeDetailHeaderBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemEpisodeDetailHeaderBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemEpisodeDetailHeaderBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemEpisodeDetailHeaderBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemEpisodeDetailHeaderBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ItemEpisodeDetailHeaderBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ItemEpisodeDetailHeaderBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ItemEpisodeDetailHeaderBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ItemEpisodeDetailHeaderBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemEpisodeDetailHeaderBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemEpisodeDetailHeaderBindingModel_ hide() {
    super.hide();
    return this;
  }

  // 14 and 8 are the generated data binding ids of the viewModel and listener variables
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable with that id; that is treated
    // as a mismatch between the model and the layout, and it throws.
    if (!binding.setVariable(14, viewModel)) {
      throw new IllegalStateException("The attribute viewModel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(8, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding,
      EpoxyModel previousModel) {
    // With no comparable previous model, such as a different model class in the recycled view,
    // every variable is set in full.
    if (!(previousModel instanceof ItemEpisodeDetailHeaderBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemEpisodeDetailHeaderBindingModel_ that = (ItemEpisodeDetailHeaderBindingModel_) previousModel;

    // Null-safe comparison: both null means no update; this non-null and the previous null gives
    // equals(null), which is false, so the variable is rebound.
    if (viewModel != null ? !viewModel.equals(that.viewModel) : that.viewModel != null) {
      binding.setVariable(14, this.viewModel);
    }
    // Only a switch between null and non-null rebinds the listener; a different non-null instance
    // leaves the old one bound.
    if ((listener == null) != (that.listener == null)) {
      binding.setVariable(8, listener);
    }
  }

  @Override
  public ItemEpisodeDetailHeaderBindingModel_ reset() {
    // All six fields return to null before the base class resets its own state.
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
    if (o == this) {
      return true;
    }
    if (!(o instanceof ItemEpisodeDetailHeaderBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ItemEpisodeDetailHeaderBindingModel_ that = (ItemEpisodeDetailHeaderBindingModel_) o;
    // Callbacks count only by presence, so two models whose callbacks are different non-null
    // lambdas still compare equal.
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
    // Hashing mirrors equals, so equal models hash alike: a present callback adds 1 and an absent
    // one adds 0, so with base hash h and only the bound callback set this step gives 31*h+1.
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
    // Only the two data fields are listed, followed by the base class's text; the callbacks are
    // left out.
    return "ItemEpisodeDetailHeaderBindingModel_{"
        + "viewModel=" + viewModel
        + ", listener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used when layout(int) was never called on this model.
    return R.layout.item_episode_detail_header;
  }
}
