/*
 * Base type for the binding of the item_my_post_search_production layout: it exposes the two views
 * that carry ids, holds the listener and list item variables, and offers static inflate and bind
 * entry points. The overloads without a component pass DataBindingUtil's default component, and
 * every inflate path ends in inflateInternal with the same layout resource, while bind attaches to
 * a view that already exists. The getters return the stored fields directly, so they reflect
 * whatever the subclass setters last assigned.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IMyPostSearchProduction;
import com.oblara.ttfc.ui.viewmodel.items.MyPostSearchProductionItemViewModel;

public abstract class ItemMyPostSearchProductionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconArrowRight;

  @NonNull
  public final AppCompatTextView seriesLabel;

  @Bindable
  protected IMyPostSearchProduction mListener;

  @Bindable
  protected MyPostSearchProductionItemViewModel.MyPostSearchProductionListItem mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass will track, passed unchanged
   * to ViewDataBinding.
   */
  protected ItemMyPostSearchProductionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView iconArrowRight, AppCompatTextView seriesLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconArrowRight = iconArrowRight;
    this.seriesLabel = seriesLabel;
  }

  public abstract void setListener(@Nullable IMyPostSearchProduction listener);

  @Nullable
  public IMyPostSearchProduction getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable MyPostSearchProductionItemViewModel.MyPostSearchProductionListItem viewModel);

  @Nullable
  public MyPostSearchProductionItemViewModel.MyPostSearchProductionListItem getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the row is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemMyPostSearchProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemMyPostSearchProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyPostSearchProductionBinding>inflateInternal(inflater, R.layout.item_my_post_search_production, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the row gets no parent layout parameters.
   */
  @NonNull
  public static ItemMyPostSearchProductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemMyPostSearchProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyPostSearchProductionBinding>inflateInternal(inflater, R.layout.item_my_post_search_production, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the layout id tells the binding mapper which
   * implementation to create.
   */
  public static ItemMyPostSearchProductionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemMyPostSearchProductionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemMyPostSearchProductionBinding)bind(component, view, R.layout.item_my_post_search_production);
  }
}
