/*
 * Declares the binding contract for the article-body link row: a bindable Link view model and an
 * IArticleBody listener, whose setters a concrete subclass must supply. Every inflate and bind
 * factory resolves to the item_article_body_link layout. Callers first inflate or bind, then set
 * both variables, and the subclass decides how those values reach the views.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.IArticleBody;
import com.oblara.ttfc.ui.viewmodel.items.ArticleBodyItemViewModel;

public abstract class ItemArticleBodyLinkBinding extends ViewDataBinding {
  /**
   * Null until setViewModel runs. Only the subclass setter writes it, and getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected ArticleBodyItemViewModel.Link mViewModel;

  /**
   * Holds whatever the last setListener call stored, or null. getListener hands it back as is.
   */
  @Bindable
  protected IArticleBody mListener;

  protected ItemArticleBodyLinkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ArticleBodyItemViewModel.Link viewModel);

  @Nullable
  public ArticleBodyItemViewModel.Link getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable IArticleBody listener);

  @Nullable
  public IArticleBody getListener() {
    return mListener;
  }

  @NonNull
  public static ItemArticleBodyLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component so callers need not pass one. The deprecated overload
    // below does the actual inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArticleBodyLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemArticleBodyLinkBinding)ViewDataBinding.<ItemArticleBodyLinkBinding>inflateInternal(inflater, R.layout.item_article_body_link, root, attachToRoot, component);
  }

  @NonNull
  public static ItemArticleBodyLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArticleBodyLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root view is not in any
    // container until the caller adds it.
    return (ItemArticleBodyLinkBinding)ViewDataBinding.<ItemArticleBodyLinkBinding>inflateInternal(inflater, R.layout.item_article_body_link, null, false, component);
  }

  public static ItemArticleBodyLinkBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one, again using
    // the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemArticleBodyLinkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemArticleBodyLinkBinding)bind(component, view, R.layout.item_article_body_link);
  }
}
