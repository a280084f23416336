/*
 * Describes one data-bound row in an Epoxy list that shows a favorite-content edit item. Callers
 * chain setters to store a view model, a listener and optional lifecycle callbacks, then add the
 * model to an EpoxyController. On bind, both stored values are pushed into the layout's binding.
 * On rebind against an earlier model of the same type, only values that count as changed are
 * pushed. Every setter calls onMutation before it writes, so changes made after the model was
 * added are reported, and equals and hashCode decide whether Epoxy sees two models as the same
 * content.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteContent;
import com.oblara.ttfc.ui.viewmodel.items.FavoriteContentItemViewModel;

public class ItemFavoriteContentEditBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ItemFavoriteContentEditBindingModelBuilder {
  /**
   * Optional lifecycle callbacks stay null until set. equals and hashCode count only whether each
   * one is present, not which instance it is.
   */
  private OnModelBoundListener<ItemFavoriteContentEditBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ItemFavoriteContentEditBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ItemFavoriteContentEditBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ItemFavoriteContentEditBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * This is the content pushed into the layout, and it is compared with equals both when diffing
   * and when rebinding.
   */
  private FavoriteContentItemViewModel.FavoriteContentEditItem viewModel;
  /**
   * Only null versus non-null counts for this listener, so swapping one non-null listener for
   * another is not seen as a change and is not re-pushed on rebind.
   */
  private IFavoriteContent listener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The model's state is recorded after registering, which gives the later
    // validateStateHasNotChangedSinceAdded checks a baseline to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder object,
      final int position) {
    // Fails the bind if any setter changed the model between addTo and now.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // This check runs after the bound callback, so a callback that changes the model during
    // binding is caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemFavoriteContentEditBindingModel_ onBind(
      OnModelBoundListener<ItemFavoriteContentEditBindingModel_, DataBindingHolder> listener) {
    // onMutation runs before the field is written, so a change made after adding is reported
    // before any state moves.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingHolder object) {
    // The base unbind runs first, then the optional callback sees the holder after it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ItemFavoriteContentEditBindingModel_ onUnbind(
      OnModelUnboundListener<ItemFavoriteContentEditBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DataBindingHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The callback fires before the base handling, and only when one was set.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ItemFavoriteContentEditBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemFavoriteContentEditBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DataBindingHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // Visibility percentages and pixel sizes are passed through unchanged, and the callback
      // fires only when one was set.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ItemFavoriteContentEditBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemFavoriteContentEditBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemFavoriteContentEditBindingModel_ viewModel(FavoriteContentItemViewModel.FavoriteContentEditItem viewModel) {
    onMutation();
    this.viewModel = viewModel;
    return this;
  }

  /**
   * Plain getter with no onMutation, since reading changes nothing.
   */
  public FavoriteContentItemViewModel.FavoriteContentEditItem viewModel() {
    return viewModel;
  }

  @Override
  public ItemFavoriteContentEditBindingModel_ listener(IFavoriteContent listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public IFavoriteContent listener() {
    return listener;
  }

  @Override
  public ItemFavoriteContentEditBindingModel_ id(long id) {
    // Each id overload only forwards to the base class and returns this, so chained calls keep the
    // concrete model type.
    super.id(id);
    return this;
  }

  @Override
  public ItemFavoriteContentEditBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemFavoriteContentEditBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemFavoriteContentEditBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemFavoriteContentEditBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ItemFavoriteContentEditBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ItemFavoriteContentEditBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ItemFavoriteContentEditBindingModel_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ItemFavoriteContentEditBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemFavoriteContentEditBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemFavoriteContentEditBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout has no variable with this id, so a mismatch
    // between model and layout stops the bind instead of leaving the view unbound.
    if (!binding.setVariable(14, viewModel)) {
      throw new IllegalStateException("The attribute viewModel was defined in your data binding"
          + " model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was"
          + " not found in the layout.");
    }
    // The same check applies to the listener variable.
    if (!binding.setVariable(8, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding"
          + " model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was"
          + " not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // If the earlier model is missing or of another type, there is nothing to diff against, so
    // every variable is set.
    if (!(previousModel instanceof ItemFavoriteContentEditBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemFavoriteContentEditBindingModel_ that = (ItemFavoriteContentEditBindingModel_) previousModel;
    // This is a null-safe comparison. Both null skips the set. Earlier null and current non-null
    // makes that.viewModel != null false, so the first branch runs, and !viewModel.equals(null) is
    // true, so it rebinds.
    if (viewModel != null ? !viewModel.equals(that.viewModel) : that.viewModel != null) {
      binding.setVariable(14, viewModel);
    }
    // This rebinds only when nullness flips, which matches how equals treats the listener.
    if ((listener == null) != (that.listener == null)) {
      binding.setVariable(8, listener);
    }
  }

  @Override
  public ItemFavoriteContentEditBindingModel_ reset() {
    // Clears every callback and value before the base reset, so a reused model carries nothing
    // over.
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
    if (!(o instanceof ItemFavoriteContentEditBindingModel_)) return false;
    // The base model's own state must match before this type's fields are checked.
    if (!super.equals(o)) return false;
    ItemFavoriteContentEditBindingModel_ that = (ItemFavoriteContentEditBindingModel_) o;
    // Each callback is compared by presence only, which matches hashCode.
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
    // Each callback adds 1 or 0, keeping hashCode consistent with the presence-only equals. With a
    // base hash h, no callbacks, a null viewModel and a null listener, every step multiplies by 31
    // and adds 0, giving h times 31 to the 6th.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewModel != null ? viewModel.hashCode() : 0);
    // The listener adds only 1 or 0, for the same reason as in equals.
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only the view model and listener, followed by the base model's own text.
    return "ItemFavoriteContentEditBindingModel_{"
        + "viewModel=" + viewModel
        + ", listener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used unless layout() sets another.
    return R.layout.item_favorite_content_edit;
  }
}
