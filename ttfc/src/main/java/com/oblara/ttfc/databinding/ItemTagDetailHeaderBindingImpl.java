/*
 * Fills the tag detail header row from a HeaderItem and routes its two taps to an ITagDetail
 * listener. Each setter records what changed as a bit in mDirtyFlags (0x1 listener, 0x2 view
 * model, 0x4 full refresh) and requests a rebind. executeBindings takes and clears those bits
 * under the object lock and reads the view model once. From the favorite flag and the tag text it
 * derives drawables, label text, color and visibility, and writes them to the views. Click
 * listeners are attached only on a full refresh and read the current listener at tap time.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.generated.callback.OnClickListener;

/**
 * Implements the callback Listener so that the two OnClickListener instances made in the
 * constructor forward taps here along with their source id.
 */
public class ItemTagDetailHeaderBindingImpl extends ItemTagDetailHeaderBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings resolves no included layouts and no views mapped by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    // listeners
    private final View.OnClickListener mCallback90;
    /**
     * This listener and mCallback90 are created once, with source ids 2 and 1.
     * _internalCallbackOnClick maps 1 to the favorite button and 2 to the user icon tap area.
     */
    private final View.OnClickListener mCallback91;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemTagDetailHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array with the views found under root, and the private
        // constructor unpacks it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemTagDetailHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The public views come from these slots: favoriteButton 2, separator1 5, separator2 9,
        // tagText 1, userIconList 7, userIconListArrow 8, userIconListTapArea 6. A local field
        // count of zero means no observable is watched.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.view.View) bindings[6]
            );
        this.favoriteButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.separator1.setTag(null);
        this.separator2.setTag(null);
        this.tagText.setTag(null);
        this.userIconList.setTag(null);
        this.userIconListArrow.setTag(null);
        this.userIconListTapArea.setTag(null);
        // Stores this binding on the root view so a later lookup by that view finds it.
        setRootTag(root);
        // listeners
        mCallback90 = new OnClickListener(this, 1);
        mCallback91 = new OnClickListener(this, 2);
        // Starts with a full refresh, so the first pass sets every view and attaches both click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 alone passes both the 0x6 and the 0x4 tests in
                // executeBindings, so a pending 0x2 replaced by 0x4 is still covered.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 goes to setListener and id 14 to setViewModel. Any other id returns false, so the
        // caller knows the value was not applied.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.ITagDetail) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.TagDetailItemViewModel.HeaderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.ITagDetail Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // executeBindings never tests bit 0x1, so a listener change alone updates no view; the
            // click handlers read mListener directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.TagDetailItemViewModel.HeaderItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next pass recomputes every value driven by
            // the view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetTagText = null;
        int viewModelGetFavoriteButtonVisibility = 0;
        boolean viewModelGetFavoriteFlag = false;
        int viewModelGetUserIconListVisibility = 0;
        boolean viewModelTagTextNotNull = false;
        boolean viewModelTagTextNotEmpty = false;
        int tagTextVisibility = 0;
        int mboundView4TextColor = 0;
        java.lang.String mboundView4Text = null;
        android.graphics.drawable.Drawable favoriteButtonBackground = null;
        android.graphics.drawable.Drawable mboundView3Drawable = null;
        // Read once so that every value in this pass comes from the same object.
        com.oblara.ttfc.ui.viewmodel.items.TagDetailItemViewModel.HeaderItem viewModel = mViewModel;

        if ((dirtyFlags & 0x6L) != 0) {
                // With a null view model the defaults stand. The visibilities are 0 (View.VISIBLE)
                // and the favorite flag is false, so the row shows the off icon, a white label,
                // the register label and the round-frame background. The tag text is null, so
                // tagText is hidden.
                if (viewModel != null) {
                    // read viewModel.userIconListVisibility
                    viewModelGetUserIconListVisibility = viewModel.getUserIconListVisibility();
                    // read viewModel.tagText
                    viewModelGetTagText = viewModel.getTagText();
                    // read viewModel.favoriteFlag
                    viewModelGetFavoriteFlag = viewModel.getFavoriteFlag();
                    // read viewModel.favoriteButtonVisibility
                    viewModelGetFavoriteButtonVisibility = viewModel.getFavoriteButtonVisibility();
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelGetFavoriteFlag) {
                            dirtyFlags |= 0x5410L;
                    }
                    else {
                            dirtyFlags |= 0x2a08L;
                    }
                }
                // read viewModel.tagText != null
                viewModelTagTextNotNull = (viewModelGetTagText) != (null);
                // read viewModel.favoriteFlag ? drawable/background_common_ellipse_white_radius_20 : drawable/background_common_round_frame_white_radius_20
                favoriteButtonBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(favoriteButton.getContext(), viewModelGetFavoriteFlag ? R.drawable.background_common_ellipse_white_radius_20 : R.drawable.background_common_round_frame_white_radius_20);
                // read viewModel.favoriteFlag ? color/black_two : color/white
                mboundView4TextColor = ((viewModelGetFavoriteFlag) ? (getColorFromResource(mboundView4, R.color.black_two)) : (getColorFromResource(mboundView4, R.color.white)));
                // read viewModel.favoriteFlag ? string/tag_detail_delete_favorite_label : string/tag_detail_regist_favorite_label
                mboundView4Text = mboundView4.getResources().getString(viewModelGetFavoriteFlag ? R.string.tag_detail_delete_favorite_label : R.string.tag_detail_regist_favorite_label);
                // read viewModel.favoriteFlag ? drawable/icon_favorite_on : drawable/icon_favorite_off
                mboundView3Drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), viewModelGetFavoriteFlag ? R.drawable.icon_favorite_on : R.drawable.icon_favorite_off);
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelTagTextNotNull) {
                            // These bits go only into the local copy, never into mDirtyFlags, so
                            // they last for this pass alone.
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
        }
        // the empty check is only evaluated when tagText != null
        if ((dirtyFlags & 0x100L) != 0) {
                // read viewModel.tagText != ""
                viewModelTagTextNotEmpty = !"".equals(viewModelGetTagText);
        }
        // Worked cases: a null tag text gives GONE, "" gives GONE and "abc" gives VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
                // read viewModel.tagText != null && viewModel.tagText != ""
                boolean tagTextShown = viewModelTagTextNotNull ? viewModelTagTextNotEmpty : false;
                if((dirtyFlags & 0x6L) != 0) {
                    if(tagTextShown) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                tagTextVisibility = ((tagTextShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.favoriteButton, favoriteButtonBackground);
            // Visibility values come straight from the view model. The one user-icon visibility
            // drives both separators, the list, its arrow and its tap area.
            this.favoriteButton.setVisibility(viewModelGetFavoriteButtonVisibility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, mboundView3Drawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4Text);
            this.mboundView4.setTextColor(mboundView4TextColor);
            this.separator1.setVisibility(viewModelGetUserIconListVisibility);
            this.separator2.setVisibility(viewModelGetUserIconListVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, viewModelGetTagText);
            this.tagText.setVisibility(tagTextVisibility);
            this.userIconList.setVisibility(viewModelGetUserIconListVisibility);
            this.userIconListArrow.setVisibility(viewModelGetUserIconListVisibility);
            this.userIconListTapArea.setVisibility(viewModelGetUserIconListVisibility);
        }
        // Only a full refresh reaches this block, so listeners are attached on the first pass and
        // after invalidateAll, not on ordinary setter changes.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.favoriteButton.setOnClickListener(mCallback90);
            this.userIconListTapArea.setOnClickListener(mCallback91);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match those given to mCallback90 (1) and mCallback91 (2); any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.ITagDetail listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // When no listener has been set, the tap is ignored.
                    listener.onFavoriteButtonClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.ITagDetail listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onUserIconListButtonClicked();
                }
                break;
            }
        }
    }
}
