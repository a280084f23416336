/*
 * Declares the production search row binding: it exposes the genre icon list, thumbnail card,
 * title and top separator views, and holds three bindable values: the production view model, an
 * ISearch listener and a nullable isFirst flag. Each value has a public getter and an abstract
 * setter left to the subclass. The static factories inflate or attach the item_search_production
 * layout and return the concrete binding.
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

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.ISearch;
import com.oblara.ttfc.ui.viewmodel.items.SearchItemViewModel;

public abstract class ItemSearchProductionBinding extends ViewDataBinding {
  @Bindable
  protected SearchItemViewModel.ProductionItem mViewModel;
  @NonNull
  public final EpoxyRecyclerView genreIconList;

  @NonNull
  public final CardView thumbnail;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View topSeparator;

  @Bindable
  protected ISearch mListener;

  /**
   * A boxed Boolean, so it can be null as well as true or false; getIsFirst returns it unchanged.
   */
  @Bindable
  protected Boolean mIsFirst;

  /**
   * The four views are found by the subclass in the inflated tree and stored here as final
   * references.
   */
  protected ItemSearchProductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EpoxyRecyclerView genreIconList, CardView thumbnail, AppCompatTextView title,
      View topSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genreIconList = genreIconList;
    this.thumbnail = thumbnail;
    this.title = title;
    this.topSeparator = topSeparator;
  }

  public abstract void setViewModel(@Nullable SearchItemViewModel.ProductionItem viewModel);

  @Nullable
  public SearchItemViewModel.ProductionItem getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable ISearch listener);

  @Nullable
  public ISearch getListener() {
    return mListener;
  }

  public abstract void setIsFirst(@Nullable Boolean isFirst);

  @Nullable
  public Boolean getIsFirst() {
    return mIsFirst;
  }

  @NonNull
  public static ItemSearchProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchProductionBinding>inflateInternal(inflater, R.layout.item_search_production, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchProductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root to a container.
    return ViewDataBinding.<ItemSearchProductionBinding>inflateInternal(inflater, R.layout.item_search_production, null, false, component);
  }

  public static ItemSearchProductionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchProductionBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for an already inflated view by the item_search_production layout
    // id, and the result is cast to this type.
    return (ItemSearchProductionBinding)bind(component, view, R.layout.item_search_production);
  }
}
