/*
 * Binds the special feature card layout to a listener and an item view model, and exposes the free
 * label, thumbnail card and title views to callers. The two bindable variables and their getters
 * live here, while the setters and the writes into views belong to a concrete subclass. The static
 * factories all end in inflateInternal or bind with this layout id; the short overloads supply
 * DataBindingUtil's default component.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.ISpecialFeature;
import com.oblara.ttfc.ui.viewmodel.items.SpecialFeatureItemViewModel;

public abstract class ItemProductionSpecialFeatureBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView freeLabel;

  /**
   * The card that holds the thumbnail; it is exposed here, but the binding writes no values to it.
   */
  @NonNull
  public final CardView thumbnail;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Receives the card's click; it is written only through the subclass's setListener.
   */
  @Bindable
  protected ISpecialFeature mListener;

  /**
   * Supplies the title, thumbnail URL and free-label flag; it may be null.
   */
  @Bindable
  protected SpecialFeatureItemViewModel.SpecialFeatureItem mViewModel;

  protected ItemProductionSpecialFeatureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView freeLabel, CardView thumbnail,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.freeLabel = freeLabel;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  public abstract void setListener(@Nullable ISpecialFeature listener);

  @Nullable
  public SpecialFeatureItemViewModel.SpecialFeatureItem getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(
      @Nullable SpecialFeatureItemViewModel.SpecialFeatureItem viewModel);

  @Nullable
  public ISpecialFeature getListener() {
    return mListener;
  }

  @NonNull
  public static ItemProductionSpecialFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductionSpecialFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; otherwise root only provides layout
    // parameters.
    return ViewDataBinding.<ItemProductionSpecialFeatureBinding>inflateInternal(inflater, R.layout.item_production_special_feature, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductionSpecialFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductionSpecialFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root element's layout_* attributes stay unresolved until the
    // view is added to a parent.
    return ViewDataBinding.<ItemProductionSpecialFeatureBinding>inflateInternal(inflater, R.layout.item_production_special_feature, null, false, component);
  }

  public static ItemProductionSpecialFeatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductionSpecialFeatureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout; the cast narrows the general binding type that the base
    // bind returns.
    return (ItemProductionSpecialFeatureBinding)bind(component, view, R.layout.item_production_special_feature);
  }
}
