/*
 * Abstract binding for the item_age_limit layout, which has one text view and one String variable.
 * The subclass implements setText, which stores into mText and schedules a rebind; getText reads
 * it back. Each inflate and bind overload reaches the data binding runtime with the item_age_limit
 * layout id, and the short forms supply the default component.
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
 * Age limit label of an episode list header.
 */
public abstract class ItemAgeLimitBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor; the subclass writes mText into it on each rebind.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView ageLimitText;

  /**
   * Null is allowed and reaches the view unchanged.
   */
  @Bindable
  protected java.lang.String mText;

  protected ItemAgeLimitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView ageLimitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageLimitText = ageLimitText;
  }

  public abstract void setText(@Nullable java.lang.String text);

  @Nullable
  public java.lang.String getText() {
    return mText;
  }

  /**
   * attachToRoot true adds the label to root; false with a null root returns it detached.
   */
  @NonNull
  public static ItemAgeLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAgeLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAgeLimitBinding>inflateInternal(inflater, R.layout.item_age_limit, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAgeLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ItemAgeLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAgeLimitBinding>inflateInternal(inflater, R.layout.item_age_limit, null, false, component);
  }

  /**
   * Wraps an already inflated item_age_limit view instead of inflating one.
   */
  public static ItemAgeLimitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAgeLimitBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAgeLimitBinding)bind(component, view, R.layout.item_age_limit);
  }
}
