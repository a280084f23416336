/*
 * Declares the binding for a search-result content row: ten view references, among them the
 * thumbnail card, labels, open and close buttons and an episode list, plus two bindable variables,
 * a ContentItem view model and an ISearch listener. A subclass supplies the setters and all
 * binding logic; the getters here return only what those setters stored. The static inflate and
 * bind overloads resolve item_search_content through the data binding library, using
 * DataBindingUtil's default component unless one is passed. Every view field is final and set once
 * from views the subclass has already located.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.ISearch;
import com.oblara.ttfc.ui.viewmodel.items.SearchItemViewModel;

public abstract class ItemSearchContentBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatTextView contentLabel;

  @NonNull
  public final AppCompatTextView contentTitle;

  @NonNull
  public final AppCompatTextView deliveryDate;

  @NonNull
  public final EpoxyRecyclerView episodeList;

  @NonNull
  public final AppCompatTextView freeLabel;

  @NonNull
  public final LinearLayout genreLabelParent;

  @NonNull
  public final AppCompatImageButton openButton;

  @NonNull
  public final CardView thumbnail;

  @Bindable
  protected SearchItemViewModel.ContentItem mViewModel;

  @Bindable
  protected ISearch mListener;

  /**
   * Parameters arrive in alphabetical order of field name; several share the AppCompatTextView and
   * AppCompatImageButton types, so passing two of them out of order would still compile and bind
   * the wrong views.
   */
  protected ItemSearchContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, AppCompatImageButton closeButton, AppCompatTextView contentLabel,
      AppCompatTextView contentTitle, AppCompatTextView deliveryDate,
      EpoxyRecyclerView episodeList, AppCompatTextView freeLabel,
      LinearLayout genreLabelParent, AppCompatImageButton openButton, CardView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.closeButton = closeButton;
    this.contentLabel = contentLabel;
    this.contentTitle = contentTitle;
    this.deliveryDate = deliveryDate;
    this.episodeList = episodeList;
    this.freeLabel = freeLabel;
    this.genreLabelParent = genreLabelParent;
    this.openButton = openButton;
    this.thumbnail = thumbnail;
  }

  /**
   * The implementing class ORs a dirty bit, notifies property 14 and requests a rebind.
   */
  public abstract void setViewModel(@Nullable SearchItemViewModel.ContentItem viewModel);

  @Nullable
  public SearchItemViewModel.ContentItem getViewModel() {
    return mViewModel;
  }

  /**
   * Unlike the series row, the implementation here also flags and notifies listener changes.
   */
  public abstract void setListener(@Nullable ISearch listener);

  @Nullable
  public ISearch getListener() {
    return mListener;
  }

  @NonNull
  public static ItemSearchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchContentBinding>inflateInternal(inflater, R.layout.item_search_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller must add the returned root view itself.
    return ViewDataBinding.<ItemSearchContentBinding>inflateInternal(inflater, R.layout.item_search_content, null, false, component);
  }

  public static ItemSearchContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_search_content layout.
    return (ItemSearchContentBinding)bind(component, view, R.layout.item_search_content);
  }
}
