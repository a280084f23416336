/*
 * Describes one Epoxy list row that feeds a TopNewsSeeMoreItem view model and an INews listener
 * into the item_top_news_see_more layout through Android data binding. A controller configures the
 * model with chained setters, and each setter calls onMutation before it stores a value. addTo
 * then registers the model with the controller. At bind time, handlePreBind checks that nothing
 * changed since the add, the binding variables are pushed, and handlePostBind runs the bound
 * callback and checks again. equals and hashCode drive diffing: the view model is compared by
 * value, but the listener and callbacks count only by whether they are set.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.INews;
import com.oblara.ttfc.ui.viewmodel.items.NewsItemViewModel;

public class ItemTopNewsSeeMoreBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ItemTopNewsSeeMoreBindingModelBuilder {
  /**
   * Optional callback run after each bind. Like the other three callbacks below, it is cleared by
   * reset and counts toward equality only by whether it is set.
   */
  private OnModelBoundListener<ItemTopNewsSeeMoreBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ItemTopNewsSeeMoreBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ItemTopNewsSeeMoreBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ItemTopNewsSeeMoreBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Compared with equals when diffing and on a partial rebind, so its equals must reflect the
   * content shown or changes will not reach the view.
   */
  private NewsItemViewModel.TopNewsSeeMoreItem viewModel;

  /**
   * Tracked only by null versus non-null in equals, hashCode and the partial rebind, so one
   * non-null listener replacing another is not seen as a change.
   */
  private INews listener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Adds the model with debug validation, which lets the later
    // validateStateHasNotChangedSinceAdded calls compare against the state at add time.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder dataBindingHolder,
      final int position) {
    // Throws if any setter changed the model after it was added and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingHolder dataBindingHolder, int position) {
    // The bound callback runs before the second check, so a callback that mutates the model is
    // caught there.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dataBindingHolder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemTopNewsSeeMoreBindingModel_ onBind(
      OnModelBoundListener<ItemTopNewsSeeMoreBindingModel_, DataBindingHolder> onModelBoundListener) {
    // onMutation guards against changing the model after it has been added to a controller. The
    // other setters call it first for the same reason.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(DataBindingHolder dataBindingHolder) {
    // The base unbind runs first, so the unbound callback sees the holder after the base class has
    // released it.
    super.unbind(dataBindingHolder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBindingHolder);
    }
  }

  @Override
  public ItemTopNewsSeeMoreBindingModel_ onUnbind(
      OnModelUnboundListener<ItemTopNewsSeeMoreBindingModel_, DataBindingHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DataBindingHolder dataBindingHolder) {
    // The callback is notified before the base class handles the same visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public ItemTopNewsSeeMoreBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemTopNewsSeeMoreBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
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
  public ItemTopNewsSeeMoreBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemTopNewsSeeMoreBindingModel_, DataBindingHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public ItemTopNewsSeeMoreBindingModel_ viewModel(NewsItemViewModel.TopNewsSeeMoreItem viewModel) {
    onMutation();
    this.viewModel = viewModel;
    return this;
  }

  public NewsItemViewModel.TopNewsSeeMoreItem viewModel() {
    return viewModel;
  }

  @Override
  public ItemTopNewsSeeMoreBindingModel_ listener(INews listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public INews listener() {
    return listener;
  }

  @Override
  public ItemTopNewsSeeMoreBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemTopNewsSeeMoreBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemTopNewsSeeMoreBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemTopNewsSeeMoreBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemTopNewsSeeMoreBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ItemTopNewsSeeMoreBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ItemTopNewsSeeMoreBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ItemTopNewsSeeMoreBindingModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ItemTopNewsSeeMoreBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemTopNewsSeeMoreBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemTopNewsSeeMoreBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // 14 and 8 are the data binding variable ids of viewModel and listener
    if (!binding.setVariable(14, viewModel)) {
      // setVariable returns false when the layout declares no variable with that id, so a layout
      // that does not match the model fails at the first bind instead of leaving the view empty.
      throw new IllegalStateException("The attribute viewModel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(8, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding,
      EpoxyModel previousModel) {
    // With no previous model of this exact type there is nothing to compare against, so every
    // variable is set.
    if (!(previousModel instanceof ItemTopNewsSeeMoreBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemTopNewsSeeMoreBindingModel_ that = (ItemTopNewsSeeMoreBindingModel_) previousModel;
    // Sets the variable only when it differs from the previous model's value. For example, null
    // followed by null, or two equal items, leaves the binding untouched.
    if (viewModel != null ? !viewModel.equals(that.viewModel) : that.viewModel != null) {
      binding.setVariable(14, viewModel);
    }
    // The listener is re-set only when it flips between null and non-null, the same test equals
    // uses.
    if ((listener == null) != (that.listener == null)) {
      binding.setVariable(8, listener);
    }
  }

  @Override
  public ItemTopNewsSeeMoreBindingModel_ reset() {
    // Clears every field of this class before the base reset, returning the model to its
    // unconfigured state.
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
    if (!(o instanceof ItemTopNewsSeeMoreBindingModel_)) {
      return false;
    }
    // The base class compares its own state first, and any difference there ends the check.
    if (!super.equals(o)) {
      return false;
    }
    ItemTopNewsSeeMoreBindingModel_ that = (ItemTopNewsSeeMoreBindingModel_) o;
    // Callbacks are compared only by presence, because distinct lambda instances would never be
    // equal.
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
    // Mirrors equals: each callback and the listener add 1 when set and 0 when not, and only the
    // view model adds its own hash. For example, with only the bound callback set, the first step
    // gives 31·base + 1.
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
    // Only the view model and listener are printed, followed by the base class's own text. The
    // callbacks are left out.
    return "ItemTopNewsSeeMoreBindingModel_{"
        + "viewModel=" + viewModel
        + ", listener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used unless layout(int) sets a different resource.
    return R.layout.item_top_news_see_more;
  }
}
