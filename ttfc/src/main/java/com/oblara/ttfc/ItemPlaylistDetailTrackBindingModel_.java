/*
 * Describes one track row in a playlist-detail Epoxy list: it holds a track view model and a
 * playlist-detail listener and writes both into the item_playlist_detail_track data-binding layout
 * when bound. Each setter calls onMutation before storing its value, and handlePreBind and
 * handlePostBind check that the model's state still matches what it was when it was added to the
 * controller. Optional bound, unbound and visibility callbacks are kept in fields and called from
 * the matching lifecycle hooks. equals and hashCode compare viewModel by value, but compare the
 * listener and callbacks only by whether they are set.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.IPlaylistDetail;
import com.oblara.ttfc.ui.viewmodel.items.PlaylistDetailItemViewModel;

/**
 * Generated file. Do not modify! */
public class ItemPlaylistDetailTrackBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ItemPlaylistDetailTrackBindingModelBuilder {
  /**
   * Each of these four callback fields is null until its setter is called, and reset() sets it
   * back to null; null means the matching hook skips the call.
   */
  private OnModelBoundListener<ItemPlaylistDetailTrackBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ItemPlaylistDetailTrackBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ItemPlaylistDetailTrackBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ItemPlaylistDetailTrackBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Compared with equals() both in equality and when deciding whether to rebind, so TrackItem's
   * own equals decides whether a row counts as changed.
   */
  private PlaylistDetailItemViewModel.TrackItem viewModel;
  /**
   * Compared only by null-ness, so two models holding different non-null listeners count as equal.
   */
  private IPlaylistDetail listener;

  @Override
  public void addTo(EpoxyController controller) {
    // The base add comes first; addWithDebugValidation then records the model's state as it was
    // added, which the later validateStateHasNotChangedSinceAdded checks compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder,
      final int position) {
    // Throws with this message if any attribute was set after addTo, for example viewModel(...)
    // called on a model the controller already holds.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, int position) {
    // The bound callback runs before the post-bind check, so a callback that changes the model is
    // reported by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dataBindingHolder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemPlaylistDetailTrackBindingModel_ onBind(
      OnModelBoundListener<ItemPlaylistDetailTrackBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    // onMutation runs before the field is written, so changing a model that is already held by a
    // controller is caught before the new value takes effect.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    // The base unbind runs first, and the unbound callback then receives the holder after that.
    super.unbind(dataBindingHolder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBindingHolder);
    }
  }

  @Override
  public ItemPlaylistDetailTrackBindingModel_ onUnbind(
      OnModelUnboundListener<ItemPlaylistDetailTrackBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    // The user callback is called before the base handling of the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public ItemPlaylistDetailTrackBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemPlaylistDetailTrackBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    // All four measurements are passed through unchanged, first to the callback and then to the
    // base implementation.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, dataBindingHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
  }

  @Override
  public ItemPlaylistDetailTrackBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemPlaylistDetailTrackBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemPlaylistDetailTrackBindingModel_ viewModel(PlaylistDetailItemViewModel.TrackItem viewModel) {
    onMutation();
    this.viewModel = viewModel;
    return this;
  }

  public PlaylistDetailItemViewModel.TrackItem viewModel() {
    return viewModel;
  }

  @Override
  public ItemPlaylistDetailTrackBindingModel_ listener(IPlaylistDetail listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public IPlaylistDetail listener() {
    return listener;
  }

  @Override
  public ItemPlaylistDetailTrackBindingModel_ id(long id) {
    // Each id, layout, span and show/hide override only calls the base method and returns this, so
    // chained calls keep the concrete model type.
    super.id(id);
    return this;
  }

  @Override
  public ItemPlaylistDetailTrackBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemPlaylistDetailTrackBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemPlaylistDetailTrackBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemPlaylistDetailTrackBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ItemPlaylistDetailTrackBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ItemPlaylistDetailTrackBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ItemPlaylistDetailTrackBindingModel_ spanSizeOverride(
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ItemPlaylistDetailTrackBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemPlaylistDetailTrackBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemPlaylistDetailTrackBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Used when no other layout was set through layout(int).
    return R.layout.item_playlist_detail_track;
  }

  // 14 and 8 are the data binding variable ids of viewModel and listener
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable with that id, so a layout
    // without viewModel or listener fails here instead of binding nothing.
    if (!binding.setVariable(14, viewModel)) {
      throw new IllegalStateException("The attribute viewModel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(8, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "deprecation"
  })
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // When there is no previous model of this same type, nothing can be reused, so every variable
    // is set again.
    if (!(previousModel instanceof ItemPlaylistDetailTrackBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemPlaylistDetailTrackBindingModel_ that = (ItemPlaylistDetailTrackBindingModel_) previousModel;
    // viewModel is set again only when it differs from the previous model's; if both hold equal
    // TrackItems the setVariable call is skipped, and null against null also counts as unchanged.
    if (viewModel != null ? !viewModel.equals(that.viewModel) : that.viewModel != null) {
      binding.setVariable(14, viewModel);
    }
    // listener is set again only when it switches between null and non-null; replacing one
    // non-null listener with another leaves the binding with the listener it already has.
    if ((listener == null) != (that.listener == null)) {
      binding.setVariable(8, listener);
    }
  }

  @Override
  public ItemPlaylistDetailTrackBindingModel_ reset() {
    // Clears every attribute this model adds before the base reset, so the model goes back to the
    // state it had when created.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewModel = null;
    this.listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ItemPlaylistDetailTrackBindingModel_)) return false;
    // The base comparison runs before the fields here, so models that already differ at the base
    // level return false without these checks.
    if (!super.equals(o)) return false;
    ItemPlaylistDetailTrackBindingModel_ that = (ItemPlaylistDetailTrackBindingModel_) o;
    // The four callbacks count as equal whenever both are set or both are null, whatever instances
    // they are.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // Same null-safe value test that decides rebinding above, so equality and partial rebinding
    // agree on viewModel.
    if (viewModel != null ? !viewModel.equals(that.viewModel) : that.viewModel != null) return false;
    if ((listener == null) != (that.listener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each step multiplies by 31 and adds 1 or 0 for a callback or listener that
    // is set or null, and only viewModel adds its own hash. For example, with only the listener
    // set, the last step adds 1 and every earlier step adds 0.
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
    // Only viewModel and listener are printed, followed by the base description; the callbacks are
    // left out.
    return "ItemPlaylistDetailTrackBindingModel_{"
        + "viewModel=" + viewModel
        + ", listener=" + listener
        + "}"
        + super.toString();
  }
}
