/*
 * Describes the binding for item_important_message: nine view references fixed at construction and
 * three bindable inputs. The inputs are an important-message view model, a boxed Boolean
 * first-item marker and a listener. As in the other item bindings here, every inflate and bind
 * overload ends in a ViewDataBinding call with R.layout.item_important_message. The setters are
 * abstract, so a subclass decides how each input reaches the views. Each getter returns its field
 * unchanged, so a getter can report a value that has not yet been bound to any view.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.INotification;
import com.oblara.ttfc.ui.viewmodel.items.NotificationItemViewModel;

@SuppressWarnings("unchecked")
public abstract class ItemImportantMessageBinding extends ViewDataBinding {

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final AppCompatImageButton clipButton;

  @NonNull
  public final AppCompatImageView clipIcon;

  @NonNull
  public final AppCompatTextView confirmationFlag;

  @NonNull
  public final AppCompatTextView deliveryDate;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView newArrivalsFlag;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View topSeparator;

  /**
   * getViewModel returns this field. It holds the ImportantMessageItem type nested in
   * NotificationItemViewModel, so callers must pass that specific item type.
   */
  @Bindable
  protected NotificationItemViewModel.ImportantMessageItem mViewModel;

  /**
   * A boxed Boolean, so it can be null as well as true or false. getIsFirst returns null until
   * setIsFirst is called.
   */
  @Bindable
  protected Boolean mIsFirst;

  /**
   * getListener returns this field. Because the setter is abstract, the subclass decides whether
   * the listener is read during binding or only when a view is tapped.
   */
  @Bindable
  protected INotification.IImportantMessage mListener;

  /**
   * Each view argument is stored exactly as given. The subclass that finds the views in the
   * inflated tree decides which layout view goes into which field, so the argument order must
   * match the field order.
   */
  protected ItemImportantMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSeparator, AppCompatImageButton clipButton, AppCompatImageView clipIcon,
      AppCompatTextView confirmationFlag, AppCompatTextView deliveryDate,
      AppCompatTextView description, AppCompatTextView newArrivalsFlag, AppCompatTextView title,
      View topSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSeparator = bottomSeparator;
    this.clipButton = clipButton;
    this.clipIcon = clipIcon;
    this.confirmationFlag = confirmationFlag;
    this.deliveryDate = deliveryDate;
    this.description = description;
    this.newArrivalsFlag = newArrivalsFlag;
    this.title = title;
    this.topSeparator = topSeparator;
  }

  public abstract void setViewModel(@Nullable NotificationItemViewModel.ImportantMessageItem viewModel);

  @Nullable
  public NotificationItemViewModel.ImportantMessageItem getViewModel() {
    return mViewModel;
  }

  /**
   * Taking a Boolean rather than a boolean lets callers reset the marker to null.
   */
  public abstract void setIsFirst(@Nullable Boolean isFirst);

  @Nullable
  public Boolean getIsFirst() {
    return mIsFirst;
  }

  public abstract void setListener(@Nullable INotification.IImportantMessage listener);

  @Nullable
  public INotification.IImportantMessage getListener() {
    return mListener;
  }

  @NonNull
  public static ItemImportantMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemImportantMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and with attachToRoot true the inflated view is also added to
    // root.
    return ViewDataBinding.<ItemImportantMessageBinding>inflateInternal(inflater, R.layout.item_important_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImportantMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemImportantMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach; the caller places the returned root view
    // itself.
    return ViewDataBinding.<ItemImportantMessageBinding>inflateInternal(inflater, R.layout.item_important_message, null, false, component);
  }

  public static ItemImportantMessageBinding bind(@NonNull View view) {
    // Uses the default component; view must be the root of an item_important_message layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemImportantMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type holds only when view came from item_important_message.
    return (ItemImportantMessageBinding)bind(component, view, R.layout.item_important_message);
  }
}
