/*
 * Wraps the mypage_playlist layout, which has a playlist label and a separator, together with the
 * MyPageViewModel bound to it. The static inflate overloads build the layout, and bind wraps a
 * view that has already been inflated. Overloads without a component argument add the default
 * binding component and call the deprecated forms, which reach ViewDataBinding.
 * MypagePlaylistBindingImpl implements setViewModel and routes taps on the label to the model.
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

public abstract class MypagePlaylistBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView mypagePlaylistLabel;

  @NonNull
  public final View separator1;

  /**
   * Null until setViewModel is called. It is read again on each tap by the subclass's click
   * handler.
   */
  @Bindable
  protected MyPageViewModel mViewModel;

  /**
   * The label and the separator are resolved from the layout before this constructor runs and
   * never change afterward.
   */
  protected MypagePlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView mypagePlaylistLabel, View separator1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mypagePlaylistLabel = mypagePlaylistLabel;
    this.separator1 = separator1;
  }

  public abstract void setViewModel(@Nullable MyPageViewModel viewModel);

  @Nullable
  public MyPageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot chooses between adding the inflated root to root now and only borrowing root's
   * layout parameters.
   */
  @NonNull
  public static MypagePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MypagePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MypagePlaylistBinding>inflateInternal(inflater, R.layout.mypage_playlist, root, attachToRoot, component);
  }

  /**
   * Inflates without a container, so the caller must attach the returned root view.
   */
  @NonNull
  public static MypagePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MypagePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MypagePlaylistBinding>inflateInternal(inflater, R.layout.mypage_playlist, null, false, component);
  }

  /**
   * Reuses an existing view inflated from mypage_playlist rather than inflating a new one.
   */
  public static MypagePlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MypagePlaylistBinding bind(@NonNull View view, @Nullable Object component) {
    return (MypagePlaylistBinding)bind(component, view, R.layout.mypage_playlist);
  }
}
