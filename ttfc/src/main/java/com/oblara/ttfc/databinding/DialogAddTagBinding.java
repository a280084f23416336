/*
 * Holds typed references to the views of the dialog_add_tag layout and to the AddTagViewModel
 * bound to it, and offers static factories that either inflate that layout or wrap a view already
 * inflated from it. A concrete subclass supplies setViewModel and performs the binding passes.
 * Callers get an instance through inflate or bind, then set the view model so the views begin to
 * follow it. Each inflate and bind overload without a component argument forwards to its
 * deprecated twin with DataBindingUtil's default component.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.view.ClearFocusEditText;
import com.oblara.ttfc.ui.viewmodel.AddTagViewModel;
import com.google.android.material.appbar.AppBarLayout;

/**
 * The view fields are assigned once in the constructor and never change for the life of the
 * binding, so callers can cache them.
 */
public abstract class DialogAddTagBinding extends ViewDataBinding {
  @NonNull
  public final EpoxyRecyclerView addTagList;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final AppCompatTextView completeButton;

  @NonNull
  public final EpoxyRecyclerView existingTagList;

  @NonNull
  public final AppCompatTextView hint;

  @NonNull
  public final ConstraintLayout newTagGroup;

  @NonNull
  public final AppCompatTextView newTagLabel;

  @NonNull
  public final EpoxyRecyclerView newTagList;

  @NonNull
  public final ClearFocusEditText searchTagBar;

  @NonNull
  public final AppCompatTextView selectedItemNumber;

  @NonNull
  public final View separator2;

  @NonNull
  public final AppCompatTextView tagListLabel;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; null means no model is
   * attached and every bound view falls back to default values.
   */
  @Bindable
  protected AddTagViewModel mViewModel;

  protected DialogAddTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EpoxyRecyclerView addTagList, AppBarLayout appBarLayout, AppCompatTextView cancelButton,
      AppCompatTextView completeButton, EpoxyRecyclerView existingTagList, AppCompatTextView hint,
      ConstraintLayout newTagGroup, AppCompatTextView newTagLabel, EpoxyRecyclerView newTagList,
      ClearFocusEditText searchTagBar, AppCompatTextView selectedItemNumber, View separator2,
      AppCompatTextView tagListLabel, AppCompatTextView title) {
    // _localFieldCount tells the base class how many observable values the subclass tracks; the
    // view arguments arrive already located and cast by the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.addTagList = addTagList;
    this.appBarLayout = appBarLayout;
    this.cancelButton = cancelButton;
    this.completeButton = completeButton;
    this.existingTagList = existingTagList;
    this.hint = hint;
    this.newTagGroup = newTagGroup;
    this.newTagLabel = newTagLabel;
    this.newTagList = newTagList;
    this.searchTagBar = searchTagBar;
    this.selectedItemNumber = selectedItemNumber;
    this.separator2 = separator2;
    this.tagListLabel = tagListLabel;
    this.title = title;
  }

  /**
   * The implementation in this document stores the model, marks it dirty and schedules a rebind,
   * so views change on the next binding pass, not during this call.
   */
  public abstract void setViewModel(@Nullable AddTagViewModel viewModel);

  @Nullable
  public AddTagViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogAddTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_add_tag, attaching it to root only when
    // attachToRoot is true, and returns the binding created for the inflated view.
    return ViewDataBinding.<DialogAddTagBinding>inflateInternal(inflater, R.layout.dialog_add_tag, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated detached and without parent layout
    // params, and the caller must add it to a hierarchy.
    return ViewDataBinding.<DialogAddTagBinding>inflateInternal(inflater, R.layout.dialog_add_tag, null, false, component);
  }

  public static DialogAddTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddTagBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from dialog_add_tag; the cast holds only if the view
    // really came from that layout.
    return (DialogAddTagBinding)bind(component, view, R.layout.dialog_add_tag);
  }
}
