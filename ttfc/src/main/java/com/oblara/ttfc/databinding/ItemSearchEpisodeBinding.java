/*
 * Declares the binding for a search-result episode row: four view references (description, episode
 * title, free label and thumbnail card) and two bindable variables, an EpisodeItem view model and
 * an ISearch listener, whose setters a subclass provides. Each inflate overload uses
 * DataBindingUtil's default component unless given one, and hands item_search_episode to the
 * library. The bind overloads do the same for a view that is already inflated. The getters return
 * only what the setters last stored.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.ISearch;
import com.oblara.ttfc.ui.viewmodel.items.SearchItemViewModel;

public abstract class ItemSearchEpisodeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView episodeTitle;

  @NonNull
  public final AppCompatTextView freeLabel;

  @NonNull
  public final CardView thumbnail;

  @Bindable
  protected SearchItemViewModel.EpisodeItem mViewModel;

  @Bindable
  protected ISearch mListener;

  /**
   * Three of the four view parameters share one type, so passing them out of order would still
   * compile but bind the wrong views; each field is final and set once.
   */
  protected ItemSearchEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView description, AppCompatTextView episodeTitle,
      AppCompatTextView freeLabel, CardView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.episodeTitle = episodeTitle;
    this.freeLabel = freeLabel;
    this.thumbnail = thumbnail;
  }

  public abstract void setViewModel(@Nullable SearchItemViewModel.EpisodeItem viewModel);

  @Nullable
  public SearchItemViewModel.EpisodeItem getViewModel() {
    return mViewModel;
  }

  /**
   * Takes the same ISearch type as the content row, so one listener object can serve both rows.
   */
  public abstract void setListener(@Nullable ISearch listener);

  @Nullable
  public ISearch getListener() {
    return mListener;
  }

  @NonNull
  public static ItemSearchEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemSearchEpisodeBinding>inflateInternal(inflater, R.layout.item_search_episode, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchEpisodeBinding>inflateInternal(inflater, R.layout.item_search_episode, null, false, component);
  }

  public static ItemSearchEpisodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchEpisodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_search_episode layout.
    return (ItemSearchEpisodeBinding)bind(component, view, R.layout.item_search_episode);
  }
}
