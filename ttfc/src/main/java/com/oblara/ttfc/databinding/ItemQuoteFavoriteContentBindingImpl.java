/*
 * Binds one favorite-content list row to a QuoteFavoriteContentItem and an IFavoriteContent
 * listener. Each setter stores its value, sets a dirty bit and schedules a rebind. executeBindings
 * later takes and clears those bits under the object lock, reads the view model once, and pushes
 * texts, images and visibilities into the views. Click listeners are attached only on a full
 * invalidation. When a click fires, they read the listener and view model current at that moment,
 * so swapping the listener needs no rebind.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

/**
 * Implements the callback Listener so the two OnClickListener objects can route each click back
 * here, tagged with the source id they were built with.
 */
public class ItemQuoteFavoriteContentBindingImpl extends ItemQuoteFavoriteContentBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        // These views have an id but no bound value, so they get the fixed slots 8 to 10 in the
        // bindings array, after the bound views at 0 to 7. The constructor casts those slots to
        // the Barrier, CardView and separator.
        sViewsWithIds.put(R.id.thumbnail, 8);
        sViewsWithIds.put(R.id.barrier, 9);
        sViewsWithIds.put(R.id.separator1, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback552;
    @Nullable
    private final android.view.View.OnClickListener mCallback553;

    public ItemQuoteFavoriteContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated layout into an 11-slot array that the private constructor
        // unpacks. A smaller count would put bindings[10] out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemQuoteFavoriteContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange can always answer false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[8]
            );
        // Bound views have their tags cleared once they are mapped. setRootTag then marks the root
        // so that bind() can find this binding from the view later.
        this.contentLabel.setTag(null);
        this.contentTitle.setTag(null);
        this.genreLabelParent.setTag(null);
        this.layer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback552 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        mCallback553 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial value of mDirtyFlags with 0x4, so the first pass both
        // binds the view model fields and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full rebind. It falls inside the 0x6 mask that rewrites view
                // content, and it is the only bit that attaches click listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the listener-only bit 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 routes to the listener and id 14 to the view model. Any other id returns false,
        // telling the caller this layout has no such variable, while a wrongly typed value for a
        // known id fails the cast.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteContent) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.FavoriteContentItemViewModel.QuoteFavoriteContentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteContent Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 lies outside both the 0x6 and 0x4 masks, so a listener change alone rewrites
            // no views. Clicks still use the new listener because they read mListener when they
            // fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.FavoriteContentItemViewModel.QuoteFavoriteContentItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: 0x2 & 0x6 is nonzero, so the next pass rewrites every text, image and
            // visibility. 0x2 & 0x4 is 0, so the click listeners are left as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // With no observed fields, no field change can mark this binding dirty.
        return false;

    }


    @Override
    protected void executeBindings() {
        // The bits are copied and reset under the lock, so a setter that runs during this pass
        // sets fresh bits and schedules another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteContent listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.FavoriteContentItemViewModel.QuoteFavoriteContentItem viewModel = mViewModel;
        java.lang.String viewModelThumbnailUrl = null;
        java.lang.String viewModelGenreLabel = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelContentLabel = null;
        java.lang.String viewModelGenreIconUrl = null;
        boolean viewModelIsSelected = false;
        boolean viewModelGenreIconUrlJavaLangStringEmpty = false;
        int genreLabelParentVisibility = 0;
        int contentLabelVisibilty = 0;
        boolean viewModelContentLabelIsEmpty = false;
        int viewModelIsSelectedViewVISIBLEViewGONE = 0;

        // Runs when the view model changed or everything was invalidated. A listener-only change
        // (0x1) skips it.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model every string stays null and selected stays false. The
                // result is that layer becomes GONE, while contentLabel and genreLabelParent stay
                // VISIBLE, because null is not treated as empty.
                if (viewModel != null) {
                    // read viewModel.thumbnailUrl
                    viewModelThumbnailUrl = viewModel.getThumbnailUrl();
                    // read viewModel.genreLabel
                    viewModelGenreLabel = viewModel.getGenreLabel();
                    // read viewModel.genreIconUrl
                    viewModelGenreIconUrl = viewModel.getGenreIconUrl();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.selected
                    viewModelIsSelected = viewModel.isSelected();
                    // read viewModel.contentLabel
                    viewModelContentLabel = viewModel.getContentLabel();
                }


                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelIsSelected) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read viewModel.genreIconUrl.empty
                viewModelGenreIconUrlJavaLangStringEmpty = (viewModelGenreIconUrl) != null ? viewModelGenreIconUrl.isEmpty() : false;
            // Null and empty differ here. A null genreIconUrl gives false, so genreLabelParent
            // stays VISIBLE; only an empty string sets it to GONE.
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelGenreIconUrlJavaLangStringEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.selected? View.VISIBLE : View.GONE
                viewModelIsSelectedViewVISIBLEViewGONE = ((viewModelIsSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.contentLabel.empty
                viewModelContentLabelIsEmpty = (viewModelContentLabel) != null ? viewModelContentLabel.isEmpty() : false;
            // The same rule applies to contentLabel: an empty label hides the view, while a null
            // one leaves it VISIBLE with no text.
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelContentLabelIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read genreIconUrl.empty? View.GONE : View.VISIBLE
                genreLabelParentVisibility = viewModelGenreIconUrlJavaLangStringEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read contentLabel.empty? View.GONE : View.VISIBLE
                contentLabelVisibilty = viewModelContentLabelIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Every view is written only after all values are computed, so each row reflects one read
        // of the view model.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentLabel, viewModelContentLabel);
            this.contentLabel.setVisibility(contentLabelVisibilty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTitle, viewModelTitle);
            this.genreLabelParent.setVisibility(genreLabelParentVisibility);
            this.layer.setVisibility(viewModelIsSelectedViewVISIBLEViewGONE);
            // Both image views are handed to DataBindingAdapter.loadImage, even when the URL read
            // from the view model is null.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.mboundView1, viewModelThumbnailUrl);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.mboundView3, viewModelGenreIconUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelGenreLabel);
        }
        // Only a full invalidation reaches this block, so the same two listener objects are
        // attached at construction and again after any later invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            // layer is shown only while selected and is GONE otherwise, so source 2 can fire only
            // for a selected row. The root always uses source 1.
            this.layer.setOnClickListener(mCallback553);
            this.mboundView0.setOnClickListener(mCallback552);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteContent listener = mListener;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.FavoriteContentItemViewModel.QuoteFavoriteContentItem viewModel = mViewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // Both ids run the same null check. Any id other than 1 or 2 leaves the flag false, so
        // nothing is called.
        switch(sourceId) {
            case 1: {
                listenerJavaLangObjectNull = (listener) != (null);
                break;
            }
            case 2: {
                listenerJavaLangObjectNull = (listener) != (null);
                break;
            }
        }
        if (listenerJavaLangObjectNull) {
            // The view model is passed as it is at click time and may be null if none was set.
            listener.onFavoriteContentClicked(viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
