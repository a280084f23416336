/*
 * Abstract binding for the item_activity layout: it keeps the four row views and two bindable
 * variables, a listener and an item view model. Every static inflate and bind method goes through
 * the data binding runtime with the item_activity layout id, which builds the concrete subclass.
 * The subclass implements the two setters, which store into mListener and mViewModel and schedule
 * a rebind; the getters only read those fields back.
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
 * Activity row: icon, title, description and date; a tap opens the activity.
 */
public abstract class ItemActivityBinding extends ViewDataBinding {
  /**
   * The view fields are final and assigned once in the constructor, so they point at the same row
   * views for the life of the binding.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView description;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView recordData;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  /**
   * Written only by the subclass setter and read back by getListener; the subclass also reads it
   * at tap time.
   */
  @Bindable
  protected com.oblara.ttfc.ui.viewmodel.interfaces.IActivity mListener;

  @Bindable
  protected com.oblara.ttfc.ui.viewmodel.items.ActivityItemViewModel.ActivityItem mViewModel;

  /**
   * The view arguments arrive in the order description, icon, recordData, title, and each is
   * stored in the field of the same name; _localFieldCount goes straight to the runtime.
   */
  protected ItemActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView description,
      androidx.appcompat.widget.AppCompatImageView icon,
      androidx.appcompat.widget.AppCompatTextView recordData,
      androidx.appcompat.widget.AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.icon = icon;
    this.recordData = recordData;
    this.title = title;
  }

  public abstract void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IActivity listener);

  @Nullable
  public com.oblara.ttfc.ui.viewmodel.interfaces.IActivity getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.ActivityItemViewModel.ActivityItem viewModel);

  @Nullable
  public com.oblara.ttfc.ui.viewmodel.items.ActivityItemViewModel.ActivityItem getViewModel() {
    return mViewModel;
  }

  /**
   * A null root with attachToRoot false gives a detached row; attachToRoot true adds the inflated
   * row to root at once.
   */
  @NonNull
  public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemActivityBinding>inflateInternal(inflater, R.layout.item_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemActivityBinding>inflateInternal(inflater, R.layout.item_activity, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating one, resolving it against the
   * item_activity layout through the default component.
   */
  public static ItemActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemActivityBinding)bind(component, view, R.layout.item_activity);
  }
}
