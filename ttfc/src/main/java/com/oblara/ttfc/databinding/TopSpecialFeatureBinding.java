/*
 * Declares the views and the view-model slot of the top screen's special feature section. Its
 * static factories inflate the top_special_feature layout or bind a view already inflated from it.
 * Each factory without a component argument passes DataBindingUtil's default component to its
 * deprecated twin. That twin hands the layout id to ViewDataBinding, which builds the concrete
 * binding. The concrete subclass fills the two view fields through the protected constructor and
 * implements setViewModel.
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

/**
 * Special feature section of the top screen; the label opens the special feature list.
 */
public abstract class TopSpecialFeatureBinding extends ViewDataBinding {
  @NonNull
  public final com.airbnb.epoxy.EpoxyRecyclerView specialFeatureListParent;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView topSpecialFeatureLabel;

  /**
   * Null until set; setViewModel in the subclass writes it and schedules the rebind, while
   * getViewModel only reads it back.
   */
  @Bindable
  protected com.oblara.ttfc.ui.viewmodel.TopViewModel mViewModel;

  protected TopSpecialFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.airbnb.epoxy.EpoxyRecyclerView specialFeatureListParent,
      androidx.appcompat.widget.AppCompatTextView topSpecialFeatureLabel) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.specialFeatureListParent = specialFeatureListParent;
    this.topSpecialFeatureLabel = topSpecialFeatureLabel;
  }

  public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.TopViewModel viewModel);

  @Nullable
  public com.oblara.ttfc.ui.viewmodel.TopViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TopSpecialFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Picks the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopSpecialFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is not added to root, though root still supplies its layout
    // params.
    return ViewDataBinding.<TopSpecialFeatureBinding>inflateInternal(inflater, R.layout.top_special_feature, root, attachToRoot, component);
  }

  @NonNull
  public static TopSpecialFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopSpecialFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the root view gets no layout params from a container.
    return ViewDataBinding.<TopSpecialFeatureBinding>inflateInternal(inflater, R.layout.top_special_feature, null, false, component);
  }

  public static TopSpecialFeatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopSpecialFeatureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from top_special_feature.
    return (TopSpecialFeatureBinding)bind(component, view, R.layout.top_special_feature);
  }
}
