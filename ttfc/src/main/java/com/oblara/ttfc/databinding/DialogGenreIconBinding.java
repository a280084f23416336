/*
 * Holds typed references to the dialog_genre_icon layout's Epoxy list and title, together with the
 * GenreIconViewModel bound to them, on top of ViewDataBinding. The static inflate and bind methods
 * pass the layout resource to ViewDataBinding, which creates the concrete binding and hands the
 * located views to the protected constructor. The overloads without a component argument use
 * DataBindingUtil's default component. A subclass implements setViewModel, and getViewModel
 * returns what it stored.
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
import com.oblara.ttfc.ui.viewmodel.GenreIconViewModel;

public abstract class DialogGenreIconBinding extends ViewDataBinding {
  @NonNull
  public final EpoxyRecyclerView genreIconList;

  @NonNull
  public final AppCompatTextView title;

  @Bindable
  protected GenreIconViewModel mViewModel;

  /**
   * Takes the two views located in the inflated tree. _localFieldCount sizes the base class's
   * table of observed fields.
   */
  protected DialogGenreIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EpoxyRecyclerView genreIconList, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genreIconList = genreIconList;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable GenreIconViewModel viewModel);

  @Nullable
  public GenreIconViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogGenreIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGenreIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, optionally attaching it to root, and returns the
    // binding cast to this type.
    return ViewDataBinding.<DialogGenreIconBinding>inflateInternal(inflater, R.layout.dialog_genre_icon, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGenreIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGenreIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root view is detached and has no container layout parameters.
    return ViewDataBinding.<DialogGenreIconBinding>inflateInternal(inflater, R.layout.dialog_genre_icon, null, false, component);
  }

  @NonNull
  public static DialogGenreIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGenreIconBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from dialog_genre_icon instead of inflating a new one.
    return (DialogGenreIconBinding)bind(component, view, R.layout.dialog_genre_icon);
  }
}
