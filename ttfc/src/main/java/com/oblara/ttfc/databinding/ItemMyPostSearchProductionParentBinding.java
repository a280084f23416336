/*
 * Declares the binding for the parent row of the post-search production list, backed by
 * item_my_post_search_production_parent. It holds the production list view, the series label and
 * the parent item view model whose series name the label shows. Static inflate and bind methods
 * create an instance from that layout or attach one to an existing view. setViewModel is left to
 * the implementing subclass, which applies the value to the views.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.items.MyPostSearchProductionItemViewModel;

public abstract class ItemMyPostSearchProductionParentBinding extends ViewDataBinding {
  @NonNull
  public final EpoxyRecyclerView myPostSearchProductionList;

  @NonNull
  public final AppCompatTextView seriesLabel;

  /**
   * Read by getViewModel and by the subclass's binding pass. It stays null until setViewModel is
   * called.
   */
  @Bindable
  protected MyPostSearchProductionItemViewModel.MyPostSearchProductionParentItem mViewModel;

  protected ItemMyPostSearchProductionParentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EpoxyRecyclerView myPostSearchProductionList,
      AppCompatTextView seriesLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    // The views are final and fixed at construction. The subclass passes them already cast from
    // its mapped bindings array.
    this.myPostSearchProductionList = myPostSearchProductionList;
    this.seriesLabel = seriesLabel;
  }

  public abstract void setViewModel(
      @Nullable MyPostSearchProductionItemViewModel.MyPostSearchProductionParentItem viewModel);

  @Nullable
  public MyPostSearchProductionItemViewModel.MyPostSearchProductionParentItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMyPostSearchProductionParentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default binding component with no parent and no attaching, so the caller must add
    // the returned root view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyPostSearchProductionParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyPostSearchProductionParentBinding>inflateInternal(inflater, R.layout.item_my_post_search_production_parent, null, false, component);
  }

  @NonNull
  public static ItemMyPostSearchProductionParentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the caller's parent and attach flag unchanged and adds only the default binding
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyPostSearchProductionParentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyPostSearchProductionParentBinding>inflateInternal(inflater, R.layout.item_my_post_search_production_parent, root, attachToRoot, component);
  }

  public static ItemMyPostSearchProductionParentBinding bind(@NonNull View view) {
    // Attaches to a view that already holds this layout. The cast in the two-argument overload
    // assumes the view came from item_my_post_search_production_parent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyPostSearchProductionParentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemMyPostSearchProductionParentBinding)bind(component, view, R.layout.item_my_post_search_production_parent);
  }
}
