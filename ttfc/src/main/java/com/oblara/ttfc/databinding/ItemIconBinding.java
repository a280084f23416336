/*
 * Describes the view holder for the item_icon layout: five view references set once at
 * construction, plus a bindable view model and a bindable click listener. Every static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with R.layout.item_icon. When no
 * binding component is passed, the default one is used. The setters are abstract, so the subclass
 * decides how setting these inputs updates the views.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IIconList;
import com.oblara.ttfc.ui.viewmodel.items.IconItemViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("unchecked")
public abstract class ItemIconBinding extends ViewDataBinding {

  @NonNull
  public final CircleImageView icon;

  @NonNull
  public final AppCompatTextView newLabel;

  @NonNull
  public final RelativeLayout selectedScreen;

  @NonNull
  public final View selectedScreenView;

  @NonNull
  public final CardView thumbnail;

  /**
   * getViewModel returns this field. The subclass setter writes it and then schedules a rebind, so
   * a direct write from a subclass changes what getViewModel reports without updating any view.
   */
  @Bindable
  protected IconItemViewModel.IconItem mViewModel;

  @Bindable
  protected IIconList.IOthersIconList mListener;

  /**
   * The subclass passes views it has already found in the inflated tree. _localFieldCount goes
   * straight to ViewDataBinding; ItemIconBindingImpl passes 0 because it tracks no observable
   * fields.
   */
  protected ItemIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView icon, AppCompatTextView newLabel, RelativeLayout selectedScreen,
      View selectedScreenView, CardView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.newLabel = newLabel;
    this.selectedScreen = selectedScreen;
    this.selectedScreenView = selectedScreenView;
    this.thumbnail = thumbnail;
  }

  public abstract void setViewModel(@Nullable IconItemViewModel.IconItem viewModel);

  @Nullable
  public IconItemViewModel.IconItem getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable IIconList.IOthersIconList listener);

  @Nullable
  public IIconList.IOthersIconList getListener() {
    return mListener;
  }

  @NonNull
  public static ItemIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Standard LayoutInflater rules apply: root supplies layout params, and only when attachToRoot
    // is true is the inflated view also added to root.
    return ViewDataBinding.<ItemIconBinding>inflateInternal(inflater, R.layout.item_icon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemIconBinding>inflateInternal(inflater, R.layout.item_icon, null, false, component);
  }

  public static ItemIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemIconBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_icon layout, because the result is cast to this
    // type.
    return (ItemIconBinding)bind(component, view, R.layout.item_icon);
  }
}
