/*
 * Gives typed access to the views of the official-post list item and to its two bound variables, a
 * click listener and a post item view model. Callers get an instance either by inflating the
 * layout through a static inflate method or by wrapping an already inflated view with bind. They
 * then supply data through setViewModel and setListener, which the concrete subclass implements.
 * The getters only return what the last setter stored.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.ITopUserPost;
import com.oblara.ttfc.ui.viewmodel.items.TopUserPostItemViewModel;

public abstract class ItemTopOfficialPostBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView deliveryDate;

  @NonNull
  public final AppCompatTextView freeLabel;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Stored only by the subclass setter and null until setListener is called; while null, taps on
   * the card do nothing.
   */
  @Bindable
  protected ITopUserPost mListener;

  /**
   * Every text, image and visibility value shown by this item is read from here; when it is null
   * the texts are cleared and both labels are hidden.
   */
  @Bindable
  protected TopUserPostItemViewModel.TopOfficialTopUserPostItem mViewModel;

  /**
   * The views arrive already located by the subclass, and they must be passed in this argument
   * order because each one is assigned to the matching field.
   */
  protected ItemTopOfficialPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, AppCompatTextView deliveryDate, AppCompatTextView freeLabel,
      AppCompatTextView label, AppCompatTextView text, AppCompatImageView thumbnail,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.deliveryDate = deliveryDate;
    this.freeLabel = freeLabel;
    this.label = label;
    this.text = text;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  public abstract void setListener(@Nullable ITopUserPost listener);

  public abstract void setViewModel(
      @Nullable TopUserPostItemViewModel.TopOfficialTopUserPostItem viewModel);

  @Nullable
  public TopUserPostItemViewModel.TopOfficialTopUserPostItem getViewModel() {
    return mViewModel;
  }

  @Nullable
  public ITopUserPost getListener() {
    return mListener;
  }

  @NonNull
  public static ItemTopOfficialPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so callers never pass one themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopOfficialPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTopOfficialPostBinding>inflateInternal(inflater, R.layout.item_top_official_post, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTopOfficialPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopOfficialPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root to a
    // container itself.
    return ViewDataBinding.<ItemTopOfficialPostBinding>inflateInternal(inflater, R.layout.item_top_official_post, null, false, component);
  }

  public static ItemTopOfficialPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopOfficialPostBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_top_official_post layout; the cast narrows the generic
    // binding returned for that layout id.
    return (ItemTopOfficialPostBinding)bind(component, view, R.layout.item_top_official_post);
  }
}
