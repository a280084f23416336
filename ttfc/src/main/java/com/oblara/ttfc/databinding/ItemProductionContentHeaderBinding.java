/*
 * Declares the public views and bindable state of a production content header: favorite, comment
 * and share image buttons, favorite and post count text views, a header item view model and a
 * content listener. The protected constructor receives views the subclass has already found and
 * keeps them in final fields that callers can use directly. The setters are abstract and the
 * getters return the protected fields. Static inflate and bind overloads create or attach a
 * binding for the item_production_content_header layout, the plain ones passing the default
 * component to deprecated overloads.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IContent;
import com.oblara.ttfc.ui.viewmodel.items.ContentItemViewModel;

public abstract class ItemProductionContentHeaderBinding extends ViewDataBinding {
  /**
   * The five view fields are public and final: assigned once in the constructor, then readable by
   * any caller.
   */
  @NonNull
  public final AppCompatImageButton commentButton;

  @NonNull
  public final AppCompatImageButton favoriteButton;

  @NonNull
  public final AppCompatTextView favoriteCount;

  @NonNull
  public final AppCompatTextView postCount;

  @NonNull
  public final AppCompatImageButton shareButton;

  /**
   * Written by the subclass's setter and returned unchanged by getViewModel, possibly null.
   */
  @Bindable
  protected ContentItemViewModel.ProductionContentListHeaderItem mViewModel;

  @Bindable
  protected IContent mListener;

  /**
   * Views arrive in alphabetical parameter order, not their layout order, so the subclass must
   * pass each view to the matching parameter.
   */
  protected ItemProductionContentHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton commentButton, AppCompatImageButton favoriteButton,
      AppCompatTextView favoriteCount, AppCompatTextView postCount,
      AppCompatImageButton shareButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentButton = commentButton;
    this.favoriteButton = favoriteButton;
    this.favoriteCount = favoriteCount;
    this.postCount = postCount;
    this.shareButton = shareButton;
  }

  public abstract void setViewModel(@Nullable ContentItemViewModel.ProductionContentListHeaderItem viewModel);

  @Nullable
  public ContentItemViewModel.ProductionContentListHeaderItem getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable IContent listener);

  @Nullable
  public IContent getListener() {
    return mListener;
  }

  @NonNull
  public static ItemProductionContentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductionContentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductionContentHeaderBinding>inflateInternal(inflater, R.layout.item_production_content_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductionContentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductionContentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is not attached anywhere.
    return ViewDataBinding.<ItemProductionContentHeaderBinding>inflateInternal(inflater, R.layout.item_production_content_header, null, false, component);
  }

  public static ItemProductionContentHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductionContentHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires the view to come from the item_production_content_header layout.
    return (ItemProductionContentHeaderBinding)bind(component, view, R.layout.item_production_content_header);
  }
}
