/*
 * Binds a two-tab sticky header item. It reads a post count, a favorite-scene count, a right tab
 * title and a post-tab-selected flag from the view model, formats both tab labels, and swaps light
 * blue and white between the two labels and two indicator views. A bitmask of dirty flags records
 * which inputs changed. The setters and invalidateAll set bits and request a rebind;
 * executeBindings then copies and clears the mask and updates only the views those bits cover.
 * Taps on the two tabs go through numbered click callbacks that forward the current view model to
 * the current listener.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.oblara.ttfc.R;
import com.oblara.ttfc.generated.callback.OnClickListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IEpisodeDetail;
import com.oblara.ttfc.ui.viewmodel.items.EpisodeDetailItemViewModel;

public class ItemEpisodeDetailStickyHeaderBindingImpl extends ItemEpisodeDetailStickyHeaderBinding implements OnClickListener.Listener {

    /**
     * Both stay null, so view mapping works from the layout's binding tags alone, with no included
     * layouts and no extra id lookups.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.view.View mboundView6;
    @Nullable
    private final android.view.View.OnClickListener mCallback549;
    @Nullable
    private final android.view.View.OnClickListener mCallback548;
    /**
     * Bit 1 marks the listener, bit 2 the view model and bit 4 the whole layout. Starting at -1
     * sets every bit until the constructor's invalidateAll narrows the mask to 4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemEpisodeDetailStickyHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of seven views by index. Slots 0, 3 and 6
        // are kept here as private fields, and the other four go to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemEpisodeDetailStickyHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout)bindings[4], (LinearLayout)bindings[1], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[5]);

        // Clears the tags that view mapping used to locate each view, so later tag lookups on
        // these views start empty.
        this.favoriteSceneTab.setTag(null);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (View)bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (View)bindings[6];
        this.mboundView6.setTag(null);
        this.postTab.setTag(null);
        this.selectBackgroundOriginalLabel.setTag(null);
        this.selectBackgroundSceneLabel.setTag(null);
        // Links this binding to the root view, so the binding can be looked up from the view
        // later.
        this.setRootTag(root);

        // Source ids 1 and 2 are what _internalCallbackOnClick switches on; executeBindings
        // attaches id 1 to postTab and id 2 to favoriteSceneTab.
        this.mCallback548 = new OnClickListener(this, 1);
        this.mCallback549 = new OnClickListener(this, 2);

        // Forces the first executeBindings to attach the click listeners and compute every text
        // and colour.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 passes both the 4 test and the 6 test in executeBindings, so one full pass
            // covers listeners, texts and colours.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still set, which means a setter or invalidation has not yet
            // been applied to the views.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 8 and 14 match the ids each setter passes to notifyPropertyChanged. Any other id
        // returns false, telling the caller that the variable is not part of this layout.
        if (8 == variableId) {
            this.setListener((IEpisodeDetail)variable);
        } else if (14 == variableId) {
            this.setViewModel((EpisodeDetailItemViewModel.EpisodeDetailStickyHeaderItem)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setListener(@Nullable IEpisodeDetail listener) {
        this.mListener = listener;
        synchronized(this) {
            // executeBindings tests only masks 4 and 6, so a listener change by itself updates no
            // view. The click callbacks read mListener at tap time instead.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable EpisodeDetailItemViewModel.EpisodeDetailStickyHeaderItem viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 2 falls inside mask 6, so the next pass reformats both labels and recolours all
            // four views.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked (the local field count is 0), so
        // there is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the mask under the lock means a setter called during binding sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        IEpisodeDetail mListener = this.mListener;
        EpisodeDetailItemViewModel.EpisodeDetailStickyHeaderItem mViewModel = this.mViewModel;
        int originalLabelTextColor = 0;
        String favoriteSceneCount = null;
        int postTabSelected = 0;
        String postCount = null;
        String rightTabTitle = null;
        int mboundView3Background = 0;
        String formatted = null;
        String formattedRightTabTitle = null;
        int sceneLabelTextColor = 0;
        int mboundView6Background = 0;

        // Example: after only setViewModel the mask is 2. Since 2 & 6 = 2, texts and colours are
        // rebound; since 2 & 4 = 0, the click listeners are not set again.
        if ((dirtyFlags & 6L) != 0L) {
            // With a null view model the counts and title stay null and postTabSelected stays 0,
            // so the colours come out as for the unselected post tab.
            if (mViewModel != null) {
                favoriteSceneCount = mViewModel.getFavoriteSceneCount();
                postCount = mViewModel.getPostCount();
                rightTabTitle = mViewModel.getRightTabTitle();
                postTabSelected = mViewModel.isPostTabSelected() ? 1 : 0;
            }

            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= (long) (postTabSelected != 0 ? 1360L : 680L);
            }

            // The post label uses a string resource as its format pattern, with the post count as
            // argument. The right tab label uses the view model's own title as the pattern for the
            // favorite-scene count; for example, a title "Scenes %s" with count "12" yields
            // "Scenes 12".
            formatted = String.format(this.selectBackgroundOriginalLabel.getResources().getString(R.string.episode_detail_post_tag), new Object[]{postCount});
            formattedRightTabTitle = String.format(rightTabTitle, new Object[]{favoriteSceneCount});
            // When the post tab is selected, the original label and view 3 are light blue while
            // the scene label and view 6 are white. When it is not, the colours are reversed, so
            // exactly one side is highlighted.
            if (postTabSelected != 0) {
                originalLabelTextColor = this.getColorFromResource(this.selectBackgroundOriginalLabel, R.color.light_blue);
            } else {
                originalLabelTextColor = this.getColorFromResource(this.selectBackgroundOriginalLabel, R.color.white);
            }

            if (postTabSelected != 0) {
                mboundView3Background = this.getColorFromResource(this.mboundView3, R.color.light_blue);
            } else {
                mboundView3Background = this.getColorFromResource(this.mboundView3, R.color.white);
            }

            if (postTabSelected != 0) {
                sceneLabelTextColor = this.getColorFromResource(this.selectBackgroundSceneLabel, R.color.white);
            } else {
                sceneLabelTextColor = this.getColorFromResource(this.selectBackgroundSceneLabel, R.color.light_blue);
            }

            if (postTabSelected != 0) {
                mboundView6Background = this.getColorFromResource(this.mboundView6, R.color.white);
            } else {
                mboundView6Background = this.getColorFromResource(this.mboundView6, R.color.light_blue);
            }
        }

        // Only invalidateAll sets bit 4, so the tab click listeners are attached on full
        // invalidation and not on every data change.
        if ((dirtyFlags & 4L) != 0L) {
            this.favoriteSceneTab.setOnClickListener(this.mCallback549);
            this.postTab.setOnClickListener(this.mCallback548);
        }

        if ((dirtyFlags & 6L) != 0L) {
            // Each colour int is wrapped in a drawable because a view background takes a Drawable.
            ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(mboundView3Background));
            ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(mboundView6Background));
            TextViewBindingAdapter.setText(this.selectBackgroundOriginalLabel, formatted);
            this.selectBackgroundOriginalLabel.setTextColor(originalLabelTextColor);
            TextViewBindingAdapter.setText(this.selectBackgroundSceneLabel, formattedRightTabTitle);
            this.selectBackgroundSceneLabel.setTextColor(sceneLabelTextColor);
        }

    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        IEpisodeDetail mListener;
        EpisodeDetailItemViewModel.EpisodeDetailStickyHeaderItem mViewModel;

        // Id 1 calls onPostTabClicked and id 2 calls onFavoriteTabClicked; any other id is
        // ignored. With no listener set, a tap does nothing. The view model is read at tap time
        // and may be passed as null.
        if (sourceId != 1) {
            if (sourceId == 2) {
                mListener = this.mListener;
                mViewModel = this.mViewModel;
                if (mListener != null) {
                    mListener.onFavoriteTabClicked(mViewModel);
                }
            }
        } else {
            mListener = this.mListener;
            mViewModel = this.mViewModel;
            if (mListener != null) {
                mListener.onPostTabClicked(mViewModel);
            }
        }
    }

}
