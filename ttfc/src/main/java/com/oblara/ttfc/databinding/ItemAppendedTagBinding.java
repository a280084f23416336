/*
 * Gives typed access to the item_appended_tag layout. A CircleImageView icon, the tag
 * ConstraintLayout and its title text view are public final fields, set once by the constructor.
 * Two bindable properties hold the ITag listener and the TagItemViewModel.NewTagItem view model;
 * getters read them, and only a subclass's setters write them. The static inflate and bind
 * factories produce the binding from a LayoutInflater or an already inflated view. Overloads
 * without a component pass the library's default on to the deprecated ones, which inflate or bind
 * against R.layout.item_appended_tag.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.ITag;
import com.oblara.ttfc.ui.viewmodel.items.TagItemViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemAppendedTagBinding extends ViewDataBinding {
  /**
   * The three view references are non-null and fixed for the life of the binding; the subclass
   * supplies them from its mapped views.
   */
  @NonNull
  public final CircleImageView icon;
  @NonNull
  public final ConstraintLayout tag;
  @NonNull
  public final AppCompatTextView tagTitle;
  @Bindable
  protected ITag mListener;
  /**
   * Holds the tag item this row shows; subclasses read it during binding.
   */
  @Bindable
  protected TagItemViewModel.NewTagItem mViewModel;

  protected ItemAppendedTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView icon, ConstraintLayout tag, AppCompatTextView tagTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.tag = tag;
    this.tagTitle = tagTitle;
  }

  /**
   * Implementations store the item, mark it dirty and request a rebind rather than updating views
   * at once.
   */
  public abstract void setViewModel(@Nullable TagItemViewModel.NewTagItem viewModel);

  @Nullable
  public TagItemViewModel.NewTagItem getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations store the listener and request a rebind; getListener then returns it.
   */
  public abstract void setListener(@Nullable ITag listener);

  @Nullable
  public ITag getListener() {
    return mListener;
  }

  @NonNull
  public static ItemAppendedTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAppendedTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppendedTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    // inflateInternal inflates item_appended_tag under root, attaching only if attachToRoot is
    // true, and returns its binding.
    return ViewDataBinding.<ItemAppendedTagBinding>inflateInternal(inflater, R.layout.item_appended_tag, root, attachToRoot, dataBindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemAppendedTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // With a null parent and no attach, the caller must add the returned root view to a container.
    return ViewDataBinding.<ItemAppendedTagBinding>inflateInternal(inflater, R.layout.item_appended_tag, null, false, dataBindingComponent);
  }

  @NonNull
  public static ItemAppendedTagBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppendedTagBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // The layout id selects the binding for the view; the cast assumes the view was inflated from
    // item_appended_tag.
    return (ItemAppendedTagBinding)bind(dataBindingComponent, view, R.layout.item_appended_tag);
  }
}
