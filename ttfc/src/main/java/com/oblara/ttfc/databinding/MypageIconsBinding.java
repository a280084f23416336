/*
 * Exposes the views of the mypage_icons layout, which are a label, an Epoxy list and a separator,
 * together with the MyPageViewModel bound to it. Callers get an instance in one of two ways: an
 * inflate overload builds the layout, or bind attaches to a view that is already inflated. Each
 * overload without a component argument passes the default binding component to its deprecated
 * counterpart, and that counterpart does the work. MypageIconsBindingImpl implements setViewModel
 * and decides what the model drives.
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

public abstract class MypageIconsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView mypageIconLabel;

  @NonNull
  public final EpoxyRecyclerView mypageIconList;

  @NonNull
  public final View separator1;

  /**
   * Only the subclass's setViewModel writes this field, and both getViewModel and the click path
   * read it. It stays null until a model is supplied.
   */
  @Bindable
  protected MyPageViewModel mViewModel;

  /**
   * The view references arrive already resolved from the inflated layout and never change for the
   * life of the binding. _localFieldCount is passed through to ViewDataBinding unchanged.
   */
  protected MypageIconsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView mypageIconLabel, EpoxyRecyclerView mypageIconList, View separator1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mypageIconLabel = mypageIconLabel;
    this.mypageIconList = mypageIconList;
    this.separator1 = separator1;
  }

  public abstract void setViewModel(@Nullable MyPageViewModel viewModel);

  @Nullable
  public MyPageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, and the caller must add the
   * returned binding's root view to a parent itself.
   */
  @NonNull
  public static MypageIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MypageIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MypageIconsBinding>inflateInternal(inflater, R.layout.mypage_icons, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no container layout parameters until it is
   * added somewhere.
   */
  @NonNull
  public static MypageIconsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MypageIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MypageIconsBinding>inflateInternal(inflater, R.layout.mypage_icons, null, false, component);
  }

  /**
   * Wraps a view that already holds the mypage_icons hierarchy instead of inflating a new one, so
   * the view passed in must come from that layout.
   */
  public static MypageIconsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MypageIconsBinding bind(@NonNull View view, @Nullable Object component) {
    return (MypageIconsBinding)bind(component, view, R.layout.mypage_icons);
  }
}
