/*
 * Binds the item_live_chat_header layout, exposing its two count text views and one bindable
 * variable, the chat header item. inflate builds the views from the layout, and bind wraps a view
 * already inflated from it. Storing the item and refreshing the views is left to the concrete
 * subclass.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.items.LiveDetailItemViewModel;

public abstract class ItemLiveChatHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView participantsCount;

  @NonNull
  public final AppCompatTextView postCount;

  /**
   * Header item whose post count and participant count fill the two text views.
   */
  @Bindable
  protected LiveDetailItemViewModel.LiveChatHeaderItem mViewModel;

  protected ItemLiveChatHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView participantsCount, AppCompatTextView postCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.participantsCount = participantsCount;
    this.postCount = postCount;
  }

  /**
   * This setter is abstract so the subclass can mark the item dirty and schedule a refresh when it
   * stores it.
   */
  public abstract void setViewModel(@Nullable LiveDetailItemViewModel.LiveChatHeaderItem viewModel);

  @Nullable
  public LiveDetailItemViewModel.LiveChatHeaderItem getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, the parent is used only to work out layout parameters, and the new
   * root is returned unattached.
   */
  @NonNull
  public static ItemLiveChatHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveChatHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLiveChatHeaderBinding>inflateInternal(inflater, R.layout.item_live_chat_header, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static ItemLiveChatHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveChatHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLiveChatHeaderBinding>inflateInternal(inflater, R.layout.item_live_chat_header, null, false, component);
  }

  @NonNull
  public static ItemLiveChatHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from item_live_chat_header.
   */
  @NonNull
  @Deprecated
  public static ItemLiveChatHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLiveChatHeaderBinding) ViewDataBinding.bind(component, view, R.layout.item_live_chat_header);
  }
}
