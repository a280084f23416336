/*
 * Declares the binding type for the item_my_post layout. It holds final references to the layout's
 * views, plus the listener and OwnPostItem values that a concrete subclass stores through the
 * abstract setters. Static factories inflate or bind the layout. The public inflate and bind
 * overloads pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take an
 * explicit component, which call the ViewDataBinding helpers with R.layout.item_my_post.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IMyPost;
import com.oblara.ttfc.ui.viewmodel.items.OwnPostItemViewModel;

/**
 * Abstract, so instances come from the factories below, which return whatever ViewDataBinding
 * produces for this layout.
 */
public abstract class ItemMyPostBinding extends ViewDataBinding {

    /**
     * Every view reference is final and set once in the constructor, so callers can use these
     * fields directly for the binding's lifetime instead of calling findViewById.
     */
    public final RecyclerView appendedList;
    public final ConstraintLayout buttonParent;
    public final AppCompatImageButton commentButton;
    public final ConstraintLayout criticalContent;
    public final AppCompatButton editButton;
    public final Guideline guidelineEnd;
    public final Guideline guidelineStart;
    public final AppCompatImageView iconArrowRight;
    public final AppCompatImageButton likeButton;
    public final AppCompatTextView likeCount;
    public final ConstraintLayout linkGroup;
    public final AppCompatTextView postLinkSubtitle;
    public final AppCompatTextView postLinkTitle;
    public final AppCompatTextView postText;
    public final RelativeLayout selectedScreen;
    public final View selectedScreenView;
    public final ConstraintLayout spoilerGroup;
    public final AppCompatImageView spoilerIcon;
    public final AppCompatTextView spoilerLabel;
    public final AppCompatTextView statusLabel;
    public final AppCompatImageView userIcon;
    public final AppCompatTextView userName;

    @Bindable
    protected IMyPost mListener;
    @Bindable
    protected OwnPostItemViewModel.OwnPostItem mViewModel;

    /**
     * Receives views already located by the subclass, in alphabetical parameter order. Passing
     * them out of order would swap references of the same type, such as the two guidelines or the
     * many text views, without any compile error.
     */
    protected ItemMyPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView appendedList, ConstraintLayout buttonParent, AppCompatImageButton commentButton,
            ConstraintLayout criticalContent, AppCompatButton editButton, Guideline guidelineEnd,
            Guideline guidelineStart, AppCompatImageView iconArrowRight, AppCompatImageButton likeButton,
            AppCompatTextView likeCount, ConstraintLayout linkGroup, AppCompatTextView postLinkSubtitle,
            AppCompatTextView postLinkTitle, AppCompatTextView postText, RelativeLayout selectedScreen,
            View selectedScreenView, ConstraintLayout spoilerGroup, AppCompatImageView spoilerIcon,
            AppCompatTextView spoilerLabel, AppCompatTextView statusLabel, AppCompatImageView userIcon,
            AppCompatTextView userName) {
        // _localFieldCount tells the base class how many observable fields it must track for
        // changes.
        super(_bindingComponent, _root, _localFieldCount);
        this.appendedList = appendedList;
        this.buttonParent = buttonParent;
        this.commentButton = commentButton;
        this.criticalContent = criticalContent;
        this.editButton = editButton;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.iconArrowRight = iconArrowRight;
        this.likeButton = likeButton;
        this.likeCount = likeCount;
        this.linkGroup = linkGroup;
        this.postLinkSubtitle = postLinkSubtitle;
        this.postLinkTitle = postLinkTitle;
        this.postText = postText;
        this.selectedScreen = selectedScreen;
        this.selectedScreenView = selectedScreenView;
        this.spoilerGroup = spoilerGroup;
        this.spoilerIcon = spoilerIcon;
        this.spoilerLabel = spoilerLabel;
        this.statusLabel = statusLabel;
        this.userIcon = userIcon;
        this.userName = userName;
    }

    /**
     * The concrete binding decides how a new listener or item reaches the views; the getters below
     * only read the stored fields.
     */
    public abstract void setListener(@Nullable IMyPost Listener);
    public abstract void setViewModel(@Nullable OwnPostItemViewModel.OwnPostItem ViewModel);

    @Nullable
    public OwnPostItemViewModel.OwnPostItem getViewModel() {
        return mViewModel;
    }
    @Nullable
    public IMyPost getListener() {
        return mListener;
    }

    @NonNull
    public static ItemMyPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Convenience overload that supplies the app-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMyPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.item_my_post into the given parent, attaching it only
        // when attachToRoot is true, and returns its binding typed by the type argument.
        return ViewDataBinding.<ItemMyPostBinding>inflateInternal(
                inflater, R.layout.item_my_post, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMyPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMyPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the view comes back detached, so the root
        // element's layout params are not resolved against any parent.
        return ViewDataBinding.<ItemMyPostBinding>inflateInternal(
                inflater, R.layout.item_my_post, null, false, component);
    }
    @NonNull
    public static ItemMyPostBinding bind(@NonNull View view) {
        // Binds a view that is already inflated instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMyPostBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_my_post; the layout id lets the library
        // pick the matching binding class.
        return (ItemMyPostBinding)bind(component, view, R.layout.item_my_post);
    }
}
