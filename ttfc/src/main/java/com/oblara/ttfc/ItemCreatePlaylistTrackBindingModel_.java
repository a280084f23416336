/*
 * Describes one track row of the create-playlist list as an Epoxy data-binding model. A controller
 * sets it up through chained setters, and the library then binds it into the
 * item_create_playlist_track layout by pushing viewModel, listener and isFirst into the binding.
 * Each setter calls onMutation first and returns this. addTo and the pre- and post-bind hooks
 * check that the model's state did not change between being added and being bound. Optional bound,
 * unbound and visibility callbacks are stored here and fired from the matching lifecycle hooks.
 * equals and hashCode decide when a row counts as changed and is rebound.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.ICreatePlaylist;
import com.oblara.ttfc.ui.viewmodel.items.CreatePlaylistItemViewModel;

/**
 * Every setter returns this concrete type while also satisfying the builder interface, so chained
 * calls keep access to all methods of this class.
 */
public class ItemCreatePlaylistTrackBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ItemCreatePlaylistTrackBindingModelBuilder {
  /**
   * The four lifecycle callbacks are optional and stay null until set. equals and hashCode compare
   * them only by whether they are set, not by which instance is held.
   */
  private OnModelBoundListener<ItemCreatePlaylistTrackBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ItemCreatePlaylistTrackBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ItemCreatePlaylistTrackBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ItemCreatePlaylistTrackBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * The row data pushed into the layout. isFirst is a boxed Boolean, so null is a third state that
   * is handed to the binding as it stands.
   */
  private CreatePlaylistItemViewModel.TrackItem viewModel;
  private ICreatePlaylist listener;
  private Boolean isFirst;

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo runs first so the model is registered with the controller.
    // addWithDebugValidation then records its current state for the later validation checks to
    // compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, final int position) {
    // Runs before any layout variable is set, and throws with this message if a setter changed the
    // model after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder,
      int position) {
    // The bound callback sees the fully bound view. The state check runs after it, so a change
    // made from inside the callback is caught as well.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dataBindingHolder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemCreatePlaylistTrackBindingModel_ onBind(
      OnModelBoundListener<ItemCreatePlaylistTrackBindingModel_, DataBindingHolder> listener) {
    // onMutation comes before the field write so the library's mutation check runs before anything
    // changes. Every setter in this class follows the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    // The base unbind step runs before the user callback is told about the unbind.
    super.unbind(dataBindingHolder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBindingHolder);
    }
  }

  @Override
  public ItemCreatePlaylistTrackBindingModel_ onUnbind(
      OnModelUnboundListener<ItemCreatePlaylistTrackBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    // The user callback fires before the base implementation, and onVisibilityChanged below uses
    // the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public ItemCreatePlaylistTrackBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemCreatePlaylistTrackBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, dataBindingHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
  }

  @Override
  public ItemCreatePlaylistTrackBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemCreatePlaylistTrackBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemCreatePlaylistTrackBindingModel_ viewModel(CreatePlaylistItemViewModel.TrackItem viewModel) {
    onMutation();
    this.viewModel = viewModel;
    return this;
  }

  /**
   * Plain getters do not call onMutation, because reading does not change the model.
   */
  public CreatePlaylistItemViewModel.TrackItem viewModel() {
    return viewModel;
  }

  @Override
  public ItemCreatePlaylistTrackBindingModel_ listener(ICreatePlaylist listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public ICreatePlaylist listener() {
    return listener;
  }

  @Override
  public ItemCreatePlaylistTrackBindingModel_ isFirst(Boolean isFirst) {
    onMutation();
    this.isFirst = isFirst;
    return this;
  }

  public Boolean isFirst() {
    return isFirst;
  }

  @Override
  public ItemCreatePlaylistTrackBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemCreatePlaylistTrackBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemCreatePlaylistTrackBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemCreatePlaylistTrackBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemCreatePlaylistTrackBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ItemCreatePlaylistTrackBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ItemCreatePlaylistTrackBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ItemCreatePlaylistTrackBindingModel_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ItemCreatePlaylistTrackBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemCreatePlaylistTrackBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemCreatePlaylistTrackBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable under the given id. That
    // turns a mismatch between this model and its layout into an error on the first bind instead
    // of a silently empty row. The three ids are the layout's slots for viewModel, listener and
    // isFirst, in that order.
    if (!binding.setVariable(14, viewModel)) {
      throw new IllegalStateException("The attribute viewModel was defined in your data binding"
          + " model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was"
          + " not found in the layout.");}
    if (!binding.setVariable(8, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding"
          + " model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was"
          + " not found in the layout.");}
    if (!binding.setVariable(5, isFirst)) {
      throw new IllegalStateException("The attribute isFirst was defined in your data binding"
          + " model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was"
          + " not found in the layout.");}}

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // Diffing needs a previous model of the same type. Any other model, or null, fails instanceof
    // and gets a full bind.
    if (!(previousModel instanceof ItemCreatePlaylistTrackBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemCreatePlaylistTrackBindingModel_ that = (ItemCreatePlaylistTrackBindingModel_) previousModel;
    // viewModel is rebound when exactly one side is null, or when both are non-null and not equal
    // by equals. Equal values skip the call.
    if ((viewModel == null) != (that.viewModel == null)) {
      binding.setVariable(14, viewModel);
    } else if (viewModel != null && !viewModel.equals(that.viewModel)) {
      binding.setVariable(14, viewModel);
    }
    // listener is rebound only when its nullness flips, so replacing one non-null listener with
    // another makes no setVariable call here. This matches equals, which also ignores which
    // listener is set.
    if ((listener == null) != (that.listener == null)) {
      binding.setVariable(8, listener);
    }
    // This is a null-safe comparison. For example, a previous value of TRUE and a current value of
    // FALSE calls setVariable with FALSE, while null on both sides skips the call.
    if (isFirst != null ? !isFirst.equals(that.isFirst) : that.isFirst != null) {
      binding.setVariable(5, isFirst);
    }}

  @Override
  public ItemCreatePlaylistTrackBindingModel_ reset() {
    // Clears every field this class adds, including the callbacks, before the base reset, so a
    // reused model starts empty.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    viewModel = null;
    listener = null;
    isFirst = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ItemCreatePlaylistTrackBindingModel_)) {
      return false;
    }
    // The base model state is compared first, and instanceof above has already rejected null and
    // other types.
    if (!super.equals(o)) {
      return false;
    }
    ItemCreatePlaylistTrackBindingModel_ that = (ItemCreatePlaylistTrackBindingModel_) o;
    // Callbacks count only by presence. Two models that differ only in which callback instance
    // they hold are therefore equal and are not rebound.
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
    if (viewModel != null ? !viewModel.equals(that.viewModel) : that.viewModel != null) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    if (isFirst != null ? !isFirst.equals(that.isFirst) : that.isFirst != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each callback and the listener add 1 if set and 0 otherwise, which keeps hashCode consistent
    // with equals. Example: with a super hash of 0 and only isFirst set to TRUE, every step stays
    // 0 until the last, which gives 31*0 + 1231 = 1231.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewModel != null ? viewModel.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (isFirst != null ? isFirst.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The callbacks are left out of the text, and the base model's text follows the closing brace.
    return "ItemCreatePlaylistTrackBindingModel_{"
        + "viewModel=" + viewModel
        + ", listener=" + listener
        + ", isFirst=" + isFirst
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // This is the layout used when no other layout is set through layout(int).
    return R.layout.item_create_playlist_track;
  }
}
