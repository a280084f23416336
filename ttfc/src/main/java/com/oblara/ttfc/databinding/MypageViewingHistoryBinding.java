/*
 * Declares the binding for the R.layout.mypage_viewing_history layout: a label text view, an Epoxy
 * recycler list and a separator view, plus the MyPageViewModel held in mViewModel. The inflate
 * overloads build the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap
 * a view that is already inflated. The plain forms pass DataBindingUtil.getDefaultComponent() to
 * the forms that take a component. A subclass implements setViewModel.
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

public abstract class MypageViewingHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView mypageViewingHistoryLabel;

  @NonNull
  public final EpoxyRecyclerView mypageViewingHistoryList;

  @NonNull
  public final View separator1;

  /**
   * Null until setViewModel runs; getViewModel returns it unchecked.
   */
  @Bindable
  protected MyPageViewModel mViewModel;

  /**
   * Takes the views already located in the layout; the list's items are not set here.
   */
  protected MypageViewingHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView mypageViewingHistoryLabel, EpoxyRecyclerView mypageViewingHistoryList,
      View separator1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mypageViewingHistoryLabel = mypageViewingHistoryLabel;
    this.mypageViewingHistoryList = mypageViewingHistoryList;
    this.separator1 = separator1;
  }

  public abstract void setViewModel(@Nullable MyPageViewModel viewModel);

  @Nullable
  public MyPageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MypageViewingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MypageViewingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<MypageViewingHistoryBinding>inflateInternal(inflater, R.layout.mypage_viewing_history, root, attachToRoot, component);
  }

  @NonNull
  public static MypageViewingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MypageViewingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<MypageViewingHistoryBinding>inflateInternal(inflater, R.layout.mypage_viewing_history, null, false, component);
  }

  public static MypageViewingHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MypageViewingHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from mypage_viewing_history.
    return (MypageViewingHistoryBinding)bind(component, view, R.layout.mypage_viewing_history);
  }
}
