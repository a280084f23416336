/*
 * Declares the binding for the item_content layout: fifteen views held as public final fields,
 * plus two bindable variables, an IContent listener and a ContentItem view model. The constructor
 * only stores the view references a concrete subclass passes in, and that subclass implements both
 * setters so a change can be marked and rebound. The static inflate and bind methods hand the
 * item_content layout id to ViewDataBinding and cast the result to this type.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IContent;
import com.oblara.ttfc.ui.viewmodel.items.ContentItemViewModel;

public abstract class ItemContentBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatTextView contentLabel;

  @NonNull
  public final AppCompatTextView contentTitle;

  @NonNull
  public final AppCompatTextView deliveryDate;

  @NonNull
  public final View descriptionBottomMargin;

  @NonNull
  public final AppCompatButton descriptionCloseButton;

  @NonNull
  public final AppCompatTextView descriptionCollapse;

  @NonNull
  public final AppCompatTextView descriptionExpand;

  @NonNull
  public final AppCompatButton descriptionOpenButton;

  @NonNull
  public final AppCompatTextView freeLabel;

  @NonNull
  public final LinearLayout genreLabelParent;

  @NonNull
  public final AppCompatImageButton openButton;

  @NonNull
  public final View separator;

  @NonNull
  public final CardView thumbnail;

  @Bindable
  protected IContent mListener;

  /**
   * Same pattern as mListener, for the item's view model.
   */
  @Bindable
  protected ContentItemViewModel.ContentItem mViewModel;

  /**
   * Argument order must match the order in which the subclass passes the mapped views; each
   * reference is kept as given, with no check.
   */
  protected ItemContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, AppCompatImageButton closeButton, AppCompatTextView contentLabel,
      AppCompatTextView contentTitle, AppCompatTextView deliveryDate, View descriptionBottomMargin,
      AppCompatButton descriptionCloseButton, AppCompatTextView descriptionCollapse,
      AppCompatTextView descriptionExpand, AppCompatButton descriptionOpenButton,
      AppCompatTextView freeLabel, LinearLayout genreLabelParent, AppCompatImageButton openButton,
      View separator, CardView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.closeButton = closeButton;
    this.contentLabel = contentLabel;
    this.contentTitle = contentTitle;
    this.deliveryDate = deliveryDate;
    this.descriptionBottomMargin = descriptionBottomMargin;
    this.descriptionCloseButton = descriptionCloseButton;
    this.descriptionCollapse = descriptionCollapse;
    this.descriptionExpand = descriptionExpand;
    this.descriptionOpenButton = descriptionOpenButton;
    this.freeLabel = freeLabel;
    this.genreLabelParent = genreLabelParent;
    this.openButton = openButton;
    this.separator = separator;
    this.thumbnail = thumbnail;
  }

  /**
   * Left abstract so the implementation can record the change and request a rebind, not only
   * assign the field.
   */
  public abstract void setListener(@Nullable IContent listener);

  @Nullable
  public IContent getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable ContentItemViewModel.ContentItem viewModel);

  @Nullable
  public ContentItemViewModel.ContentItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because item_content maps to an ItemContentBinding subtype.
    return (ItemContentBinding)ViewDataBinding.<ItemContentBinding>inflateInternal(inflater, R.layout.item_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the view later.
    return (ItemContentBinding)ViewDataBinding.<ItemContentBinding>inflateInternal(inflater, R.layout.item_content, null, false, component);
  }

  public static ItemContentBinding bind(@NonNull View view) {
    // Binds a view already inflated from item_content instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemContentBinding)bind(component, view, R.layout.item_content);
  }
}
