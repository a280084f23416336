/*
 * Holds the episode item, download listener and editing flag for one row of a download list, and
 * copies them into the item_download_episode data-binding layout when the row binds. Each setter
 * calls onMutation before storing its value, and addTo records the model's state. handlePreBind
 * and handlePostBind then throw if that state changes after adding or during binding. On a rebind
 * against a previous model of the same class, only changed values are pushed to the binding.
 * Listeners count only by presence in equals, hashCode and rebinding, so swapping one non-null
 * listener for another changes none of them.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.IDownload;
import com.oblara.ttfc.ui.viewmodel.items.DownloadItemViewModel;

/**
 * Also implements ItemDownloadEpisodeBindingModelBuilder, so callers can chain these setters; each
 * setter returns this.
 */
public class ItemDownloadEpisodeBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ItemDownloadEpisodeBindingModelBuilder {
  /**
   * These four callback fields are compared only as null or non-null, never by identity, so they
   * do not make two models unequal when both are set.
   */
  private OnModelBoundListener<ItemDownloadEpisodeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ItemDownloadEpisodeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ItemDownloadEpisodeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ItemDownloadEpisodeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  private DownloadItemViewModel.EpisodeItem viewModel;
  private IDownload listener;
  /**
   * A boxed Boolean, so it may stay null; null is passed to the binding unchanged and compares
   * equal only to null.
   */
  private Boolean isEditing;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state here so the later validateStateHasNotChangedSinceAdded calls have
    // something to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, final int position) {
    // Throws if any setter changed the model after addTo, before the view was bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder,
      int position) {
    // The bound callback runs before the second validation, so a callback that mutates this model
    // makes the check below throw.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dataBindingHolder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemDownloadEpisodeBindingModel_ onBind(
      OnModelBoundListener<ItemDownloadEpisodeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    // onMutation comes before the assignment so a model already added to a controller is rejected
    // before its state changes; the same pattern holds for every setter below.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    // The base unbind runs first, so the unbound callback sees a holder the base class has already
    // unbound.
    super.unbind(dataBindingHolder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBindingHolder);
    }
  }

  @Override
  public ItemDownloadEpisodeBindingModel_ onUnbind(
      OnModelUnboundListener<ItemDownloadEpisodeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    // The user callback runs before the base implementation; the same order is used in
    // onVisibilityChanged below.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public ItemDownloadEpisodeBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemDownloadEpisodeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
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
  public ItemDownloadEpisodeBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemDownloadEpisodeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemDownloadEpisodeBindingModel_ viewModel(
      DownloadItemViewModel.EpisodeItem viewModel) {
    onMutation();
    this.viewModel = viewModel;
    return this;
  }

  /**
   * Plain getters with no mutation check, so reading is allowed at any time.
   */
  public DownloadItemViewModel.EpisodeItem viewModel() {
    return viewModel;
  }

  @Override
  public ItemDownloadEpisodeBindingModel_ listener(IDownload listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public IDownload listener() {
    return listener;
  }

  @Override
  public ItemDownloadEpisodeBindingModel_ isEditing(Boolean isEditing) {
    onMutation();
    this.isEditing = isEditing;
    return this;
  }

  public Boolean isEditing() {
    return isEditing;
  }

  /**
   * The id and layout overloads only delegate to the base class and narrow the return type for
   * chaining.
   */
  @Override
  public ItemDownloadEpisodeBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemDownloadEpisodeBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemDownloadEpisodeBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemDownloadEpisodeBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemDownloadEpisodeBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ItemDownloadEpisodeBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ItemDownloadEpisodeBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ItemDownloadEpisodeBindingModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ItemDownloadEpisodeBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemDownloadEpisodeBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemDownloadEpisodeBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable for the given id, so each of
    // the three values must have a matching layout variable or binding throws
    // IllegalStateException, checked in the order viewModel, listener, isEditing.
    if (!binding.setVariable(14, viewModel)) {
      throw new IllegalStateException("The attribute viewModel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(8, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(4, isEditing)) {
      throw new IllegalStateException("The attribute isEditing was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // With no previous model of this class there is nothing to diff against, so every variable is
    // set in full.
    if (!(previousModel instanceof ItemDownloadEpisodeBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemDownloadEpisodeBindingModel_ that = (ItemDownloadEpisodeBindingModel_)  previousModel;
    // Null-safe comparison: both null skips the set, while an old non-null and a new null value
    // pushes null to clear the view.
    if (viewModel != null ? !viewModel.equals(that.viewModel) : that.viewModel != null) {
      binding.setVariable(14, viewModel);
    }
    // Only a change between null and non-null rebinds the listener; a different non-null listener
    // is not sent because presence is all that is compared. Unlike the full bind, these calls
    // ignore setVariable's result.
    if ((listener == null) != (that.listener == null)) {
      binding.setVariable(8, listener);
    }
    if (isEditing != null ? !isEditing.equals(that.isEditing) : that.isEditing != null) {
      binding.setVariable(4, isEditing);
    }
  }

  @Override
  public ItemDownloadEpisodeBindingModel_ reset() {
    // Clears every field of this class before the base reset, leaving the model as if freshly
    // built.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    viewModel = null;
    listener = null;
    isEditing = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ItemDownloadEpisodeBindingModel_)) {
      return false;
    }
    // The base comparison covers id, layout and shown state; the fields below are compared only
    // after it passes.
    if (!super.equals(o)) {
      return false;
    }
    ItemDownloadEpisodeBindingModel_ that = (ItemDownloadEpisodeBindingModel_) o;
    // For each callback, a mismatch of presence (one set, one null) makes the models unequal.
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
    if (isEditing != null ? !isEditing.equals(that.isEditing) : that.isEditing != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Kept in step with equals: each callback and the listener add 1 if present, 0 if absent, so
    // two models with different non-null listeners hash the same. For example, if only the bound
    // callback is set, its step gives 31 * super.hashCode() + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewModel != null ? viewModel.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (isEditing != null ? isEditing.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the listener via its own toString even though equality ignores everything about it
    // but presence.
    return "ItemDownloadEpisodeBindingModel_{" +
        "viewModel=" + viewModel +
        ", listener=" + listener +
        ", isEditing=" + isEditing +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when no layout is set through layout(int).
    return R.layout.item_download_episode;
  }
}
