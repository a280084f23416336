/*
 * Exposes the label, Epoxy list and separator of the mypage_favorite_users layout as final fields,
 * along with the MyPageViewModel that the layout binds. Instances come from the static inflate and
 * bind methods. Each of these hands the same layout resource to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, and the overloads without a component argument pass DataBindingUtil's
 * default component. How a new view model reaches the views is left to the subclass's
 * setViewModel.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

/**
 * Favourite users section of my page: the user list the fragment fills; the label opens the favourite user list.
 */
public abstract class MypageFavoriteUsersBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView mypageFavoriteUserLabel;

  @NonNull
  public final com.airbnb.epoxy.EpoxyRecyclerView mypageFavoriteUserList;

  @NonNull
  public final android.view.View separator1;

  /**
   * Stays null until the subclass's setViewModel stores a model; getViewModel returns whatever is
   * held, null included.
   */
  @Bindable
  protected com.oblara.ttfc.ui.viewmodel.MyPageViewModel mViewModel;

  protected MypageFavoriteUsersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView mypageFavoriteUserLabel,
      com.airbnb.epoxy.EpoxyRecyclerView mypageFavoriteUserList,
      android.view.View separator1) {
    // The local field count tells the base class how many observed objects this binding may
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.mypageFavoriteUserLabel = mypageFavoriteUserLabel;
    this.mypageFavoriteUserList = mypageFavoriteUserList;
    this.separator1 = separator1;
  }

  public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.MyPageViewModel viewModel);

  @Nullable
  public com.oblara.ttfc.ui.viewmodel.MyPageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MypageFavoriteUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root supplies the layout parameters but the new
    // view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MypageFavoriteUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MypageFavoriteUsersBinding>inflateInternal(inflater, R.layout.mypage_favorite_users, root, attachToRoot, component);
  }

  @NonNull
  public static MypageFavoriteUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the returned root is detached and the caller must add
    // it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MypageFavoriteUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MypageFavoriteUsersBinding>inflateInternal(inflater, R.layout.mypage_favorite_users, null, false, component);
  }

  public static MypageFavoriteUsersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MypageFavoriteUsersBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a mypage_favorite_users layout, and the result is
    // cast to this type.
    return (MypageFavoriteUsersBinding)bind(component, view, R.layout.mypage_favorite_users);
  }
}
