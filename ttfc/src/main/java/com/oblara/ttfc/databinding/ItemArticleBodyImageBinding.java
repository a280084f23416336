/*
 * Declares the binding for an article body image block: a view pager and a tab layout exposed as
 * fields, plus an image-list view model. The static inflate overloads all call inflateInternal
 * with R.layout.item_article_body_image, bind casts the binding of an existing view, and the
 * overloads without a component use DataBindingUtil's default. Nothing here fills the pager or
 * links it to the tabs; callers reach both views through these fields.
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
import com.oblara.ttfc.ui.viewmodel.items.ArticleBodyItemViewModel;

public abstract class ItemArticleBodyImageBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
    public final androidx.viewpager.widget.ViewPager imageViewPager;
  @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
  /**
   * Set through the subclass setter; the getter returns the last value, possibly null.
   */
  @Bindable
  protected ArticleBodyItemViewModel.ImageList mViewModel;
  protected ItemArticleBodyImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.viewpager.widget.ViewPager imageViewPager,
      com.google.android.material.tabs.TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewPager = imageViewPager;
    this.tabLayout = tabLayout;
  }

  /**
   * The subclass only stores the value.
   */
  public abstract void setViewModel(@Nullable ArticleBodyItemViewModel.ImageList ViewModel);

  @Nullable
  public ArticleBodyItemViewModel.ImageList getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemArticleBodyImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout params; attachToRoot decides whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemArticleBodyImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemArticleBodyImageBinding>inflateInternal(inflater, R.layout.item_article_body_image, root, attachToRoot, component);
  }
  @NonNull
  public static ItemArticleBodyImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemArticleBodyImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached.
    return ViewDataBinding.<ItemArticleBodyImageBinding>inflateInternal(inflater, R.layout.item_article_body_image, null, false, component);
  }
  @NonNull
  public static ItemArticleBodyImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemArticleBodyImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_article_body_image.
    return (ItemArticleBodyImageBinding)bind(component, view, R.layout.item_article_body_image);
  }
}
