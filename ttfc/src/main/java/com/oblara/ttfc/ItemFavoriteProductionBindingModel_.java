/*
 * Describes one list row for a favorite production, shown with the item_favorite_production layout
 * through Android data binding under Epoxy. Callers chain the setters to supply a ProductionItem
 * view model, an IFavoriteProduction listener and optional lifecycle and visibility callbacks.
 * Each setter calls onMutation before writing its field. When bound, the view model and listener
 * are pushed into the layout's binding. On a rebind against an older model of the same class, only
 * the variables that differ are pushed. equals and hashCode compare the view model by value but
 * every listener and callback only by whether it is set, and Epoxy's diffing relies on that
 * comparison.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteProduction;
import com.oblara.ttfc.ui.viewmodel.items.FavoriteProductionItemViewModel;

public class ItemFavoriteProductionBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ItemFavoriteProductionBindingModelBuilder {

    /**
     * Called from handlePostBind once the row is bound; null means nothing is called.
     */
    private OnModelBoundListener<ItemFavoriteProductionBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ItemFavoriteProductionBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<ItemFavoriteProductionBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<ItemFavoriteProductionBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Pushed into the layout by setDataBindingVariables and compared by equals in both equals and
     * the rebind path.
     */
    private FavoriteProductionItemViewModel.ProductionItem viewModel;
    /**
     * Only its presence counts in equals, hashCode and the rebind check, not which instance it is.
     */
    private IFavoriteProduction listener;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registers the model with debug validation so the later
        // validateStateHasNotChangedSinceAdded calls have a snapshot to compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder dataBindingHolder, final int position) {
        // The check runs before any binding work, so a model changed after it was added fails
        // here, with the position in the error.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final DataBindingHolder dataBindingHolder, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            // The bound callback runs before the second check, so a callback that changes this
            // model is caught by that check.
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dataBindingHolder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public ItemFavoriteProductionBindingModel_ onBind(OnModelBoundListener<ItemFavoriteProductionBindingModel_, DataBindingHolder> onModelBoundListener) {
        // onMutation runs before the field is written so that Epoxy can reject a change to a model
        // already added to a controller.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    @Override
    public void unbind(DataBindingHolder dataBindingHolder) {
        // The base unbind runs first and the unbound callback after it, so the callback sees a
        // holder that is already unbound.
        super.unbind(dataBindingHolder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBindingHolder);
        }
    }

    @Override
    public ItemFavoriteProductionBindingModel_ onUnbind(OnModelUnboundListener<ItemFavoriteProductionBindingModel_, DataBindingHolder> onModelUnboundListener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final DataBindingHolder dataBindingHolder) {
        // The callback is notified before the superclass handler, and the same order holds in
        // onVisibilityChanged below.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
    }

    @Override
    public ItemFavoriteProductionBindingModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ItemFavoriteProductionBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final DataBindingHolder dataBindingHolder) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, dataBindingHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
    }

    @Override
    public ItemFavoriteProductionBindingModel_ onVisibilityChanged(OnModelVisibilityChangedListener<ItemFavoriteProductionBindingModel_, DataBindingHolder> onModelVisibilityChangedListener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
        return this;
    }

    @Override
    public ItemFavoriteProductionBindingModel_ viewModel(FavoriteProductionItemViewModel.ProductionItem viewModel) {
        onMutation();
        this.viewModel = viewModel;
        return this;
    }

    /**
     * Returns null until the setter is called, and again after reset.
     */
    public FavoriteProductionItemViewModel.ProductionItem viewModel() {
        return viewModel;
    }

    @Override
    public ItemFavoriteProductionBindingModel_ listener(IFavoriteProduction listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public IFavoriteProduction listener() {
        return listener;
    }

    /**
     * Each id, layout, spanSizeOverride, show and hide override only delegates to the superclass
     * and returns this with this class as its type, so chained calls keep access to viewModel and
     * listener.
     */
    @Override
    public ItemFavoriteProductionBindingModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ItemFavoriteProductionBindingModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ItemFavoriteProductionBindingModel_ id(long key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public ItemFavoriteProductionBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ItemFavoriteProductionBindingModel_ id(CharSequence key1, CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public ItemFavoriteProductionBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ItemFavoriteProductionBindingModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public ItemFavoriteProductionBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public ItemFavoriteProductionBindingModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ItemFavoriteProductionBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ItemFavoriteProductionBindingModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_favorite_production;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable returns false when the layout has no variable with the given id, so a layout
        // that does not match this model fails at bind time instead of showing an empty row. The
        // two ids must match the ones used in the rebind path below.
        if (!binding.setVariable(14, viewModel)) {
            throw new IllegalStateException("The attribute viewModel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(8, listener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // With no previous model of this class there is nothing to diff against, so both variables
        // are set through the full path.
        if (!(previousModel instanceof ItemFavoriteProductionBindingModel_)) {
            setDataBindingVariables(binding);
            return;
        }
        ItemFavoriteProductionBindingModel_ that = (ItemFavoriteProductionBindingModel_) previousModel;
        // The check handles null on both sides: it skips when both are null and pushes when
        // exactly one is null or equals returns false.
        if (viewModel != null ? !viewModel.equals(that.viewModel) : that.viewModel != null) {
            binding.setVariable(14, viewModel);
        }
        // The listener is pushed again only when it goes from null to set or from set to null. For
        // example, if the old model held listener A and the new one holds listener B, both
        // non-null, nothing is pushed and the binding keeps A.
        if ((listener == null) != (that.listener == null)) {
            binding.setVariable(8, listener);
        }
    }

    @Override
    public ItemFavoriteProductionBindingModel_ reset() {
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
        if (this == o) {
            return true;
        }
        if (!(o instanceof ItemFavoriteProductionBindingModel_)) {
            return false;
        }
        // The base comparison covers the state held by the superclass, such as id and layout,
        // before any field of this class is checked.
        if (!super.equals(o)) {
            return false;
        }

        ItemFavoriteProductionBindingModel_ that = (ItemFavoriteProductionBindingModel_) o;
        // The four callbacks are compared only by whether they are set, so swapping one non-null
        // callback for another does not make two models unequal.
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
        // Mirrors equals: each callback and the listener adds 1 when set and 0 when unset, and
        // only the view model adds its own hash. Two models that differ only in which non-null
        // listener they hold get the same hash.
        int result = super.hashCode();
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
        // Only the view model and listener are printed, followed by the superclass's string.
        return "ItemFavoriteProductionBindingModel_{" +
                "viewModel=" + viewModel +
                ", listener=" + listener +
                "}" + super.toString();
    }
}
