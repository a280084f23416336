/*
 * An Epoxy data-binding model for one post row holds a PostItem view model and an IPost listener,
 * writes both into the item_post layout's binding, and forwards bind, unbind and visibility events
 * to optional listeners. Each setter calls onMutation before storing its value, so the model
 * should be fully set up before addTo. addTo enables debug validation, and the pre- and post-bind
 * hooks use it to check that nothing changed after adding or during binding. equals and hashCode
 * decide when a view is rebound: they compare the view model by value but listeners only by
 * whether one is set.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.IPost;
import com.oblara.ttfc.ui.viewmodel.items.PostItemViewModel;

public class ItemPostBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ItemPostBindingModelBuilder {
  /**
   * Called from handlePostBind after the data binding variables are written; null means no
   * callback.
   */
  private OnModelBoundListener<ItemPostBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ItemPostBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ItemPostBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ItemPostBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Compared with equals both in equals and in the partial rebind, and may be null, in which case
   * null is written to the layout variable.
   */
  private PostItemViewModel.PostItem viewModel;

  /**
   * Only whether this is null counts in equals, hashCode and the partial rebind, so swapping one
   * non-null listener for another leaves the model equal and the binding holding the old one.
   */
  private IPost listener;

  public ItemPostBindingModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base addTo so the model is already added when debug validation begins, and
    // the later validateStateHasNotChangedSinceAdded calls check against it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder dataBindingHolder, final int position) {
    // Fails if any setter changed the model between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingHolder dataBindingHolder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the second check, so a listener that changes the model is
      // reported by it.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dataBindingHolder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemPostBindingModel_ onBind(
      OnModelBoundListener<ItemPostBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    // Like each setter here, calls onMutation before assigning, so the base model can check
    // changes made after addTo.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingHolder dataBindingHolder) {
    // The base unbind runs first, so the unbound listener sees the holder after the base class has
    // handled it.
    super.unbind(dataBindingHolder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBindingHolder);
    }
  }

  @Override
  public ItemPostBindingModel_ onUnbind(
      OnModelUnboundListener<ItemPostBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DataBindingHolder dataBindingHolder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener is told before the base handler runs.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public ItemPostBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemPostBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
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
  public ItemPostBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemPostBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemPostBindingModel_ viewModel(PostItemViewModel.PostItem viewModel) {
    onMutation();
    this.viewModel = viewModel;
    return this;
  }

  public PostItemViewModel.PostItem viewModel() {
    return this.viewModel;
  }

  @Override
  public ItemPostBindingModel_ listener(IPost listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public IPost listener() {
    return this.listener;
  }

  @Override
  public ItemPostBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemPostBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemPostBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemPostBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemPostBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ItemPostBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ItemPostBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ItemPostBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ItemPostBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemPostBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemPostBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // 14 and 8 are the generated binding variable ids for viewModel and listener
    if (!binding.setVariable(14, viewModel)) {
      // setVariable returns false when the layout has no variable with that id, so a layout
      // missing either variable fails on first bind rather than showing empty views.
      throw new IllegalStateException("The attribute viewModel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(8, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // When there is no previous model of this class, such as on a first bind, every variable is
    // written.
    if (!(previousModel instanceof ItemPostBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemPostBindingModel_ that = (ItemPostBindingModel_) previousModel;
    // Rewrites viewModel only when it differs by equals; an equal PostItem leaves the existing
    // binding untouched.
    if (viewModel != null ? !viewModel.equals(that.viewModel) : that.viewModel != null) {
      binding.setVariable(14, viewModel);
    }
    // Rewrites the listener only when it switches between null and non-null, matching equals.
    if ((listener == null) != (that.listener == null)) {
      binding.setVariable(8, listener);
    }
  }

  @Override
  public ItemPostBindingModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewModel = null;
    this.listener = null;
    // Base state is cleared last, after this class's fields.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object _that) {
    if (this == _that) return true;
    if (!(_that instanceof ItemPostBindingModel_)) return false;
    // The base model's own properties are compared before this class's fields.
    if (!super.equals(_that)) return false;
    ItemPostBindingModel_ that = (ItemPostBindingModel_) _that;
    // Listeners count only by presence, so two models with different non-null callbacks are equal.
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
    // Each listener flag adds 1 or 0, mirroring equals so equal models hash alike; for example, a
    // bound listener alone adds 1 here, which the five later steps multiply to 31^5 = 28629151.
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
    // The base model's string follows the closing brace.
    return "ItemPostBindingModel_{" +
        "viewModel=" + viewModel +
        ", listener=" + listener +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // The layout used unless layout(int) sets another.
    return R.layout.item_post;
  }
}
