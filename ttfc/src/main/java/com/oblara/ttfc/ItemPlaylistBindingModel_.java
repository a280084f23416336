/*
 * Describes one playlist row for an Epoxy-driven list. Callers chain setters for the row's
 * PlaylistItem, its IPlaylist callback, a first-row flag, ids and optional lifecycle listeners,
 * then add the model to an EpoxyController. When a view is bound, the three values are pushed into
 * the item_playlist data binding: all at once, or, when a previous model of this class exists,
 * only those that differ. Setters call onMutation before writing, and the bind hooks check that
 * nothing changed since addTo, so all configuration must finish before the model is added.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.IPlaylist;
import com.oblara.ttfc.ui.viewmodel.items.PlaylistItemViewModel;

/**
 * Each setter returns this so calls can be chained, and each of the four lifecycle listener fields
 * is invoked only when it has been set.
 */
public class ItemPlaylistBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ItemPlaylistBindingModelBuilder {
  private OnModelBoundListener<ItemPlaylistBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ItemPlaylistBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ItemPlaylistBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ItemPlaylistBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * These three data fields are the only row state passed to the layout, and each may be null;
   * isFirst is a boxed Boolean, so an unset value stays distinct from false.
   */
  private PlaylistItemViewModel.PlaylistItem viewModel;
  private IPlaylist listener;
  private Boolean isFirst;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets Epoxy's debug validation record the model's state at add time, which the bind hooks
    // below compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder dataBindingHolder,
      final int position) {
    // Fails with this message if any setter ran after addTo and before the view was bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingHolder dataBindingHolder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dataBindingHolder, position);
    }
    // This check runs after the bound listener, so a listener that mutates this model is caught
    // here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemPlaylistBindingModel_ onBind(
      OnModelBoundListener<ItemPlaylistBindingModel_, DataBindingHolder> listener) {
    // onMutation runs before the write, so changing a model that has already been added is
    // reported rather than silently altering a displayed row.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingHolder dataBindingHolder) {
    super.unbind(dataBindingHolder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBindingHolder);
    }
  }

  @Override
  public ItemPlaylistBindingModel_ onUnbind(
      OnModelUnboundListener<ItemPlaylistBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DataBindingHolder dataBindingHolder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    // The listener is called before the superclass handler, and onVisibilityChanged below uses the
    // same order.
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public ItemPlaylistBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemPlaylistBindingModel_, DataBindingHolder> listener) {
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
  public ItemPlaylistBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemPlaylistBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemPlaylistBindingModel_ viewModel(PlaylistItemViewModel.PlaylistItem viewModel) {
    onMutation();
    this.viewModel = viewModel;
    return this;
  }

  public PlaylistItemViewModel.PlaylistItem viewModel() {
    return viewModel;
  }

  @Override
  public ItemPlaylistBindingModel_ listener(IPlaylist listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public IPlaylist listener() {
    return listener;
  }

  @Override
  public ItemPlaylistBindingModel_ isFirst(Boolean isFirst) {
    onMutation();
    this.isFirst = isFirst;
    return this;
  }

  public Boolean isFirst() {
    return isFirst;
  }

  @Override
  public ItemPlaylistBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemPlaylistBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemPlaylistBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemPlaylistBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemPlaylistBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ItemPlaylistBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ItemPlaylistBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ItemPlaylistBindingModel_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ItemPlaylistBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemPlaylistBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemPlaylistBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // In a full bind, setVariable returns false when the layout declares no variable with that id,
    // and that is turned into an IllegalStateException, so item_playlist must declare all three
    // variables. Null values are still passed through.
    if (!binding.setVariable(14, viewModel)) {
      throw new IllegalStateException("The attribute viewModel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(8, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(5, isFirst)) {
      throw new IllegalStateException("The attribute isFirst was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // Without a previous model of this class there is nothing to compare, so it falls back to the
    // full bind above.
    if (!(previousModel instanceof ItemPlaylistBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemPlaylistBindingModel_ that = (ItemPlaylistBindingModel_) previousModel;
    // Only values that differ from the previous model are set again, and the return of setVariable
    // is not checked here. For example, if only isFirst goes from true to false, just that one
    // variable is set.
    if (viewModel != null ? !viewModel.equals(that.viewModel) : that.viewModel != null) {
      binding.setVariable(14, viewModel);
    }
    // Listeners are compared only by whether they are null, so replacing one non-null IPlaylist
    // with another does not set the variable again.
    if ((listener == null) != (that.listener == null)) {
      binding.setVariable(8, listener);
    }
    if (isFirst != null ? !isFirst.equals(that.isFirst) : that.isFirst != null) {
      binding.setVariable(5, isFirst);
    }
  }

  @Override
  public ItemPlaylistBindingModel_ reset() {
    // Clears every field this class adds, then lets the superclass reset its own state.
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
    if (o == this) return true;
    if (!(o instanceof ItemPlaylistBindingModel_)) return false;
    // Superclass state is compared first.
    if (!super.equals(o)) return false;
    ItemPlaylistBindingModel_ that = (ItemPlaylistBindingModel_) o;
    // The four lifecycle listeners and the IPlaylist listener count only by presence, while
    // viewModel and isFirst use their own equals. Two models that differ only in which listener
    // objects they hold are therefore equal, and diffing treats them as unchanged.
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
    if (isFirst != null ? !isFirst.equals(that.isFirst) : that.isFirst != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0, and each value adds its own hashCode, with the
    // running total multiplied by 31 at each step. For example, with a superclass hash h, only the
    // bound listener set and everything else null, the first step gives 31h + 1 and each later
    // step multiplies by 31 and adds 0.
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
    // Prints the three data fields, not the lifecycle listeners, followed by the superclass text.
    return "ItemPlaylistBindingModel_{"
        + "viewModel=" + viewModel
        + ", listener=" + listener
        + ", isFirst=" + isFirst
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used when layout() was not called, and its binding must declare the three
    // variables set above.
    return R.layout.item_playlist;
  }
}
