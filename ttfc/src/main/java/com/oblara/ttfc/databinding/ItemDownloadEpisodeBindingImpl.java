/*
 * Updates the download episode row from a bit mask of changed inputs. On the next scheduled
 * rebind, executeBindings reads the episode model and editing flag to set the title, size label,
 * thumbnail, download icon, progress bar and selection ring, and to show or hide the edit and
 * checked views. Each setter stores its value, sets its own dirty bit, notifies observers and
 * requests a rebind, while invalidateAll sets a bit that forces every view to refresh. Five click
 * listeners are created once and route into _internalCallbackOnClick with a source id. That method
 * reads the current listener and model at click time and forwards the click to the matching
 * listener method.
 */
package com.oblara.ttfc.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.oblara.ttfc.R;
import com.oblara.ttfc.data.database.DownloadStatus;
import com.oblara.ttfc.ui.view.DataBindingAdapter;
import com.oblara.ttfc.ui.viewmodel.items.DownloadItemViewModel;

public class ItemDownloadEpisodeBindingImpl extends ItemDownloadEpisodeBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.thumbnail, 11);
        sViewsWithIds.put(R.id.separator, 12);
    }
    /**
     * Bits are 0x1 listener, 0x2 view model, 0x4 editing flag and 0x8 full refresh. Higher bits
     * are set only on the local copy inside executeBindings. The constructor's invalidateAll call
     * replaces the all-ones start value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView10;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;

    /**
     * The progress bar shown for running or paused downloads; its visibility and progress are set
     * together.
     */
    @NonNull
    private final com.oblara.ttfc.ui.customview.DownloadProgressBarView mboundView8;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ItemDownloadEpisodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the 13 views of the layout tree, tagged ones by tag and the two untagged ones by
        // id, and hands them to the private constructor as an array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemDownloadEpisodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root swipe layout. The casts rely on the layout's structure matching these
        // slot numbers.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[12]
            , (com.chauthai.swipereveallayout.SwipeRevealLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[11]
            );
        // Clears the tags mapBindings used to locate each view, now that direct references are
        // held.
        this.downloadContentDetailLabel.setTag(null);
        this.downloadIcon.setTag(null);
        this.episodeGroup.setTag(null);
        this.episodeTitle.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (com.oblara.ttfc.ui.customview.DownloadProgressBarView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.swipeRevealLayout.setTag(null);
        // Stores this binding on the root view, so a later lookup for that view returns this
        // instance instead of creating another.
        setRootTag(root);
        // listeners
        mCallback7 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 4);
        // Source ids used here are 4 for the download icon, 2 for slot 2, 5 for slot 9, 3 for the
        // episode group and 1 for slot 1. _internalCallbackOnClick switches on these numbers, so
        // each id must stay paired with the view that receives its listener.
        mCallback5 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        mCallback6 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first pass fills every view and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because every group check in executeBindings (0xa, 0xe,
                // 0xc, 0x8) includes it.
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
        // Ids 8, 14 and 4 are listener, viewModel and isEditing. Any other id returns false,
        // telling the caller this layout lacks that variable.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IDownload) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.DownloadItemViewModel.EpisodeItem) variable);
        }
        else if (4 == variableId) {
            setIsEditing((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * executeBindings reads no listener value into any view. The click callbacks read mListener
     * when a click happens, so a new listener applies to the next click.
     */
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IDownload Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.DownloadItemViewModel.EpisodeItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Null is accepted. executeBindings unboxes it as false, which hides the edit area and the
     * checked indicator.
     */
    public void setIsEditing(@Nullable java.lang.Boolean IsEditing) {
        this.mIsEditing = IsEditing;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock. A setter running during this pass therefore
        // sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DownloadItemViewModel.EpisodeItem viewModel = mViewModel;
        java.lang.Boolean isEdit1 = mIsEditing;
        String viewModelFormattedSize = null;
        String viewModelTitle = null;
        String viewModelThumbnailUrl = null;
        String downloadContentDetailLabelText = null;
        Drawable statusSelectedBackground = null;
        DownloadStatus viewModelDownloadStatus = null;
        int viewModelDownloadButtonIcon = 0;
        int viewModelDownloadProgress = 0;
        boolean viewModelIsChecked = false;
        boolean isDownloadStateDuring = false;
        boolean isEdit = false;
        int viewEditVisible = 0;
        int viewDownloadProgressVisible = 0;
        int viewCheckedVisible = 0;

        // 0xa means the view model changed or a full refresh is due. With a null model the values
        // stay at their defaults: null texts, icon 0, progress 0, unchecked.
        if ((dirtyFlags & 0xaL) != 0) {
            if (viewModel != null) {
                viewModelDownloadButtonIcon = viewModel.getDownloadButtonIcon();
                viewModelDownloadStatus = viewModel.getDownloadStatus();
                viewModelIsChecked = viewModel.isChecked();
                viewModelThumbnailUrl = viewModel.getThumbnailUrl();
                viewModelTitle = viewModel.getTitle();
                viewModelDownloadProgress = viewModel.getDownloadProgress();
                viewModelFormattedSize = viewModel.getFormattedSize();
            }

            // These branch bits only mark the local copy; of the bits set in this method, 0x40 and
            // 0x2000 are the ones tested below.
            if (viewModelIsChecked) {
                dirtyFlags |= 0x8000L;
            }
            else {
                dirtyFlags |= 0x4000L;
            }

            // read viewModel.getDownloadStatus() == DownloadStatus.DURING
            isDownloadStateDuring = viewModelDownloadStatus == DownloadStatus.DURING;

            // A checked row gets the blue stroked ellipse and an unchecked row gets the
            // transparent ellipse.
            statusSelectedBackground = AppCompatResources.getDrawable(mboundView9.getContext(),
                    viewModelIsChecked ? R.drawable.background_common_ellipse_clear_black_stroke_light_blue_2
                    : R.drawable.background_common_ellipse_no_ripple_transparent);
            // Formats the size into the episode label resource; with no model the argument is
            // null.
            downloadContentDetailLabelText = downloadContentDetailLabel.getResources()
                    .getString(R.string.download_content_detail_episode_label, viewModelFormattedSize);

            if (isDownloadStateDuring) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
        }
        // 0xe means the model, the editing flag or a full refresh. safeUnbox turns a null
        // isEditing into false.
        if ((dirtyFlags & 0xeL) != 0) {
            // read isEdit
            isEdit = ViewDataBinding.safeUnbox(isEdit1);
            // The edit area's visibility depends only on the editing flag, so it is recomputed
            // only under 0xc (flag or full refresh).
            if ((dirtyFlags & 0xcL) != 0) {
                if (isEdit) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            if (isEdit) {
                dirtyFlags |= 0x2000L;
            }
            else {
                dirtyFlags |= 0x1000L;
            }

            if ((dirtyFlags & 0xcL) != 0) {
                // read isEdit ? View.VISIBLE : View.INVISIBLE
                viewEditVisible = isEdit ? View.VISIBLE : View.INVISIBLE;
            }
        }
        // the pause state is only read when the download is not running
        boolean isPauseState = (dirtyFlags & 0x40L) != 0 && viewModelDownloadStatus == DownloadStatus.PAUSE;
        // 0x2000 is set only when isEdit is true. When only the editing flag changed, the model
        // block above was skipped, so isChecked is read here to give the checked indicator a real
        // value.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (viewModel != null) {
                viewModelIsChecked = viewModel.isChecked();
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (viewModelIsChecked) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
        }
        // Progress shows while downloading or paused. For example, status PAUSE is not DURING, so
        // 0x40 was set and isPauseState is true, making the bar VISIBLE; any other non-DURING
        // status gives GONE.
        if ((dirtyFlags & 0xaL) != 0) {
            boolean isProgressShown = isDownloadStateDuring || isPauseState;
            if (isProgressShown) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
            viewDownloadProgressVisible = isProgressShown ? View.VISIBLE : View.GONE;
        }
        // The checked indicator shows only when editing and checked, because not editing forces
        // unchecked. In the shown case viewCheckedVisible keeps its start value 0, which equals
        // View.VISIBLE. Example: editing true and unchecked gives INVISIBLE.
        if ((dirtyFlags & 0xeL) != 0) {
            if (!isEdit) {
                viewModelIsChecked = false;
            }
            if (viewModelIsChecked) {
                dirtyFlags |= 0x800L;
            }
            else {
                dirtyFlags |= 0x400L;
            }
            if (!viewModelIsChecked) {
                viewCheckedVisible = View.INVISIBLE;
            }
        }
        // Model-derived values are written only under 0xa, so toggling the editing flag alone
        // leaves text, images and progress untouched.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.downloadContentDetailLabel, downloadContentDetailLabelText);
            this.downloadIcon.setImageResource(viewModelDownloadButtonIcon);
            TextViewBindingAdapter.setText(this.episodeTitle, viewModelTitle);
            DataBindingAdapter.loadImage(this.mboundView4, viewModelThumbnailUrl);
            this.mboundView8.setVisibility(viewDownloadProgressVisible);
            DataBindingAdapter.setDownloadProgress(this.mboundView8, viewModelDownloadProgress);
            ViewBindingAdapter.setBackground(this.mboundView9, statusSelectedBackground);
        }
        // Listeners are attached only on a full refresh. They never need replacing, since they
        // read the listener and model at click time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.downloadIcon.setOnClickListener(mCallback7);
            this.episodeGroup.setOnClickListener(mCallback1);
            this.mboundView1.setOnClickListener(mCallback6);
            this.mboundView2.setOnClickListener(mCallback5);
            this.mboundView9.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView10.setVisibility(viewCheckedVisible);
        }
        // Outside editing the selection area is INVISIBLE rather than GONE, so it keeps its space
        // in the row.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView9.setVisibility(viewEditVisible);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables
        com.oblara.ttfc.ui.viewmodel.items.DownloadItemViewModel.EpisodeItem viewModel = mViewModel;
        // Both fields are read when the click happens, and a null model is passed through to the
        // listener as is.
        com.oblara.ttfc.ui.viewmodel.interfaces.IDownload listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // Ids 2, 3 and 5 all open the episode, 4 also passes the clicked view, and 1 deletes. With
        // no listener set a click does nothing, and unmatched ids fall through.
        switch(sourceId) {
            case 4: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // listener.onDownloadIconClicked
                    listener.onDownloadIconClicked(callbackArg_0, viewModel);
                }
                break;
            }
            case 2: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // listener.onEpisodeClicked
                    listener.onEpisodeClicked(viewModel);
                }
                break;
            }
            case 5: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // listener.onEpisodeClicked
                    listener.onEpisodeClicked(viewModel);
                }
                break;
            }
            case 3: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // listener.onEpisodeClicked
                    listener.onEpisodeClicked(viewModel);
                }
                break;
            }
            case 1: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // listener.onDeleteClicked
                    listener.onDeleteClicked(viewModel);
                }
                break;
            }
        }
    }
}
