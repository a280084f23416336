/*
 * Exposes the views of R.layout.item_campaign and two bindable variables, a CampaignItem view
 * model and an ICampaign listener. It also offers static methods that inflate or bind that layout.
 * The subclass implements both setters and turns their values into view state. The getters here
 * only return what the last setter stored.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.ICampaign;
import com.oblara.ttfc.ui.viewmodel.items.CampaignItemViewModel;

public abstract class ItemCampaignBinding extends ViewDataBinding {
  /**
   * Text view that receives the item's due date.
   */
  @NonNull
  public final AppCompatTextView dueDate;

  /**
   * Container that has an id in the layout; the binding sets nothing on it and only exposes it for
   * direct access.
   */
  @NonNull
  public final LinearLayout labelParent;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Null until setViewModel runs; it is read when views are bound and again when a tap happens.
   */
  @Bindable
  protected CampaignItemViewModel.CampaignItem mViewModel;

  /**
   * Null until setListener runs; with no listener, taps are ignored.
   */
  @Bindable
  protected ICampaign mListener;

  protected ItemCampaignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView dueDate, LinearLayout labelParent, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dueDate = dueDate;
    this.labelParent = labelParent;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable CampaignItemViewModel.CampaignItem ViewModel);

  @Nullable
  public CampaignItemViewModel.CampaignItem getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable ICampaign Listener);

  @Nullable
  public ICampaign getListener() {
    return mListener;
  }

  @NonNull
  public static ItemCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; otherwise it is the same as the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCampaignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCampaignBinding>inflateInternal(inflater, R.layout.item_campaign, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so attaching the root view is up to the caller.
    return ViewDataBinding.<ItemCampaignBinding>inflateInternal(inflater, R.layout.item_campaign, null, false, component);
  }

  @Nullable
  public static ItemCampaignBinding bind(@NonNull View view) {
    // Binds an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static ItemCampaignBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should have been inflated from R.layout.item_campaign.
    return (ItemCampaignBinding)bind(component, view, R.layout.item_campaign);
  }
}
