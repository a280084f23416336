/*
 * Holds typed references to the views of R.layout.item_book and to an IBookPagerListener variable,
 * and offers static methods that inflate or bind that layout through ViewDataBinding. The subclass
 * implements setListener and turns the listener into view behaviour. Callers get an instance only
 * from inflate or bind, then supply a listener.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IBookPagerListener;
import com.github.chrisbanes.photoview.PhotoView;

public abstract class ItemBookBinding extends ViewDataBinding {
  /**
   * Root ConstraintLayout of the page item, assigned once in the constructor.
   */
  @NonNull
  public final ConstraintLayout bookGroup;

  @NonNull
  public final PhotoView page;

  /**
   * Null until the subclass's setListener stores a value; getListener returns it unchanged.
   */
  @Bindable
  protected IBookPagerListener mListener;

  protected ItemBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bookGroup, PhotoView page) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookGroup = bookGroup;
    this.page = page;
  }

  public abstract void setListener(@Nullable IBookPagerListener Listener);

  @Nullable
  public IBookPagerListener getListener() {
    return mListener;
  }

  @NonNull
  public static ItemBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so it behaves like the four-argument overload
    // for callers that have no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBookBinding>inflateInternal(inflater, R.layout.item_book, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<ItemBookBinding>inflateInternal(inflater, R.layout.item_book, null, false, component);
  }

  @Nullable
  public static ItemBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static ItemBookBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library result to this type; the view should come from R.layout.item_book.
    return (ItemBookBinding)bind(component, view, R.layout.item_book);
  }
}
