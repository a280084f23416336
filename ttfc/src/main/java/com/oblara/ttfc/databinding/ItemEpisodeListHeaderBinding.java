/*
 * Declares the twenty view references and two bindable variables, a header view model and an
 * episode listener, for the item_episode_list_header layout. A subclass must implement the setters
 * for both variables. The static inflate methods create a binding by inflating that layout, and
 * the bind methods attach one to an already inflated view. The overloads without a component pass
 * the default component from DataBindingUtil. Each view field is final and is set once by the
 * constructor.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IEpisode;
import com.oblara.ttfc.ui.viewmodel.items.EpisodeItemViewModel;

public abstract class ItemEpisodeListHeaderBinding extends ViewDataBinding {
    /**
     * A Barrier positions sibling views in a ConstraintLayout and is not drawn itself.
     */
    @NonNull
    public final Barrier accordionButtonsBarrier;

    @NonNull
    public final EpoxyRecyclerView ageLimitList;

    @NonNull
    public final AppCompatImageButton closeButton;

    @NonNull
    public final AppCompatImageButton commentButton;

    @NonNull
    public final AppCompatTextView contentTitle;

    @NonNull
    public final AppCompatTextView copyright;

    @NonNull
    public final AppCompatTextView descriptionCollapse;

    @NonNull
    public final AppCompatTextView descriptionExpand;

    @NonNull
    public final AppCompatImageButton downloadButton;

    @NonNull
    public final AppCompatImageButton favoriteButton;

    @NonNull
    public final AppCompatTextView favoriteCount;

    @NonNull
    public final EpoxyRecyclerView metaDataList;

    /**
     * Unlike the two list fields, this is a plain View.
     */
    @NonNull
    public final View metaDataListClickArea;

    @NonNull
    public final AppCompatImageButton openButton;

    @NonNull
    public final AppCompatTextView packLabel;

    @NonNull
    public final AppCompatTextView packTitle;

    @NonNull
    public final AppCompatTextView postCount;

    @NonNull
    public final AppCompatTextView productionYear;

    @NonNull
    public final AppCompatTextView publicationEndDate;

    @NonNull
    public final AppCompatImageButton shareButton;

    /**
     * Protected so a subclass can store it in its setter; the getter below returns whatever was
     * last stored.
     */
    @Bindable
    protected EpisodeItemViewModel.EpisodeListHeaderItem mViewModel;

    @Bindable
    protected IEpisode mListener;

    /**
     * Stores the views handed in by a subclass in parameter order. Swapping two parameters of the
     * same type would compile but point a field at the wrong view.
     */
    protected ItemEpisodeListHeaderBinding(Object bindingComponent, View root, int localFieldCount,
                                           Barrier accordionButtonsBarrier, EpoxyRecyclerView ageLimitList, AppCompatImageButton closeButton,
                                           AppCompatImageButton commentButton, AppCompatTextView contentTitle, AppCompatTextView copyright,
                                           AppCompatTextView descriptionCollapse, AppCompatTextView descriptionExpand, AppCompatImageButton downloadButton,
                                           AppCompatImageButton favoriteButton, AppCompatTextView favoriteCount, EpoxyRecyclerView metaDataList,
                                           View metaDataListClickArea, AppCompatImageButton openButton, AppCompatTextView packLabel, AppCompatTextView packTitle,
                                           AppCompatTextView postCount, AppCompatTextView productionYear, AppCompatTextView publicationEndDate,
                                           AppCompatImageButton shareButton) {
        // localFieldCount tells the base class how many observable fields this binding tracks.
        super(bindingComponent, root, localFieldCount);
        this.accordionButtonsBarrier = accordionButtonsBarrier;
        this.ageLimitList = ageLimitList;
        this.closeButton = closeButton;
        this.commentButton = commentButton;
        this.contentTitle = contentTitle;
        this.copyright = copyright;
        this.descriptionCollapse = descriptionCollapse;
        this.descriptionExpand = descriptionExpand;
        this.downloadButton = downloadButton;
        this.favoriteButton = favoriteButton;
        this.favoriteCount = favoriteCount;
        this.metaDataList = metaDataList;
        this.metaDataListClickArea = metaDataListClickArea;
        this.openButton = openButton;
        this.packLabel = packLabel;
        this.packTitle = packTitle;
        this.postCount = postCount;
        this.productionYear = productionYear;
        this.publicationEndDate = publicationEndDate;
        this.shareButton = shareButton;
    }

    public abstract void setViewModel(@Nullable EpisodeItemViewModel.EpisodeListHeaderItem viewModel);

    @Nullable
    public EpisodeItemViewModel.EpisodeListHeaderItem getViewModel() {
        // Null until a view model has been stored.
        return mViewModel;
    }

    public abstract void setListener(@Nullable IEpisode listener);

    @Nullable
    public IEpisode getListener() {
        // Null until a listener has been stored.
        return mListener;
    }

    @NonNull
    public static ItemEpisodeListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params for the inflated view, and when attachToRoot is true the
        // view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemEpisodeListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and builds a binding of this type for it, using the given component.
        return (ItemEpisodeListHeaderBinding)ViewDataBinding.<ItemEpisodeListHeaderBinding>inflateInternal(inflater, R.layout.item_episode_list_header, root, attachToRoot, component);
    }

    @NonNull
    public static ItemEpisodeListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemEpisodeListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the view is returned detached, with no parent
        // layout params until a caller adds it.
        return (ItemEpisodeListHeaderBinding)ViewDataBinding.<ItemEpisodeListHeaderBinding>inflateInternal(inflater, R.layout.item_episode_list_header, null, false, component);
    }


    public static ItemEpisodeListHeaderBinding bind(@NonNull View view) {
        // For a view already inflated from item_episode_list_header, such as a recycled item view,
        // this wraps it without inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEpisodeListHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds the view against this layout's id, using the given component.
        return (ItemEpisodeListHeaderBinding)bind(component, view, R.layout.item_episode_list_header);
    }
}
