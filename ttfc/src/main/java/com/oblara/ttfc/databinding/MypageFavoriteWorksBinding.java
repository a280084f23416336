/*
 * Exposes the label and separator of the mypage_favorite_works layout, together with the
 * MyPageViewModel it binds. Callers obtain instances only through the static inflate and bind
 * methods. All of these pass the mypage_favorite_works resource to ViewDataBinding, using
 * DataBindingUtil's default component when none is given. The subclass implements setViewModel and
 * decides what a new model changes.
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
 * Favourite works section of my page; the label opens the favourite production list.
 */
public abstract class MypageFavoriteWorksBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView mypageFavoriteWorkLabel;

  @NonNull
  public final android.view.View separator1;

  /**
   * Null until the subclass stores a model; it is the same MyPageViewModel type that the favourite
   * users section binds.
   */
  @Bindable
  protected com.oblara.ttfc.ui.viewmodel.MyPageViewModel mViewModel;

  protected MypageFavoriteWorksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView mypageFavoriteWorkLabel,
      android.view.View separator1) {
    // The subclass passes 0 here, as it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.mypageFavoriteWorkLabel = mypageFavoriteWorkLabel;
    this.separator1 = separator1;
  }

  public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.MyPageViewModel viewModel);

  @Nullable
  public com.oblara.ttfc.ui.viewmodel.MyPageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MypageFavoriteWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload, which attaches the view to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MypageFavoriteWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MypageFavoriteWorksBinding>inflateInternal(inflater, R.layout.mypage_favorite_works, root, attachToRoot, component);
  }

  @NonNull
  public static MypageFavoriteWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload with no parent, so the view is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MypageFavoriteWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MypageFavoriteWorksBinding>inflateInternal(inflater, R.layout.mypage_favorite_works, null, false, component);
  }

  public static MypageFavoriteWorksBinding bind(@NonNull View view) {
    // Builds the binding for a view already inflated from mypage_favorite_works, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MypageFavoriteWorksBinding bind(@NonNull View view, @Nullable Object component) {
    return (MypageFavoriteWorksBinding)bind(component, view, R.layout.mypage_favorite_works);
  }
}
