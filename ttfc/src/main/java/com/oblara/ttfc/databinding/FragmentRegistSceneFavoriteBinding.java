/*
 * Declares the binding for the favorite-scene layout. It exposes twelve views found by id,
 * including the cancel, save, close and navigation buttons, a notice text, a thumbnail image, two
 * button containers and two guidelines, plus a bindable view model. setViewModel is left for the
 * implementing class. Each static inflate and bind factory resolves to the
 * fragment_regist_scene_favorite layout.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class FragmentRegistSceneFavoriteBinding extends androidx.databinding.ViewDataBinding {

    /**
     * One of two button groups, next to processButtonContainer below.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat completeButtonContainer;
    @NonNull
    public final android.widget.RelativeLayout favoriteSceneCancelButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton favoriteSceneCloseButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView favoriteSceneNoticeView;
    @NonNull
    public final android.widget.RelativeLayout favoriteSceneSaveButton;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat processButtonContainer;
    @NonNull
    public final android.widget.RelativeLayout registSceneCompleteCloseButton;
    @NonNull
    public final android.widget.RelativeLayout registSceneCompleteMoveListButton;
    @NonNull
    public final android.widget.RelativeLayout registSceneCompleteMovePostButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView sceneThumbnailImage;
    /**
     * Constraint guidelines. They are kept as fields so their positions can be read or changed
     * from code.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline thumbnailGuidelineEnd;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline thumbnailGuidelineStart;
    /**
     * Written by the implementing class's setViewModel and returned by getViewModel.
     */
    @Bindable
    protected com.oblara.ttfc.ui.viewmodel.RegistSceneFavoriteViewModel mViewModel;

    protected FragmentRegistSceneFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.LinearLayoutCompat completeButtonContainer
        , android.widget.RelativeLayout favoriteSceneCancelButton
        , androidx.appcompat.widget.AppCompatImageButton favoriteSceneCloseButton
        , androidx.appcompat.widget.AppCompatTextView favoriteSceneNoticeView
        , android.widget.RelativeLayout favoriteSceneSaveButton
        , androidx.appcompat.widget.LinearLayoutCompat processButtonContainer
        , android.widget.RelativeLayout registSceneCompleteCloseButton
        , android.widget.RelativeLayout registSceneCompleteMoveListButton
        , android.widget.RelativeLayout registSceneCompleteMovePostButton
        , androidx.appcompat.widget.AppCompatImageView sceneThumbnailImage
        , androidx.constraintlayout.widget.Guideline thumbnailGuidelineEnd
        , androidx.constraintlayout.widget.Guideline thumbnailGuidelineStart
    ) {
        // The base class receives the number of observed fields. The view references are assigned
        // afterwards, in declaration order.
        super(_bindingComponent, _root, _localFieldCount);
        this.completeButtonContainer = completeButtonContainer;
        this.favoriteSceneCancelButton = favoriteSceneCancelButton;
        this.favoriteSceneCloseButton = favoriteSceneCloseButton;
        this.favoriteSceneNoticeView = favoriteSceneNoticeView;
        this.favoriteSceneSaveButton = favoriteSceneSaveButton;
        this.processButtonContainer = processButtonContainer;
        this.registSceneCompleteCloseButton = registSceneCompleteCloseButton;
        this.registSceneCompleteMoveListButton = registSceneCompleteMoveListButton;
        this.registSceneCompleteMovePostButton = registSceneCompleteMovePostButton;
        this.sceneThumbnailImage = sceneThumbnailImage;
        this.thumbnailGuidelineEnd = thumbnailGuidelineEnd;
        this.thumbnailGuidelineStart = thumbnailGuidelineStart;
    }
    public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.RegistSceneFavoriteViewModel viewModel);

    @Nullable
    public com.oblara.ttfc.ui.viewmodel.RegistSceneFavoriteViewModel getViewModel() {
        // Null until a view model has been set.
        return mViewModel;
    }

    @NonNull
    public static FragmentRegistSceneFavoriteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRegistSceneFavoriteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the resource id is fixed to fragment_regist_scene_favorite.
        return (FragmentRegistSceneFavoriteBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.oblara.ttfc.R.layout.fragment_regist_scene_favorite, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentRegistSceneFavoriteBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Forwards to the overload that creates an unattached root.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRegistSceneFavoriteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false for attachToRoot, so the caller adds the root view to a
        // hierarchy.
        return (FragmentRegistSceneFavoriteBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.oblara.ttfc.R.layout.fragment_regist_scene_favorite, null, false, component);
    }
    public static FragmentRegistSceneFavoriteBinding bind(@NonNull android.view.View view) {
        // Uses the default component for an already inflated view.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRegistSceneFavoriteBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds an existing view of this layout instead of inflating one.
        return (FragmentRegistSceneFavoriteBinding)bind(component, view, com.oblara.ttfc.R.layout.fragment_regist_scene_favorite);
    }
}
