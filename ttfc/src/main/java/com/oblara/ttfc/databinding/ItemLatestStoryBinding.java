/*
 * Defines the abstract binding for the latest-story row in the item_latest_story layout. It keeps
 * the four views the row binds, the bindable viewModel and listener fields, and static factories
 * that inflate or attach through ViewDataBinding using the DataBindingUtil default component.
 * Subclasses implement the setters and the binding pass.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

public abstract class ItemLatestStoryBinding extends ViewDataBinding {


    /**
     * Stores the title text, its separate tap area, the on-air date text and the thumbnail card in
     * the order the subclass passes them.
     */
    protected ItemLatestStoryBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView contentTitle
        , android.view.View contentTitleTapArea
        , androidx.appcompat.widget.AppCompatTextView onAirDate
        , androidx.cardview.widget.CardView thumbnail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentTitle = contentTitle;
        this.contentTitleTapArea = contentTitleTapArea;
        this.onAirDate = onAirDate;
        this.thumbnail = thumbnail;
    }
    /**
     * Implementations store the item, mark it dirty and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.LatestStoryItemViewModel.LatestStoryItem viewModel);
    @Nullable
    public com.oblara.ttfc.ui.viewmodel.items.LatestStoryItemViewModel.LatestStoryItem getViewModel() {
        return mViewModel;
    }
    public abstract void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.ILatestStory Listener);
    @Nullable
    public com.oblara.ttfc.ui.viewmodel.interfaces.ILatestStory getListener() {
        return mListener;
    }

    /**
     * Holds the last item set, or null; the getter returns it without checks.
     */
    @Nullable
    @Bindable
    protected com.oblara.ttfc.ui.viewmodel.items.LatestStoryItemViewModel.LatestStoryItem mViewModel;
    /**
     * Holds the click handler, or null until one is set.
     */
    @Nullable
    @Bindable
    protected com.oblara.ttfc.ui.viewmodel.interfaces.ILatestStory mListener;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView contentTitle;
    /**
     * A plain View, separate from the title text, that can carry its own click listener.
     */
    @NonNull
    public final android.view.View contentTitleTapArea;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView onAirDate;
    /**
     * The CardView around the thumbnail image; it can take clicks itself.
     */
    @NonNull
    public final androidx.cardview.widget.CardView thumbnail;

    @NonNull
    public static ItemLatestStoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLatestStoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_latest_story into the given parent and attaches it only when attachToRoot
        // is true.
        return androidx.databinding.ViewDataBinding.<ItemLatestStoryBinding>inflateInternal(inflater, R.layout.item_latest_story, root, attachToRoot, component);
    }
    @NonNull
    public static ItemLatestStoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLatestStoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment; the caller places the root view.
        return androidx.databinding.ViewDataBinding.<ItemLatestStoryBinding>inflateInternal(inflater, R.layout.item_latest_story, null, false, component);
    }
    @NonNull
    public static ItemLatestStoryBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull 
    @Deprecated
    public static ItemLatestStoryBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from item_latest_story, cast to this
        // type.
        return (ItemLatestStoryBinding) bind(component, view, R.layout.item_latest_story);
    }
}
