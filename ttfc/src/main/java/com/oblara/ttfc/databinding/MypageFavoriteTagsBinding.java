/*
 * Abstract binding for the mypage_favorite_tags layout. It exposes the label and separator views
 * and one bindable MyPageViewModel, which subclasses store through the abstract setViewModel. The
 * static inflate and bind overloads resolve to inflateInternal or bind with this layout, using
 * DataBindingUtil.getDefaultComponent() when no component is given. The deprecated overloads take
 * the component explicitly.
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
 * Favourite tags section of my page; the label opens the favourite tag list.
 */
public abstract class MypageFavoriteTagsBinding extends ViewDataBinding {
  /**
   * The implementation attaches its click callback to this label, not to the root.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView mypageFavoriteTagLabel;

  @NonNull
  public final android.view.View separator1;

  /**
   * Read at tap time; while it is null, taps on the label do nothing.
   */
  @Bindable
  protected com.oblara.ttfc.ui.viewmodel.MyPageViewModel mViewModel;

  protected MypageFavoriteTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView mypageFavoriteTagLabel,
      android.view.View separator1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mypageFavoriteTagLabel = mypageFavoriteTagLabel;
    this.separator1 = separator1;
  }

  /**
   * The implementation sets dirty bit 0x1, notifies id 14 and requests a rebind.
   */
  public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.MyPageViewModel viewModel);

  @Nullable
  public com.oblara.ttfc.ui.viewmodel.MyPageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MypageFavoriteTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params, and the view joins it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MypageFavoriteTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MypageFavoriteTagsBinding>inflateInternal(inflater, R.layout.mypage_favorite_tags, root, attachToRoot, component);
  }

  @NonNull
  public static MypageFavoriteTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MypageFavoriteTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root is left detached.
    return ViewDataBinding.<MypageFavoriteTagsBinding>inflateInternal(inflater, R.layout.mypage_favorite_tags, null, false, component);
  }

  public static MypageFavoriteTagsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MypageFavoriteTagsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout in its binding.
    return (MypageFavoriteTagsBinding)bind(component, view, R.layout.mypage_favorite_tags);
  }
}
