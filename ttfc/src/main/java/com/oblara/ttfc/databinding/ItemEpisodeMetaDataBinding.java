/*
 * Declares the typed views of the item_episode_meta_data layout and two bindable variables, an
 * EpisodeMetaDataItem view model and an IEpisode listener. The static inflate and bind overloads
 * hand the layout id to ViewDataBinding, which builds the concrete binding and returns it cast to
 * this type. Overloads without a component use DataBindingUtil's default component. The setters
 * are abstract, while the getters return the protected fields directly.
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

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IEpisode;
import com.oblara.ttfc.ui.viewmodel.items.EpisodeItemViewModel;

public abstract class ItemEpisodeMetaDataBinding extends ViewDataBinding {
  // views
  @NonNull
  public final AppCompatTextView mainStaff;

  @NonNull
  public final AppCompatTextView mainStaffLabel;

  @NonNull
  public final View separator1;

  // variable values
  @Bindable
  @Nullable
  protected EpisodeItemViewModel.EpisodeMetaDataItem mViewModel;

  @Bindable
  @Nullable
  protected IEpisode mListener;

  // methods
  public abstract void setViewModel(@Nullable EpisodeItemViewModel.EpisodeMetaDataItem viewModel);

  @Nullable
  public EpisodeItemViewModel.EpisodeMetaDataItem getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable IEpisode listener);

  @Nullable
  public IEpisode getListener() {
    return mListener;
  }

  @NonNull
  public static ItemEpisodeMetaDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component. attachToRoot decides
    // whether the new view is added to root or root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static ItemEpisodeMetaDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemEpisodeMetaDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_episode_meta_data, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEpisodeMetaDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static ItemEpisodeMetaDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the inflated view is not attached and the root's XML layout params
    // are not applied.
    return (ItemEpisodeMetaDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_episode_meta_data, null, false, component);
  }

  @NonNull
  public static ItemEpisodeMetaDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEpisodeMetaDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps the views of an item_episode_meta_data layout that is already inflated, instead of
    // inflating a new one.
    return (ItemEpisodeMetaDataBinding)bind(component, view, R.layout.item_episode_meta_data);
  }

  /**
   * The views arrive already cast, in the parameter order, and each is stored in its same-named
   * final field.
   */
  protected ItemEpisodeMetaDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView mainStaff, AppCompatTextView mainStaffLabel, View separator1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainStaff = mainStaff;
    this.mainStaffLabel = mainStaffLabel;
    this.separator1 = separator1;
  }
}
