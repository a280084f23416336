/*
 * Declares the typed binding for R.layout.item_post. It exposes twenty views from that layout as
 * final fields, along with a bindable IPost listener and a PostItemViewModel.PostItem view model.
 * Instances come from the inflate overloads, which inflate the layout and map its views, or from
 * bind on a view already inflated from it. The setters are abstract, so a subclass decides how the
 * listener and view model reach the views. This class only stores the views and returns the two
 * bindable values through getters.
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

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IPost;
import com.oblara.ttfc.ui.viewmodel.items.PostItemViewModel;

public abstract class ItemPostBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView appendedList;

  @NonNull
  public final ConstraintLayout criticalContent;

  @NonNull
  public final AppCompatImageView iconArrowRight;

  @NonNull
  public final ConstraintLayout linkGroup;

  @NonNull
  public final AppCompatImageButton postButton;

  @NonNull
  public final AppCompatTextView postContinuationDays;

  @NonNull
  public final AppCompatTextView postLabel;

  @NonNull
  public final AppCompatTextView postLinkSubtitle;

  @NonNull
  public final AppCompatTextView postLinkTitle;

  @NonNull
  public final AppCompatTextView postName;

  @NonNull
  public final AppCompatTextView postText;

  @NonNull
  public final AppCompatTextView postTitleOfficial;

  @NonNull
  public final ConstraintLayout profileContent;

  @NonNull
  public final AppCompatImageView profileIcon;

  @NonNull
  public final LinearLayout responseGroup;

  /**
   * Typed as a plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final ConstraintLayout spoilerGroup;

  @NonNull
  public final AppCompatImageView spoilerIcon;

  @NonNull
  public final AppCompatTextView spoilerLabel;

  @NonNull
  public final ConstraintLayout titleContent;

  /**
   * Holds the last listener given to setListener and is null until one is set; getListener returns
   * it.
   */
  @Bindable
  protected IPost mListener;

  /**
   * Holds the last view model given to setViewModel; getViewModel returns it unchanged, or null.
   */
  @Bindable
  protected PostItemViewModel.PostItem mViewModel;

  /**
   * Views are taken in the same order as the fields are declared. Swapping two arguments of the
   * same type would still compile but would assign the wrong views.
   */
  protected ItemPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView appendedList, ConstraintLayout criticalContent,
      AppCompatImageView iconArrowRight, ConstraintLayout linkGroup,
      AppCompatImageButton postButton, AppCompatTextView postContinuationDays,
      AppCompatTextView postLabel, AppCompatTextView postLinkSubtitle,
      AppCompatTextView postLinkTitle, AppCompatTextView postName, AppCompatTextView postText,
      AppCompatTextView postTitleOfficial, ConstraintLayout profileContent,
      AppCompatImageView profileIcon, LinearLayout responseGroup, View separator1,
      ConstraintLayout spoilerGroup, AppCompatImageView spoilerIcon, AppCompatTextView spoilerLabel,
      ConstraintLayout titleContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appendedList = appendedList;
    this.criticalContent = criticalContent;
    this.iconArrowRight = iconArrowRight;
    this.linkGroup = linkGroup;
    this.postButton = postButton;
    this.postContinuationDays = postContinuationDays;
    this.postLabel = postLabel;
    this.postLinkSubtitle = postLinkSubtitle;
    this.postLinkTitle = postLinkTitle;
    this.postName = postName;
    this.postText = postText;
    this.postTitleOfficial = postTitleOfficial;
    this.profileContent = profileContent;
    this.profileIcon = profileIcon;
    this.responseGroup = responseGroup;
    this.separator1 = separator1;
    this.spoilerGroup = spoilerGroup;
    this.spoilerIcon = spoilerIcon;
    this.spoilerLabel = spoilerLabel;
    this.titleContent = titleContent;
  }

  /**
   * Abstract, so the concrete binding decides how a new listener is recorded and whether it
   * triggers a rebind.
   */
  public abstract void setListener(@Nullable IPost listener);

  @Nullable
  public PostItemViewModel.PostItem getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract like setListener; the value read back by getViewModel is whatever the subclass stores
   * in mViewModel.
   */
  public abstract void setViewModel(@Nullable PostItemViewModel.PostItem viewModel);

  @Nullable
  public IPost getListener() {
    return mListener;
  }

  /**
   * Uses the default component. When attachToRoot is false, the view is returned unattached and
   * root only shapes its layout parameters.
   */
  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component, and the three-argument overload delegates here with
   * DataBindingUtil's default.
   */
  @NonNull
  @Deprecated
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPostBinding>inflateInternal(inflater, R.layout.item_post, root, attachToRoot, component);
  }

  /**
   * No parent and attachToRoot false, so the returned root is standalone.
   */
  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPostBinding>inflateInternal(inflater, R.layout.item_post, null, false, component);
  }

  /**
   * Casts the result of ViewDataBinding's bind for item_post, so the view must come from that
   * layout.
   */
  public static ItemPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPostBinding)bind(component, view, R.layout.item_post);
  }
}
