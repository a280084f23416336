/*
 * Declares the views and bindable variables of an own-post list item, plus the ways to create its
 * binding. The card and the image are exposed as final fields. Six bindable values (image URL,
 * scene flag, page number, item, scene label and IMyPost listener) are held for a subclass to
 * bind. Its inflate and bind helpers all resolve to the item_mypost_added_list layout.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IMyPost;
import com.oblara.ttfc.ui.viewmodel.items.OwnPostItemViewModel;

public abstract class ItemMypostAddedListBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView image;

  @Bindable
  protected String mUrl;

  /**
   * This is a boxed Boolean, so it can be null. The implementing binding unboxes null as false,
   * which hides the scene icon.
   */
  @Bindable
  protected Boolean mIsScene;

  /**
   * This is a boxed value, handed unchanged to the listener on a click, null included.
   */
  @Bindable
  protected Integer mPage;

  @Bindable
  protected OwnPostItemViewModel.OwnPostItem mViewModel;

  @Bindable
  protected String mSceneLabel;

  @Bindable
  protected IMyPost mListener;

  /**
   * The subclass passes in the card and image it found in the inflated tree.
   */
  protected ItemMypostAddedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.image = image;
  }

  /**
   * Each setter stores its value, marks it dirty and requests a rebind. The views change on the
   * next binding pass.
   */
  public abstract void setUrl(@Nullable String Url);

  public abstract void setIsScene(@Nullable Boolean IsScene);

  public abstract void setPage(@Nullable Integer Page);

  public abstract void setViewModel(@Nullable OwnPostItemViewModel.OwnPostItem ViewModel);

  public abstract void setSceneLabel(@Nullable String SceneLabel);

  public abstract void setListener(@Nullable IMyPost Listener);

  @Nullable
  public String getUrl() {
    // Each getter returns the value last stored by its setter, or null if none was stored.
    return mUrl;
  }

  @Nullable
  public Boolean getIsScene() {
    return mIsScene;
  }

  @Nullable
  public Integer getPage() {
    return mPage;
  }

  @Nullable
  public String getSceneLabel() {
    return mSceneLabel;
  }

  @Nullable
  public OwnPostItemViewModel.OwnPostItem getViewModel() {
    return mViewModel;
  }

  @Nullable
  public IMyPost getListener() {
    return mListener;
  }

  @NonNull
  public static ItemMypostAddedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default DataBindingComponent was registered through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMypostAddedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<ItemMypostAddedListBinding>inflateInternal(inflater, R.layout.item_mypost_added_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMypostAddedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMypostAddedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root view has no parent until the caller adds it.
    return ViewDataBinding.<ItemMypostAddedListBinding>inflateInternal(inflater, R.layout.item_mypost_added_list, null, false, component);
  }

  public static ItemMypostAddedListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMypostAddedListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_mypost_added_list.
    return (ItemMypostAddedListBinding)bind(component, view, R.layout.item_mypost_added_list);
  }
}
