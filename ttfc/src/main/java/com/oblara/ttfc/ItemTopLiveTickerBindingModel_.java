/*
 * Describes one list row that inflates the item_top_live_ticker layout and hands a live ticker
 * view model and an ILive listener to its data binding. Setters store values and return the model
 * for chaining, and each calls onMutation first. Epoxy adds the model through a controller and
 * calls handlePreBind before the bind, setDataBindingVariables during it and handlePostBind after
 * it. It later calls unbind and the visibility callbacks, and each optional listener stored here
 * runs at the matching point. equals and hashCode decide whether a row must be rebound: they
 * compare the view model by value and every listener only by whether it is set.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.ILive;
import com.oblara.ttfc.ui.viewmodel.items.LiveItemViewModel;

public class ItemTopLiveTickerBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ItemTopLiveTickerBindingModelBuilder {
  /**
   * Lifecycle callbacks set through onBind, onUnbind and the two visibility setters; each stays
   * null until set, null means nothing is called, and reset clears them all.
   */
  private OnModelBoundListener<ItemTopLiveTickerBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ItemTopLiveTickerBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ItemTopLiveTickerBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ItemTopLiveTickerBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Values pushed into the layout's binding; either may be null, and null is passed on to
   * setVariable as is.
   */
  private LiveItemViewModel.LiveTickerItem viewModel;

  private ILive listener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so that later validateStateHasNotChangedSinceAdded calls have a state
    // recorded at the moment of adding to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder dataBinding,
      final int position) {
    // Throws if a setter changed this model after it was added, because the list diff already used
    // the old values.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound."
        , position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder dataBinding,
      final int position) {
    // The bound listener runs before the check, so a listener that mutates the model also trips
    // the validation below.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dataBinding, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemTopLiveTickerBindingModel_ onBind(
      OnModelBoundListener<ItemTopLiveTickerBindingModel_, DataBindingHolder> listener) {
    // onMutation comes before every assignment in these setters so that changing a model that is
    // already added can be detected.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder dataBinding) {
    // The base class unbinds first, and only then is the optional unbound listener told.
    super.unbind(dataBinding);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBinding);
    }
  }

  @Override
  public ItemTopLiveTickerBindingModel_ onUnbind(
      OnModelUnboundListener<ItemTopLiveTickerBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final DataBindingEpoxyModel.DataBindingHolder dataBinding) {
    // Here the listener is notified before the base class, which is the reverse of the order in
    // unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBinding, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBinding);
  }

  @Override
  public ItemTopLiveTickerBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemTopLiveTickerBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DataBindingEpoxyModel.DataBindingHolder dataBinding) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, dataBinding, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBinding);
  }

  @Override
  public ItemTopLiveTickerBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemTopLiveTickerBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemTopLiveTickerBindingModel_ viewModel(LiveItemViewModel.LiveTickerItem viewModel) {
    onMutation();
    this.viewModel = viewModel;
    return this;
  }

  /**
   * Plain getter; unlike the setter it does not call onMutation.
   */
  public LiveItemViewModel.LiveTickerItem viewModel() {
    return viewModel;
  }

  @Override
  public ItemTopLiveTickerBindingModel_ listener(ILive listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public ILive listener() {
    return listener;
  }

  /**
   * These overloads only delegate to the base class and narrow the return type, so chained calls
   * keep this model's own setters.
   */
  @Override
  public ItemTopLiveTickerBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemTopLiveTickerBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemTopLiveTickerBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemTopLiveTickerBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemTopLiveTickerBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ItemTopLiveTickerBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ItemTopLiveTickerBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ItemTopLiveTickerBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ItemTopLiveTickerBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemTopLiveTickerBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemTopLiveTickerBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable with that id, so a layout
    // missing viewModel or listener fails on the first full bind instead of showing an empty row.
    if (!binding.setVariable(14, viewModel)) {
      throw new IllegalStateException("The attribute viewModel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(8, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }


  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // Without a previous model of this type there is nothing to diff against, so every variable is
    // set.
    if (!(previousModel instanceof ItemTopLiveTickerBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemTopLiveTickerBindingModel_ that = (ItemTopLiveTickerBindingModel_) previousModel;
    // viewModel is rebound only when it differs by equals or by nullness; for example, an old
    // value A and a new value equal to A skip setVariable.
    if ((viewModel == null) != (that.viewModel == null) || (viewModel != null && !viewModel.equals(that.viewModel))) {
      binding.setVariable(14, viewModel);
    }
    // listener is compared only by presence, as in equals, so replacing one non-null ILive with
    // another does not call setVariable here.
    if ((listener == null) != (that.listener == null)) {
      binding.setVariable(8, listener);
    }
  }

  @Override
  public ItemTopLiveTickerBindingModel_ reset() {
    // Clears every field to null before the base reset, so the returned model can be configured
    // again from scratch.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    viewModel = null;
    listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ItemTopLiveTickerBindingModel_)) return false;
    // The base class's equality must hold as well before this type's own fields are compared.
    if (!super.equals(o)) return false;
    ItemTopLiveTickerBindingModel_ that = (ItemTopLiveTickerBindingModel_) o;
    // Callbacks count only by whether they are set, so two models holding different lambdas still
    // compare equal and need no rebind.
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
    int _result = super.hashCode();
    // Each listener adds 1 or 0 so hashCode agrees with equals; for example, a set bound listener
    // adds 1 here, which the following five steps multiply by 31 each.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (viewModel != null ? viewModel.hashCode() : 0);
    _result = 31 * _result + (listener != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Shows only the two data fields, leaving out the callbacks, then appends the base class's
    // description.
    return "ItemTopLiveTickerBindingModel_{"
      + "viewModel=" + viewModel
      + ", listener=" + listener
      + "}"
      + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used unless layout(int) sets another resource.
    return R.layout.item_top_live_ticker;
  }
}
