/*
 * An Epoxy list model that feeds a SpecialFeatureItemViewModel.TopSpecialFeatureItem and an
 * ISpecialFeature handler into the item_top_special_feature data-binding layout. Every setter
 * calls onMutation before storing its value and returns this, so calls can be chained and changes
 * made after the model is added to a controller can be detected. The pre- and post-bind hooks
 * check that the model's state has not changed. setDataBindingVariables pushes the two values into
 * the binding, either all at once or only where they differ from the previously bound model.
 * equals and hashCode compare the view model by value but the handler and the four lifecycle
 * listeners only by whether they are set.
 */
package com.oblara.ttfc;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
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
import com.oblara.ttfc.ui.viewmodel.interfaces.ISpecialFeature;
import com.oblara.ttfc.ui.viewmodel.items.SpecialFeatureItemViewModel;

public class ItemTopSpecialFeatureBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ItemTopSpecialFeatureBindingModelBuilder {
  /**
   * Optional callbacks for bind, unbind and visibility events; each is null until its setter is
   * called and is cleared by reset.
   */
  private OnModelBoundListener<ItemTopSpecialFeatureBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ItemTopSpecialFeatureBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ItemTopSpecialFeatureBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ItemTopSpecialFeatureBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bound to the layout under variable id 14; compared by value in equals, hashCode and the
   * diffing rebind.
   */
  @Nullable
  private SpecialFeatureItemViewModel.TopSpecialFeatureItem viewModel;
  /**
   * Bound to the layout under variable id 8; only its presence, not its identity, counts in
   * equals, hashCode and the diffing rebind.
   */
  @Nullable
  private ISpecialFeature listener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the model is already attached when its current state is captured
    // for the later validateStateHasNotChangedSinceAdded checks.
    addWithDebugValidation(controller);
  }

  @SuppressWarnings({
      "unchecked",
      "UnnecessaryLocalVariable"
  })
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, final int position) {
    // Throws with this message if any field that equals/hashCode cover was set between addTo and
    // this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @SuppressWarnings({
      "unchecked",
      "UnnecessaryLocalVariable"
  })
  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder,
      int position) {
    // The bound listener runs before the second validation, so a listener that mutates the model
    // fails here rather than silently changing later binds.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dataBindingHolder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemTopSpecialFeatureBindingModel_ onBind(
      OnModelBoundListener<ItemTopSpecialFeatureBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    // Called before the field changes so that mutating an already-added model is reported instead
    // of going unnoticed.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @SuppressWarnings({
      "unchecked",
      "UnnecessaryLocalVariable"
  })
  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    // The base unbind runs first, so the unbound listener sees a holder that has already been
    // released by the base class.
    super.unbind(dataBindingHolder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBindingHolder);
    }
  }

  @Override
  public ItemTopSpecialFeatureBindingModel_ onUnbind(
      OnModelUnboundListener<ItemTopSpecialFeatureBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    // The registered listener is told before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public ItemTopSpecialFeatureBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemTopSpecialFeatureBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // Passes the visible fractions and pixel sizes through unchanged, then lets the base class
      // handle them.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, dataBindingHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
  }

  @Override
  public ItemTopSpecialFeatureBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemTopSpecialFeatureBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemTopSpecialFeatureBindingModel_ viewModel(@Nullable SpecialFeatureItemViewModel.TopSpecialFeatureItem viewModel) {
    // A null view model is allowed and is bound to the layout as null.
    onMutation();
    this.viewModel = viewModel;
    return this;
  }

  @Nullable
  public SpecialFeatureItemViewModel.TopSpecialFeatureItem viewModel() {
    return viewModel;
  }

  @Override
  public ItemTopSpecialFeatureBindingModel_ listener(@Nullable ISpecialFeature listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Nullable
  public ISpecialFeature listener() {
    return listener;
  }

  @Override
  public ItemTopSpecialFeatureBindingModel_ id(long id) {
    // These id, layout and visibility overrides only delegate to the base class and narrow the
    // return type so chained calls keep this model's setters.
    super.id(id);
    return this;
  }

  @Override
  public ItemTopSpecialFeatureBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemTopSpecialFeatureBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemTopSpecialFeatureBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemTopSpecialFeatureBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ItemTopSpecialFeatureBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ItemTopSpecialFeatureBindingModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ItemTopSpecialFeatureBindingModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ItemTopSpecialFeatureBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemTopSpecialFeatureBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemTopSpecialFeatureBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the inflated layout declares no variable with this id, which
    // is turned into an IllegalStateException instead of a silently empty row.
    if(!binding.setVariable(14, viewModel)) {
      throw new IllegalStateException("The attribute viewModel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if(!binding.setVariable(8, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // With no earlier model of this type to compare against, every variable is set.
    if (!(previousModel instanceof ItemTopSpecialFeatureBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemTopSpecialFeatureBindingModel_ that = (ItemTopSpecialFeatureBindingModel_) previousModel;
    // Example: previous viewModel null, new one non-null, so the null checks differ and it is set;
    // both non-null and equal, so the binding is left untouched.
    if((viewModel == null) != (that.viewModel == null)) {
      binding.setVariable(14, viewModel);
    } else if(viewModel != null) {
      if(!viewModel.equals(that.viewModel)) {
        binding.setVariable(14, viewModel);
      }
    }
    // The listener is only compared by presence, not by equality
    if((listener == null) != (that.listener == null)) {
      binding.setVariable(8, listener);
    }
  }

  @Override
  public ItemTopSpecialFeatureBindingModel_ reset() {
    // Clears listeners and data before the base reset so a reused model carries nothing from its
    // earlier use.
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
    if (this == o) return true;
    if(!(o instanceof ItemTopSpecialFeatureBindingModel_)) return false;
    // The base comparison covers the id, layout and other base-class state before this class's
    // fields are checked.
    if (!super.equals(o)) return false;
    ItemTopSpecialFeatureBindingModel_ that = (ItemTopSpecialFeatureBindingModel_) o;
    // Listener instances are never compared, so two models with different bound listeners but both
    // non-null are equal.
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
    if((viewModel == null) != (that.viewModel == null)) {
      return false;
    }
    // Reaching here means both view models are null or both are not, so only the equals call can
    // still tell them apart.
    if (viewModel != null ? !viewModel.equals(that.viewModel) : that.viewModel != null) {
      return false;
    }
    if((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 0 or 1, matching equals: models whose listeners differ only by instance
    // get the same hash, while a set versus unset listener changes it.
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
    // Lists only the two bound values followed by the base-class text, leaving out the lifecycle
    // listeners.
    return "ItemTopSpecialFeatureBindingModel_{"
        + "viewModel=" + viewModel
        + ", listener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when no layout is set through layout(int).
    return R.layout.item_top_special_feature;
  }
}
