/*
 * Abstract binding for the item_recommendation_tag layout. It exposes the favorite button, comment
 * icon, post count, separator and tag views, along with bindable fields for a
 * RecommendationTagItem and an IRecommendationTagUser listener. The static inflate and bind
 * methods build instances through ViewDataBinding against that one layout. The subclass supplies
 * the setters that store these fields and schedule a rebind.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IRecommendationTagUser;
import com.oblara.ttfc.ui.viewmodel.items.RecommendationItemViewModel;

public abstract class ItemRecommendationTagBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton favoriteButton;

  @NonNull
  public final AppCompatImageView iconComment;

  @NonNull
  public final AppCompatTextView postCount;

  @NonNull
  public final View separator1;

  @NonNull
  public final AppCompatTextView tag;

  /**
   * Stored by setViewModel; getViewModel returns it as is, including null.
   */
  @Bindable
  protected RecommendationItemViewModel.RecommendationTagItem mViewModel;

  /**
   * The user item binding uses the same listener type, so one handler can take clicks from both
   * item kinds.
   */
  @Bindable
  protected IRecommendationTagUser mListener;

  protected ItemRecommendationTagBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton favoriteButton, AppCompatImageView iconComment,
      AppCompatTextView postCount, View separator1, AppCompatTextView tag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteButton = favoriteButton;
    this.iconComment = iconComment;
    this.postCount = postCount;
    this.separator1 = separator1;
    this.tag = tag;
  }

  public abstract void setViewModel(@Nullable RecommendationItemViewModel.RecommendationTagItem viewModel);

  @Nullable
  public RecommendationItemViewModel.RecommendationTagItem getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable IRecommendationTagUser listener);

  @Nullable
  public IRecommendationTagUser getListener() {
    return mListener;
  }

  /**
   * Delegates to the four-argument form with the default binding component.
   */
  @NonNull
  public static ItemRecommendationTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendationTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendationTagBinding>inflateInternal(inflater, R.layout.item_recommendation_tag, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, leaving the caller to add the root view.
   */
  @NonNull
  public static ItemRecommendationTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendationTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendationTagBinding>inflateInternal(inflater, R.layout.item_recommendation_tag, null, false, component);
  }

  /**
   * Binds a view already inflated from item_recommendation_tag, using the default component.
   */
  public static ItemRecommendationTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendationTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create, and the result is cast to this
    // type.
    return (ItemRecommendationTagBinding)bind(component, view, R.layout.item_recommendation_tag);
  }
}
