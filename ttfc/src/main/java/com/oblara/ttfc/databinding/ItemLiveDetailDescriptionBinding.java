/*
 * Binds the item_live_detail_description layout, giving typed access to the description text view
 * and the productParent LinearLayout. It declares two bindable variables: an ILiveDetail listener
 * and the description item. inflate creates the view tree from that layout, and bind wraps a view
 * already inflated from it. A concrete subclass stores the variables and applies them to the views
 * through the abstract setters.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.ILiveDetail;
import com.oblara.ttfc.ui.viewmodel.items.LiveDetailItemViewModel;

public abstract class ItemLiveDetailDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView description;

  /**
   * Typed as LinearLayout, so callers can use its layout methods directly without a cast.
   */
  @NonNull
  public final LinearLayout productParent;

  /**
   * Listener kept for the subclass. getListener returns whatever was last set, which may be null.
   */
  @Bindable
  protected ILiveDetail mListener;

  /**
   * Description item. getViewModel returns the last value passed to setViewModel, which may be
   * null.
   */
  @Bindable
  protected LiveDetailItemViewModel.LiveDescriptionItem mViewModel;

  protected ItemLiveDetailDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView description, LinearLayout productParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.productParent = productParent;
  }

  /**
   * This setter is abstract so the subclass can record the change and request a refresh when it
   * stores the listener.
   */
  public abstract void setListener(@Nullable ILiveDetail listener);

  @Nullable
  public ILiveDetail getListener() {
    return mListener;
  }

  /**
   * This setter is abstract so the subclass can record the change and request a refresh when it
   * stores the item.
   */
  public abstract void setViewModel(@Nullable LiveDetailItemViewModel.LiveDescriptionItem viewModel);

  @Nullable
  public LiveDetailItemViewModel.LiveDescriptionItem getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component and delegates to the deprecated overload that takes the
   * component explicitly.
   */
  @NonNull
  public static ItemLiveDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLiveDetailDescriptionBinding>inflateInternal(inflater, R.layout.item_live_detail_description, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is unattached and gets no layout parameters from
   * a container.
   */
  @NonNull
  public static ItemLiveDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLiveDetailDescriptionBinding>inflateInternal(inflater, R.layout.item_live_detail_description, null, false, component);
  }

  @NonNull
  public static ItemLiveDetailDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from item_live_detail_description.
   */
  @NonNull
  @Deprecated
  public static ItemLiveDetailDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemLiveDetailDescriptionBinding) ViewDataBinding.bind(component, view, R.layout.item_live_detail_description);
  }
}
