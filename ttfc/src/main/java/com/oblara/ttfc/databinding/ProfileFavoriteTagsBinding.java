/*
 * Holds typed references to the favorite tags section of the profile layout: its label and its
 * Epoxy tag list. It also keeps the ProfileViewModel that a concrete subclass binds. The static
 * inflate overloads create the layout from R.layout.profile_favorite_tags, and bind wraps a view
 * that has already been inflated. The forms without a component fill in the default binding
 * component and delegate to the deprecated forms that take one. setViewModel supplies the model
 * that drives the section's visibility.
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

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.ProfileViewModel;

public abstract class ProfileFavoriteTagsBinding extends ViewDataBinding {
    /**
     * Both view fields are set once in the constructor from the subclass's view array and are
     * never reassigned.
     */
    @NonNull
    public final AppCompatTextView profileFavoriteTagLabel;
    @NonNull
    public final EpoxyRecyclerView profileFavoriteTagList;
    /**
     * Written by the concrete setViewModel and read back by getViewModel and by the subclass's
     * click handler; it may be null.
     */
    @Bindable
    protected ProfileViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed slots the subclass tracks, passed straight to
     * ViewDataBinding.
     */
    protected ProfileFavoriteTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView profileFavoriteTagLabel, EpoxyRecyclerView profileFavoriteTagList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileFavoriteTagLabel = profileFavoriteTagLabel;
        this.profileFavoriteTagList = profileFavoriteTagList;
    }

    /**
     * Implementations store the model and schedule a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

    @Nullable
    public ProfileViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
     * layout parameters.
     */
    @NonNull
    public static ProfileFavoriteTagsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProfileFavoriteTagsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ProfileFavoriteTagsBinding>inflateInternal(inflater, R.layout.profile_favorite_tags, root, attachToRoot, component);
    }

    /**
     * Inflates detached, with a null root and attachToRoot false, so the caller must add the
     * returned root view itself.
     */
    @NonNull
    public static ProfileFavoriteTagsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProfileFavoriteTagsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ProfileFavoriteTagsBinding>inflateInternal(inflater, R.layout.profile_favorite_tags, null, false, component);
    }

    /**
     * The cast in the delegate assumes the view was inflated from profile_favorite_tags.
     */
    @NonNull
    public static ProfileFavoriteTagsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProfileFavoriteTagsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ProfileFavoriteTagsBinding)bind(component, view, R.layout.profile_favorite_tags);
    }
}
