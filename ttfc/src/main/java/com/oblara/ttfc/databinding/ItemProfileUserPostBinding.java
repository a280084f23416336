/*
 * Declares typed handles for the views of the item_profile_user_post layout and the two bindable
 * variables that fill it, a UserPostItem and an IUserPost listener. It also has static factories
 * that inflate that layout or attach to a view already inflated from it. Each view field is final
 * and set once by the constructor, so it stays non-null for the binding's life.
 * ItemProfileUserPostBindingImpl implements the abstract setters and stores into mViewModel and
 * mListener, which the getters here return. The overloads without a component forward to the
 * component-taking ones, passing DataBindingUtil's default component.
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
import androidx.viewpager.widget.ViewPager;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IUserPost;
import com.oblara.ttfc.ui.viewmodel.items.UserPostItemViewModel;

public abstract class ItemProfileUserPostBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout criticalContent;

  @NonNull
  public final AppCompatImageView iconArrowRight;

  @NonNull
  public final ConstraintLayout linkGroup;

  @NonNull
  public final AppCompatImageButton optionButton;

  @NonNull
  public final AppCompatTextView postLabel;

  @NonNull
  public final ConstraintLayout profileContent;

  @NonNull
  public final AppCompatImageView profileIcon;

  @NonNull
  public final LinearLayout responseGroup;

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

  @NonNull
  public final AppCompatTextView userPostContinuationDays;

  @NonNull
  public final AppCompatTextView userPostLinkSubtitle;

  @NonNull
  public final AppCompatTextView userPostLinkTitle;

  @NonNull
  public final AppCompatTextView userPostName;

  @NonNull
  public final AppCompatTextView userPostText;

  @NonNull
  public final AppCompatTextView userPostTitleOfficial;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Holds the last value given to setViewModel and may be null. In ItemProfileUserPostBindingImpl
   * a null value makes the row show default texts, visibilities and icons.
   */
  @Bindable
  protected UserPostItemViewModel.UserPostItem mViewModel;

  /**
   * Receives the row's clicks. ItemProfileUserPostBindingImpl checks it for null on each click, so
   * leaving it unset makes every click do nothing.
   */
  @Bindable
  protected IUserPost mListener;

  /**
   * The caller passes each view already found in the inflated layout, and each is stored
   * unchanged. _localFieldCount is the number of observed fields, which
   * ItemProfileUserPostBindingImpl gives as 0.
   */
  protected ItemProfileUserPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout criticalContent, AppCompatImageView iconArrowRight,
      ConstraintLayout linkGroup, AppCompatImageButton optionButton, AppCompatTextView postLabel,
      ConstraintLayout profileContent, AppCompatImageView profileIcon, LinearLayout responseGroup,
      View separator1, ConstraintLayout spoilerGroup, AppCompatImageView spoilerIcon,
      AppCompatTextView spoilerLabel, ConstraintLayout titleContent,
      AppCompatTextView userPostContinuationDays, AppCompatTextView userPostLinkSubtitle,
      AppCompatTextView userPostLinkTitle, AppCompatTextView userPostName,
      AppCompatTextView userPostText, AppCompatTextView userPostTitleOfficial,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.criticalContent = criticalContent;
    this.iconArrowRight = iconArrowRight;
    this.linkGroup = linkGroup;
    this.optionButton = optionButton;
    this.postLabel = postLabel;
    this.profileContent = profileContent;
    this.profileIcon = profileIcon;
    this.responseGroup = responseGroup;
    this.separator1 = separator1;
    this.spoilerGroup = spoilerGroup;
    this.spoilerIcon = spoilerIcon;
    this.spoilerLabel = spoilerLabel;
    this.titleContent = titleContent;
    this.userPostContinuationDays = userPostContinuationDays;
    this.userPostLinkSubtitle = userPostLinkSubtitle;
    this.userPostLinkTitle = userPostLinkTitle;
    this.userPostName = userPostName;
    this.userPostText = userPostText;
    this.userPostTitleOfficial = userPostTitleOfficial;
    this.viewPager = viewPager;
  }

  /**
   * ItemProfileUserPostBindingImpl stores the value and flags the data views for rebinding on the
   * next pass.
   */
  public abstract void setViewModel(@Nullable UserPostItemViewModel.UserPostItem viewModel);

  @Nullable
  public UserPostItemViewModel.UserPostItem getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable IUserPost listener);

  @Nullable
  public IUserPost getListener() {
    return mListener;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static ItemProfileUserPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileUserPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_profile_user_post and returns the binding created for
    // that layout.
    return ViewDataBinding.<ItemProfileUserPostBinding>inflateInternal(inflater, R.layout.item_profile_user_post, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProfileUserPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileUserPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the root view gets no layout parameters from
    // a parent.
    return ViewDataBinding.<ItemProfileUserPostBinding>inflateInternal(inflater, R.layout.item_profile_user_post, null, false, component);
  }

  @NonNull
  public static ItemProfileUserPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileUserPostBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to look up or create for the view, and the
    // result is cast to this type.
    return (ItemProfileUserPostBinding)bind(component, view, R.layout.item_profile_user_post);
  }
}
