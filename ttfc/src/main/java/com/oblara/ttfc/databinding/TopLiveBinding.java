/*
 * Declares the typed view handles for the top_live layout: an Epoxy list, a card thumbnail and a
 * label. It also holds the bindable TopViewModel that a concrete subclass writes through
 * setViewModel. Every static factory reaches ViewDataBinding.inflateInternal or bind with
 * R.layout.top_live. The library then returns the subclass that matches the layout.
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
import com.oblara.ttfc.ui.viewmodel.TopViewModel;

public abstract class TopLiveBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final EpoxyRecyclerView liveList;

  @NonNull
  public final CardView liveThumbnail;

  @NonNull
  public final AppCompatTextView topLiveLabel;

  /**
   * Only setViewModel in a subclass assigns this field. getViewModel returns null until that
   * happens.
   */
  @Bindable
  protected TopViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The view arguments
   * come from its bindings array.
   */
  protected TopLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EpoxyRecyclerView liveList, CardView liveThumbnail, AppCompatTextView topLiveLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liveList = liveList;
    this.liveThumbnail = liveThumbnail;
    this.topLiveLabel = topLiveLabel;
  }

  public abstract void setViewModel(@Nullable TopViewModel viewModel);

  @Nullable
  public TopViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TopLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, so callers need no component of
    // their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TopLiveBinding>inflateInternal(inflater, R.layout.top_live, root, attachToRoot, component);
  }

  @NonNull
  public static TopLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TopLiveBinding>inflateInternal(inflater, R.layout.top_live, null, false, component);
  }

  @NonNull
  public static TopLiveBinding bind(@NonNull View view) {
    // The view must be the root of an inflated top_live layout. The cast relies on the library
    // returning the subclass for that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopLiveBinding bind(@NonNull View view, @Nullable Object component) {
    return (TopLiveBinding)bind(component, view, R.layout.top_live);
  }
}
