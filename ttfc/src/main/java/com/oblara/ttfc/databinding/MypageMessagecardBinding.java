/*
 * Gives typed access to the mypage_messagecard layout: a label, an Epoxy list and a separator,
 * plus the MyPageViewModel bound to that layout. An instance comes either from inflating the
 * layout through an inflate overload or from wrapping an existing view with bind. The overloads
 * without a component argument fill in the default binding component and delegate to the
 * deprecated ones, which call ViewDataBinding directly. Storing the model and reacting to it is
 * left to MypageMessagecardBindingImpl through the abstract setViewModel.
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
import com.oblara.ttfc.ui.viewmodel.MyPageViewModel;

public abstract class MypageMessagecardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView mypageMessagecardLabel;

  @NonNull
  public final EpoxyRecyclerView mypageMessagecardList;

  @NonNull
  public final View separator1;

  /**
   * Holds the model most recently passed to setViewModel, or null before any model is set. The
   * click handler in the subclass reads it on each tap.
   */
  @Bindable
  protected MyPageViewModel mViewModel;

  /**
   * The three views are looked up before this runs and stay fixed afterward. _localFieldCount is
   * forwarded to ViewDataBinding as-is.
   */
  protected MypageMessagecardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView mypageMessagecardLabel, EpoxyRecyclerView mypageMessagecardList,
      View separator1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mypageMessagecardLabel = mypageMessagecardLabel;
    this.mypageMessagecardList = mypageMessagecardList;
    this.separator1 = separator1;
  }

  public abstract void setViewModel(@Nullable MyPageViewModel viewModel);

  @Nullable
  public MyPageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot decides whether the inflated root is added to root right away or only takes its
   * layout parameters from it.
   */
  @NonNull
  public static MypageMessagecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MypageMessagecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MypageMessagecardBinding>inflateInternal(inflater, R.layout.mypage_messagecard, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root view wherever it
   * belongs.
   */
  @NonNull
  public static MypageMessagecardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MypageMessagecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MypageMessagecardBinding>inflateInternal(inflater, R.layout.mypage_messagecard, null, false, component);
  }

  /**
   * Reuses a view already inflated from mypage_messagecard instead of building a new hierarchy. A
   * view from any other layout does not match this binding.
   */
  public static MypageMessagecardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MypageMessagecardBinding bind(@NonNull View view, @Nullable Object component) {
    return (MypageMessagecardBinding)bind(component, view, R.layout.mypage_messagecard);
  }
}
