/*
 * Gives typed access to the views of the no-favorite dialog layout (card, title area, title text,
 * separator, close button and top button) and to the NoFavoriteViewModel the layout binds.
 * Instances come from the static inflate and bind factories, which pass
 * R.layout.fragment_no_favorite_dialog to ViewDataBinding. A subclass implements setViewModel, and
 * getViewModel returns the model stored there.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.NoFavoriteViewModel;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentNoFavoriteDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageButton closeButton;

  /**
   * Typed as a plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final LinearLayout titleArea;

  @NonNull
  public final AppCompatButton topButton;

  /**
   * Null until a subclass's setViewModel stores a model.
   */
  @Bindable
  protected NoFavoriteViewModel mViewModel;

  /**
   * The views arrive already resolved from the layout and are stored as they are; _localFieldCount
   * goes to the base class.
   */
  protected FragmentNoFavoriteDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardView, AppCompatImageButton closeButton,
      View separator1, AppCompatTextView title, LinearLayout titleArea, AppCompatButton topButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.closeButton = closeButton;
    this.separator1 = separator1;
    this.title = title;
    this.titleArea = titleArea;
    this.topButton = topButton;
  }

  public abstract void setViewModel(@Nullable NoFavoriteViewModel viewModel);

  @Nullable
  public NoFavoriteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNoFavoriteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated factories pass DataBindingUtil's default component, so a component
    // registered with setDefaultComponent is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoFavoriteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot act as in LayoutInflater: root provides layout params and
    // receives the view only when attachToRoot is true.
    return ViewDataBinding.<FragmentNoFavoriteDialogBinding>inflateInternal(inflater, R.layout.fragment_no_favorite_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoFavoriteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoFavoriteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<FragmentNoFavoriteDialogBinding>inflateInternal(inflater, R.layout.fragment_no_favorite_dialog, null, false, component);
  }

  @NonNull
  public static FragmentNoFavoriteDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoFavoriteDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_no_favorite_dialog.
    return (FragmentNoFavoriteDialogBinding)bind(component, view, R.layout.fragment_no_favorite_dialog);
  }
}
