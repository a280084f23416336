/*
 * Binds a NewsDetailHeaderItem view model and an INewsDetail listener onto the news-detail header
 * layout: thumbnail, title, delivery date, optional label, like and comment counts, like-button
 * look and the visibility of the previous and next arrows. The setters record which input changed
 * as a bit in mDirtyFlags and request a rebind. executeBindings later drains that mask and pushes
 * view-model values into the views. Clicks go through six numbered OnClickListener objects that
 * all route back into _internalCallbackOnClick, which reads the listener and view model current at
 * click time rather than at bind time.
 */
package com.oblara.ttfc.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.generated.callback.OnClickListener;
import com.oblara.ttfc.ui.view.DataBindingAdapter;
import com.oblara.ttfc.ui.viewmodel.interfaces.INewsDetail;
import com.oblara.ttfc.ui.viewmodel.items.NewsDetailItemViewModel;

public class ItemNewsDetailHeaderBindingImpl extends ItemNewsDetailHeaderBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The body list is mapped by its id rather than by a binding tag, so it is placed
        // explicitly into slot 12 of the 13-slot array that mapBindings fills.
        sViewsWithIds.put(R.id.body, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final AppCompatTextView mboundView5;

    public ItemNewsDetailHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and returns one view per slot: slots 0 to 11 hold
        // the tagged views and slot 12 the body list, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemNewsDetailHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EpoxyRecyclerView) bindings[12]
            , (AppCompatImageButton) bindings[9]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[8]
            , (AppCompatImageButton) bindings[2]
            , (AppCompatImageButton) bindings[7]
            , (AppCompatImageButton) bindings[3]
            , (AppCompatImageButton) bindings[11]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[6]
            );
        // Each tag is cleared once the view has been located, which leaves the view's tag free for
        // other use.
        this.commentButton.setTag(null);
        this.commentCount.setTag(null);
        this.deliveryDateLabel.setTag(null);
        this.favoriteCount.setTag(null);
        this.leftArrowButton.setTag(null);
        this.likeButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.rightArrowButton.setTag(null);
        this.shareButton.setTag(null);
        this.thumbnail.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback314 = new OnClickListener(this, 3);
        mCallback316 = new OnClickListener(this, 5);
        mCallback312 = new OnClickListener(this, 1);
        mCallback313 = new OnClickListener(this, 2);
        mCallback315 = new OnClickListener(this, 4);
        mCallback317 = new OnClickListener(this, 6);
        // Sets the mask to 0x4 so that the first executeBindings also installs the click
        // listeners, not only the view-model values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so earlier bits, including the all-ones starting
                // value, are replaced; 0x4 alone is enough because both masks tested in
                // executeBindings include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit not yet consumed, whether from a setter or from invalidateAll, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 goes to setListener and id 14 to setViewModel; any other id returns false so the
        // caller can tell the variable is not part of this layout, and an object of the wrong type
        // fails at the cast.
        if (8 == variableId) {
            setListener((INewsDetail) variable);
        }
        else if (14 == variableId) {
            setViewModel((NewsDetailItemViewModel.NewsDetailHeaderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable INewsDetail Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 marks a listener change, but executeBindings never tests it on its own, so a
            // new listener updates no views and is only seen by the click handlers, which read
            // mListener when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable NewsDetailItemViewModel.NewsDetailHeaderItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a view-model change and belongs to the 0x6 mask that drives every
            // text, image and visibility update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so there is never a field change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the same lock the setters use, so a setter running
        // during this pass sets bits that survive for the next rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model is null: visibility 0 equals View.VISIBLE, so
        // both arrows show; likeFlag false selects the off icon and the frame background; and a
        // null label hides the label view.
        int viewModelVisibleNextButton = 0;
        INewsDetail listener = mListener;
        String viewModelLabel = null;
        boolean viewModelLikeFlag = false;
        Drawable likeButtonBackground = null;
        Drawable likeButtonImage = null;
        String viewModelCommentCount = null;
        int viewModelVisiblePreviousButton = 0;
        int viewModelVisibleLabelViewVISIBLE = 0;
        String viewModelDeliveryDate = null;
        String viewModelThumbnailUrl = null;
        NewsDetailItemViewModel.NewsDetailHeaderItem viewModel = mViewModel;
        String viewModelTitle = null;
        String viewModelLikeCount = null;

        // True on the first pass (0x4) or after setViewModel (0x2), but not after a listener
        // change alone.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.visibleNextButton
                    viewModelVisibleNextButton = viewModel.getVisibleNextButton();
                    // read viewModel.likeFlag
                    viewModelLikeFlag = viewModel.getLikeFlag();
                    // read viewModel.label
                    viewModelLabel = viewModel.getLabel();
                    // read viewModel.deliveryDate
                    viewModelDeliveryDate = viewModel.getDeliveryDate();
                    // read viewModel.thumbnailUrl
                    viewModelThumbnailUrl = viewModel.getThumbnailUrl();
                    // read viewModel.visiblePreviousButton
                    viewModelVisiblePreviousButton = viewModel.getVisiblePreviousButton();
                    // read viewModel.commentCount
                    viewModelCommentCount = viewModel.getCommentCount();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.likeCount
                    viewModelLikeCount = viewModel.getLikeCount();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelLikeFlag) {
                        dirtyFlags |= 0x140L;
                }
                else {
                        dirtyFlags |= 0xa0L;
                }
            }

                // read AppCompatResources.getDrawable(likeButton.getContext(), viewModel.likeFlag ? R.drawable.icon_like_on : R.drawable.icon_like_off)
                likeButtonImage = AppCompatResources.getDrawable(likeButton.getContext(), viewModelLikeFlag ? R.drawable.icon_like_on : R.drawable.icon_like_off);

                // read AppCompatResources.getDrawable(likeButton.getContext(), viewModel.likeFlag ? R.drawable.background_common_ellipse_white_radius_15 : R.drawable.background_common_round_frame_white_radius_15)
                likeButtonBackground = AppCompatResources.getDrawable(likeButton.getContext(), viewModelLikeFlag ? R.drawable.background_common_ellipse_white_radius_15 : R.drawable.background_common_round_frame_white_radius_15);

                // TextUtils.isEmpty treats null and "" alike, so a missing view model or an empty
                // label both give GONE, while a label such as "PR" gives VISIBLE.
                boolean viewModelLabelEmpty = TextUtils.isEmpty(viewModelLabel);
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelLabelEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read TextUtils.isEmpty(viewModel.label) ? View.GONE : View.VISIBLE
                viewModelVisibleLabelViewVISIBLE = ((viewModelLabelEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // Listeners are attached only on a full invalidation because the callback objects never
        // change, so later rebinds would only set the same instances again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.commentButton.setOnClickListener(mCallback316);
            this.favoriteCount.setOnClickListener(mCallback315);
            this.leftArrowButton.setOnClickListener(mCallback312);
            this.likeButton.setOnClickListener(mCallback314);
            this.rightArrowButton.setOnClickListener(mCallback313);
            this.shareButton.setOnClickListener(mCallback317);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.commentCount, viewModelCommentCount);
            TextViewBindingAdapter.setText(this.deliveryDateLabel, viewModelDeliveryDate);
            TextViewBindingAdapter.setText(this.favoriteCount, viewModelLikeCount);
            // The visibility ints come straight from the view model and are passed to
            // setVisibility unchanged, so they are expected to be View.VISIBLE, INVISIBLE or GONE.
            this.leftArrowButton.setVisibility(viewModelVisiblePreviousButton);
            ViewBindingAdapter.setBackground(this.likeButton, likeButtonBackground);
            ImageViewBindingAdapter.setImageDrawable(this.likeButton, likeButtonImage);
            // mboundView5 is the label view; its text and its visibility both come from the same
            // label value read above.
            TextViewBindingAdapter.setText(this.mboundView5, viewModelLabel);
            this.mboundView5.setVisibility(viewModelVisibleLabelViewVISIBLE);
            this.rightArrowButton.setVisibility(viewModelVisibleNextButton);
            // The thumbnail is filled by passing the URL string to the app's
            // DataBindingAdapter.loadImage rather than by setting a drawable directly.
            DataBindingAdapter.loadImage(this.thumbnail, viewModelThumbnailUrl);
            TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
    }
    // callback impls
    private final View.OnClickListener mCallback314;
    /**
     * Source ids given at construction map the clicks: 1 left arrow, 2 right arrow, 3 like button,
     * 4 favorite count, 5 comment button, 6 share button; _internalCallbackOnClick switches on
     * that id.
     */
    private final View.OnClickListener mCallback316;
    private final View.OnClickListener mCallback312;
    private final View.OnClickListener mCallback313;
    private final View.OnClickListener mCallback315;
    private final View.OnClickListener mCallback317;
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each case reads mListener and mViewModel fresh, so a click reflects whatever was last
        // set even before executeBindings has run; a null listener turns every click into a no-op.
        switch(sourceId) {
            case 1: {
                INewsDetail listener = mListener;
                NewsDetailItemViewModel.NewsDetailHeaderItem viewModel = mViewModel;
                // Previous and next need the view model to supply the target news id, so they are
                // skipped when it is null.
                if (listener != null && viewModel != null) {
                    listener.onPreviousButtonClicked(viewModel.getPreviousNewsId());
                }
                break;
            }
            case 2: {
                INewsDetail listener = mListener;
                NewsDetailItemViewModel.NewsDetailHeaderItem viewModel = mViewModel;
                if (listener != null && viewModel != null) {
                    listener.onNextButtonClicked(viewModel.getNextNewsId());
                }
                break;
            }
            case 3: {
                INewsDetail listener = mListener;
                NewsDetailItemViewModel.NewsDetailHeaderItem viewModel = mViewModel;
                // Only the listener is checked here; the like handler receives the view model as
                // it stands, which may be null.
                if (listener != null) {
                    listener.onLikeButtonClicked(viewModel);
                }
                break;
            }
            case 4: {
                INewsDetail listener = mListener;
                // The like-count, comment and share handlers take no arguments, so they only need
                // a listener.
                if (listener != null) {
                    listener.onLikeCountClicked();
                }
                break;
            }
            case 5: {
                INewsDetail listener = mListener;
                if (listener != null) {
                    listener.onCommentButtonClicked();
                }
                break;
            }
            case 6: {
                INewsDetail listener = mListener;
                if (listener != null) {
                    listener.onShareButtonClicked();
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
