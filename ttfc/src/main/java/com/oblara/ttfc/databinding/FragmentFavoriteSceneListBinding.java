/*
 * Declares the views and static entry points of the fragment_favorite_scene_list binding, and
 * holds a FavoriteSceneListViewModel for a subclass to bind. The inflate overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads, which inflate
 * the layout through ViewDataBinding.inflateInternal. bind does the same for a view that already
 * exists. A concrete subclass receives the views through the protected constructor and implements
 * setViewModel.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.FavoriteSceneListViewModel;

public abstract class FragmentFavoriteSceneListBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView favoriteSceneEditSearch;
    @NonNull
    public final EpoxyRecyclerView favoriteSceneGrid;
    @NonNull
    public final EpoxyRecyclerView favoriteSceneList;
    @NonNull
    public final AppCompatImageButton sortButton;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshGrid;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshList;
    @NonNull
    public final AppCompatImageButton thumbnailChangeButton;
    @Bindable
    protected FavoriteSceneListViewModel mViewModel;
    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
     */
    protected FragmentFavoriteSceneListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView favoriteSceneEditSearch, EpoxyRecyclerView favoriteSceneGrid,
        EpoxyRecyclerView favoriteSceneList, AppCompatImageButton sortButton,
        SwipeRefreshLayout swipeRefreshGrid, SwipeRefreshLayout swipeRefreshList,
        AppCompatImageButton thumbnailChangeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.favoriteSceneEditSearch = favoriteSceneEditSearch;
        this.favoriteSceneGrid = favoriteSceneGrid;
        this.favoriteSceneList = favoriteSceneList;
        this.sortButton = sortButton;
        this.swipeRefreshGrid = swipeRefreshGrid;
        this.swipeRefreshList = swipeRefreshList;
        this.thumbnailChangeButton = thumbnailChangeButton;
    }

    public abstract void setViewModel(@Nullable FavoriteSceneListViewModel viewModel);

    @Nullable
    public FavoriteSceneListViewModel getViewModel() {
        // Returns null until a view model has been set.
        return mViewModel;
    }

    @NonNull
    public static FragmentFavoriteSceneListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null. attachToRoot decides whether the inflated tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFavoriteSceneListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_favorite_scene_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFavoriteSceneListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFavoriteSceneListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent's layout params are applied
        // to the root view.
        return ViewDataBinding.<FragmentFavoriteSceneListBinding>inflateInternal(inflater, R.layout.fragment_favorite_scene_list, null, false, component);
    }

    public static FragmentFavoriteSceneListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFavoriteSceneListBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Passes this layout's id along to bind a view that was already inflated from
        // fragment_favorite_scene_list.
        return (FragmentFavoriteSceneListBinding)bind(component, view, R.layout.fragment_favorite_scene_list);
    }
}
