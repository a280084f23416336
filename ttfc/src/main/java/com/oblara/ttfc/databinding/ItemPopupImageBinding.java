/*
 * Declares the typed binding for R.layout.item_popup_image, with one thumbnail image view, a
 * bindable image URL string and a bindable IPopupList listener. Instances come from the inflate
 * overloads or from bind on an existing view. The subclass provides the setters, loads the URL
 * into the thumbnail and routes thumbnail clicks to the listener.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IPopupList;

public abstract class ItemPopupImageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView thumbnail;

  /**
   * Holds the last URL passed to setImageUrl and is null until one is set; getImageUrl returns it
   * unchanged.
   */
  @Bindable
  protected String mImageUrl;

  @Bindable
  protected IPopupList mListener;

  /**
   * The thumbnail arrives already located in the inflated tree.
   */
  protected ItemPopupImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  public abstract void setListener(@Nullable IPopupList listener);

  @Nullable
  public IPopupList getListener() {
    return mListener;
  }

  /**
   * With attachToRoot false, the new view is left detached and root is used only for layout
   * parameters.
   */
  @NonNull
  public static ItemPopupImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopupImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPopupImageBinding>inflateInternal(inflater, R.layout.item_popup_image, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the view stands alone.
   */
  @NonNull
  public static ItemPopupImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopupImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPopupImageBinding>inflateInternal(inflater, R.layout.item_popup_image, null, false, component);
  }

  /**
   * The cast in the two-argument overload assumes the view was inflated from item_popup_image.
   */
  public static ItemPopupImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPopupImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPopupImageBinding)bind(component, view, R.layout.item_popup_image);
  }
}
