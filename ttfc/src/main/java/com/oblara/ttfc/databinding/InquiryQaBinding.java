/*
 * Abstract binding for the inquiry_qa layout holding two text views, an EpoxyRecyclerView and a
 * bindable InquiryViewModel; subclasses implement setViewModel. The inflate overloads without a
 * component add DataBindingUtil's default component and end in inflateInternal with
 * R.layout.inquiry_qa, while bind wraps a view already inflated from that layout.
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
import com.oblara.ttfc.ui.viewmodel.InquiryViewModel;

public abstract class InquiryQaBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView inquiryLinkContent;

  @NonNull
  public final EpoxyRecyclerView inquiryLinkList;

  @NonNull
  public final AppCompatTextView inquiryQA;

  /**
   * Null until a subclass's setViewModel stores a model; getViewModel returns it unchanged.
   */
  @Bindable
  protected InquiryViewModel mViewModel;

  /**
   * Subclasses must pass the views in this order: link content, link list, then the QA text view.
   */
  protected InquiryQaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView inquiryLinkContent, EpoxyRecyclerView inquiryLinkList,
      AppCompatTextView inquiryQA) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inquiryLinkContent = inquiryLinkContent;
    this.inquiryLinkList = inquiryLinkList;
    this.inquiryQA = inquiryQA;
  }

  public abstract void setViewModel(@Nullable InquiryViewModel ViewModel);

  @Nullable
  public InquiryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static InquiryQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.inquiry_qa under root and returns the binding created for
    // it.
    return ViewDataBinding.<InquiryQaBinding>inflateInternal(inflater, R.layout.inquiry_qa, root, attachToRoot, component);
  }

  @NonNull
  public static InquiryQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<InquiryQaBinding>inflateInternal(inflater, R.layout.inquiry_qa, null, false, component);
  }

  @NonNull
  public static InquiryQaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InquiryQaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id matching this binding class.
    return (InquiryQaBinding)bind(component, view, R.layout.inquiry_qa);
  }
}
