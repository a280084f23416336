/*
 * Declares the public face of the sticky header binding for the post detail screen. It exposes two
 * tab containers, comment and tag, as fields, and holds a listener and a header view model as
 * bindable state. The getters return the stored fields, while the setters are abstract and left to
 * a subclass, which marks them dirty and rebinds. Static inflate and bind methods create or attach
 * an instance for the item_post_detail_sticky_header layout.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IPostDetail;
import com.oblara.ttfc.ui.viewmodel.items.PostDetailItemViewModel;

public abstract class ItemPostDetailStickyHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout commentTab;

  @NonNull
  public final LinearLayout tagTab;

  /**
   * These are written only by subclass setters; the getters below return them as stored.
   */
  @Bindable
  protected IPostDetail mListener;

  @Bindable
  protected PostDetailItemViewModel.PostDetailStickyHeaderItem mViewModel;

  protected ItemPostDetailStickyHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout commentTab, LinearLayout tagTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentTab = commentTab;
    this.tagTab = tagTab;
  }

  public abstract void setListener(@Nullable IPostDetail listener);

  @Nullable
  public PostDetailItemViewModel.PostDetailStickyHeaderItem getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(
      @Nullable PostDetailItemViewModel.PostDetailStickyHeaderItem viewModel);

  @Nullable
  public IPostDetail getListener() {
    return mListener;
  }

  @NonNull
  public static ItemPostDetailStickyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. When attachToRoot is true the inflated view is
    // added to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostDetailStickyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPostDetailStickyHeaderBinding>inflateInternal(inflater, R.layout.item_post_detail_sticky_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPostDetailStickyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostDetailStickyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is created detached and without parent layout
    // parameters.
    return ViewDataBinding.<ItemPostDetailStickyHeaderBinding>inflateInternal(inflater, R.layout.item_post_detail_sticky_header, null, false, component);
  }

  @NonNull
  public static ItemPostDetailStickyHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostDetailStickyHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view that already exists; the cast expects that view to come from the sticky
    // header layout.
    return (ItemPostDetailStickyHeaderBinding)bind(component, view, R.layout.item_post_detail_sticky_header);
  }
}
