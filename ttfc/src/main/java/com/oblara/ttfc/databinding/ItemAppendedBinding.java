/*
 * Gives typed access to the item_appended layout. The constructor sets the two title text views
 * and the thumbnail card once, as public final fields. The IAppended listener and the AppendedItem
 * view model are bindable properties: getters read them, and only a subclass's setters write them.
 * The static inflate and bind factories build the binding from a LayoutInflater or from an already
 * inflated view. The overloads without a component pass the library's default component on to the
 * deprecated overloads, which inflate or bind against R.layout.item_appended.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IAppended;
import com.oblara.ttfc.ui.viewmodel.items.AppendedItemViewModel;

public abstract class ItemAppendedBinding extends ViewDataBinding {
  /**
   * These view fields are non-null because the subclass constructor supplies them from its mapped
   * view array.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView contentTitle;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView episodeTitle;
  @NonNull
  public final androidx.cardview.widget.CardView thumbnail;
  /**
   * Bindable as id 8; the subclass reads it at click time rather than during the binding pass.
   */
  @Bindable
  protected IAppended mListener;
  /**
   * Bindable as id 14; the subclass reads it during each binding pass to fill titles, the image
   * and visibilities, and hands it to the delete callback.
   */
  @Bindable
  protected AppendedItemViewModel.AppendedItem mViewModel;

  protected ItemAppendedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView contentTitle,
      androidx.appcompat.widget.AppCompatTextView episodeTitle,
      androidx.cardview.widget.CardView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTitle = contentTitle;
    this.episodeTitle = episodeTitle;
    this.thumbnail = thumbnail;
  }

  /**
   * Implementations store the item, set a dirty bit and request a rebind; views change only in the
   * next binding pass.
   */
  public abstract void setViewModel(@Nullable AppendedItemViewModel.AppendedItem viewModel);

  @Nullable
  public AppendedItemViewModel.AppendedItem getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable IAppended listener);

  @Nullable
  public IAppended getListener() {
    return mListener;
  }

  @NonNull
  public static ItemAppendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAppendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    // inflateInternal inflates item_appended under root, attaching only if attachToRoot is true,
    // and returns its binding.
    return ViewDataBinding.<ItemAppendedBinding>inflateInternal(inflater, R.layout.item_appended, root, attachToRoot, dataBindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemAppendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // With no parent and no attach, the caller must add the returned root view to a container.
    return ViewDataBinding.<ItemAppendedBinding>inflateInternal(inflater, R.layout.item_appended, null, false, dataBindingComponent);
  }

  @NonNull
  public static ItemAppendedBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppendedBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
    // The layout id selects the binding for the view; the cast assumes the view came from
    // item_appended.
    return (ItemAppendedBinding)bind(dataBindingComponent, view, R.layout.item_appended);
  }
}
