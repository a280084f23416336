/*
 * Gives typed access to the views of the recommendation list item and to its two bound variables,
 * a click listener and a recommendation view model. Callers inflate or bind the
 * item_top_recommendation layout through the static factories, then supply data through
 * setViewModel and setListener, which the concrete subclass implements. The getters return only
 * what those setters last stored.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IRecommendation;
import com.oblara.ttfc.ui.viewmodel.items.RecommendationItemViewModel;

public abstract class ItemTopRecommendationBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView freeLabel;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Stored only by the subclass setter; while null, taps on the card do nothing.
   */
  @Bindable
  protected IRecommendation mListener;

  /**
   * Title, description, thumbnail and free-label visibility are all read from here; when it is
   * null the texts are cleared and the free label is hidden.
   */
  @Bindable
  protected RecommendationItemViewModel.RecommendationItem mViewModel;

  /**
   * The views arrive already located by the subclass and are assigned to the fields in this
   * argument order.
   */
  protected ItemTopRecommendationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, AppCompatTextView description,
      AppCompatTextView freeLabel, AppCompatImageView thumbnail, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.description = description;
    this.freeLabel = freeLabel;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  public abstract void setListener(@Nullable IRecommendation listener);

  public abstract void setViewModel(@Nullable RecommendationItemViewModel.RecommendationItem viewModel);

  @Nullable
  public RecommendationItemViewModel.RecommendationItem getViewModel() {
    return mViewModel;
  }

  @Nullable
  public IRecommendation getListener() {
    return mListener;
  }

  @NonNull
  public static ItemTopRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so callers never pass one themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTopRecommendationBinding>inflateInternal(inflater, R.layout.item_top_recommendation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTopRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root to a container
    // itself.
    return ViewDataBinding.<ItemTopRecommendationBinding>inflateInternal(inflater, R.layout.item_top_recommendation, null, false, component);
  }

  public static ItemTopRecommendationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopRecommendationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_top_recommendation layout; the cast narrows the generic
    // binding returned for that layout id.
    return (ItemTopRecommendationBinding)bind(component, view, R.layout.item_top_recommendation);
  }
}
