/*
 * Abstract binding for the item_recommendation_user layout. It exposes the favorite button, icon,
 * name, self-introduction and separator views, with bindable fields for a RecommendationUserItem
 * and the IRecommendationTagUser listener that the tag item binding also uses. Its static inflate
 * and bind methods create instances through ViewDataBinding for that one layout. The setters are
 * abstract, and the getters return whatever a subclass last stored.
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

public abstract class ItemRecommendationUserBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton favoriteButton;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView selfIntroduction;

  @NonNull
  public final View separator1;

  /**
   * Null is permitted; getViewModel hands back whatever was last stored, including null.
   */
  @Bindable
  protected RecommendationItemViewModel.RecommendationUserItem mViewModel;

  /**
   * Shares its listener type with the tag item binding, so one handler can serve both item kinds.
   */
  @Bindable
  protected IRecommendationTagUser mListener;

  protected ItemRecommendationUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton favoriteButton, AppCompatImageView icon,
      AppCompatTextView name, AppCompatTextView selfIntroduction, View separator1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteButton = favoriteButton;
    this.icon = icon;
    this.name = name;
    this.selfIntroduction = selfIntroduction;
    this.separator1 = separator1;
  }

  public abstract void setViewModel(@Nullable RecommendationItemViewModel.RecommendationUserItem viewModel);

  @Nullable
  public RecommendationItemViewModel.RecommendationUserItem getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable IRecommendationTagUser listener);

  @Nullable
  public IRecommendationTagUser getListener() {
    return mListener;
  }

  /**
   * Passes the default binding component to the four-argument form; with attachToRoot false, the
   * parent is used only for layout parameters.
   */
  @NonNull
  public static ItemRecommendationUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendationUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendationUserBinding>inflateInternal(inflater, R.layout.item_recommendation_user, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root is detached and has no parent layout parameters yet.
   */
  @NonNull
  public static ItemRecommendationUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendationUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendationUserBinding>inflateInternal(inflater, R.layout.item_recommendation_user, null, false, component);
  }

  /**
   * Binds a view already inflated from item_recommendation_user, using the default component.
   */
  public static ItemRecommendationUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on ViewDataBinding creating the binding that matches this layout id.
   */
  @Deprecated
  public static ItemRecommendationUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecommendationUserBinding)bind(component, view, R.layout.item_recommendation_user);
  }
}
