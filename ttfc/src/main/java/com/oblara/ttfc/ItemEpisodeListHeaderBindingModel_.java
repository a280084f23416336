/*
 * Describes one list row as an Epoxy data-binding model that shows the item_episode_list_header
 * layout with an EpisodeListHeaderItem and an IEpisode listener. Fluent setters store the data and
 * listeners, calling onMutation first, and return the same instance so a controller can chain them
 * before addTo. On bind, the two values are written into the ViewDataBinding, and the stored
 * callbacks fire around bind, unbind and visibility events. equals and hashCode decide whether a
 * rebind is needed: viewModel is compared by value, while the listener and the four callbacks are
 * compared only by whether they are set.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.IEpisode;
import com.oblara.ttfc.ui.viewmodel.items.EpisodeItemViewModel;

public class ItemEpisodeListHeaderBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ItemEpisodeListHeaderBindingModelBuilder {
  /**
   * The four callback fields stay null until the matching onBind, onUnbind or visibility setter is
   * called, and each event method checks for null before calling out.
   */
  private OnModelBoundListener<ItemEpisodeListHeaderBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ItemEpisodeListHeaderBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ItemEpisodeListHeaderBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ItemEpisodeListHeaderBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Compared with equals() in equals, hashCode and the partial rebind, so its own equals decides
   * whether the row is redrawn.
   */
  private EpisodeItemViewModel.EpisodeListHeaderItem viewModel;

  /**
   * Compared only by null or non-null, so passing a new non-null listener does not make two models
   * unequal.
   */
  private IEpisode listener;

  @Override
  public void addTo(EpoxyController controller) {
    // The base addTo runs before the debug validation, so the model is already attached when its
    // state is checked.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder object,
      final int position) {
    // Fails the bind if any field changed after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingHolder holder, int position) {
    // The bound callback runs before the second check, so a callback that changes this model
    // triggers the "during the bind call" failure.
    if (onModelBoundListener_epoxyGeneratedModel != null)  {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemEpisodeListHeaderBindingModel_ onBind(
      OnModelBoundListener<ItemEpisodeListHeaderBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    // The base unbind runs first, and the callback then receives the holder it has just left.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null)  {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public ItemEpisodeListHeaderBindingModel_ onUnbind(
      OnModelUnboundListener<ItemEpisodeListHeaderBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DataBindingHolder holder) {
    // The callback is told about the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null)  {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public ItemEpisodeListHeaderBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemEpisodeListHeaderBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DataBindingHolder holder) {
    // The callback receives the raw percentages and pixel sizes unchanged, before the base class
    // sees them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null)  {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public ItemEpisodeListHeaderBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemEpisodeListHeaderBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemEpisodeListHeaderBindingModel_ viewModel(EpisodeItemViewModel.EpisodeListHeaderItem viewModel) {
    // onMutation comes before the assignment so the base class can reject a change made after the
    // model was added.
    onMutation();
    this.viewModel = viewModel;
    return this;
  }

  public EpisodeItemViewModel.EpisodeListHeaderItem viewModel() {
    return viewModel;
  }

  @Override
  public ItemEpisodeListHeaderBindingModel_ listener(IEpisode listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public IEpisode listener() {
    return listener;
  }

  @Override
  public ItemEpisodeListHeaderBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemEpisodeListHeaderBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemEpisodeListHeaderBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemEpisodeListHeaderBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemEpisodeListHeaderBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ItemEpisodeListHeaderBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ItemEpisodeListHeaderBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ItemEpisodeListHeaderBindingModel_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ItemEpisodeListHeaderBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemEpisodeListHeaderBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemEpisodeListHeaderBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Used when no layout(int) override has been set.
    return R.layout.item_episode_list_header;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout has no variable with that id, and the bind then
    // stops with an IllegalStateException instead of showing an incomplete row.
    if (!binding.setVariable(14, viewModel)) {
      throw new IllegalStateException("The attribute viewModel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(8, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // Without a previous model of this same type, nothing can be compared, so every variable is
    // set.
    if (!(previousModel instanceof ItemEpisodeListHeaderBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemEpisodeListHeaderBindingModel_ that = (ItemEpisodeListHeaderBindingModel_) previousModel;
    // Only changed values are pushed, which limits binding work when a row is reused with new
    // data.
    if (viewModel != null ? !viewModel.equals(that.viewModel) : that.viewModel != null) {
      binding.setVariable(14, viewModel);
    }
    // Like equals, this checks only whether a listener is present, so swapping one non-null
    // listener for another leaves the old one in the binding.
    if ((listener == null) != (that.listener == null)) {
      binding.setVariable(8, listener);
    }
  }

  @Override
  public ItemEpisodeListHeaderBindingModel_ reset() {
    // Clears every field this class owns before the base reset, returning the model to the state
    // of a fresh instance.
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
    if (!(o instanceof ItemEpisodeListHeaderBindingModel_)) return false;
    // The base comparison covers the fields held by the base class before the local fields are
    // checked.
    if (!super.equals(o)) return false;
    ItemEpisodeListHeaderBindingModel_ that = (ItemEpisodeListHeaderBindingModel_) o;
    // Callbacks count only as present or absent, in the same way as the listener field.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (viewModel != null ? !viewModel.equals(that.viewModel) : that.viewModel != null) return false;
    if ((listener == null) != (that.listener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Follows equals: callbacks and listener add 1 or 0 and viewModel adds its own hash. With base
    // hash h and every field null, each of the six steps multiplies by 31 and adds 0, giving
    // h·31^6.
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
    // Prints viewModel and listener followed by the base description, and leaves out the
    // callbacks.
    return "ItemEpisodeListHeaderBindingModel_{" +
        "viewModel=" + viewModel +
        ", listener=" + listener +
        "}" + super.toString();
  }
}
