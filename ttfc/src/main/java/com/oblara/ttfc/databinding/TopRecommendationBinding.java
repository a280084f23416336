/*
 * Declares the binding for the top_recommendation layout, holding the recommendation list, its
 * label and the bound TopViewModel, with static inflate and bind methods for that layout. All
 * inflate overloads end in inflateInternal with R.layout.top_recommendation, and those without a
 * component parameter supply DataBindingUtil.getDefaultComponent(). setViewModel is abstract, so
 * storing the model and requesting a rebind are up to a subclass.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.TopViewModel;

public abstract class TopRecommendationBinding extends ViewDataBinding {
  @NonNull
  public final EpoxyRecyclerView recommendationList;

  @NonNull
  public final AppCompatTextView topRecommendationLabel;

  /**
   * Returned as is by getViewModel, and null until a view model is set.
   */
  @Bindable
  protected TopViewModel mViewModel;

  protected TopRecommendationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EpoxyRecyclerView recommendationList, AppCompatTextView topRecommendationLabel) {
    // Both view references are final and set once here, so they stay valid for the life of the
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.recommendationList = recommendationList;
    this.topRecommendationLabel = topRecommendationLabel;
  }

  public abstract void setViewModel(@Nullable TopViewModel viewModel);

  @Nullable
  public TopViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TopRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TopRecommendationBinding>inflateInternal(inflater, R.layout.top_recommendation, root, attachToRoot, component);
  }

  @NonNull
  public static TopRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<TopRecommendationBinding>inflateInternal(inflater, R.layout.top_recommendation, null, false, component);
  }

  public static TopRecommendationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopRecommendationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a top_recommendation layout for the cast to this type to hold.
    return (TopRecommendationBinding)bind(component, view, R.layout.top_recommendation);
  }
}
