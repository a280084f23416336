/*
 * Concrete binding for a viewing-history row that maps nineteen views and fills them from a
 * ViewingHistoryItem. It sets the row's titles, labels, date, images, progress bar and
 * visibilities, toggles the top separator and spacer from isFirst, and sends four different clicks
 * to an IViewingHistory listener. Each setter stores its variable, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings takes and clears those bits under the lock, derives every
 * value first and then applies them in groups chosen by masks. Click handlers read the listener
 * and item when the click happens, so a listener change needs no view update.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.generated.callback.OnClickListener;

public class ItemViewingHistoryBindingImpl extends ItemViewingHistoryBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Three views with no binding expressions are found by id and take slots 16 to 18 of the
        // mapped array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumbnail_card, 16);
        sViewsWithIds.put(R.id.barrier, 17);
        sViewsWithIds.put(R.id.selected_screen_view, 18);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView11;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback584;
    @Nullable
    private final android.view.View.OnClickListener mCallback585;
    @Nullable
    private final android.view.View.OnClickListener mCallback582;
    @Nullable
    private final android.view.View.OnClickListener mCallback583;

    public ItemViewingHistoryBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array: slots 0 to 15 hold the bound views and slots 16 to
        // 18 the id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemViewingHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; for example
        // contentLabel comes from slot 12 while the root SwipeRevealLayout is slot 0.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.view.View) bindings[18]
            , (com.chauthai.swipereveallayout.SwipeRevealLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[16]
            , (android.view.View) bindings[3]
            , (android.widget.Space) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Tags are cleared on all sixteen views in slots 0 to 15; the three id-mapped views are
        // left as they are.
        this.contentLabel.setTag(null);
        this.contentTitle.setTag(null);
        this.episodeTitle.setTag(null);
        this.favoriteTag.setTag(null);
        this.genreIcon.setTag(null);
        this.genreLabel.setTag(null);
        // Slot 1 frame; a click on it is reported as a delete.
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 11 carries the genre label text, while genreLabel in slot 9 only has its visibility
        // set.
        this.mboundView11 = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.mboundView11.setTag(null);
        // Slot 2 layout; a click on it is reported as a title click.
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.playbackStatus.setTag(null);
        this.selectedScreen.setTag(null);
        this.swipeRevealLayout.setTag(null);
        this.thumbnailBack.setTag(null);
        this.topSeparator.setTag(null);
        this.topSpacer.setTag(null);
        this.viewingDate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback584 = new OnClickListener(this, 3);
        mCallback585 = new OnClickListener(this, 4);
        mCallback582 = new OnClickListener(this, 1);
        mCallback583 = new OnClickListener(this, 2);
        // Sets bit 0x8, so the first pass binds every group and attaches all four click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means a full rebind: it lies inside both the 0xa and 0xc masks and, on
                // its own, selects the listener attachment.
                mDirtyFlags = 0x8L;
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
        // listener
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IViewingHistory) variable);
        }
        // isFirst
        else if (5 == variableId) {
            setIsFirst((java.lang.Boolean) variable);
        }
        // viewModel
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.ViewingHistoryItemViewModel.ViewingHistoryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IViewingHistory Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 marks the listener; no view depends on it, so this bit alone changes nothing
            // on screen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setIsFirst(@Nullable java.lang.Boolean IsFirst) {
        this.mIsFirst = IsFirst;
        synchronized(this) {
            // Bit 0x2 marks isFirst and lies inside the 0xa mask that drives the separator and
            // spacer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.ViewingHistoryItemViewModel.ViewingHistoryItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the item and lies inside the 0xc mask that drives every item-driven
            // view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since the local field count passed to the base class is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter running after this point
        // sets fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.IViewingHistory listener = mListener;
        java.lang.Boolean isFirst = mIsFirst;
        com.oblara.ttfc.ui.viewmodel.items.ViewingHistoryItemViewModel.ViewingHistoryItem viewModel = mViewModel;
        java.lang.String viewModelContentLabel = null;
        int androidxDatabindingViewDataBindingSafeUnboxIsFirstViewGONEViewVISIBLE = 0;
        java.lang.String viewModelEpisodeTitle = null;
        java.lang.String viewModelContentTitle = null;
        boolean viewModelHideContentsTitle = false;
        java.lang.String viewModelThumbnailUrl = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsFirst = false;
        int stringUtilsIsEmptyViewModelContentLabelViewVISIBLEViewGONE = 0;
        java.lang.String viewModelGenreIconUrl = null;
        java.lang.String viewModelViewingDate = null;
        int viewModelPlaybackStatus = 0;
        int viewModelFavoriteFlagViewVISIBLEViewINVISIBLE = 0;
        java.lang.String viewModelGenreLabel = null;
        boolean stringUtilsIsEmptyViewModelContentLabel = false;
        int viewModelIsDeleteTargetViewVISIBLEViewINVISIBLE = 0;
        boolean viewModelGenreLabelIsEmpty = false;
        int viewModelGenreLabelViewGONEViewVISIBLE = 0;
        boolean viewModelFavoriteFlag = false;
        boolean viewModelIsDeleteTarget = false;
        int viewModelHideContentsTitleViewGONEViewVISIBLE = 0;
        boolean viewModelPlaybackStatusInt0 = false;
        int viewModelPlaybackStatusViewGONEViewVISIBLE = 0;

        // Example: a null isFirst unboxes to false and gives GONE for both the separator and the
        // spacer, while true gives VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {
                androidxDatabindingViewDataBindingSafeUnboxIsFirst = androidx.databinding.ViewDataBinding.safeUnbox(isFirst);
            if((dirtyFlags & 0xaL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsFirst) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(isFirst) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxIsFirstViewGONEViewVISIBLE = androidxDatabindingViewDataBindingSafeUnboxIsFirst ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // A null item leaves every string null, every flag false and status 0. The
                // playback bar and content label become GONE, the content title VISIBLE, and the
                // favourite tag and overlay INVISIBLE.
                if (viewModel != null) {
                    // read viewModel.getEpisodeTitle()
                    viewModelEpisodeTitle = viewModel.getEpisodeTitle();
                    // read viewModel.getFavoriteFlag()
                    viewModelFavoriteFlag = viewModel.getFavoriteFlag();
                    // read viewModel.getThumbnailUrl()
                    viewModelThumbnailUrl = viewModel.getThumbnailUrl();
                    // read viewModel.getContentTitle()
                    viewModelContentTitle = viewModel.getContentTitle();
                    // read viewModel.hideContentsTitle()
                    viewModelHideContentsTitle = viewModel.hideContentsTitle();
                    // read viewModel.getPlaybackStatus()
                    viewModelPlaybackStatus = viewModel.getPlaybackStatus();
                    // read viewModel.getViewingDate()
                    viewModelViewingDate = viewModel.getViewingDate();
                    // read viewModel.getGenreLabel()
                    viewModelGenreLabel = viewModel.getGenreLabel();
                    // read viewModel.getGenreIconUrl()
                    viewModelGenreIconUrl = viewModel.getGenreIconUrl();
                    // read viewModel.getContentLabel()
                    viewModelContentLabel = viewModel.getContentLabel();
                    // read viewModel.isDeleteTarget()
                    viewModelIsDeleteTarget = viewModel.isDeleteTarget();
                }
            if((dirtyFlags & 0xcL) != 0) {
                // A false favourite flag gives INVISIBLE rather than GONE, so the tag keeps its
                // space in the layout.
                if(viewModelFavoriteFlag) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // When hideContentsTitle is true the title becomes GONE and is removed from the
            // layout.
            if((dirtyFlags & 0xcL) != 0) {
                if(viewModelHideContentsTitle) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // A delete target shows the overlay; otherwise it becomes INVISIBLE.
            if((dirtyFlags & 0xcL) != 0) {
                if(viewModelIsDeleteTarget) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read viewModel.getFavoriteFlag() ? View.VISIBLE : View.INVISIBLE
                viewModelFavoriteFlagViewVISIBLEViewINVISIBLE = viewModelFavoriteFlag ? View.VISIBLE : View.INVISIBLE;
                // read viewModel.getPlaybackStatus() == 0
                viewModelPlaybackStatusInt0 = viewModelPlaybackStatus == 0;
                // read TextUtils.isEmpty(viewModel.getContentLabel())
                stringUtilsIsEmptyViewModelContentLabel = android.text.TextUtils.isEmpty(viewModelContentLabel);
            // Example: status 0 hides the bar; status 35 keeps it VISIBLE and sets its progress to
            // 35 at the apply step.
            if((dirtyFlags & 0xcL) != 0) {
                if(viewModelPlaybackStatusInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // TextUtils.isEmpty treats null and "" alike, so either one hides the content label.
            if((dirtyFlags & 0xcL) != 0) {
                if(stringUtilsIsEmptyViewModelContentLabel) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                // read viewModel.getGenreLabel().isEmpty()
                viewModelGenreLabelIsEmpty = viewModelGenreLabel != null ? viewModelGenreLabel.isEmpty() : false;
            // read viewModel.hideContentsTitle() ? View.GONE : View.VISIBLE
            viewModelHideContentsTitleViewGONEViewVISIBLE = viewModelHideContentsTitle ? View.GONE : View.VISIBLE;
            // read viewModel.getPlaybackStatus() == 0 ? View.GONE : View.VISIBLE
            viewModelPlaybackStatusViewGONEViewVISIBLE = viewModelPlaybackStatusInt0 ? View.GONE : View.VISIBLE;
            // read TextUtils.isEmpty(viewModel.getContentLabel()) ? View.GONE : View.VISIBLE
            stringUtilsIsEmptyViewModelContentLabelViewVISIBLEViewGONE = stringUtilsIsEmptyViewModelContentLabel ? View.GONE : View.VISIBLE;
            // read viewModel.isDeleteTarget() ? View.VISIBLE : View.INVISIBLE
            viewModelIsDeleteTargetViewVISIBLEViewINVISIBLE = viewModelIsDeleteTarget ? View.VISIBLE : View.INVISIBLE;
            // Unlike the content label, a null genre label counts as not empty here, so only ""
            // hides the genre container; null keeps it VISIBLE with no text.
            if((dirtyFlags & 0xcL) != 0) {
                if(viewModelGenreLabelIsEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read viewModel.getGenreLabel().isEmpty() ? View.GONE : View.VISIBLE
                viewModelGenreLabelViewGONEViewVISIBLE = viewModelGenreLabelIsEmpty ? View.GONE : View.VISIBLE;
        }

        // All item-driven values are applied together once they are derived; both images go
        // through DataBindingAdapter.loadImage with their URL, which is null when there is no
        // item.
        if ((0xcL & dirtyFlags) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentLabel, viewModelContentLabel);
            this.contentLabel.setVisibility(stringUtilsIsEmptyViewModelContentLabelViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTitle, viewModelContentTitle);
            this.contentTitle.setVisibility(viewModelHideContentsTitleViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeTitle, viewModelEpisodeTitle);
            this.favoriteTag.setVisibility(viewModelFavoriteFlagViewVISIBLEViewINVISIBLE);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.genreIcon, viewModelGenreIconUrl);
            this.genreLabel.setVisibility(viewModelGenreLabelViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelGenreLabel);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.playbackStatus, viewModelPlaybackStatus);
            this.playbackStatus.setVisibility(viewModelPlaybackStatusViewGONEViewVISIBLE);
            this.selectedScreen.setVisibility(viewModelIsDeleteTargetViewVISIBLEViewINVISIBLE);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.thumbnailBack, viewModelThumbnailUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewingDate, viewModelViewingDate);
        }
        // The four callback objects are final, so attaching them once on a full rebind is enough;
        // later item or listener changes never reattach them.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback582);
            this.mboundView2.setOnClickListener(mCallback583);
            this.selectedScreen.setOnClickListener(mCallback585);
            this.thumbnailBack.setOnClickListener(mCallback584);
        }
        // The separator and the spacer always receive the same visibility value.
        if ((dirtyFlags & 0xaL) != 0) {

            this.topSeparator.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsFirstViewGONEViewVISIBLE);
            this.topSpacer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsFirstViewGONEViewVISIBLE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies the fields to locals first, so the null check and the call see the same
        // listener even if a setter runs in between.
        switch(sourceId) {
            // Thumbnail image click.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.ViewingHistoryItemViewModel.ViewingHistoryItem viewModel = mViewModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IViewingHistory listener = mListener;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onViewingHistoryThumbnailClicked(viewModel);
                }
                break;
            }
            // Delete-target overlay click, reported as a cell click.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.ViewingHistoryItemViewModel.ViewingHistoryItem viewModel = mViewModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IViewingHistory listener = mListener;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onViewingHistoryCellClicked(viewModel);
                }
                break;
            }
            // Slot-1 frame click, reported as a delete.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.ViewingHistoryItemViewModel.ViewingHistoryItem viewModel = mViewModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IViewingHistory listener = mListener;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onViewingHistoryDeleteClicked(viewModel);
                }
                break;
            }
            // Slot-2 layout click, reported as a title click.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.ViewingHistoryItemViewModel.ViewingHistoryItem viewModel = mViewModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IViewingHistory listener = mListener;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onViewingHistoryTitleClicked(viewModel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
