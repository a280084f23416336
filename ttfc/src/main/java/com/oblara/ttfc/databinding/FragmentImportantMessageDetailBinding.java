/*
 * Abstract binding for the important-message detail layout. It holds final references to its nine
 * views, the bindable view model field, and static factories that inflate the layout or attach to
 * an already inflated view. The concrete subclass supplies setViewModel. The inflate and bind
 * variants without a component argument use DataBindingUtil's default component. The variants that
 * take one are marked deprecated.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.tiagohm.markdownview.MarkdownView;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.ImportantMessageDetailViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentImportantMessageDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageButton clipButton;

  @NonNull
  public final AppCompatTextView deliveryDate;

  @NonNull
  public final MarkdownView detailText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Set through the subclass's setViewModel and read back by getViewModel. It is null until a view
   * model is assigned.
   */
  @Bindable
  protected ImportantMessageDetailViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will track. The
   * view arguments are stored as given, in the order the subclass passes them.
   */
  protected FragmentImportantMessageDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, AppCompatImageButton clipButton,
      AppCompatTextView deliveryDate, MarkdownView detailText, ScrollView scrollView,
      AppCompatImageView thumbnail, AppCompatTextView title, Toolbar toolbar,
      AppCompatTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.clipButton = clipButton;
    this.deliveryDate = deliveryDate;
    this.detailText = detailText;
    this.scrollView = scrollView;
    this.thumbnail = thumbnail;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setViewModel(@Nullable ImportantMessageDetailViewModel viewModel);

  @Nullable
  public ImportantMessageDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentImportantMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImportantMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_important_message_detail under root, attaching it only when attachToRoot
    // is true, and returns the binding for it.
    return ViewDataBinding.<FragmentImportantMessageDetailBinding>inflateInternal(inflater, R.layout.fragment_important_message_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImportantMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImportantMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller is responsible for adding the
    // returned root view to a hierarchy.
    return ViewDataBinding.<FragmentImportantMessageDetailBinding>inflateInternal(inflater, R.layout.fragment_important_message_detail, null, false, component);
  }

  public static FragmentImportantMessageDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImportantMessageDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that was already inflated from this layout. The cast assumes the view came from
    // fragment_important_message_detail.
    return (FragmentImportantMessageDetailBinding)bind(component, view, R.layout.fragment_important_message_detail);
  }
}
