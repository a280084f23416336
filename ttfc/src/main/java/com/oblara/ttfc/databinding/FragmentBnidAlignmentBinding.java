/*
 * Holds typed references to the views of the fragment_bnid_alignment layout and to the
 * BNIDAlignmentViewModel that the layout binds. The static inflate methods build the layout
 * through ViewDataBinding.inflateInternal. The bind methods wrap a view that is already inflated.
 * Each overload without a component argument passes DataBindingUtil.getDefaultComponent() to the
 * overload that takes one. A subclass implements setViewModel, and getViewModel returns whatever
 * that subclass stored in mViewModel.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.BNIDAlignmentViewModel;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Abstract, so callers get a concrete subclass from inflate or bind and never construct one
 * directly. The public final view fields let a fragment reach these views without findViewById,
 * and each is assigned once in the constructor.
 */
public abstract class FragmentBnidAlignmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton button1;

  @NonNull
  public final AppCompatButton button2;

  @NonNull
  public final AppCompatTextView coordinationMeansLabel;

  @NonNull
  public final AppCompatTextView coordinationMeansText;

  @NonNull
  public final AppCompatTextView label1;

  @NonNull
  public final AppCompatTextView label2;

  @NonNull
  public final LinearLayout memberIdParent;

  @NonNull
  public final AppCompatTextView otherTerminalLabel;

  @NonNull
  public final AppCompatTextView otherTerminalText;

  @NonNull
  public final AppCompatTextView pleaseNoteLabel;

  @NonNull
  public final AppCompatTextView pleaseNoteText;

  @NonNull
  public final AppCompatTextView qaLabel;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stays null until a subclass's setViewModel stores a model; getViewModel returns it as it is,
   * so callers must handle null.
   */
  @Bindable
  protected BNIDAlignmentViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The view
   * arguments are stored as they are, so the caller must pass the views from this layout in the
   * declared order.
   */
  protected FragmentBnidAlignmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, AppCompatButton button1, AppCompatButton button2,
      AppCompatTextView coordinationMeansLabel, AppCompatTextView coordinationMeansText,
      AppCompatTextView label1, AppCompatTextView label2, LinearLayout memberIdParent,
      AppCompatTextView otherTerminalLabel, AppCompatTextView otherTerminalText,
      AppCompatTextView pleaseNoteLabel, AppCompatTextView pleaseNoteText,
      AppCompatTextView qaLabel, ScrollView scrollView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.button1 = button1;
    this.button2 = button2;
    this.coordinationMeansLabel = coordinationMeansLabel;
    this.coordinationMeansText = coordinationMeansText;
    this.label1 = label1;
    this.label2 = label2;
    this.memberIdParent = memberIdParent;
    this.otherTerminalLabel = otherTerminalLabel;
    this.otherTerminalText = otherTerminalText;
    this.pleaseNoteLabel = pleaseNoteLabel;
    this.pleaseNoteText = pleaseNoteText;
    this.qaLabel = qaLabel;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  /**
   * An implementation must store the model in mViewModel and schedule a rebind so the views pick
   * up its values; null is allowed.
   */
  public abstract void setViewModel(@Nullable BNIDAlignmentViewModel viewModel);

  @Nullable
  public BNIDAlignmentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates a fresh layout with no parent, so the caller must add the root view to a hierarchy
   * itself.
   */
  @NonNull
  public static FragmentBnidAlignmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters and, when attachToRoot is true, also becomes the parent of the
   * inflated view.
   */
  @NonNull
  public static FragmentBnidAlignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBnidAlignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBnidAlignmentBinding>inflateInternal(inflater, R.layout.fragment_bnid_alignment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBnidAlignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the result is detached, the same as the one-argument
    // overload.
    return ViewDataBinding.<FragmentBnidAlignmentBinding>inflateInternal(inflater, R.layout.fragment_bnid_alignment, null, false, component);
  }

  /**
   * Use this for a view that was inflated elsewhere from fragment_bnid_alignment; the overload
   * below looks the binding up by that layout's id and casts the result.
   */
  public static FragmentBnidAlignmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBnidAlignmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBnidAlignmentBinding)bind(component, view, R.layout.fragment_bnid_alignment);
  }
}
