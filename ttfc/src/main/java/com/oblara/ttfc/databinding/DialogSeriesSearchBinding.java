/*
 * Declares the views of the series search dialog layout as final fields and holds the
 * SeriesSearchViewModel slot, leaving setViewModel to a subclass. Its static inflate and bind
 * methods create the binding for the dialog_series_search layout, either by inflating it or by
 * attaching to an existing view, and use the default binding component when none is given.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.SeriesSearchViewModel;
import com.google.android.material.card.MaterialCardView;

public abstract class DialogSeriesSearchBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final AppCompatTextView seriesLabel;

  @NonNull
  public final EpoxyRecyclerView seriesList;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final LinearLayout titleArea;

  @NonNull
  public final AppCompatButton topButton;

  /**
   * Set by the subclass's setViewModel and returned by getViewModel; null until a view model is
   * given.
   */
  @Bindable
  protected SeriesSearchViewModel mViewModel;

  /**
   * The local field count tells the base class how many observed values the subclass tracks; each
   * view argument is stored in its field as given.
   */
  protected DialogSeriesSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, AppCompatImageButton closeButton, NestedScrollView scrollView,
      View separator1, View separator2, AppCompatTextView seriesLabel,
      EpoxyRecyclerView seriesList, AppCompatTextView title, LinearLayout titleArea,
      AppCompatButton topButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.closeButton = closeButton;
    this.scrollView = scrollView;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.seriesLabel = seriesLabel;
    this.seriesList = seriesList;
    this.title = title;
    this.titleArea = titleArea;
    this.topButton = topButton;
  }

  public abstract void setViewModel(@Nullable SeriesSearchViewModel viewModel);

  @Nullable
  public SeriesSearchViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default component; the four-argument form passes the dialog_series_search
   * layout id to inflateInternal.
   */
  @NonNull
  public static DialogSeriesSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSeriesSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSeriesSearchBinding>inflateInternal(inflater, R.layout.dialog_series_search, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static DialogSeriesSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSeriesSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSeriesSearchBinding>inflateInternal(inflater, R.layout.dialog_series_search, null, false, component);
  }

  /**
   * Binds an existing view inflated from dialog_series_search, using the default component.
   */
  public static DialogSeriesSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSeriesSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSeriesSearchBinding)bind(component, view, R.layout.dialog_series_search);
  }
}
