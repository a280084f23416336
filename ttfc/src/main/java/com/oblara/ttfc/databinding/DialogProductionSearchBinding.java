/*
 * Declares the typed binding for the dialog_production_search layout: thirteen views become final
 * fields set once by the constructor, and a bindable ProductionSearchViewModel is held for a
 * subclass's setViewModel to fill. The static inflate and bind overloads resolve to
 * ViewDataBinding.inflateInternal or bind with R.layout.dialog_production_search, taking the
 * default DataBindingComponent when no component is passed.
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
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.ProductionSearchViewModel;
import com.google.android.material.card.MaterialCardView;

public abstract class DialogProductionSearchBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatTextView categoryLabel;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final EpoxyRecyclerView gregorianCalendarList;

  @NonNull
  public final EpoxyRecyclerView japaneseCalendarList;

  @NonNull
  public final AppCompatImageButton priorityButton;

  @NonNull
  public final AppCompatTextView priorityLabel;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final LinearLayout titleArea;

  @NonNull
  public final AppCompatButton topButton;

  /**
   * Null until a subclass's setViewModel assigns it; getViewModel returns it unchanged.
   */
  @Bindable
  protected ProductionSearchViewModel mViewModel;

  /**
   * Each view argument is stored in the field of the same name, so callers must pass them in this
   * order; _localFieldCount goes to ViewDataBinding as the count of observed fields.
   */
  protected DialogProductionSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardView, AppCompatTextView categoryLabel,
      AppCompatImageButton closeButton, EpoxyRecyclerView gregorianCalendarList,
      EpoxyRecyclerView japaneseCalendarList, AppCompatImageButton priorityButton,
      AppCompatTextView priorityLabel, NestedScrollView scrollView, View separator1,
      View separator2, AppCompatTextView title, LinearLayout titleArea, AppCompatButton topButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.categoryLabel = categoryLabel;
    this.closeButton = closeButton;
    this.gregorianCalendarList = gregorianCalendarList;
    this.japaneseCalendarList = japaneseCalendarList;
    this.priorityButton = priorityButton;
    this.priorityLabel = priorityLabel;
    this.scrollView = scrollView;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.title = title;
    this.titleArea = titleArea;
    this.topButton = topButton;
  }

  /**
   * Declared without a body; the concrete subclass decides how the model reaches the views.
   */
  public abstract void setViewModel(@Nullable ProductionSearchViewModel viewModel);

  @Nullable
  public ProductionSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogProductionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static DialogProductionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_production_search under root, attaching only if attachToRoot is
    // true, and returns its binding.
    return ViewDataBinding.<DialogProductionSearchBinding>inflateInternal(inflater, R.layout.dialog_production_search, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProductionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent using the default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static DialogProductionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the layout is inflated detached.
    return ViewDataBinding.<DialogProductionSearchBinding>inflateInternal(inflater, R.layout.dialog_production_search, null, false, component);
  }

  @NonNull
  public static DialogProductionSearchBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout with the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Nullable
  @SuppressWarnings("unchecked")
  public static DialogProductionSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for this layout id to this type.
    return (DialogProductionSearchBinding)bind(component, view, R.layout.dialog_production_search);
  }
}
