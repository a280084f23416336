/*
 * Declares the bindable state for a post-detail slider item (image URL, scene flag and label, page
 * number, appended items and a listener), plus the factory methods that inflate or bind the
 * item_post_detail_slider layout. The setters are abstract, so a concrete subclass decides how
 * each value reaches the views, while the getters only return the stored fields.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IPostDetail;
import com.oblara.ttfc.ui.viewmodel.items.PostDetailItemViewModel;

import java.util.List;

public abstract class ItemPostDetailSliderBinding extends ViewDataBinding {

  @Bindable
  protected List<PostDetailItemViewModel.AppendedItem> mAppendedItemList;

  @Bindable
  protected Boolean mIsScene;

  @Bindable
  protected IPostDetail mListener;

  @Bindable
  protected Integer mPage;

  @Bindable
  protected String mSceneLabel;

  @Bindable
  protected String mUrl;

  /**
   * The layout's card view, handed in through the constructor.
   */
  public final CardView cardView;

  protected ItemPostDetailSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView) {
    // _localFieldCount goes to the base class unchanged; it counts the observable fields the
    // subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
  }

  public abstract void setUrl(@Nullable String url);

  public abstract void setIsScene(@Nullable Boolean isScene);

  public abstract void setPage(@Nullable Integer page);

  public abstract void setSceneLabel(@Nullable String sceneLabel);

  public abstract void setAppendedItemList(
      @Nullable List<PostDetailItemViewModel.AppendedItem> appendedItemList);

  public abstract void setListener(@Nullable IPostDetail listener);

  public String getUrl() {
    return mUrl;
  }

  public Boolean getIsScene() {
    return mIsScene;
  }

  public Integer getPage() {
    return mPage;
  }

  public String getSceneLabel() {
    return mSceneLabel;
  }

  public List<PostDetailItemViewModel.AppendedItem> getAppendedItemList() {
    return mAppendedItemList;
  }

  public IPostDetail getListener() {
    return mListener;
  }

  public static ItemPostDetailSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component from DataBindingUtil; with attachToParent true, the inflated root
    // is added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostDetailSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the item_post_detail_slider layout and returns its binding, typed as this class.
    return ViewDataBinding.<ItemPostDetailSliderBinding>inflateInternal(inflater, R.layout.item_post_detail_slider, parent, attachToParent, component);
  }

  public static ItemPostDetailSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostDetailSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is not attached and no parent layout params are
    // applied.
    return ViewDataBinding.<ItemPostDetailSliderBinding>inflateInternal(inflater, R.layout.item_post_detail_slider, null, false, component);
  }

  public static ItemPostDetailSliderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostDetailSliderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view came from the
    // item_post_detail_slider layout.
    return (ItemPostDetailSliderBinding)bind(component, view, R.layout.item_post_detail_slider);
  }
}
