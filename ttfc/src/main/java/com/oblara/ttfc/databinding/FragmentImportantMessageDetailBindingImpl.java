/*
 * Binds the important-message detail screen's views to an ImportantMessageDetailViewModel.
 * setViewModel, or a change in either observed LiveData, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then reads those bits to decide which views to refresh. The message
 * LiveData drives the title, date, markdown text, thumbnail, the link button's text and
 * visibility, and the clip button's background and tint, while the indicator LiveData drives the
 * loading image's visibility. Click listeners and the loading animation are attached only on the
 * first pass, and clicks return through _internalCallbackOnClick, which reads the view model at
 * click time.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.oblara.ttfc.R;

/**
 * Implementing the callback listener interface lets the two click listeners built in the
 * constructor route clicks back into this binding, told apart by source id.
 */
public class FragmentImportantMessageDetailBindingImpl extends FragmentImportantMessageDetailBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that carry no binding expressions to their slot in the 12-entry array
        // that mapBindings fills; slots 8 to 11 are the ones the constructor casts to app bar,
        // toolbar, toolbar title and scroll view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.toolbar_title, 10);
        sViewsWithIds.put(R.id.scroll_view, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton linkLabelButton;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView loadingImage;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * mCallback2 carries source id 1 (clip button) and mCallback3 source id 2 (link label button);
     * both are created once in the constructor and attached only during the initial binding pass.
     */
    private final android.view.View.OnClickListener mCallback3;
    // 0x1: importantMessageDetail, 0x2: indicatorVisibility, 0x4: viewModel, 0x8: initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view and collects 12 views into an array, using tags for views
     * with expressions and sViewsWithIds for the rest; the private constructor then takes its
     * casts from that array.
     */
    public FragmentImportantMessageDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentImportantMessageDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 tells the base class how many observed fields to track: slot 0 for the message
        // detail LiveData and slot 1 for the indicator LiveData, matching onFieldChange and the
        // updateLiveDataRegistration calls.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (br.tiagohm.markdownview.MarkdownView) bindings[5]
            , (android.widget.ScrollView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // Bound views carry tags from the layout so that mapBindings can find them; once the
        // references are stored, the tags are cleared.
        this.clipButton.setTag(null);
        this.deliveryDate.setTag(null);
        this.detailText.setTag(null);
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.linkLabelButton = (androidx.appcompat.widget.AppCompatButton) bindings[6];
        this.linkLabelButton.setTag(null);
        this.loadingImage = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.loadingImage.setTag(null);
        this.thumbnail.setTag(null);
        this.title.setTag(null);
        // Links the root view back to this binding, so a later bind on the same view can find the
        // existing binding.
        setRootTag(root);
        // listeners
        mCallback2 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting value of mDirtyFlags with only the initial-binding bit
        // 0x8; since the masks 0xd and 0xe in executeBindings both contain 0x8, the first pass
        // still refreshes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags are changed only under this lock so that the snapshot-and-clear in executeBindings
        // cannot lose a bit set at the same moment.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any invalidation or change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14, the view model, is accepted; any other id returns false so the
        // caller knows this layout does not use it, and the value is ignored.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.ImportantMessageDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.ImportantMessageDetailViewModel ViewModel) {
        // After the new view model is stored and 0x4 is set, the next executeBindings re-reads
        // both LiveData objects from it and re-registers observers, passing null registrations
        // when the view model is null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged announces the @Bindable change to outside listeners; requestRebind
        // schedules executeBindings rather than running it now, so several changes fold into one
        // pass.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the message detail,
        // 1 for the indicator visibility; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImportantMessageDetail((androidx.lifecycle.MutableLiveData<com.oblara.ttfc.data.response.ImportantMessageDetailResponseModel>) object, fieldId);
            case 1 :
                return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImportantMessageDetail(androidx.lifecycle.MutableLiveData<com.oblara.ttfc.data.response.ImportantMessageDetailResponseModel> ViewModelImportantMessageDetail, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; only then is 0x1 set and true
        // returned so that a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
        // Same rule as for the message detail, but sets the indicator bit 0x2, which
        // executeBindings tests through mask 0xe.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock means a change arriving during the
            // rest of this method sets fresh bits for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImportantMessageDetailText = null;
        java.lang.String viewModelImportantMessageDetailThumbnailUrl = null;
        java.lang.String viewModelImportantMessageDetailLinkLabel = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;
        boolean viewModelClipFlag = false;
        com.oblara.ttfc.data.response.ImportantMessageDetailResponseModel viewModelImportantMessageDetailValue = null;
        android.graphics.drawable.Drawable clipButtonAndroidDrawable = null;
        java.lang.String viewModelImportantMessageDetailDeliveryDate = null;
        // Every local starts at null, false or 0, so a missing view model, LiveData or value falls
        // through to empty text, an unclipped clip button and a hidden link button.
        com.oblara.ttfc.ui.viewmodel.ImportantMessageDetailViewModel viewModel = mViewModel;
        int viewModelIndicatorVisibilityInt0x0 = 0;
        int clipButtonAndroidColorWhiteClipButtonAndroidColorBackgro = 0;
        androidx.lifecycle.MutableLiveData<com.oblara.ttfc.data.response.ImportantMessageDetailResponseModel> viewModelImportantMessageDetail = null;
        java.lang.String viewModelImportantMessageDetailTitle = null;
        java.lang.Integer viewModelIndicatorVisibilityGetValue = null;
        boolean viewModelImportantMessageDetailLinkLabelEmptyLabelGone = false;
        int linkLabelButtonVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0) {


                // Mask 0xd combines message (0x1), view model (0x4) and initial (0x8); any of them
                // means the message values must be read again.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.importantMessageDetail
                            viewModelImportantMessageDetail = viewModel.getImportantMessageDetail();
                        }
                        // Re-registers slot 0 on whatever LiveData the current view model returns,
                        // so a replaced view model stops feeding this binding.
                        updateLiveDataRegistration(0, viewModelImportantMessageDetail);


                        if (viewModelImportantMessageDetail != null) {
                            // read viewModel.importantMessageDetail.getValue()
                            viewModelImportantMessageDetailValue = viewModelImportantMessageDetail.getValue();
                        }


                        // A null value leaves every string null and clipFlag false; for example,
                        // before any message is posted, the link button is hidden and the clip
                        // button gets the white tint over the light-black ellipse.
                        if (viewModelImportantMessageDetailValue != null) {
                            // read viewModel.importantMessageDetail.getValue().text
                            viewModelImportantMessageDetailText = viewModelImportantMessageDetailValue.getText();
                            // read viewModel.importantMessageDetail.getValue().thumbnailUrl
                            viewModelImportantMessageDetailThumbnailUrl = viewModelImportantMessageDetailValue.getThumbnailUrl();
                            // read viewModel.importantMessageDetail.getValue().deliveryDate
                            viewModelImportantMessageDetailDeliveryDate = viewModelImportantMessageDetailValue.getDeliveryDate();
                            // read viewModel.importantMessageDetail.getValue().title
                            viewModelImportantMessageDetailTitle = viewModelImportantMessageDetailValue.getTitle();
                            // read viewModel.importantMessageDetail.getValue().clipFlag
                            viewModelClipFlag = viewModelImportantMessageDetailValue.getClipFlag();
                            // read viewModel.importantMessageDetail.getValue().linkLabel
                            viewModelImportantMessageDetailLinkLabel = viewModelImportantMessageDetailValue.getLinkLabel();
                        }
                        if((dirtyFlags & 0xdL) != 0) {
                            if(viewModelClipFlag) {
                                    dirtyFlags |= 0xa0L;
                            }
                            else {
                                    dirtyFlags |= 0x50L;
                            }
                        }


                        // read viewModel.importantMessageDetail.clipFlag ? @color/background_color : @color/white
                        clipButtonAndroidColorWhiteClipButtonAndroidColorBackgro = viewModelClipFlag ? getColorFromResource(clipButton, R.color.background_color) : getColorFromResource(clipButton, R.color.white);
                        // read viewModel.importantMessageDetail.clipFlag ? @drawable/background_common_ellipse_white_radius_15 : @drawable/background_common_ellipse_light_black_radius_15
                        clipButtonAndroidDrawable = viewModelClipFlag ? AppCompatResources.getDrawable(clipButton.getContext(), R.drawable.background_common_ellipse_white_radius_15) : AppCompatResources.getDrawable(clipButton.getContext(), R.drawable.background_common_ellipse_light_black_radius_15);

                        // read TextUtils.isEmpty(viewModel.importantMessageDetail.linkLabel)
                        viewModelImportantMessageDetailLinkLabelEmptyLabelGone = android.text.TextUtils.isEmpty(viewModelImportantMessageDetailLinkLabel);
                        if((dirtyFlags & 0xdL) != 0) {
                            if(viewModelImportantMessageDetailLinkLabelEmptyLabelGone) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }


                        // read TextUtils.isEmpty(viewModel.importantMessageDetail.linkLabel) ? View.GONE : View.VISIBLE
                        linkLabelButtonVisibility = viewModelImportantMessageDetailLinkLabelEmptyLabelGone ? android.view.View.GONE : android.view.View.VISIBLE;
                }
                // Mask 0xe combines indicator (0x2), view model (0x4) and initial (0x8), so a
                // message-only change never re-reads the indicator.
                if ((dirtyFlags & 0xeL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.indicatorVisibility
                            viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
                        }
                        // Slot 1 follows the current indicator LiveData. safeUnbox below turns a
                        // null Integer into 0, which is View.VISIBLE, so the loading image shows
                        // while the indicator has no value.
                        updateLiveDataRegistration(1, viewModelIndicatorVisibility);


                        // read viewModel.indicatorVisibility.getValue()
                        viewModelIndicatorVisibilityGetValue = viewModelIndicatorVisibility != null ? viewModelIndicatorVisibility.getValue() : null;


                        // read null == viewModel.indicatorVisibility.getValue() ? 0 : viewModel.indicatorVisibility.getValue()
                        viewModelIndicatorVisibilityInt0x0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibilityGetValue);
                }
        }
        // Message-fed views are written only when a 0xd bit was set, so an indicator-only change
        // leaves them untouched.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.clipButton, clipButtonAndroidDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryDate, viewModelImportantMessageDetailDeliveryDate);
            // Markdown rendering for detailText and the image load for thumbnail go through the
            // app's DataBindingAdapter, each handed the raw string, which may be null.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadMarkdownText(this.detailText, viewModelImportantMessageDetailText);
            this.linkLabelButton.setVisibility(linkLabelButtonVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkLabelButton, viewModelImportantMessageDetailLinkLabel);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.thumbnail, viewModelImportantMessageDetailThumbnailUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelImportantMessageDetailTitle);
            // setImageTintList exists only from API level 21; on older builds only the clip
            // button's background changes with clipFlag.
            if(getBuildSdkInt() >= 21) {
                this.clipButton.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(clipButtonAndroidColorWhiteClipButtonAndroidColorBackgro));
            }
        }
        // Only the first pass, marked by 0x8 from invalidateAll, attaches the click listeners and
        // starts the loading animation; later passes never repeat them.
        if ((dirtyFlags & 0x8L) != 0) {

            this.clipButton.setOnClickListener(mCallback2);
            this.linkLabelButton.setOnClickListener(mCallback3);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.loadingImage, R.drawable.icon_loading_transparent);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The indicator's Integer goes straight to setVisibility, so the LiveData must hold a
            // View visibility constant.
            this.loadingImage.setVisibility(viewModelIndicatorVisibilityInt0x0);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // 2: link label button
        if (sourceId == 2) {
            // Source id 2 is the link button, whose handler needs more lookups and lives in its
            // own method.
            _internalCallbackOnClick2(sourceId, callbackArg_0);
            return;
        }
        // 1: clip button
        if (sourceId != 1) {
            // Any source id other than 1 or 2 is ignored.
            return;
        }
        // localize variables for thread safety
        // viewModel
        com.oblara.ttfc.ui.viewmodel.ImportantMessageDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read into a local at click time, so a click before setViewModel, or after
        // it is set to null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




                viewModel.onClipIconClicked();
            }
    }
    /**
     * Walks the view model, its message LiveData and the current value at click time, stopping
     * silently at the first null, so the URL comes from the latest message and not from the last
     * binding pass.
     */
    private void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // androidx.lifecycle.MutableLiveData<com.oblara.ttfc.data.response.ImportantMessageDetailResponseModel> viewModel.importantMessageDetail
        androidx.lifecycle.MutableLiveData<com.oblara.ttfc.data.response.ImportantMessageDetailResponseModel> viewModelImportantMessageDetail = null;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.ImportantMessageDetailViewModel viewModel = mViewModel;
        // viewModel.importantMessageDetail.getValue()
        com.oblara.ttfc.data.response.ImportantMessageDetailResponseModel viewModelImportantMessageDetailValue = null;
        // viewModel.importantMessageDetail != null
        boolean viewModelImportantMessageDetailJavaLangObjectNull = false;
        // viewModel.importantMessageDetail.getValue() != null
        boolean viewModelImportantMessageDetailValueJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // viewModel.importantMessageDetail
            viewModelImportantMessageDetail = viewModel.getImportantMessageDetail();

            viewModelImportantMessageDetailJavaLangObjectNull = (viewModelImportantMessageDetail) != (null);
            if (viewModelImportantMessageDetailJavaLangObjectNull) {




                viewModelImportantMessageDetailValue = viewModelImportantMessageDetail.getValue();

                viewModelImportantMessageDetailValueJavaLangObjectNull = (viewModelImportantMessageDetailValue) != (null);
                if (viewModelImportantMessageDetailValueJavaLangObjectNull) {


                    // viewModel.importantMessageDetail.getValue().linkUrl
                    java.lang.String viewModelImportantMessageDetailValueLinkUrl = null;

                    viewModelImportantMessageDetailValueLinkUrl = viewModelImportantMessageDetailValue.getLinkUrl();

                    // linkUrl itself may be null; it is passed on without a check.
                    viewModel.onLinkLabelClicked(viewModelImportantMessageDetailValueLinkUrl);
                }
            }
        }
    }
}
