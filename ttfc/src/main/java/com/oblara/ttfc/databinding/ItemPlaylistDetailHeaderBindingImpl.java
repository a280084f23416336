/*
 * Implements the playlist-detail header binding. Setters store the listener or header view model,
 * mark a dirty bit and request a rebind. executeBindings then copies the view model's download
 * icon, icon visibility, status and progress into the download button and the progress bar,
 * showing the bar only while the status is DownloadStatus.DURING. Clicks on the download button go
 * through one callback that reads the current listener and view model and reports the button and
 * the current download status. Dirty bits live in mDirtyFlags under the instance lock, and bit 0x4
 * from invalidateAll is what attaches the click callback.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemPlaylistDetailHeaderBindingImpl extends ItemPlaylistDetailHeaderBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no included layouts and no id-only views, all three slots come from tagged views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.oblara.ttfc.ui.customview.DownloadProgressBarView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public ItemPlaylistDetailHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 root, 1 download button, 2 progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPlaylistDetailHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            );
        // Clears the tag mapBindings used to find each view.
        this.downloadButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.oblara.ttfc.ui.customview.DownloadProgressBarView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Queues the first full bind, which is the only time the click callback is attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x6 mask and is also tested alone for the click callback, so
                // it redoes every step.
                mDirtyFlags = 0x4L;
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
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IPlaylistDetail) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.PlaylistDetailItemViewModel.HeaderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IPlaylistDetail Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No step tests 0x1, because the click callback reads the listener when the click
            // happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.PlaylistDetailItemViewModel.HeaderItem viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Inside mask 0x6, so all four view-model-driven updates rerun.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears in one locked step, so a setter's bit set during this pass waits
            // for the next.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IPlaylistDetail listener = mListener;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.PlaylistDetailItemViewModel.HeaderItem viewModel = mViewModel;
        // viewModel.downloadButtonIcon
        int viewModelDownloadButtonIcon = 0;
        // viewModel.downloadIconVisibility
        int viewModelDownloadIconVisibility = 0;
        // viewModel.downloadStatus == DownloadStatus.DURING
        boolean viewModelDownloadStatusDuring = false;
        // viewModel.downloadProgress
        int viewModelDownloadProgress = 0;
        // viewModel.downloadStatus == DownloadStatus.DURING ? View.VISIBLE : View.GONE
        int viewModelDownloadStatusDuringViewVISIBLEViewGONE = 0;
        // viewModel.downloadStatus
        com.oblara.ttfc.data.database.DownloadStatus viewModelDownloadStatus = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model the icon id, visibility and progress stay 0 and the
                // status stays null. Since 0 equals View.VISIBLE, the button stays visible.
                if (viewModel != null) {
                    // read viewModel.downloadButtonIcon
                    viewModelDownloadButtonIcon = viewModel.getDownloadButtonIcon();
                    // read viewModel.downloadIconVisibility
                    viewModelDownloadIconVisibility = viewModel.getDownloadIconVisibility();
                    // read viewModel.downloadProgress
                    viewModelDownloadProgress = viewModel.getDownloadProgress();
                    // read viewModel.downloadStatus
                    viewModelDownloadStatus = viewModel.getDownloadStatus();
                }


                // read viewModel.downloadStatus == DownloadStatus.DURING
                viewModelDownloadStatusDuring = (viewModelDownloadStatus) == (com.oblara.ttfc.data.database.DownloadStatus.DURING);
            if((dirtyFlags & 0x6L) != 0) {
                // Example: status DURING shows the progress bar, and any other status gives
                // View.GONE. The == compares enum constants, so a null status is simply not
                // DURING.
                if(viewModelDownloadStatusDuring) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read viewModel.downloadStatus == DownloadStatus.DURING ? View.VISIBLE : View.GONE
                viewModelDownloadStatusDuringViewVISIBLEViewGONE = ((viewModelDownloadStatusDuring) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // setImageResource is the app's adapter; it receives icon id 0 when there is no view
            // model.
            com.oblara.ttfc.ui.view.DataBindingAdapter.setImageResource(this.downloadButton, viewModelDownloadButtonIcon);
            this.downloadButton.setVisibility(viewModelDownloadIconVisibility);
            this.mboundView2.setVisibility(viewModelDownloadStatusDuringViewVISIBLEViewGONE);
            // The progress value is pushed even while the bar is hidden.
            com.oblara.ttfc.ui.view.DataBindingAdapter.setDownloadProgress(this.mboundView2, viewModelDownloadProgress);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // One callback instance serves every click and reads listener and view model at click
            // time.
            this.downloadButton.setOnClickListener(mCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IPlaylistDetail listener = mListener;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.downloadStatus
        com.oblara.ttfc.data.database.DownloadStatus viewModelDownloadStatus = null;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.PlaylistDetailItemViewModel.HeaderItem viewModel = mViewModel;



        // Unlike the bound views, a click with no view model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            if (listener != null) {
                // read viewModel.downloadStatus
                viewModelDownloadStatus = viewModel.getDownloadStatus();

                // The status is read fresh from the view model at click time rather than taken
                // from the last bind, and the clicked view is passed along.
                listener.onAllDownloadButtonClicked(callbackArg_0, viewModelDownloadStatus);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.downloadStatus == DownloadStatus.DURING ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.downloadStatus == DownloadStatus.DURING ? View.VISIBLE : View.GONE
    flag mapping end*/
}
