/*
 * Wraps the mypage_my_post_draft layout, which holds a draft text view and a separator, and
 * carries the MyPageViewModel bound to it. An instance is obtained by inflating the layout with an
 * inflate overload or by binding an existing view with bind. Overloads without a component
 * argument supply the default binding component and forward to the deprecated variants, which call
 * ViewDataBinding. MypageMyPostDraftBindingImpl implements setViewModel and wires clicks on the
 * text view to the model.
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

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.MyPageViewModel;

public abstract class MypageMyPostDraftBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView mypageMyPostDraft;

  @NonNull
  public final View separator1;

  /**
   * Written only through setViewModel. It may be null, and the subclass reads it when the text
   * view is tapped.
   */
  @Bindable
  protected MyPageViewModel mViewModel;

  /**
   * Receives the text view and the separator already resolved from the layout. _localFieldCount is
   * forwarded unchanged.
   */
  protected MypageMyPostDraftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView mypageMyPostDraft, View separator1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mypageMyPostDraft = mypageMyPostDraft;
    this.separator1 = separator1;
  }

  public abstract void setViewModel(@Nullable MyPageViewModel viewModel);

  @Nullable
  public MyPageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated root is added to root immediately. With false, root only
   * provides layout parameters.
   */
  @NonNull
  public static MypageMyPostDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MypageMyPostDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MypageMyPostDraftBinding>inflateInternal(inflater, R.layout.mypage_my_post_draft, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the root view to a container.
   */
  @NonNull
  public static MypageMyPostDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MypageMyPostDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MypageMyPostDraftBinding>inflateInternal(inflater, R.layout.mypage_my_post_draft, null, false, component);
  }

  /**
   * Binds a view that was already inflated from mypage_my_post_draft instead of inflating again.
   */
  public static MypageMyPostDraftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MypageMyPostDraftBinding bind(@NonNull View view, @Nullable Object component) {
    return (MypageMyPostDraftBinding)bind(component, view, R.layout.mypage_my_post_draft);
  }
}
