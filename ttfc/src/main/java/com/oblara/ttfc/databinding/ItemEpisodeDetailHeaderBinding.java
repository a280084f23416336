/*
 * Declares the bound views and the two bindable variables for the episode detail header layout and
 * gives the static ways to create one. The inflate and bind factories all resolve to
 * R.layout.item_episode_detail_header and cast the result to this type. A concrete subclass
 * supplies setListener and setViewModel, and the getters return the stored fields.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IEpisodeDetail;
import com.oblara.ttfc.ui.viewmodel.items.EpisodeDetailItemViewModel;

/**
 * Callers work with this abstract type; the object the factories return is a concrete subclass
 * that implements the two setters.
 */
public abstract class ItemEpisodeDetailHeaderBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout ageLimitParent;
    @NonNull
    public final AppCompatImageButton closeButton;
    @NonNull
    public final AppCompatImageButton commentButton;
    @NonNull
    public final AppCompatTextView contentTitle;
    @NonNull
    public final TextView contentTitleButton;
    @NonNull
    public final View descriptionBottomMargin;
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
    public final AppCompatImageButton leftArrowButton;
    @NonNull
    public final AppCompatImageButton openButton;
    @NonNull
    public final AppCompatImageButton playlistSaveButton;
    @NonNull
    public final AppCompatTextView postCount;
    @NonNull
    public final AppCompatTextView publicationEndDate;
    @NonNull
    public final AppCompatImageButton rightArrowButton;
    @NonNull
    public final AppCompatImageButton shareButton;
    @NonNull
    public final AppCompatTextView title;
    /**
     * Bindable, so the getter is tied to a property id that the subclass's setter can report
     * through notifyPropertyChanged.
     */
    @Bindable
    protected IEpisodeDetail mListener;
    @Bindable
    protected EpisodeDetailItemViewModel.EpisodeDetailHeaderItem mViewModel;

    /**
     * The subclass hands over views it has already located in the layout; each is stored once in a
     * final field and never replaced.
     */
    protected ItemEpisodeDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout ageLimitParent
        , AppCompatImageButton closeButton
        , AppCompatImageButton commentButton
        , AppCompatTextView contentTitle
        , TextView contentTitleButton
        , View descriptionBottomMargin
        , AppCompatTextView descriptionCollapse
        , AppCompatTextView descriptionExpand
        , AppCompatImageButton downloadButton
        , AppCompatImageButton favoriteButton
        , AppCompatTextView favoriteCount
        , AppCompatImageButton leftArrowButton
        , AppCompatImageButton openButton
        , AppCompatImageButton playlistSaveButton
        , AppCompatTextView postCount
        , AppCompatTextView publicationEndDate
        , AppCompatImageButton rightArrowButton
        , AppCompatImageButton shareButton
        , AppCompatTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ageLimitParent = ageLimitParent;
        this.closeButton = closeButton;
        this.commentButton = commentButton;
        this.contentTitle = contentTitle;
        this.contentTitleButton = contentTitleButton;
        this.descriptionBottomMargin = descriptionBottomMargin;
        this.descriptionCollapse = descriptionCollapse;
        this.descriptionExpand = descriptionExpand;
        this.downloadButton = downloadButton;
        this.favoriteButton = favoriteButton;
        this.favoriteCount = favoriteCount;
        this.leftArrowButton = leftArrowButton;
        this.openButton = openButton;
        this.playlistSaveButton = playlistSaveButton;
        this.postCount = postCount;
        this.publicationEndDate = publicationEndDate;
        this.rightArrowButton = rightArrowButton;
        this.shareButton = shareButton;
        this.title = title;
    }

    /**
     * Left to the subclass, which decides how storing the listener marks bindings for a rebind.
     */
    public abstract void setListener(@Nullable IEpisodeDetail Listener);
    @Nullable
    public IEpisodeDetail getListener() { return mListener; }
    public abstract void setViewModel(@Nullable EpisodeDetailItemViewModel.EpisodeDetailHeaderItem ViewModel);
    @Nullable
    public EpisodeDetailItemViewModel.EpisodeDetailHeaderItem getViewModel() { return mViewModel; }

    /**
     * Uses the default binding component; attachToRoot follows the usual LayoutInflater meaning of
     * adding the new view to root.
     */
    public static ItemEpisodeDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEpisodeDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemEpisodeDetailHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_episode_detail_header, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view to a
     * hierarchy itself.
     */
    public static ItemEpisodeDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEpisodeDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemEpisodeDetailHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_episode_detail_header, null, false, component);
    }

    /**
     * Binds an already inflated view instead of inflating a new one; the view must come from this
     * same layout for the cast to hold.
     */
    public static ItemEpisodeDetailHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEpisodeDetailHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding's bind for this layout and casts the result to the header
        // binding type.
        return (ItemEpisodeDetailHeaderBinding)bind(component, view, R.layout.item_episode_detail_header);
    }
}
