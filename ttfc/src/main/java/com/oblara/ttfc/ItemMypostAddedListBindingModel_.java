/*
 * Describes one list row for an Epoxy RecyclerView controller. It fills the item_mypost_added_list
 * layout through data binding with six values: a url, a scene flag, a page number, a scene label,
 * an OwnPostItem view model and an IMyPost listener. Callers chain the setters, add the model to a
 * controller, and the library then binds it, either in full or by diffing against the model
 * previously bound to the same view. equals and hashCode cover every bound value, which is how
 * Epoxy tells changed rows apart, and four optional callbacks observe bind, unbind and visibility
 * events.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.IMyPost;
import com.oblara.ttfc.ui.viewmodel.items.OwnPostItemViewModel;

public class ItemMypostAddedListBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ItemMypostAddedListBindingModelBuilder {
  /**
   * The four callbacks stay null unless set. equals and hashCode look only at whether each one is
   * set, not at which instance it is.
   */
  private OnModelBoundListener<ItemMypostAddedListBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ItemMypostAddedListBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ItemMypostAddedListBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ItemMypostAddedListBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * The six bound values are all reference types and may stay null; a null is handed to the
   * binding unchanged.
   */
  private String url;

  private Boolean isScene;

  private Integer page;

  private String sceneLabel;

  private OwnPostItemViewModel.OwnPostItem viewModel;

  private IMyPost listener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // super.addTo registers the model, and addWithDebugValidation then lets the library catch
    // changes made after that point. The onMutation() call at the top of each setter belongs to
    // the same check.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder dataBinding,
      final int position) {
    // Runs before any view is touched and throws if a field that feeds hashCode changed after
    // addTo, because a model must not change once it has been handed to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingHolder dataBinding, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound callback runs only after the values are on the binding. The check that follows
      // means a callback that changes this model's fields makes the bind throw.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dataBinding, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemMypostAddedListBindingModel_ onBind(
      OnModelBoundListener<ItemMypostAddedListBindingModel_, DataBindingHolder> listener) {
    // onMutation comes before the assignment in every setter, so a change made after the model was
    // added is reported instead of silently altering a row that is already bound.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingHolder dataBinding) {
    // super.unbind runs first, so the unbound callback sees the holder after the base class has
    // released it.
    super.unbind(dataBinding);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBinding);
    }
  }

  @Override
  public ItemMypostAddedListBindingModel_ onUnbind(
      OnModelUnboundListener<ItemMypostAddedListBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final DataBindingHolder dataBinding) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The callback is told before the base class handles the new state, and visibilityState is
      // passed unchanged.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBinding, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBinding);
  }

  @Override
  public ItemMypostAddedListBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemMypostAddedListBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DataBindingHolder dataBinding) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, dataBinding, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    // As with the state callback, the listener gets the raw percentages and pixel sizes before the
    // base class does.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBinding);
  }

  @Override
  public ItemMypostAddedListBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemMypostAddedListBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemMypostAddedListBindingModel_ url(String url) {
    onMutation();
    this.url = url;
    return this;
  }

  /**
   * Getters only return the stored value and skip onMutation, so they can be called at any time,
   * even after the model is bound.
   */
  public String url() {
    return url;
  }

  @Override
  public ItemMypostAddedListBindingModel_ isScene(Boolean isScene) {
    onMutation();
    this.isScene = isScene;
    return this;
  }

  public Boolean isScene() {
    return isScene;
  }

  @Override
  public ItemMypostAddedListBindingModel_ page(Integer page) {
    onMutation();
    this.page = page;
    return this;
  }

  public Integer page() {
    return page;
  }

  @Override
  public ItemMypostAddedListBindingModel_ sceneLabel(String sceneLabel) {
    onMutation();
    this.sceneLabel = sceneLabel;
    return this;
  }

  public String sceneLabel() {
    return sceneLabel;
  }

  @Override
  public ItemMypostAddedListBindingModel_ viewModel(OwnPostItemViewModel.OwnPostItem viewModel) {
    onMutation();
    this.viewModel = viewModel;
    return this;
  }

  public OwnPostItemViewModel.OwnPostItem viewModel() {
    return viewModel;
  }

  @Override
  public ItemMypostAddedListBindingModel_ listener(IMyPost listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public IMyPost listener() {
    return listener;
  }

  @Override
  public ItemMypostAddedListBindingModel_ id(long id) {
    // The id overloads delegate to the base class and only narrow the return type, so a chain
    // keeps this model's type.
    super.id(id);
    return this;
  }

  @Override
  public ItemMypostAddedListBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemMypostAddedListBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemMypostAddedListBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemMypostAddedListBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ItemMypostAddedListBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ItemMypostAddedListBindingModel_ layout(int layoutRes) {
    // A resource set here replaces the one returned by getDefaultLayout.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ItemMypostAddedListBindingModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallbackParam) {
    super.spanSizeOverride(spanSizeOverrideCallbackParam);
    return this;
  }

  @Override
  public ItemMypostAddedListBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemMypostAddedListBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemMypostAddedListBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // Each value goes to the binding under a fixed variable id. setVariable returns false when the
    // layout declares no such variable, and that case becomes an IllegalStateException naming the
    // attribute. The ids here must stay in step with those in the diffing overload below.
    if(!binding.setVariable(13, url)) {
      throw new IllegalStateException("The attribute url was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
     }
    if(!binding.setVariable(6, isScene)) {
      throw new IllegalStateException("The attribute isScene was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
     }
    if(!binding.setVariable(10, page)) {
      throw new IllegalStateException("The attribute page was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
     }
    if(!binding.setVariable(11, sceneLabel)) {
      throw new IllegalStateException("The attribute sceneLabel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
     }
    if(!binding.setVariable(14, viewModel)) {
      throw new IllegalStateException("The attribute viewModel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
     }
    if(!binding.setVariable(8, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
     }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A first bind, or a previous model of another class, gives nothing to compare against, so all
    // six values are set.
    if (!(previousModel instanceof ItemMypostAddedListBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemMypostAddedListBindingModel_ that = (ItemMypostAddedListBindingModel_) previousModel;
    // A value is set again only when it differs, with null matching null. For example, if the url
    // was null before and is null now, setVariable is skipped; if it goes from null to a string,
    // it is called.
    if (url != null ? !url.equals(that.url) : that.url != null) {
      binding.setVariable(13, url);
    }
    if (isScene != null ? !isScene.equals(that.isScene) : that.isScene != null) {
      binding.setVariable(6, isScene);
    }
    if (page != null ? !page.equals(that.page) : that.page != null) {
      binding.setVariable(10, page);
    }
    if (sceneLabel != null ? !sceneLabel.equals(that.sceneLabel) : that.sceneLabel != null) {
      binding.setVariable(11, sceneLabel);
    }
    if (viewModel != null ? !viewModel.equals(that.viewModel) : that.viewModel != null) {
      binding.setVariable(14, viewModel);
    }
    // The listener is compared only by whether it is null, as in equals. Replacing one non-null
    // listener with another therefore does not call setVariable here.
    if ((listener == null) != (that.listener == null)) {
      binding.setVariable(8, listener);
    }
  }

  @Override
  public ItemMypostAddedListBindingModel_ reset() {
    // All ten fields are cleared before super.reset, so a reused model starts with no values and
    // no callbacks.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    url = null;
    isScene = null;
    page = null;
    sceneLabel = null;
    viewModel = null;
    listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ItemMypostAddedListBindingModel_)) return false;
    // The base class's own state is compared first, so two models with equal fields but different
    // base state are unequal.
    if (!super.equals(o)) return false;
    ItemMypostAddedListBindingModel_ that = (ItemMypostAddedListBindingModel_) o;
    // Callbacks count only by presence, so two models holding different non-null callbacks still
    // compare equal here.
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
    if (url != null ? !url.equals(that.url) : that.url != null) {
      return false;
    }
    if (isScene != null ? !isScene.equals(that.isScene) : that.isScene != null) {
      return false;
    }
    if (page != null ? !page.equals(that.page) : that.page != null) {
      return false;
    }
    if (sceneLabel != null ? !sceneLabel.equals(that.sceneLabel) : that.sceneLabel != null) {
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
    // This hash uses the same fields in the same order as equals; callbacks and the listener add 1
    // when set and 0 when null. For example, with every field null each of the ten steps adds 0,
    // so the result is the base hash times 31 to the tenth power, wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (url != null ? url.hashCode() : 0);
    result = 31 * result + (isScene != null ? isScene.hashCode() : 0);
    result = 31 * result + (page != null ? page.hashCode() : 0);
    result = 31 * result + (sceneLabel != null ? sceneLabel.hashCode() : 0);
    result = 31 * result + (viewModel != null ? viewModel.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the six bound values and then the base class's string; the callbacks are left out.
    return "ItemMypostAddedListBindingModel_{" +
        "url=" + url +
        ", isScene=" + isScene +
        ", page=" + page +
        ", sceneLabel=" + sceneLabel +
        ", viewModel=" + viewModel +
        ", listener=" + listener +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // This resource is used unless layout(int) was called.
    return R.layout.item_mypost_added_list;
  }
}
