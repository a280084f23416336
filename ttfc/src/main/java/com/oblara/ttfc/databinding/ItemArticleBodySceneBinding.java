/*
 * Declares the binding contract for the scene row of an article body: a public thumbnail image
 * view, plus a bindable Scene view model and IArticleBody listener whose setters a concrete
 * subclass supplies. Every inflate and bind factory resolves to the item_article_body_scene
 * layout. The subclass constructor passes the thumbnail view it maps to this constructor.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IArticleBody;
import com.oblara.ttfc.ui.viewmodel.items.ArticleBodyItemViewModel;

public abstract class ItemArticleBodySceneBinding extends ViewDataBinding {
  /**
   * Public so callers can reach the image view directly. It is fixed at construction.
   */
  @NonNull
  public final AppCompatImageView thumbnail;

  @Bindable
  protected ArticleBodyItemViewModel.Scene mViewModel;

  /**
   * Null until setListener runs. The subclass reads it when the row is clicked.
   */
  @Bindable
  protected IArticleBody mListener;

  protected ItemArticleBodySceneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    // The view comes from the subclass's mapped views, so this class never looks it up itself.
    this.thumbnail = thumbnail;
  }

  public abstract void setViewModel(@Nullable ArticleBodyItemViewModel.Scene viewModel);

  @Nullable
  public ArticleBodyItemViewModel.Scene getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable IArticleBody listener);

  @Nullable
  public IArticleBody getListener() {
    return mListener;
  }

  @NonNull
  public static ItemArticleBodySceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. Inflation itself happens in the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArticleBodySceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemArticleBodySceneBinding)ViewDataBinding.<ItemArticleBodySceneBinding>inflateInternal(inflater, R.layout.item_article_body_scene, root, attachToRoot, component);
  }

  @NonNull
  public static ItemArticleBodySceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArticleBodySceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller places the root view.
    return (ItemArticleBodySceneBinding)ViewDataBinding.<ItemArticleBodySceneBinding>inflateInternal(inflater, R.layout.item_article_body_scene, null, false, component);
  }

  public static ItemArticleBodySceneBinding bind(@NonNull View view) {
    // Wraps an already inflated scene-row view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemArticleBodySceneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemArticleBodySceneBinding)bind(component, view, R.layout.item_article_body_scene);
  }
}
