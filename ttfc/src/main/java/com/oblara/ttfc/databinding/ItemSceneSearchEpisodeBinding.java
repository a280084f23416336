/*
 * Holds the views and the two bindable values for the item_scene_search_episode layout, plus
 * static factories that build a binding for it. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * Overloads without a component pass DataBindingUtil's default one. The subclass's setViewModel
 * and setListener must store into mViewModel and mListener, because that is where the getters here
 * read.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.ISceneSearch;
import com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneSearchItemViewModel;

public abstract class ItemSceneSearchEpisodeBinding extends ViewDataBinding {
 @NonNull
    public final androidx.appcompat.widget.AppCompatTextView episodeTitle;
 @NonNull
    public final android.view.View separator1;
 @NonNull
    public final android.view.View separator2;
 /**
  * Both fields are protected so subclass setters can assign them directly. The getters return null
  * until a setter runs.
  */
 @Bindable 
    protected FavoriteSceneSearchItemViewModel.EpisodeItem mViewModel;
 @Bindable 
    protected ISceneSearch mListener;
    
    protected ItemSceneSearchEpisodeBinding(Object _bindingComponent, View _root,
        int _localFieldCount
         , androidx.appcompat.widget.AppCompatTextView episodeTitle
         , android.view.View separator1
         , android.view.View separator2
        ) {
            // _localFieldCount is the number of observable fields the subclass tracks; the
            // subclass passes 0.
            super(_bindingComponent, _root, _localFieldCount
        );
            this.episodeTitle = episodeTitle;
            this.separator1 = separator1;
            this.separator2 = separator2;
    }

    public abstract void setViewModel(@Nullable FavoriteSceneSearchItemViewModel.EpisodeItem ViewModel);
    
    @Nullable
    public FavoriteSceneSearchItemViewModel.EpisodeItem getViewModel() {
        return mViewModel;
    }
    
    public abstract void setListener(@Nullable ISceneSearch Listener);
    
    @Nullable
    public ISceneSearch getListener() {
        return mListener;
    }
    
    @NonNull
    public static ItemSceneSearchEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSceneSearchEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The root only supplies layout params unless attachToRoot is true. Either way, the
        // binding's root is the newly inflated view.
        return ViewDataBinding.<ItemSceneSearchEpisodeBinding>inflateInternal(inflater, R.layout.item_scene_search_episode, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSceneSearchEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSceneSearchEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment.
        return ViewDataBinding.<ItemSceneSearchEpisodeBinding>inflateInternal(inflater, R.layout.item_scene_search_episode, null, false, component);
    }
    @NonNull
    public static ItemSceneSearchEpisodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSceneSearchEpisodeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from item_scene_search_episode.
        return (ItemSceneSearchEpisodeBinding)bind(component, view, R.layout.item_scene_search_episode);
    }
}
