/*
 * Binds a ColumnListViewModel to the column list screen: the thumbnail, the genre label and its
 * row, the toolbar title and the refresh spinner. It also sends swipe-to-refresh and send-post
 * button clicks to the view model. Changes set bits in mDirtyFlags through setViewModel or
 * onFieldChange; executeBindings takes and clears them, reads only the affected LiveData,
 * re-registers the observers and updates the matching views. Bit 0x20, set by invalidateAll,
 * attaches both listeners, and bit 0x10, set by setViewModel, makes all four values be read again.
 */
package com.oblara.ttfc.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblara.ttfc.R;

public class FragmentColumnListBindingImpl extends FragmentColumnListBinding implements com.oblara.ttfc.generated.callback.OnRefreshListener.Listener, com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 7 to 9 are found by id; slots 0 to 6 are the views that get bound values or
        // listeners.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 7);
        sViewsWithIds.put(R.id.column_list, 8);
        sViewsWithIds.put(R.id.bottom_navigation_bar_guideline, 9);
    }
    // views
    @Nullable
    private final androidx.appcompat.widget.AppCompatTextView genreLabelText;
    // listeners
    @NonNull
    private final SwipeRefreshLayout.OnRefreshListener mCallback13;
    /**
     * Attached to sendPostButton; clicks end in _internalCallbackOnClick.
     */
    @NonNull
    private final View.OnClickListener mCallback12;

    public FragmentColumnListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 covers the highest slot used, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentColumnListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches the four LiveData slots, 0 to 3. Slot 0 is the
        // coordinator layout at the root.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (com.oblara.ttfc.ui.view.NestedCoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.contentLabelParent.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.genreLabelText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.genreLabelText.setTag(null);
        this.sendPostButton.setTag(null);
        this.swipeRefresh.setTag(null);
        this.toolbar.setTag(null);
        this.topThumbnail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.oblara.ttfc.generated.callback.OnRefreshListener(this, 1);
        // The refresh callback is given source id 1 and the click callback id 2; neither handler
        // reads the id.
        mCallback12 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set, and it lies in every read mask (0x31, 0x32, 0x34, 0x38), so
                // the first pass reads all four values and attaches the listeners.
                mDirtyFlags = 0x20L;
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
        // Only variable id 14 is accepted; other ids return false.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.ColumnListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.ColumnListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in each of the four read masks but not in the listener mask, so swapping
            // view models re-reads values without attaching the listeners again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the registration order in executeBindings: 0 thumbnailUrl, 1 genreLabel, 2
        // title, 3 isRefreshUpdate.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelThumbnailUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGenreLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsRefreshUpdate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelThumbnailUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelThumbnailUrl, int fieldId) {
        // Only fieldId 0, the LiveData's own value change, marks the slot dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGenreLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGenreLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshUpdate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRefreshUpdate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are snapshotted and cleared together, so changes made during the pass
            // schedule a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelThumbnailUrlGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRefreshUpdate = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelThumbnailUrl = null;
        java.lang.String viewModelGenreLabelGetValue = null;
        java.lang.String viewModelTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        com.oblara.ttfc.ui.viewmodel.ColumnListViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGenreLabel = null;
        boolean viewModelIsRefreshUpdateGetValue = false;
        // Starts at 0 (VISIBLE) but is only used when the genre label block below has run and set
        // it.
        int contentLabelParentVisibility = 0;

        // 0x3f covers bits 0 to 5; with none set, nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {




                // 0x31 is thumbnailUrl (0x1) plus view model (0x10) plus full invalidate (0x20).
                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.thumbnailUrl
                        viewModelThumbnailUrl = viewModel.getThumbnailUrl();
                    }
                    updateLiveDataRegistration(0, viewModelThumbnailUrl);


                    if (viewModelThumbnailUrl != null) {
                        // read viewModel.thumbnailUrl.getValue()
                        viewModelThumbnailUrlGetValue = viewModelThumbnailUrl.getValue();
                    }
                }


                // 0x32 is genreLabel (0x2) plus the same view model and invalidate bits.
                if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.genreLabel
                        viewModelGenreLabel = viewModel.getGenreLabel();
                    }
                    // Called with null too, so the slot-1 observer always tracks the current view
                    // model's LiveData.
                    updateLiveDataRegistration(1, viewModelGenreLabel);


                    if (viewModelGenreLabel != null) {
                        // read viewModel.genreLabel.getValue()
                        viewModelGenreLabelGetValue = viewModelGenreLabel.getValue();
                    }

                    // the genre label row is hidden when there is no genre text
                    boolean textUtilsIsEmptyViewModelGenreLabelGetValue = TextUtils.isEmpty(viewModelGenreLabelGetValue);
                    if(textUtilsIsEmptyViewModelGenreLabelGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                    // TextUtils.isEmpty is true for null or zero-length text, so a missing view
                    // model, a missing LiveData or a null value all give GONE.
                    contentLabelParentVisibility = textUtilsIsEmptyViewModelGenreLabelGetValue ? android.view.View.GONE : android.view.View.VISIBLE;
                }


                // 0x34 is title (0x4) plus the view model and invalidate bits.
                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(2, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
                }


                // 0x38 is isRefreshUpdate (0x8) plus the view model and invalidate bits.
                if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isRefreshUpdate
                        viewModelIsRefreshUpdate = viewModel.isRefreshUpdate();
                    }
                    updateLiveDataRegistration(3, viewModelIsRefreshUpdate);


                    if (viewModelIsRefreshUpdate != null) {
                        // read viewModel.isRefreshUpdate.getValue()
                        viewModelIsRefreshUpdateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshUpdate.getValue());
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // The row visibility and the label text share one mask, so they are always updated in
            // the same pass.
            this.contentLabelParent.setVisibility(contentLabelParentVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.genreLabelText, viewModelGenreLabelGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on a full invalidate pass, not on every value change.
            this.sendPostButton.setOnClickListener(mCallback12);
            this.swipeRefresh.setOnRefreshListener(mCallback13);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // False, whether set or defaulted from a missing LiveData, stops the spinner.
            this.swipeRefresh.setRefreshing(viewModelIsRefreshUpdateGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // With no view model or title LiveData, null is passed as the title.
            this.toolbar.setTitle(viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Reruns only when the thumbnail url, the view model or a full invalidate is flagged;
            // with no value, a null url is passed to loadImage.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.topThumbnail, viewModelThumbnailUrlGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.ColumnListViewModel viewModel = mViewModel;


        // A refresh with no view model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onEventListSwiped();
        }
    }
    /**
     * The clicked view and sourceId are not used; with no view model set, a click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.ColumnListViewModel viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onCommentButtonClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.thumbnailUrl
        flag 1 (0x2L): viewModel.genreLabel
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.isRefreshUpdate
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): android.text.TextUtils.isEmpty(viewModel.genreLabel.getValue())?android.view.View.GONE:android.view.View.VISIBLE
        flag 7 (0x80L): android.text.TextUtils.isEmpty(viewModel.genreLabel.getValue())?android.view.View.GONE:android.view.View.VISIBLE
    flag mapping end*/
}
