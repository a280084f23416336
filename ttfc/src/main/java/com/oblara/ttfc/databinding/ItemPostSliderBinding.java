/*
 * Declares the binding for a post slider item: a card and its image view as public fields, and
 * seven bindable values kept in protected fields (url, isScene, page, sceneLabel, marginEnd,
 * listener and view model). Each getter returns its stored field, and each setter is abstract and
 * left to a subclass to mark the value dirty and rebind. Static inflate and bind methods create or
 * attach an instance for the item_post_slider layout, using the default binding component unless
 * one is passed.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IPost;
import com.oblara.ttfc.ui.viewmodel.items.PostItemViewModel;

public abstract class ItemPostSliderBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView image;

  /**
   * These are written by subclass setters and read by the getters below. Any of them may be null,
   * including the boxed Boolean and Integer values.
   */
  @Bindable
  protected String mUrl;

  @Bindable
  protected Boolean mIsScene;

  @Bindable
  protected Integer mPage;

  @Bindable
  protected String mSceneLabel;

  @Bindable
  protected Integer mMarginEnd;

  @Bindable
  protected IPost mListener;

  @Bindable
  protected PostItemViewModel.PostItem mViewModel;

  /**
   * cardView and image come from the subclass's view lookup, and the local field count is passed
   * through to ViewDataBinding.
   */
  protected ItemPostSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView cardView,
      androidx.appcompat.widget.AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.image = image;
  }

  public abstract void setUrl(@Nullable String url);

  @Nullable
  public String getUrl() {
    return mUrl;
  }

  public abstract void setIsScene(@Nullable Boolean isScene);

  @Nullable
  public Boolean getIsScene() {
    return mIsScene;
  }

  public abstract void setPage(@Nullable Integer page);

  @Nullable
  public Integer getPage() {
    return mPage;
  }

  public abstract void setSceneLabel(@Nullable String sceneLabel);

  @Nullable
  public String getSceneLabel() {
    return mSceneLabel;
  }

  public abstract void setMarginEnd(@Nullable Integer marginEnd);

  @Nullable
  public Integer getMarginEnd() {
    return mMarginEnd;
  }

  public abstract void setViewModel(@Nullable PostItemViewModel.PostItem viewModel);

  @Nullable
  public PostItemViewModel.PostItem getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable IPost listener);

  @Nullable
  public IPost getListener() {
    return mListener;
  }

  @NonNull
  public static ItemPostSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new view is added to root; otherwise root, if not null, only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPostSliderBinding>inflateInternal(inflater, R.layout.item_post_slider, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPostSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached view.
    return ViewDataBinding.<ItemPostSliderBinding>inflateInternal(inflater, R.layout.item_post_slider, null, false, component);
  }

  @NonNull
  public static ItemPostSliderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostSliderBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_post_slider, since the result is cast to this type.
    return (ItemPostSliderBinding)bind(component, view, R.layout.item_post_slider);
  }
}
