/*
 * Binds a download-detail screen's views to a DownloadContentDetailViewModel, showing the item's
 * title, labels, genre icon, file size, a loading indicator, a swipe-refresh spinner and edit-mode
 * controls. The constructor pulls views out of an index-keyed bindings array and wires four
 * listener objects. setViewModel, invalidateAll and onFieldChange only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, re-reads and
 * re-registers the matching LiveData, and updates just the views tied to set bits. Clicks and
 * swipes come back by source id and go to whichever view model is set at that moment.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class FragmentDownloadContentDetailBindingImpl extends FragmentDownloadContentDetailBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener, com.oblara.ttfc.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Three views with ids but no binding expressions get fixed slots 16 to 18 in the bindings
        // array; mapBindings fills those slots from this table while tagged views take the other
        // slots. With sIncludes null, no included layouts are mapped.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 16);
        sViewsWithIds.put(R.id.barrier, 17);
        sViewsWithIds.put(R.id.download_episode_list, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Shown and hidden together with indicatorImage from the view model's indicatorVisibility
     * integer; it comes from bindings slot 14.
     */
    @NonNull
    private final android.view.View indicatorView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView indicatorImage;
    /**
     * Cancel, edit and delete get their visibility from isEditMode in executeBindings: cancel and
     * delete show in edit mode, and edit shows outside it.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView cancelButton;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView editButton;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView deleteButton;
    /**
     * Loaded through DataBindingAdapter.loadImage from the content item's genre icon URL each time
     * contentItem or the view model changes.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView genreIcon;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView genreLabelText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    /**
     * Listener objects are made once in the constructor, each with a source id: 1 cancel, 2 edit,
     * 3 delete, 4 swipe refresh. _internalCallbackOnClick and _internalCallbackOnRefresh switch on
     * those ids, so the ids given there and the cases handled must stay in step.
     */
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;

    /**
     * mapBindings walks the root view and returns 19 slots, indices 0 to 18. Bound views land at
     * their tag's index and the three id-only views at 16 to 18. The private constructor then
     * reads views back by these indices.
     */
    public FragmentDownloadContentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentDownloadContentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of LiveData registration slots this binding uses, ids 0 to 4 in
        // updateLiveDataRegistration and onFieldChange. The casts must follow the parent
        // constructor's parameter order; a wrong index would hand over a view of another type and
        // fail with ClassCastException.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[16]
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // Each bound view's tag is reset to null once mapping is done; mapBindings located these
        // views through those tags.
        this.contentLabel.setTag(null);
        this.contentTitle.setTag(null);
        this.editTitle.setTag(null);
        this.fileSizeLabel.setTag(null);
        this.genreLabelParent.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.indicatorView = (android.view.View) bindings[14];
        this.indicatorView.setTag(null);
        this.indicatorImage = (androidx.appcompat.widget.AppCompatImageView) bindings[15];
        this.indicatorImage.setTag(null);
        this.cancelButton = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.cancelButton.setTag(null);
        this.editButton = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.editButton.setTag(null);
        this.deleteButton = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.deleteButton.setTag(null);
        this.genreIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.genreIcon.setTag(null);
        this.genreLabelText = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.genreLabelText.setTag(null);
        this.swipeRefresh.setTag(null);
        this.title.setTag(null);
        this.toolbar.setTag(null);
        // setRootTag links this binding to the root view, so a later DataBindingUtil lookup on
        // that view finds this instance.
        setRootTag(root);
        // listeners
        mCallback29 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        mCallback30 = new com.oblara.ttfc.generated.callback.OnRefreshListener(this, 4);
        mCallback27 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        mCallback28 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x40, so the first executeBindings pass reads every LiveData. It also runs the
        // block that installs the listeners and the loading animation.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs, since 0x40 alone is enough: every view block's mask (0x61, 0x62,
     * 0x64, 0x68, 0x70) contains it. For example, 0x40 & 0x68 = 0x40, so all blocks run.
     * requestRebind then leads to executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including bits not yet acted on. The lock is the same one
     * used wherever bits are set or cleared.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 14, the view model, is known here; any other id returns false and changes
     * nothing. A value of another type for id 14 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14: viewModel variable id
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.DownloadContentDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is in every view block's mask (for example 0x20 & 0x61 = 0x20), so the next pass
     * re-reads all five LiveData from the new view model and moves each registration to it. The
     * 0x40-only block does not re-run, but the listeners read mViewModel when fired, so they
     * follow the new instance. A null view model is accepted: registrations get null and views get
     * default values.
     */
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.DownloadContentDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration and maps to dirty bit 1 <<
     * localFieldId: 0 fileSizeLabel 0x1, 1 isRefreshUpdate 0x2, 2 isEditMode 0x4, 3 contentItem
     * 0x8, 4 indicatorVisibility 0x10. An unknown slot returns false, so nothing is marked for
     * rebinding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFileSizeLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsRefreshUpdate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsEditMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelContentItem((androidx.lifecycle.MutableLiveData<com.oblara.ttfc.ui.viewmodel.items.DownloadItemViewModel.ContentItem>) object, fieldId);
            case 4 :
                return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these five handlers accepts only fieldId 0, ORs its own bit into mDirtyFlags and
     * returns true. Any other fieldId is ignored and returns false.
     */
    private boolean onChangeViewModelFileSizeLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFileSizeLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshUpdate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRefreshUpdate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEditMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEditMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentItem(androidx.lifecycle.MutableLiveData<com.oblara.ttfc.ui.viewmodel.items.DownloadItemViewModel.ContentItem> ViewModelContentItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * The bits are copied and zeroed inside the lock. A change that lands while views are being
     * set then raises fresh bits and another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once into a local, so every block of this pass uses the same instance
        // even if setViewModel runs meanwhile.
        com.oblara.ttfc.ui.viewmodel.DownloadContentDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelContentItemContentLabel = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;
        java.lang.String viewModelContentItemContentTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRefreshUpdate = null;
        int viewModelContentItemGenreLabelParentVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFileSizeLabel = null;
        boolean viewModelContentItemContentLabelEmpty = false;
        int viewModelIndicatorVisibilityInt = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEditMode = null;
        java.lang.Boolean viewModelIsEditModeGetValue = null;
        java.lang.Integer viewModelIndicatorVisibilityGetValue = null;
        int viewModelContentItemContentLabelVisibility = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditMode = false;
        androidx.lifecycle.MutableLiveData<com.oblara.ttfc.ui.viewmodel.items.DownloadItemViewModel.ContentItem> viewModelContentItem = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditModeNot = false;
        int viewModelIsEditModeViewVISIBLEViewINVISIBLE = 0;
        int viewModelIsEditModeViewVISIBLEViewINVISIBLE1 = 0;
        java.lang.String viewModelContentItemGenreLabel = null;
        java.lang.String viewModelContentItemGenreIconUrl = null;
        boolean viewModelContentItemGenreIconUrlIsEmpty = false;
        com.oblara.ttfc.ui.viewmodel.items.DownloadItemViewModel.ContentItem viewModelContentItemGetValue = null;
        java.lang.String viewModelFileSizeLabelGetValue1 = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshUpdateGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshUpdate = false;

        // 0x7f is bits 0 to 6, every bit that the view model, its five LiveData or invalidateAll
        // can set. When none is set, nothing is read and all locals keep their defaults.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each block pairs a LiveData's own bit with 0x20 (view model replaced) and 0x40
            // (everything); here 0x1 | 0x20 | 0x40 = 0x61.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fileSizeLabel
                        viewModelFileSizeLabel = viewModel.getFileSizeLabel();
                    }
                    // Registration runs even when the LiveData is null, which drops the observer
                    // on any earlier one. Slot 0 here is what onFieldChange later receives as
                    // localFieldId 0.
                    updateLiveDataRegistration(0, viewModelFileSizeLabel);


                    if (viewModelFileSizeLabel != null) {
                        // read viewModel.fileSizeLabel.getValue()
                        viewModelFileSizeLabelGetValue1 = viewModelFileSizeLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRefreshUpdate
                        viewModelIsRefreshUpdate = viewModel.isRefreshUpdate();
                    }
                    updateLiveDataRegistration(1, viewModelIsRefreshUpdate);


                    // safeUnbox maps a null Boolean to false, so a missing view model or an unset
                    // value turns the refresh spinner off.
                    if (viewModelIsRefreshUpdate != null) {
                        // read viewModel.isRefreshUpdate.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshUpdateGetValue = viewModelIsRefreshUpdate.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRefreshUpdate.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshUpdate = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshUpdateGetValue);
            }
            // Example: isEditMode true gives VISIBLE for editTitle, cancel and delete, and
            // INVISIBLE for title, toolbar and the edit button; false or null swaps them.
            // INVISIBLE keeps each view's layout space, unlike GONE.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEditMode
                        viewModelIsEditMode = viewModel.isEditMode();
                    }
                    updateLiveDataRegistration(2, viewModelIsEditMode);


                    if (viewModelIsEditMode != null) {
                        // read viewModel.isEditMode.getValue()
                        viewModelIsEditModeGetValue = viewModelIsEditMode.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEditMode.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditMode = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEditModeGetValue);
                if((dirtyFlags & 0x64L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditMode) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEditMode.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditModeNot = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditMode;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEditMode.getValue()) ? View.VISIBLE : View.INVISIBLE
                    viewModelIsEditModeViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditMode) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                if((dirtyFlags & 0x64L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditModeNot) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEditMode.getValue()) ? View.VISIBLE : View.INVISIBLE
                    viewModelIsEditModeViewVISIBLEViewINVISIBLE1 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditModeNot) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Example: a null view model or item leaves every string null. TextUtils.isEmpty
            // treats null and "" alike, so contentLabel turns GONE and the title and labels get
            // null text.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentItem
                        viewModelContentItem = viewModel.getContentItem();
                    }
                    updateLiveDataRegistration(3, viewModelContentItem);


                    if (viewModelContentItem != null) {
                        // read viewModel.contentItem.getValue()
                        viewModelContentItemGetValue = viewModelContentItem.getValue();
                    }


                    // The four getters run only for a non-null item; otherwise all four strings
                    // stay null.
                    if (viewModelContentItemGetValue != null) {
                        // read viewModel.contentItem.getValue().getGenreLabel()
                        viewModelContentItemGenreLabel = viewModelContentItemGetValue.getGenreLabel();
                        // read viewModel.contentItem.getValue().getContentLabel()
                        viewModelContentItemContentLabel = viewModelContentItemGetValue.getContentLabel();
                        // read viewModel.contentItem.getValue().getContentTitle()
                        viewModelContentItemContentTitle = viewModelContentItemGetValue.getContentTitle();
                        // read viewModel.contentItem.getValue().getGenreIconUrl()
                        viewModelContentItemGenreIconUrl = viewModelContentItemGetValue.getGenreIconUrl();
                    }


                    // read android.text.TextUtils.isEmpty(viewModel.contentItem.getValue().getContentLabel())
                    viewModelContentItemContentLabelEmpty = android.text.TextUtils.isEmpty(viewModelContentItemContentLabel);
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelContentItemContentLabelEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read android.text.TextUtils.isEmpty(viewModel.contentItem.getValue().getContentLabel()) ? View.GONE : View.VISIBLE
                viewModelContentItemContentLabelVisibility = (viewModelContentItemContentLabelEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);


                    // Guarded against null: a null URL leaves the flag false, so genreLabelParent
                    // stays VISIBLE, while an empty non-null URL gives GONE.
                    if (viewModelContentItemGenreIconUrl != null) {
                        // read viewModel.contentItem.getValue().getGenreIconUrl().isEmpty()
                        viewModelContentItemGenreIconUrlIsEmpty = viewModelContentItemGenreIconUrl.isEmpty();
                    }
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelContentItemGenreIconUrlIsEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read viewModel.contentItem.getValue().getGenreIconUrl().isEmpty() ? View.GONE : View.VISIBLE
                    viewModelContentItemGenreLabelParentVisibility = ((viewModelContentItemGenreIconUrlIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // safeUnbox turns a null Integer into 0, which is View.VISIBLE. The indicator
            // therefore shows whenever the value is unset or no view model is bound.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.indicatorVisibility
                        viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
                    }
                    updateLiveDataRegistration(4, viewModelIndicatorVisibility);


                    if (viewModelIndicatorVisibility != null) {
                        // read viewModel.indicatorVisibility.getValue()
                        viewModelIndicatorVisibilityGetValue = viewModelIndicatorVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.indicatorVisibility.getValue())
                    viewModelIndicatorVisibilityInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibilityGetValue);
            }
        }
        // View updates run after all reads and outside the lock. Each uses the same mask as its
        // read block, so an unchanged field leaves its views alone.
        if ((dirtyFlags & 0x64L) != 0) {

            this.editTitle.setVisibility(viewModelIsEditModeViewVISIBLEViewINVISIBLE);
            this.cancelButton.setVisibility(viewModelIsEditModeViewVISIBLEViewINVISIBLE);
            this.editButton.setVisibility(viewModelIsEditModeViewVISIBLEViewINVISIBLE1);
            this.deleteButton.setVisibility(viewModelIsEditModeViewVISIBLEViewINVISIBLE);
            this.title.setVisibility(viewModelIsEditModeViewVISIBLEViewINVISIBLE1);
            this.toolbar.setVisibility(viewModelIsEditModeViewVISIBLEViewINVISIBLE1);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.swipeRefresh.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshUpdate);
        }
        // Runs only when 0x40 is set, that is after invalidateAll, including the constructor's
        // call. The loading animation and the four listeners are set once per full invalidation,
        // not on each view model or LiveData change.
        if ((dirtyFlags & 0x40L) != 0) {

            com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.indicatorImage, R.drawable.icon_loading_transparent);
            this.cancelButton.setOnClickListener(mCallback27);
            this.editButton.setOnClickListener(mCallback28);
            this.deleteButton.setOnClickListener(mCallback29);
            this.swipeRefresh.setOnRefreshListener(mCallback30);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentLabel, viewModelContentItemContentLabel);
            this.contentLabel.setVisibility(viewModelContentItemContentLabelVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTitle, viewModelContentItemContentTitle);
            this.genreLabelParent.setVisibility(viewModelContentItemGenreLabelParentVisibility);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.genreIcon, viewModelContentItemGenreIconUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.genreLabelText, viewModelContentItemGenreLabel);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.indicatorView.setVisibility(viewModelIndicatorVisibilityInt);
            this.indicatorImage.setVisibility(viewModelIndicatorVisibilityInt);
        }
        // The file size text follows the LiveData value directly; a null value or a missing view
        // model passes null to setText.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileSizeLabel, viewModelFileSizeLabelGetValue1);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

            // Source ids match the listeners made in the constructor: 1 cancel, 2 edit, 3 delete;
            // any other id does nothing. Each case reads mViewModel at click time and drops the
            // click while no view model is set.
            switch(sourceId) {
                case 1: {
                    // viewModel
                    com.oblara.ttfc.ui.viewmodel.DownloadContentDetailViewModel viewModel = mViewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {



                        viewModel.onCancelButtonClicked();
                    }
                    break;
                }
                case 2: {
                    // viewModel
                    com.oblara.ttfc.ui.viewmodel.DownloadContentDetailViewModel viewModel = mViewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModel.onEditButtonClicked();
                    }
                    break;
                }
                case 3: {
                    // viewModel
                    com.oblara.ttfc.ui.viewmodel.DownloadContentDetailViewModel viewModel = mViewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModel.onDeleteButtonClicked();
                    }
                    break;
                }
            }
    }
    /**
     * sourceId is not checked, as 4 is the only refresh source created. The swipe is forwarded to
     * onEventListSwiped only when a view model is set.
     */
    public final void _internalCallbackOnRefresh(int sourceId) {

            // viewModel
            com.oblara.ttfc.ui.viewmodel.DownloadContentDetailViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.onEventListSwiped();
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.fileSizeLabel
        flag 1 (0x2L): viewModel.isRefreshUpdate
        flag 2 (0x4L): viewModel.isEditMode
        flag 3 (0x8L): viewModel.contentItem
        flag 4 (0x10L): viewModel.indicatorVisibility
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.contentItem.contentLabel.empty ? View.GONE : View.VISIBLE
        flag 8 (0x100L): viewModel.contentItem.contentLabel.empty ? View.GONE : View.VISIBLE
        flag 9 (0x200L): viewModel.contentItem.genreIconUrl.isEmpty() ? View.GONE : View.VISIBLE
        flag 10 (0x400L): viewModel.contentItem.genreIconUrl.isEmpty() ? View.GONE : View.VISIBLE
        flag 11 (0x800L): viewModel.isEditMode.safeUnbox() ? View.VISIBLE : View.INVISIBLE
        flag 12 (0x1000L): viewModel.isEditMode.safeUnbox() ? View.VISIBLE : View.INVISIBLE
        flag 13 (0x2000L): !viewModel.isEditMode.safeUnbox() ? View.VISIBLE : View.INVISIBLE
        flag 14 (0x4000L): !viewModel.isEditMode.safeUnbox() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
