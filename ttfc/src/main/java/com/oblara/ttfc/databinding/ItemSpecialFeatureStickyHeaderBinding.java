/*
 * Declares the binding type for the sticky header of a special-feature content list. It exposes
 * the favorite and sort buttons as public final views, which a subclass constructor hands over
 * after mapping the layout. It also holds an IContent listener and a
 * SpecialFeatureContentListStickyHeaderItem view model as bindable fields, set through abstract
 * setters. Static inflate and bind helpers tie R.layout.item_special_feature_sticky_header to this
 * type, and the overloads without a component supply DataBindingUtil's default one.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IContent;
import com.oblara.ttfc.ui.viewmodel.items.ContentItemViewModel;

public abstract class ItemSpecialFeatureStickyHeaderBinding extends ViewDataBinding {
  /**
   * Public and final so code holding the binding can reach the two buttons directly; they are
   * fixed once the constructor runs.
   */
  @NonNull
  public final AppCompatImageButton favoriteButton;

  @NonNull
  public final AppCompatImageButton sortButton;

  @Bindable
  protected IContent mListener;

  @Bindable
  protected ContentItemViewModel.SpecialFeatureContentListStickyHeaderItem mViewModel;

  /**
   * The subclass passes the buttons it found in the inflated tree, along with the count of
   * observed local fields it tracks.
   */
  protected ItemSpecialFeatureStickyHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton favoriteButton, AppCompatImageButton sortButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteButton = favoriteButton;
    this.sortButton = sortButton;
  }

  public abstract void setListener(IContent listener);

  public IContent getListener() {
    return mListener;
  }

  /**
   * Implementations store the item, mark it dirty and request a rebind; getViewModel returns
   * whatever was last stored.
   */
  public abstract void setViewModel(
      ContentItemViewModel.SpecialFeatureContentListStickyHeaderItem viewModel);

  public ContentItemViewModel.SpecialFeatureContentListStickyHeaderItem getViewModel() {
    return mViewModel;
  }

  public static ItemSpecialFeatureStickyHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpecialFeatureStickyHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot true adds the inflated header to root immediately; root may be null.
    return ViewDataBinding.<ItemSpecialFeatureStickyHeaderBinding>inflateInternal(inflater, R.layout.item_special_feature_sticky_header, root, attachToRoot, component);
  }

  public static ItemSpecialFeatureStickyHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpecialFeatureStickyHeaderBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the header is inflated unattached and without parent layout
    // parameters.
    return ViewDataBinding.<ItemSpecialFeatureStickyHeaderBinding>inflateInternal(inflater, R.layout.item_special_feature_sticky_header, null, false, component);
  }

  public static ItemSpecialFeatureStickyHeaderBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpecialFeatureStickyHeaderBinding bind(View view, Object component) {
    // Returns the binding for an existing view inflated from this layout.
    return (ItemSpecialFeatureStickyHeaderBinding)bind(component, view, R.layout.item_special_feature_sticky_header);
  }
}
