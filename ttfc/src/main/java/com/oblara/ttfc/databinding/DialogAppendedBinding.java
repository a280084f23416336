/*
 * Holds typed references to the views of the dialog_appended layout and to the
 * AppendedDialogViewModel bound to it, with static factories that inflate the layout or wrap a
 * view already inflated from it. Many views appear twice, once plainly named and once with a
 * landscape prefix, for example closeButton and landscapeCloseButton. A concrete subclass
 * implements setViewModel and does the binding passes. Overloads without a component argument
 * forward to their deprecated twins with DataBindingUtil's default component.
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
import androidx.viewpager.widget.ViewPager;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.AppendedDialogViewModel;

/**
 * Every view field is final and assigned once in the constructor, so a reference taken from it
 * stays valid for the life of the binding.
 */
public abstract class DialogAppendedBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager appendedPager;

  @NonNull
  public final AppCompatImageView arrowRight;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatImageButton landscapeCloseButton;

  @NonNull
  public final View landscapeInformationClickableArea;

  @NonNull
  public final AppCompatTextView landscapeLinkSubTitle;

  @NonNull
  public final AppCompatTextView landscapeLinkTitle;

  @NonNull
  public final AppCompatImageButton landscapeMinimizeButton;

  @NonNull
  public final AppCompatTextView landscapeSceneLabel;

  @NonNull
  public final View landscapeUiBackground;

  @NonNull
  public final AppCompatImageButton leftArrowButton;

  @NonNull
  public final AppCompatTextView linkSubtitle;

  @NonNull
  public final AppCompatTextView linkTitle;

  @NonNull
  public final AppCompatImageButton rightArrowButton;

  @NonNull
  public final AppCompatTextView sceneLabel;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  /**
   * Set through the subclass's setViewModel and read by getViewModel; null means no model is
   * attached.
   */
  @Bindable
  protected AppendedDialogViewModel mViewModel;

  protected DialogAppendedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager appendedPager, AppCompatImageView arrowRight, AppCompatImageButton closeButton,
      AppCompatImageButton landscapeCloseButton, View landscapeInformationClickableArea,
      AppCompatTextView landscapeLinkSubTitle, AppCompatTextView landscapeLinkTitle,
      AppCompatImageButton landscapeMinimizeButton, AppCompatTextView landscapeSceneLabel,
      View landscapeUiBackground, AppCompatImageButton leftArrowButton,
      AppCompatTextView linkSubtitle, AppCompatTextView linkTitle,
      AppCompatImageButton rightArrowButton, AppCompatTextView sceneLabel, View separator1,
      View separator2) {
    // _localFieldCount tells the base class how many observable values the subclass tracks; the
    // views are passed in already located and cast.
    super(_bindingComponent, _root, _localFieldCount);
    this.appendedPager = appendedPager;
    this.arrowRight = arrowRight;
    this.closeButton = closeButton;
    this.landscapeCloseButton = landscapeCloseButton;
    this.landscapeInformationClickableArea = landscapeInformationClickableArea;
    this.landscapeLinkSubTitle = landscapeLinkSubTitle;
    this.landscapeLinkTitle = landscapeLinkTitle;
    this.landscapeMinimizeButton = landscapeMinimizeButton;
    this.landscapeSceneLabel = landscapeSceneLabel;
    this.landscapeUiBackground = landscapeUiBackground;
    this.leftArrowButton = leftArrowButton;
    this.linkSubtitle = linkSubtitle;
    this.linkTitle = linkTitle;
    this.rightArrowButton = rightArrowButton;
    this.sceneLabel = sceneLabel;
    this.separator1 = separator1;
    this.separator2 = separator2;
  }

  /**
   * The subclass stores the model here and decides when the views are refreshed from it.
   */
  public abstract void setViewModel(@Nullable AppendedDialogViewModel viewModel);

  @Nullable
  public AppendedDialogViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Callers that need no custom binding component use this overload or the single-argument one
   * below.
   */
  @NonNull
  public static DialogAppendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAppendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_appended, attaching it to root only when attachToRoot is true, and
    // returns the binding for the new view.
    return ViewDataBinding.<DialogAppendedBinding>inflateInternal(inflater, R.layout.dialog_appended, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAppendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAppendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return ViewDataBinding.<DialogAppendedBinding>inflateInternal(inflater, R.layout.dialog_appended, null, false, component);
  }

  /**
   * Use for a view that was already inflated from dialog_appended.
   */
  public static DialogAppendedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAppendedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view really came from dialog_appended.
    return (DialogAppendedBinding)bind(component, view, R.layout.dialog_appended);
  }
}
