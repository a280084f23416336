/*
 * Binds the sticky header layout of the production content list to a listener and a header view
 * model, and exposes the favorite and sort buttons directly to callers. The class is abstract: it
 * stores the two bindable variables and their getters, while setting them and pushing values into
 * views is left to a concrete subclass. Every static factory ends in inflateInternal or bind with
 * this one layout id; the overloads without a component supply DataBindingUtil's default
 * component.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IContent;
import com.oblara.ttfc.ui.viewmodel.items.ContentItemViewModel;

public abstract class ItemProductionContentStickyHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton favoriteButton;

  @NonNull
  public final AppCompatImageButton sortButton;

  /**
   * Receives header clicks; it is read back by getListener and written only through the subclass's
   * setListener.
   */
  @Bindable
  protected IContent mListener;

  /**
   * Supplies the header text and the favorite and sort states; it may be null.
   */
  @Bindable
  protected ContentItemViewModel.ProductionContentListStickyHeaderItem mViewModel;

  /**
   * The views arrive already located by the caller; _localFieldCount is the number of observable
   * fields the base class tracks for change notifications.
   */
  protected ItemProductionContentStickyHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton favoriteButton, AppCompatImageButton sortButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteButton = favoriteButton;
    this.sortButton = sortButton;
  }

  public abstract void setListener(@Nullable IContent listener);

  @Nullable
  public ContentItemViewModel.ProductionContentListStickyHeaderItem getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(
      @Nullable ContentItemViewModel.ProductionContentListStickyHeaderItem viewModel);

  @Nullable
  public IContent getListener() {
    return mListener;
  }

  @NonNull
  public static ItemProductionContentStickyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductionContentStickyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemProductionContentStickyHeaderBinding>inflateInternal(inflater, R.layout.item_production_content_sticky_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductionContentStickyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductionContentStickyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root element's layout_* attributes stay unresolved until the view
    // is added somewhere.
    return ViewDataBinding.<ItemProductionContentStickyHeaderBinding>inflateInternal(inflater, R.layout.item_production_content_sticky_header, null, false, component);
  }

  public static ItemProductionContentStickyHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductionContentStickyHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from this layout; the base bind returns the general binding
    // type, hence the cast.
    return (ItemProductionContentStickyHeaderBinding)bind(component, view, R.layout.item_production_content_sticky_header);
  }
}
