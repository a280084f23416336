/*
 * Declares the binding contract for a slider item in an article body: a public caption text view
 * and thumbnail image view, plus a bindable Image view model and IArticleBody listener whose
 * setters a concrete subclass must supply. Every inflate and bind factory resolves to the
 * item_article_body_slider layout. The constructor takes both views from its caller and keeps them
 * for the binding's whole life.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.IArticleBody;
import com.oblara.ttfc.ui.viewmodel.items.ArticleBodyItemViewModel;

public abstract class ItemArticleBodySliderBinding extends ViewDataBinding {
  /**
   * Assigned only in the constructor, from the view passed in, and readable by callers directly.
   */
  @NonNull
  public final AppCompatTextView caption;

  @NonNull
  public final AppCompatImageView thumbnail;

  /**
   * Null until setViewModel runs, and getViewModel returns it unchanged.
   */
  @Bindable
  protected ArticleBodyItemViewModel.Image mViewModel;

  /**
   * Stored next to the view model. getListener returns whatever the last setListener call stored,
   * or null.
   */
  @Bindable
  protected IArticleBody mListener;

  protected ItemArticleBodySliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView caption, AppCompatImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caption = caption;
    this.thumbnail = thumbnail;
  }

  public abstract void setViewModel(@Nullable ArticleBodyItemViewModel.Image viewModel);

  @Nullable
  public ArticleBodyItemViewModel.Image getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable IArticleBody listener);

  @Nullable
  public IArticleBody getListener() {
    return mListener;
  }

  @NonNull
  public static ItemArticleBodySliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component. The deprecated overload performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArticleBodySliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemArticleBodySliderBinding)ViewDataBinding.<ItemArticleBodySliderBinding>inflateInternal(inflater, R.layout.item_article_body_slider, root, attachToRoot, component);
  }

  @NonNull
  public static ItemArticleBodySliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArticleBodySliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root view to its container.
    return (ItemArticleBodySliderBinding)ViewDataBinding.<ItemArticleBodySliderBinding>inflateInternal(inflater, R.layout.item_article_body_slider, null, false, component);
  }

  public static ItemArticleBodySliderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemArticleBodySliderBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the base bind returns for this layout id to the slider type.
    return (ItemArticleBodySliderBinding)bind(component, view, R.layout.item_article_body_slider);
  }
}
