/*
 * Declares the binding for the post detail header layout. It exposes the layout's views as final
 * fields and holds a @Bindable view model and listener, while a subclass decides how they are
 * applied through the abstract setters. Static inflate and bind methods create a binding for
 * R.layout.item_post_detail_header, either by inflating it or by attaching to an existing view.
 * They use DataBindingUtil's default component unless a component is passed.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IPostDetail;
import com.oblara.ttfc.ui.viewmodel.items.PostDetailItemViewModel;

/**
 * The constructor takes the views already found in the layout, and the fields are final, so every
 * view reference is fixed for the life of the binding.
 */
public abstract class ItemPostDetailHeaderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView appendedList;

  @NonNull
  public final EpoxyRecyclerView body;

  @NonNull
  public final AppCompatImageView iconArrowRight;

  @NonNull
  public final ConstraintLayout linkGroup;

  @NonNull
  public final AppCompatImageButton postButton;

  @NonNull
  public final AppCompatTextView postDetailLinkSubtitle;

  @NonNull
  public final AppCompatTextView postDetailLinkTitle;

  @NonNull
  public final AppCompatTextView postDetailTitleOfficial;

  @NonNull
  public final AppCompatTextView postLabel;

  @NonNull
  public final ConstraintLayout profileContent;

  @NonNull
  public final AppCompatImageView profileIcon;

  @NonNull
  public final LinearLayout responseGroup;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final ConstraintLayout titleContent;

  @NonNull
  public final AppCompatTextView userPostContinuationDays;

  @NonNull
  public final AppCompatTextView userPostName;

  @NonNull
  public final AppCompatTextView userPostText;

  /**
   * getViewModel returns this field, so it reflects a setViewModel call only if the implementation
   * stores the value here.
   */
  @Bindable
  protected PostDetailItemViewModel.PostDetailHeaderItem mViewModel;

  /**
   * getListener returns this field, so it reflects a setListener call only if the implementation
   * stores the value here.
   */
  @Bindable
  protected IPostDetail mListener;

  protected ItemPostDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView appendedList, EpoxyRecyclerView body, AppCompatImageView iconArrowRight,
      ConstraintLayout linkGroup, AppCompatImageButton postButton,
      AppCompatTextView postDetailLinkSubtitle, AppCompatTextView postDetailLinkTitle,
      AppCompatTextView postDetailTitleOfficial, AppCompatTextView postLabel,
      ConstraintLayout profileContent, AppCompatImageView profileIcon, LinearLayout responseGroup,
      AppCompatImageView thumbnail, ConstraintLayout titleContent,
      AppCompatTextView userPostContinuationDays, AppCompatTextView userPostName,
      AppCompatTextView userPostText) {
    // _localFieldCount is the number of observable fields the subclass tracks, and it is handed to
    // ViewDataBinding as is.
    super(_bindingComponent, _root, _localFieldCount);
    this.appendedList = appendedList;
    this.body = body;
    this.iconArrowRight = iconArrowRight;
    this.linkGroup = linkGroup;
    this.postButton = postButton;
    this.postDetailLinkSubtitle = postDetailLinkSubtitle;
    this.postDetailLinkTitle = postDetailLinkTitle;
    this.postDetailTitleOfficial = postDetailTitleOfficial;
    this.postLabel = postLabel;
    this.profileContent = profileContent;
    this.profileIcon = profileIcon;
    this.responseGroup = responseGroup;
    this.thumbnail = thumbnail;
    this.titleContent = titleContent;
    this.userPostContinuationDays = userPostContinuationDays;
    this.userPostName = userPostName;
    this.userPostText = userPostText;
  }

  public abstract void setViewModel(
      @Nullable PostDetailItemViewModel.PostDetailHeaderItem ViewModel);

  @Nullable
  public PostDetailItemViewModel.PostDetailHeaderItem getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable IPostDetail Listener);

  @Nullable
  public IPostDetail getListener() {
    return mListener;
  }

  @NonNull
  public static ItemPostDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater's meaning: root supplies layout params, and the
    // view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the header layout and builds the binding for the inflated views.
    return ViewDataBinding.<ItemPostDetailHeaderBinding>inflateInternal(inflater, R.layout.item_post_detail_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPostDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the view gets no layout params from a
    // parent.
    return ViewDataBinding.<ItemPostDetailHeaderBinding>inflateInternal(inflater, R.layout.item_post_detail_header, null, false, component);
  }

  /**
   * For a view that was already inflated from the header layout, this returns its binding using
   * the default component.
   */
  public static ItemPostDetailHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostDetailHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the header layout on the given view and casts it to this
    // type.
    return (ItemPostDetailHeaderBinding)bind(component, view, R.layout.item_post_detail_header);
  }
}
