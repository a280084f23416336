/*
 * Describes one list row for an Epoxy controller that inflates the item_quote_favorite_episode
 * layout and pushes a favorite-episode quote item and an IFavoriteEpisode callback into its data
 * binding. The chained setters store state and call onMutation, and the bind hooks check that the
 * model did not change between being added and being bound, or during bind. At bind time, the full
 * or diff-based setDataBindingVariables writes the two values into the binding. equals and
 * hashCode decide whether a new model counts as changed: they compare the item by value but the
 * listeners only by whether each is set.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteEpisode;
import com.oblara.ttfc.ui.viewmodel.items.FavoriteEpisodeItemViewModel;

public class ItemQuoteFavoriteEpisodeBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ItemQuoteFavoriteEpisodeBindingModelBuilder {
  /**
   * Optional lifecycle and visibility callbacks, each null until its chained setter is called and
   * cleared again by reset.
   */
  private OnModelBoundListener<ItemQuoteFavoriteEpisodeBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ItemQuoteFavoriteEpisodeBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ItemQuoteFavoriteEpisodeBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ItemQuoteFavoriteEpisodeBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Row data handed to the layout; it is compared with equals both for model equality and when
   * deciding whether to rebind.
   */
  private FavoriteEpisodeItemViewModel.QuoteFavoriteEpisodeItem viewModel;
  /**
   * Callback handed to the layout; only whether it is null counts in equals, hashCode and partial
   * rebinding, so swapping one non-null listener for another does not rebind it.
   */
  private IFavoriteEpisode listener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base registration so the base class can perform its debug-time checks on the
    // model just added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder dataBindingHolder,
      final int position) {
    // Throws if a setter ran after addTo, because the model's state would then differ from what
    // was recorded when it was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingHolder dataBindingHolder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dataBindingHolder, position);
    }
    // Runs after the bound listener, so a listener that mutates the model during bind is caught
    // here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemQuoteFavoriteEpisodeBindingModel_ onBind(OnModelBoundListener<ItemQuoteFavoriteEpisodeBindingModel_, DataBindingHolder> listener) {
    // onMutation lets the base class reject changes made after the model was added to a
    // controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingHolder dataBindingHolder) {
    super.unbind(dataBindingHolder);
    // The unbound listener is notified only after the base class has finished its own unbind.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBindingHolder);
    }
  }

  @Override
  public ItemQuoteFavoriteEpisodeBindingModel_ onUnbind(OnModelUnboundListener<ItemQuoteFavoriteEpisodeBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final DataBindingHolder dataBindingHolder) {
    // The listener is notified before the base handler runs; the field is read once into a local
    // for the null check and the call.
    OnModelVisibilityStateChangedListener<ItemQuoteFavoriteEpisodeBindingModel_, DataBindingHolder> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public ItemQuoteFavoriteEpisodeBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemQuoteFavoriteEpisodeBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DataBindingHolder dataBindingHolder) {
    OnModelVisibilityChangedListener<ItemQuoteFavoriteEpisodeBindingModel_, DataBindingHolder> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onVisibilityChanged(this, dataBindingHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
  }

  @Override
  public ItemQuoteFavoriteEpisodeBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemQuoteFavoriteEpisodeBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemQuoteFavoriteEpisodeBindingModel_ viewModel(
      FavoriteEpisodeItemViewModel.QuoteFavoriteEpisodeItem viewModel) {
    // Like every setter here, it calls onMutation, accepts null, and returns this for chaining;
    // null is later written to the binding unchanged.
    onMutation();
    this.viewModel = viewModel;
    return this;
  }

  public FavoriteEpisodeItemViewModel.QuoteFavoriteEpisodeItem viewModel() {
    return viewModel;
  }

  @Override
  public ItemQuoteFavoriteEpisodeBindingModel_ listener(
      IFavoriteEpisode listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public IFavoriteEpisode listener() {
    return listener;
  }

  @Override
  public ItemQuoteFavoriteEpisodeBindingModel_ id(long id) {
    // The id, layout, span and show/hide overloads delegate to the base model and only narrow the
    // return type, so chained calls keep this class.
    super.id(id);
    return this;
  }

  @Override
  public ItemQuoteFavoriteEpisodeBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemQuoteFavoriteEpisodeBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemQuoteFavoriteEpisodeBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemQuoteFavoriteEpisodeBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ItemQuoteFavoriteEpisodeBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ItemQuoteFavoriteEpisodeBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ItemQuoteFavoriteEpisodeBindingModel_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ItemQuoteFavoriteEpisodeBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemQuoteFavoriteEpisodeBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemQuoteFavoriteEpisodeBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // Full bind: 14 and 8 are the binding ids used for viewModel and listener. A false result
    // means the layout has no such variable, and that is raised as an error rather than leaving
    // the row empty.
    if (!binding.setVariable(14, viewModel)) {
      throw new IllegalStateException("The attribute viewModel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(8, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // With no previous model of this class there is nothing to diff against, so both variables are
    // set through the checked full path.
    if (!(previousModel instanceof ItemQuoteFavoriteEpisodeBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemQuoteFavoriteEpisodeBindingModel_ that = (ItemQuoteFavoriteEpisodeBindingModel_) previousModel;
    // The item is rebound only when exactly one side is null, or both are non-null and unequal;
    // equal old and new items leave the binding untouched. Unlike the full path, the setVariable
    // result is not checked.
    if ((viewModel == null) != (that.viewModel == null)) {
      binding.setVariable(14, viewModel);
    } else if (viewModel != null && !viewModel.equals(that.viewModel)) {
      binding.setVariable(14, viewModel);
    }
    // The listener is rebound only when it switches between null and non-null; a different
    // non-null listener leaves the old one in the binding.
    if ((listener == null) != (that.listener == null)) {
      binding.setVariable(8, listener);
    }
  }

  @Override
  public ItemQuoteFavoriteEpisodeBindingModel_ reset() {
    // Clears every field, callbacks included, before the base reset so the instance behaves as if
    // newly built.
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
    if (!(o instanceof ItemQuoteFavoriteEpisodeBindingModel_)) return false;
    if (!super.equals(o)) return false;
    ItemQuoteFavoriteEpisodeBindingModel_ that = (ItemQuoteFavoriteEpisodeBindingModel_) o;
    // Callbacks count only by presence, so models that differ only in which callback objects they
    // hold compare equal.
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
    // Mirrors equals: each callback and the listener add 1 if set and 0 if not, and the item adds
    // its own hash, so equal models hash alike.
    int result = super.hashCode();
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
    // Callbacks are left out; the base class text is appended after the closing brace.
    return "ItemQuoteFavoriteEpisodeBindingModel_{"
        + "viewModel=" + viewModel
        + ", listener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when no layout was given through layout(int).
    return R.layout.item_quote_favorite_episode;
  }
}
