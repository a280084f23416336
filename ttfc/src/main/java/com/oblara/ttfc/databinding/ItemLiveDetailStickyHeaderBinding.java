/*
 * Abstract binding for the item_live_detail_sticky_header layout: it keeps two tab text views plus
 * a live detail listener and a sticky header item view model. The subclass implements the setters,
 * which store into the protected fields and schedule a rebind; the getters read the fields back.
 * All inflate and bind overloads reach the data binding runtime with this layout id, and the short
 * forms supply the default component.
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
 * Tabs of the live detail: description and chat; the selected tab is marked.
 */
public abstract class ItemLiveDetailStickyHeaderBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor, together with descriptionTab, and fixed for the life of the
   * binding.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView chatTab;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView descriptionTab;

  /**
   * Written only by the subclass setter; this listener type is the same one the live description
   * row uses.
   */
  @Bindable
  protected com.oblara.ttfc.ui.viewmodel.interfaces.ILiveDetail mListener;

  /**
   * Nullable, since the setter accepts null.
   */
  @Bindable
  protected com.oblara.ttfc.ui.viewmodel.items.LiveDetailItemViewModel.LiveDetailStickyHeaderItem mViewModel;

  /**
   * The tabs arrive as chatTab then descriptionTab, matching the field assignments and the order
   * the subclass passes them.
   */
  protected ItemLiveDetailStickyHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView chatTab,
      androidx.appcompat.widget.AppCompatTextView descriptionTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatTab = chatTab;
    this.descriptionTab = descriptionTab;
  }

  public abstract void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.ILiveDetail listener);

  @Nullable
  public com.oblara.ttfc.ui.viewmodel.interfaces.ILiveDetail getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.LiveDetailItemViewModel.LiveDetailStickyHeaderItem viewModel);

  @Nullable
  public com.oblara.ttfc.ui.viewmodel.items.LiveDetailItemViewModel.LiveDetailStickyHeaderItem getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot true adds the header to root at once; false with a null root returns it detached.
   */
  @NonNull
  public static ItemLiveDetailStickyHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveDetailStickyHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLiveDetailStickyHeaderBinding>inflateInternal(inflater, R.layout.item_live_detail_sticky_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveDetailStickyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ItemLiveDetailStickyHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemLiveDetailStickyHeaderBinding>inflateInternal(inflater, R.layout.item_live_detail_sticky_header, null, false, component);
  }

  /**
   * Wraps an already inflated header view through the default component instead of inflating one.
   */
  public static ItemLiveDetailStickyHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveDetailStickyHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLiveDetailStickyHeaderBinding)bind(component, view, R.layout.item_live_detail_sticky_header);
  }
}
