/*
 * Exposes the views of R.layout.item_comment as fields: a user icon and name, a post date, comment
 * text, an ellipsis button, a reply count, the nested EpoxyRecyclerView replyList and two
 * separator views. It also declares a CommentItem view model and an IComment listener as bindable
 * variables. Static inflate and bind methods create instances from the layout. The subclass
 * implements both setters and applies their values to the views, and each view field is fixed at
 * construction.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IComment;
import com.oblara.ttfc.ui.viewmodel.items.CommentItemViewModel;

public abstract class ItemCommentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton ellipsisButton;

  @NonNull
  public final AppCompatTextView postDate;

  @NonNull
  public final AppCompatTextView replyCount;

  /**
   * A RecyclerView nested inside the comment item; this class only holds the reference and sets no
   * content on it.
   */
  @NonNull
  public final EpoxyRecyclerView replyList;

  /**
   * Plain View fields: only generic View methods are available on them without a cast.
   */
  @NonNull
  public final View replySeparator;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatImageView userIcon;

  @NonNull
  public final AppCompatTextView userName;

  /**
   * Container around userName; it is a separate field, so it can be reached apart from the name
   * text.
   */
  @NonNull
  public final LinearLayout userNameParent;

  /**
   * Null until setViewModel stores a value; getViewModel returns it.
   */
  @Bindable
  protected CommentItemViewModel.CommentItem mViewModel;

  /**
   * Null until setListener stores a value; getListener returns it.
   */
  @Bindable
  protected IComment mListener;

  /**
   * Receives the views already located in the layout, in the order the fields are declared;
   * _localFieldCount goes to ViewDataBinding as the number of observed local fields.
   */
  protected ItemCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton ellipsisButton, AppCompatTextView postDate,
      AppCompatTextView replyCount, EpoxyRecyclerView replyList, View replySeparator, View separator,
      AppCompatTextView text, AppCompatImageView userIcon, AppCompatTextView userName,
      LinearLayout userNameParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ellipsisButton = ellipsisButton;
    this.postDate = postDate;
    this.replyCount = replyCount;
    this.replyList = replyList;
    this.replySeparator = replySeparator;
    this.separator = separator;
    this.text = text;
    this.userIcon = userIcon;
    this.userName = userName;
    this.userNameParent = userNameParent;
  }

  /**
   * Implemented by the concrete binding; getViewModel returns whatever that implementation last
   * stored in mViewModel.
   */
  public abstract void setViewModel(@Nullable CommentItemViewModel.CommentItem ViewModel);

  @Nullable
  public CommentItemViewModel.CommentItem getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable IComment Listener);

  @Nullable
  public IComment getListener() {
    return mListener;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component with the given parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_comment; when attachToRoot is true the root is added to root.
    return ViewDataBinding.<ItemCommentBinding>inflateInternal(inflater, R.layout.item_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so layout params from a parent are not
    // applied.
    return ViewDataBinding.<ItemCommentBinding>inflateInternal(inflater, R.layout.item_comment, null, false, component);
  }

  @Nullable
  public static ItemCommentBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static ItemCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.item_comment.
    return (ItemCommentBinding)bind(component, view, R.layout.item_comment);
  }
}
