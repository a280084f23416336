/*
 * Abstract binding for the item_add_tag layout: it keeps two text views plus a tag listener and an
 * add-tag item view model. The concrete subclass implements the setters, which store into the
 * protected fields and schedule a rebind; the getters read those fields back. All inflate and bind
 * overloads reach the data binding runtime with the item_add_tag layout id, and the short forms
 * supply the default component.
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
 * Tag search result that can be added: title and post count; a tap selects it.
 */
public abstract class ItemAddTagBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; the subclass writes the post count text here and the title
   * into tagTitle.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView postCount;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tagTitle;

  /**
   * Set only through the subclass setter and read again when the row is tapped.
   */
  @Bindable
  protected com.oblara.ttfc.ui.viewmodel.interfaces.ITag mListener;

  @Bindable
  protected com.oblara.ttfc.ui.viewmodel.items.TagItemViewModel.AddTagItem mViewModel;

  /**
   * The two views are passed as postCount then tagTitle, which is the order the subclass fills
   * from its bindings array.
   */
  protected ItemAddTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView postCount,
      androidx.appcompat.widget.AppCompatTextView tagTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.postCount = postCount;
    this.tagTitle = tagTitle;
  }

  public abstract void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.ITag listener);

  @Nullable
  public com.oblara.ttfc.ui.viewmodel.interfaces.ITag getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.TagItemViewModel.AddTagItem viewModel);

  @Nullable
  public com.oblara.ttfc.ui.viewmodel.items.TagItemViewModel.AddTagItem getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot true adds the row to root at once; false with a null root returns it detached.
   */
  @NonNull
  public static ItemAddTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddTagBinding>inflateInternal(inflater, R.layout.item_add_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ItemAddTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAddTagBinding>inflateInternal(inflater, R.layout.item_add_tag, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, checked against item_add_tag, instead of inflating a
   * new one.
   */
  public static ItemAddTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddTagBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAddTagBinding)bind(component, view, R.layout.item_add_tag);
  }
}
