/*
 * Declares the typed binding for the profile_favorite_productions layout: it exposes the
 * favorite-production label, the Epoxy list and a separator view, and holds the bindable
 * ProfileViewModel. Every static inflate and bind factory resolves against
 * R.layout.profile_favorite_productions. The non-deprecated overloads only add DataBindingUtil's
 * default component and delegate to the Object-typed deprecated ones, which call ViewDataBinding
 * to inflate or bind.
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
import com.oblara.ttfc.ui.viewmodel.ProfileViewModel;

public abstract class ProfileFavoriteProductionsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView profileFavoriteProductionLabel;

  @NonNull
  public final EpoxyRecyclerView profileFavoriteProductionList;

  @NonNull
  public final View separator1;

  /**
   * Set by the concrete subclass's setViewModel and read by getViewModel, the binding pass and the
   * label's click callback.
   */
  @Bindable
  protected ProfileViewModel mViewModel;

  /**
   * The subclass resolves the views from its bindings array before calling this; _localFieldCount
   * tells the base class how many LiveData slots to keep.
   */
  protected ProfileFavoriteProductionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView profileFavoriteProductionLabel,
      EpoxyRecyclerView profileFavoriteProductionList, View separator1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileFavoriteProductionLabel = profileFavoriteProductionLabel;
    this.profileFavoriteProductionList = profileFavoriteProductionList;
    this.separator1 = separator1;
  }

  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @Nullable
  public ProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProfileFavoriteProductionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, which may be null when none was set, into the
    // Object-typed overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ProfileFavoriteProductionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; with attachToRoot false the
    // parent only supplies layout parameters.
    return ViewDataBinding.<ProfileFavoriteProductionsBinding>inflateInternal(inflater, R.layout.profile_favorite_productions, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileFavoriteProductionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ProfileFavoriteProductionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<ProfileFavoriteProductionsBinding>inflateInternal(inflater, R.layout.profile_favorite_productions, null, false, component);
  }

  public static ProfileFavoriteProductionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   */
  @Deprecated
  public static ProfileFavoriteProductionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind returns the binding for a view already inflated from this layout; the cast assumes the
    // view came from profile_favorite_productions.
    return (ProfileFavoriteProductionsBinding)bind(component, view, R.layout.profile_favorite_productions);
  }
}
