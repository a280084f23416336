/*
 * Declares the binding for the R.layout.mypage_unregistered_campaign layout: a label text view and
 * an Epoxy recycler list, plus the MyPageViewModel kept in mViewModel. The inflate overloads build
 * the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is
 * already inflated. The plain forms pass DataBindingUtil.getDefaultComponent() to the forms that
 * take a component. A subclass implements setViewModel.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.MyPageViewModel;

public abstract class MypageUnregisteredCampaignBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView mypageCampaignLabel;

  @NonNull
  public final EpoxyRecyclerView unregisteredCampaignList;

  /**
   * Null until setViewModel runs; getViewModel returns it unchecked.
   */
  @Bindable
  protected MyPageViewModel mViewModel;

  /**
   * Takes the views already located in the layout; the list's items are not set here.
   */
  protected MypageUnregisteredCampaignBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView mypageCampaignLabel,
      EpoxyRecyclerView unregisteredCampaignList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mypageCampaignLabel = mypageCampaignLabel;
    this.unregisteredCampaignList = unregisteredCampaignList;
  }

  public abstract void setViewModel(@Nullable MyPageViewModel viewModel);

  @Nullable
  public MyPageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MypageUnregisteredCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MypageUnregisteredCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<MypageUnregisteredCampaignBinding>inflateInternal(inflater, R.layout.mypage_unregistered_campaign, root, attachToRoot, component);
  }

  @NonNull
  public static MypageUnregisteredCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MypageUnregisteredCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<MypageUnregisteredCampaignBinding>inflateInternal(inflater, R.layout.mypage_unregistered_campaign, null, false, component);
  }

  public static MypageUnregisteredCampaignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MypageUnregisteredCampaignBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having been inflated from mypage_unregistered_campaign.
    return (MypageUnregisteredCampaignBinding)bind(component, view, R.layout.mypage_unregistered_campaign);
  }
}
