/*
 * Declares the typed views of the item_existing_tag layout, including a circular icon, two text
 * views and a nested ConstraintLayout. It also declares two bindable variables: an ExistingTagItem
 * view model and an ITag listener. The static inflate and bind overloads pass
 * R.layout.item_existing_tag to ViewDataBinding, which returns the concrete binding cast to this
 * type. Overloads without a component use DataBindingUtil's default component. The setters are
 * abstract, and the getters return the protected fields unchanged.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.ITag;
import com.oblara.ttfc.ui.viewmodel.items.TagItemViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemExistingTagBinding extends ViewDataBinding {
  // views
  @NonNull
  public final CircleImageView icon;

  @NonNull
  public final AppCompatImageView iconComment;

  @NonNull
  public final AppCompatTextView postCount;

  @NonNull
  public final View separator1;

  /**
   * tag is a ConstraintLayout inside the root, not the root itself. The click callback in
   * ItemExistingTagBindingImpl is attached to the root.
   */
  @NonNull
  public final ConstraintLayout tag;

  @NonNull
  public final AppCompatTextView tagTitle;

  // variable values
  @Bindable
  @Nullable
  protected TagItemViewModel.ExistingTagItem mViewModel;

  /**
   * This field is null until setListener runs, so getListener can return null.
   */
  @Bindable
  @Nullable
  protected ITag mListener;

  // methods
  public abstract void setViewModel(@Nullable TagItemViewModel.ExistingTagItem viewModel);

  @Nullable
  public TagItemViewModel.ExistingTagItem getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable ITag listener);

  @Nullable
  public ITag getListener() {
    return mListener;
  }

  @NonNull
  public static ItemExistingTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root. With false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static ItemExistingTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemExistingTagBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_existing_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExistingTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static ItemExistingTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is not attached and its XML layout params are not applied.
    return (ItemExistingTagBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_existing_tag, null, false, component);
  }

  @NonNull
  public static ItemExistingTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExistingTagBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps views that are already inflated instead of inflating new ones.
    return (ItemExistingTagBinding)bind(component, view, R.layout.item_existing_tag);
  }

  /**
   * The six views are stored in the order the concrete subclass casts and passes them.
   */
  protected ItemExistingTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView icon, AppCompatImageView iconComment, AppCompatTextView postCount,
      View separator1, ConstraintLayout tag, AppCompatTextView tagTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.iconComment = iconComment;
    this.postCount = postCount;
    this.separator1 = separator1;
    this.tag = tag;
    this.tagTitle = tagTitle;
  }
}
