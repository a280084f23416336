/*
 * Declares the binding for the top_post layout, holding the bound TopViewModel and the layout's
 * views: a top label, an official post label and list, and a user post label, list, separator and
 * see-more label. The static inflate and bind methods all resolve to R.layout.top_post, and those
 * without a component use DataBindingUtil.getDefaultComponent(). The subclass supplies
 * setViewModel and decides which of these views react to the view model.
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

public abstract class TopPostBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView officialPostLabel;

  @NonNull
  public final EpoxyRecyclerView officialPostList;

  @NonNull
  public final AppCompatTextView seeMoreLabel;

  /**
   * A plain View rather than a text view. In the subclass its visibility follows the user post
   * group.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView topPostLabel;

  @NonNull
  public final AppCompatTextView userPostLabel;

  @NonNull
  public final EpoxyRecyclerView userPostList;

  @Bindable
  protected TopViewModel mViewModel;

  /**
   * The views arrive in this parameter order, which differs from their slot order in the layout. A
   * subclass must cast each slot to the matching parameter.
   */
  protected TopPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView officialPostLabel, EpoxyRecyclerView officialPostList,
      AppCompatTextView seeMoreLabel, View separator, AppCompatTextView topPostLabel,
      AppCompatTextView userPostLabel, EpoxyRecyclerView userPostList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.officialPostLabel = officialPostLabel;
    this.officialPostList = officialPostList;
    this.seeMoreLabel = seeMoreLabel;
    this.separator = separator;
    this.topPostLabel = topPostLabel;
    this.userPostLabel = userPostLabel;
    this.userPostList = userPostList;
  }

  /**
   * Abstract, so storing the model and requesting a rebind are the subclass's job.
   */
  public abstract void setViewModel(@Nullable TopViewModel viewModel);

  @Nullable
  public TopViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TopPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TopPostBinding>inflateInternal(inflater, R.layout.top_post, root, attachToRoot, component);
  }

  @NonNull
  public static TopPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view to a
    // container.
    return ViewDataBinding.<TopPostBinding>inflateInternal(inflater, R.layout.top_post, null, false, component);
  }

  public static TopPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopPostBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a top_post layout.
    return (TopPostBinding)bind(component, view, R.layout.top_post);
  }
}
