/*
 * Holds the views and the two bindable values for the item_scene_search_production layout, plus
 * static factories that build a binding for it. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * Overloads without a component use DataBindingUtil's default one. The subclass's setListener and
 * setViewModel must store into mListener and mViewModel, because that is where the getters read.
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

public abstract class ItemSceneSearchProductionBinding extends ViewDataBinding {
 @NonNull
    public final androidx.appcompat.widget.AppCompatTextView productionTitle;
 /**
  * A list inside the row. This class only holds the reference; the binding never fills it.
  */
 @NonNull
    public final com.airbnb.epoxy.EpoxyRecyclerView sceneSearchContentList;
 @NonNull
    public final android.view.View separator1;
 @NonNull
    public final androidx.appcompat.widget.AppCompatImageView switchAppearanceButton;
 /**
  * Both fields are protected so subclass setters can assign them directly, and they stay null
  * until set.
  */
 @Bindable 
    protected ISceneSearch mListener;
 @Bindable 
    protected FavoriteSceneSearchItemViewModel.ProductionItem mViewModel;
    
    protected ItemSceneSearchProductionBinding(Object _bindingComponent, View _root,
        int _localFieldCount
         , androidx.appcompat.widget.AppCompatTextView productionTitle
         , com.airbnb.epoxy.EpoxyRecyclerView sceneSearchContentList
         , android.view.View separator1
         , androidx.appcompat.widget.AppCompatImageView switchAppearanceButton
        ) {
            // _localFieldCount is the number of observable fields the subclass tracks; the
            // subclass passes 0.
            super(_bindingComponent, _root, _localFieldCount
        );
            this.productionTitle = productionTitle;
            this.sceneSearchContentList = sceneSearchContentList;
            this.separator1 = separator1;
            this.switchAppearanceButton = switchAppearanceButton;
    }

    public abstract void setListener(@Nullable ISceneSearch Listener);
    
    @Nullable
    public ISceneSearch getListener() {
        return mListener;
    }
    public abstract void setViewModel(@Nullable FavoriteSceneSearchItemViewModel.ProductionItem ViewModel);
    
    @Nullable
    public FavoriteSceneSearchItemViewModel.ProductionItem getViewModel() {
        return mViewModel;
    }
    
    @NonNull
    public static ItemSceneSearchProductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSceneSearchProductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The root only supplies layout params unless attachToRoot is true. The binding's root is
        // the new view.
        return ViewDataBinding.<ItemSceneSearchProductionBinding>inflateInternal(inflater, R.layout.item_scene_search_production, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSceneSearchProductionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSceneSearchProductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment.
        return ViewDataBinding.<ItemSceneSearchProductionBinding>inflateInternal(inflater, R.layout.item_scene_search_production, null, false, component);
    }
    @NonNull
    public static ItemSceneSearchProductionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSceneSearchProductionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from item_scene_search_production.
        return (ItemSceneSearchProductionBinding)bind(component, view, R.layout.item_scene_search_production);
    }
}
