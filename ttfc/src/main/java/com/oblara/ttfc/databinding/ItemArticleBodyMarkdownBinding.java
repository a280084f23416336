/*
 * Declares the binding contract for the markdown body row: one bindable MarkDown view model with a
 * getter, whose setter a concrete subclass supplies. Every inflate and bind factory resolves to
 * the item_article_body_markdown layout. Unlike the link and scene rows, it carries no listener,
 * so click handling has no place at this level.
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

public abstract class ItemArticleBodyMarkdownBinding extends ViewDataBinding {
  /**
   * Null until setViewModel runs, and getViewModel returns it as is.
   */
  @Bindable
  protected ArticleBodyItemViewModel.MarkDown mViewModel;

  protected ItemArticleBodyMarkdownBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ArticleBodyItemViewModel.MarkDown viewModel);

  @Nullable
  public ArticleBodyItemViewModel.MarkDown getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemArticleBodyMarkdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component. The deprecated overload below does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArticleBodyMarkdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemArticleBodyMarkdownBinding)ViewDataBinding.<ItemArticleBodyMarkdownBinding>inflateInternal(inflater, R.layout.item_article_body_markdown, root, attachToRoot, component);
  }

  @NonNull
  public static ItemArticleBodyMarkdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArticleBodyMarkdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used and nothing is attached, so the caller must add the returned root view to
    // a container.
    return (ItemArticleBodyMarkdownBinding)ViewDataBinding.<ItemArticleBodyMarkdownBinding>inflateInternal(inflater, R.layout.item_article_body_markdown, null, false, component);
  }

  public static ItemArticleBodyMarkdownBinding bind(@NonNull View view) {
    // Wraps an existing view inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemArticleBodyMarkdownBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemArticleBodyMarkdownBinding)bind(component, view, R.layout.item_article_body_markdown);
  }
}
