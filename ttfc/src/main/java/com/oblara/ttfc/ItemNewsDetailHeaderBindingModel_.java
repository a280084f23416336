/*
 * Describes one row of a list built with the Epoxy library: the header of a news detail screen,
 * drawn with the item_news_detail_header data binding layout. A controller configures it through
 * the chainable setters, then adds it. On bind, the view model and listener are pushed into the
 * layout's binding variables; when a previous model of the same class is given, only values that
 * differ are pushed again. Equality and hash code decide whether Epoxy treats two models as
 * changed. For callbacks and the listener, only whether each is set counts; the view model is
 * compared by value. Setters call onMutation, so they belong before the model is added.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.INewsDetail;
import com.oblara.ttfc.ui.viewmodel.items.NewsDetailItemViewModel;

public class ItemNewsDetailHeaderBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ItemNewsDetailHeaderBindingModelBuilder {
  /**
   * Lifecycle callbacks, each optional; equals and hashCode look only at whether each is set, not
   * at which callback it is.
   */
  private OnModelBoundListener<ItemNewsDetailHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ItemNewsDetailHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ItemNewsDetailHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ItemNewsDetailHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Pushed to the layout and compared with equals, so two models with equal view models count as
   * the same content.
   */
  private NewsDetailItemViewModel.NewsDetailHeaderItem viewModel;

  /**
   * Counts only as present or absent in equals, hashCode and the diffing bind.
   */
  private INewsDetail listener;

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass adds the model first; addWithDebugValidation then keeps a record of its
    // state, which the later validate calls compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DataBindingEpoxyModel.DataBindingHolder dataBinding, final int position) {
    // Throws with this message if a setter changed the model after it was added, since the bind
    // would otherwise show state Epoxy never diffed.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder holder,
      int position) {
    // The bound callback runs after the layout variables are set. The check that follows also
    // catches changes the callback itself makes.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemNewsDetailHeaderBindingModel_ onBind(
      OnModelBoundListener<ItemNewsDetailHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    // Every setter starts with onMutation, which lets Epoxy reject changes to a model it already
    // holds.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    // Runs the superclass unbind before notifying the callback, so the callback sees the holder
    // after the superclass has finished with it.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public ItemNewsDetailHeaderBindingModel_ onUnbind(
      OnModelUnboundListener<ItemNewsDetailHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final DataBindingEpoxyModel.DataBindingHolder holder) {
    // The callback is told first, then the superclass handles the same event.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public ItemNewsDetailHeaderBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemNewsDetailHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DataBindingEpoxyModel.DataBindingHolder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public ItemNewsDetailHeaderBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemNewsDetailHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemNewsDetailHeaderBindingModel_ viewModel(NewsDetailItemViewModel.NewsDetailHeaderItem viewModel) {
    // Replacing the view model changes equals and hashCode, so Epoxy will rebind this row on the
    // next diff.
    onMutation();
    this.viewModel = viewModel;
    return this;
  }

  public NewsDetailItemViewModel.NewsDetailHeaderItem viewModel() {
    return viewModel;
  }

  @Override
  public ItemNewsDetailHeaderBindingModel_ listener(INewsDetail listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public INewsDetail listener() {
    return listener;
  }

  /**
   * The id overloads only forward to the superclass and return this, which keeps the concrete type
   * for chained calls.
   */
  @Override
  public ItemNewsDetailHeaderBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemNewsDetailHeaderBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemNewsDetailHeaderBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemNewsDetailHeaderBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemNewsDetailHeaderBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ItemNewsDetailHeaderBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Replaces the layout from getDefaultLayout for this model only; the layout must still declare
   * both binding variables.
   */
  @Override
  public ItemNewsDetailHeaderBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ItemNewsDetailHeaderBindingModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ItemNewsDetailHeaderBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemNewsDetailHeaderBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemNewsDetailHeaderBindingModel_ hide() {
    super.hide();
    return this;
  }

  // 14 and 8 are the data binding variable ids of viewModel and listener
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout has no variable with that id, so a layout missing
    // either variable fails at the first bind.
    if (!binding.setVariable(14, viewModel)) {
      throw new IllegalStateException("The attribute viewModel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(8, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // With no earlier model of this class to compare against, every variable is set.
    if (!(previousModel instanceof ItemNewsDetailHeaderBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemNewsDetailHeaderBindingModel_ that = (ItemNewsDetailHeaderBindingModel_) previousModel;
    // The view model is set again only if it is not equal to the old one, so an equal item leaves
    // the binding untouched.
    if ((viewModel != null ? !viewModel.equals(that.viewModel) : that.viewModel != null)) {
      binding.setVariable(14, viewModel);
    }
    // The listener is set again only when it switches between null and non-null; a different
    // non-null listener does not count as a change here.
    if ((listener == null) != (that.listener == null)) {
      binding.setVariable(8, listener);
    }
  }

  @Override
  public ItemNewsDetailHeaderBindingModel_ reset() {
    // Clears every callback and both bound values before the superclass resets its own state,
    // leaving the model as if newly created.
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
    if (!(o instanceof ItemNewsDetailHeaderBindingModel_)) return false;
    // The superclass comparison runs first, so models with different ids or layouts are unequal
    // before any field here is checked.
    if (!super.equals(o)) return false;
    ItemNewsDetailHeaderBindingModel_ that = (ItemNewsDetailHeaderBindingModel_) o;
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
    int result = super.hashCode();
    // Each callback adds 1 if set and 0 if not, matching equals; for example, two models differing
    // only in which non-null bound callback they hold get the same hash.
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
    // The superclass string is appended after this class's fields, so the id and layout details
    // appear at the end.
    return "ItemNewsDetailHeaderBindingModel_{"
        + "viewModel=" + viewModel
        + ", listener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used whenever layout was not called with another resource.
    return R.layout.item_news_detail_header;
  }
}
