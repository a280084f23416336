/*
 * Connects the create-playlist layout to a CreatePlaylistViewModel in both directions. Three
 * LiveData values are observed under local ids 0 to 2: the thumbnail URL, the loading-indicator
 * visibility and the playlist name. Each change sets a bit in mDirtyFlags and requests a rebind,
 * and executeBindings later pushes only the affected values into the views. In the other
 * direction, edits in the name field flow back through playlistNameandroidTextAttrChanged into the
 * playlistName LiveData. Five click listeners share one dispatcher, _internalCallbackOnClick,
 * which calls the matching view model method, and the constructor ends with invalidateAll so the
 * first pass installs them all.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.generated.callback.OnClickListener;

public class FragmentCreatePlaylistBindingImpl extends FragmentCreatePlaylistBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views located by resource id are placed in slots 10 to 17 of the 18-slot bindings array.
        // Slots 0 to 9 hold the other views that the constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet_dialog_handle, 10);
        sViewsWithIds.put(R.id.app_bar_layout, 11);
        sViewsWithIds.put(R.id.create_playlist_title, 12);
        sViewsWithIds.put(R.id.background_update, 13);
        sViewsWithIds.put(R.id.icon_update, 14);
        sViewsWithIds.put(R.id.playlist_name_label, 15);
        sViewsWithIds.put(R.id.track_list, 16);
        sViewsWithIds.put(R.id.fragment_container, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Slots 8 and 9 have no public field. Both take indicatorVisibility, and slot 9 also shows the
     * loading GIF.
     */
    @NonNull
    private final android.view.View mboundView8;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView9;
    // callbacks
    @NonNull
    private final android.view.View.OnClickListener mCallback146;
    @NonNull
    private final android.view.View.OnClickListener mCallback144;
    @NonNull
    private final android.view.View.OnClickListener mCallback147;
    @NonNull
    private final android.view.View.OnClickListener mCallback145;
    @NonNull
    private final android.view.View.OnClickListener mCallback143;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener playlistNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the playlistName text changes, once setTextWatcher has installed it during a
        // full invalidation. It copies the current text into viewModel.playlistName; with no view
        // model or a null LiveData, the edit stays only in the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.playlistName.getValue()
            //         is viewModel.playlistName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(playlistName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.playlistName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPlaylistName = null;
            // viewModel
            com.oblara.ttfc.ui.viewmodel.CreatePlaylistViewModel viewModel = mViewModel;
            // viewModel.playlistName != null
            boolean viewModelPlaylistNameJavaLangObjectNull = false;



            // Both null checks guard the write. mViewModel is read once into a local, so the check
            // and the setValue target the same object.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPlaylistName = viewModel.getPlaylistName();

                viewModelPlaylistNameJavaLangObjectNull = (viewModelPlaylistName) != (null);
                if (viewModelPlaylistNameJavaLangObjectNull) {




                    // When observed, this update reaches the id 2 registration, marks bit 0x4 and
                    // later leads to setText with the same string, which closes the two-way loop.
                    viewModelPlaylistName.setValue(((java.lang.String) callbackArg0));
                }
            }
        }
    };

    /**
     * mapBindings fills 18 slots, and the private constructor below unpacks them.
     */
    public FragmentCreatePlaylistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentCreatePlaylistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed LiveData, matching ids 0 to 2 in onFieldChange. Slot 1 is
        // cancel, 2 save, 3 thumbnail, 4 the update tap area, 5 reset, 6 the name field and 7 add
        // track.
        super(bindingComponent, root, 3
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (com.google.android.material.appbar.AppBarLayout) bindings[11]
                , (android.view.View) bindings[13]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.fragment.app.FragmentContainerView) bindings[17]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[16]
                , (android.view.View) bindings[4]
                );
        // Tags are cleared on each mapped view after mapBindings has placed it in its slot.
        this.addTrackButton.setTag(null);
        this.createPlaylistCancelButton.setTag(null);
        this.createPlaylistSaveButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.playlistName.setTag(null);
        this.resetButton.setTag(null);
        this.thumbnail.setTag(null);
        this.updateButtonTapArea.setTag(null);
        setRootTag(root);
        // listeners
        mCallback146 = new OnClickListener(this, 4);
        mCallback144 = new OnClickListener(this, 2);
        mCallback147 = new OnClickListener(this, 5);
        mCallback145 = new OnClickListener(this, 3);
        mCallback143 = new OnClickListener(this, 1);
        // Replaces the all-ones field value with 0x10, so the first pass runs every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is inside each mask used by executeBindings, so this one bit triggers a
                // full rebind.
                mDirtyFlags = 0x10L;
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
        // Id 14 is the one that setViewModel reports through notifyPropertyChanged. Any other id
        // returns false.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.CreatePlaylistViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.CreatePlaylistViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in the masks 0x19, 0x1a and 0x1c, so all three LiveData are reread and
            // re-registered from the new view model. Listeners set under 0x10 stay as they were.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the updateLiveDataRegistration calls: 0 for thumbnailUrl, 1 for
        // indicatorVisibility, 2 for playlistName. Each handler sets its bit only for fieldId 0.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelThumbnailUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelPlaylistName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelThumbnailUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelThumbnailUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlaylistName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPlaylistName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means that a LiveData change landing during this
        // pass sets new bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.CreatePlaylistViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelThumbnailUrl = null;
        java.lang.String viewModelThumbnailUrlGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;
        java.lang.Integer viewModelIndicatorVisibilityGetValue = null;
        int viewModelIndicatorVisibilityGetValueInt = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPlaylistName = null;
        java.lang.String viewModelPlaylistNameGetValue = null;





        // Bits 0 to 4 gate every read. Flag 0x10 alone, as after invalidateAll, enters all three
        // groups below.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a new thumbnail URL sets 0x1. 0x1 & 0x19 is nonzero, but 0x1 & 0x1a and 0x1
            // & 0x1c are both 0, so only the URL is reread and only loadImage runs.
            if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.thumbnailUrl
                            viewModelThumbnailUrl = viewModel.getThumbnailUrl();
                        }
                        // Registering id 0 on each pass keeps the observer on the current view
                        // model's LiveData; null is passed when no view model is set.
                        updateLiveDataRegistration(0, viewModelThumbnailUrl);


                        // The URL stays null when there is no view model or LiveData, and
                        // loadImage still receives it.
                        if (viewModelThumbnailUrl != null) {
                            // read viewModel.thumbnailUrl.getValue()
                            viewModelThumbnailUrlGetValue = viewModelThumbnailUrl.getValue();
                        }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.indicatorVisibility
                            viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
                        }
                        updateLiveDataRegistration(1, viewModelIndicatorVisibility);


                        // A missing Integer unboxes to 0, which is View.VISIBLE, so both indicator
                        // views show when there is no value.
                        if (viewModelIndicatorVisibility != null) {
                            // read viewModel.indicatorVisibility.getValue()
                            viewModelIndicatorVisibilityGetValue = viewModelIndicatorVisibility.getValue();
                        }


                        // read safeUnbox(viewModel.indicatorVisibility.getValue())
                        viewModelIndicatorVisibilityGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibilityGetValue);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.playlistName
                            viewModelPlaylistName = viewModel.getPlaylistName();
                        }
                        // Registered under id 2, so each text change written back by the inverse
                        // listener also ends up here.
                        updateLiveDataRegistration(2, viewModelPlaylistName);


                        if (viewModelPlaylistName != null) {
                            // read viewModel.playlistName.getValue()
                            viewModelPlaylistNameGetValue = viewModelPlaylistName.getValue();
                        }
            }
        }
        // Only a full invalidation installs the listeners, the text watcher and the loading GIF.
        // setViewModel alone does not repeat them.
        if ((dirtyFlags & 0x10L) != 0) {

            this.addTrackButton.setOnClickListener(mCallback147);
            this.createPlaylistCancelButton.setOnClickListener(mCallback143);
            this.createPlaylistSaveButton.setOnClickListener(mCallback144);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.mboundView9, com.oblara.ttfc.R.drawable.icon_loading_transparent);
            // Only the attribute-change listener is passed; the three text-change callbacks are
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.playlistName, null, null,
                    null, playlistNameandroidTextAttrChanged);
            this.resetButton.setOnClickListener(mCallback146);
            this.updateButtonTapArea.setOnClickListener(mCallback145);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView8.setVisibility(viewModelIndicatorVisibilityGetValueInt);
            this.mboundView9.setVisibility(viewModelIndicatorVisibilityGetValueInt);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A null name, from a missing view model or value, is passed to setText as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playlistName, viewModelPlaylistNameGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.thumbnail, viewModelThumbnailUrlGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId picks the view model method, and ids outside 1 to 5 do nothing. Each case reads
        // mViewModel once, a click with no view model does nothing, and the View argument is not
        // used.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.CreatePlaylistViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCancelButtonClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.CreatePlaylistViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSaveButtonClicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.CreatePlaylistViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onAddTrackButtonClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.CreatePlaylistViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source 3 comes from updateButtonTapArea; the thumbnail view itself gets no
                    // click listener in this binding.
                    viewModel.onThumbnailClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.CreatePlaylistViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onResetButtonClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.thumbnailUrl
        flag 1 (0x2L): viewModel.indicatorVisibility
        flag 2 (0x4L): viewModel.playlistName
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
