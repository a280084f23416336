/*
 * Declares the views and bindable variables of the viewing history list item, plus the ways to
 * create its binding. It exposes the two title texts, the progress SeekBar and the thumbnail card
 * as final fields. It holds the IViewingHistory listener and the ViewingHistoryItem for a subclass
 * to bind. Its inflate and bind helpers all resolve to the item_mypage_viewing_history layout.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IViewingHistory;
import com.oblara.ttfc.ui.viewmodel.items.ViewingHistoryItemViewModel;

public abstract class ItemMypageViewingHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView contentTitle;

  @NonNull
  public final AppCompatTextView episodeTitle;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final CardView thumbnail;

  @Bindable
  protected IViewingHistory mListener;

  @Bindable
  protected ViewingHistoryItemViewModel.ViewingHistoryItem mViewModel;

  /**
   * The subclass supplies each view already found in the inflated tree, and the local field count
   * is passed on to ViewDataBinding.
   */
  protected ItemMypageViewingHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView contentTitle, AppCompatTextView episodeTitle,
      SeekBar progress, CardView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTitle = contentTitle;
    this.episodeTitle = episodeTitle;
    this.progress = progress;
    this.thumbnail = thumbnail;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so the views change on
   * the next binding pass, not at once.
   */
  public abstract void setListener(@Nullable IViewingHistory listener);

  public abstract void setViewModel(
      @Nullable ViewingHistoryItemViewModel.ViewingHistoryItem viewModel);

  @Nullable
  public ViewingHistoryItemViewModel.ViewingHistoryItem getViewModel() {
    return mViewModel;
  }

  @Nullable
  public IViewingHistory getListener() {
    return mListener;
  }

  @NonNull
  public static ItemMypageViewingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default DataBindingComponent was registered through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMypageViewingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root only when attachToRoot is true,
    // and returns the binding for the inflated view.
    return ViewDataBinding.<ItemMypageViewingHistoryBinding>inflateInternal(inflater, R.layout.item_mypage_viewing_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMypageViewingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMypageViewingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the returned root view has no parent until the caller
    // adds it somewhere.
    return ViewDataBinding.<ItemMypageViewingHistoryBinding>inflateInternal(inflater, R.layout.item_mypage_viewing_history, null, false, component);
  }

  public static ItemMypageViewingHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMypageViewingHistoryBinding bind(@NonNull View view, @Nullable Object component
      ) {
    // Binds a view already inflated from this layout. The cast assumes the view came from
    // item_mypage_viewing_history.
    return (ItemMypageViewingHistoryBinding)bind(component, view, R.layout.item_mypage_viewing_history);
  }
}
