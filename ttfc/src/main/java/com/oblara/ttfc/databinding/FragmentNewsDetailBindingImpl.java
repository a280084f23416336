/*
 * Keeps the news-detail screen's views in step with a NewsDetailViewModel and passes their clicks
 * back to it. Twelve LiveData values from the view model are observed in numbered slots 0 to 11,
 * and a change in slot n sets bit 1L<<n in mDirtyFlags. setViewModel sets 0x1000 and invalidateAll
 * sets 0x2000. A rebind request leads to executeBindings, which takes and clears the flags under
 * the lock, re-reads only the LiveData whose bit or one of the two high bits is set, and pushes
 * the results into visibility, enabled state, alpha, text and images. Clicks travel through eight
 * OnClickListener wrappers, each with its own source id, into _internalCallbackOnClick, which
 * calls the matching view model method when a view model is set.
 */
package com.oblara.ttfc.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.BR;
import com.oblara.ttfc.R;

/**
 * Implements the OnClickListener.Listener callback so each click wrapper built in the constructor
 * can report its source id back here, and extends FragmentNewsDetailBinding, whose fields hold the
 * views the constructor passes to super.
 */
public class FragmentNewsDetailBindingImpl extends FragmentNewsDetailBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps six layout ids to their fixed slots 18 to 23 in the bindings array, so mapBindings can
     * place those views by id. The constructor then casts slot 18 to the AppBarLayout, 19 to the
     * Toolbar, 20 to the EpoxyRecyclerView, 21 and 22 to the send-post icon and label, and 23 to
     * the Guideline.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 18);
        sViewsWithIds.put(R.id.toolbar, 19);
        sViewsWithIds.put(R.id.news_detail_list, 20);
        sViewsWithIds.put(R.id.send_post_icon, 21);
        sViewsWithIds.put(R.id.send_post_label, 22);
        sViewsWithIds.put(R.id.bottom_navigation_bar_guideline, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * These views are stored only in this class. The constructor reads them from fixed slots of
     * the bindings array (for example replyUserPrefix from slot 10 and stampImage from slot 5),
     * and executeBindings is the only method that updates them.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView replyUserPrefix;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton stampButton;
    @NonNull
    private final android.view.View indicatorBackground;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView loadingIndicator;
    @NonNull
    private final android.view.View maskView;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout stampCheckArea;
    @NonNull
    private final android.view.View closeButton;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView stampImage;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener stampButtonListener;
    @Nullable
    private final android.view.View.OnClickListener closeButtonListener;
    @Nullable
    private final android.view.View.OnClickListener sendButtonListener;
    @Nullable
    private final android.view.View.OnClickListener stampCheckListener;
    @Nullable
    private final android.view.View.OnClickListener guidelineListener;
    @Nullable
    private final android.view.View.OnClickListener sendPostButtonListener;
    @Nullable
    private final android.view.View.OnClickListener editTextListener;
    @Nullable
    private final android.view.View.OnClickListener maskViewListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root's view tree into a 24-entry array (slots 0 to 23), and the
     * private constructor then unpacks that array by slot number.
     */
    public FragmentNewsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * The 12 passed to super is the number of observed fields the base class tracks, and it
     * matches slots 0 to 11 handled by onFieldChange. Every slot index read from bindings below
     * must match the layout, or the casts will fail.
     */
    private FragmentNewsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12
            , (com.google.android.material.appbar.AppBarLayout) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.oblara.ttfc.ui.view.ClearFocusEditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[19]
            , (androidx.viewpager2.widget.ViewPager2) bindings[15]
            );
        // Each mapped view has its tag cleared once it is stored, because the tags were only
        // needed for mapBindings to find the views. setRootTag then ties this binding to the root
        // view.
        this.editArea.setTag(null);
        this.editText.setTag(null);
        this.guideline.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.replyUserPrefix = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.replyUserPrefix.setTag(null);
        this.stampButton = (androidx.appcompat.widget.AppCompatImageButton) bindings[12];
        this.stampButton.setTag(null);
        this.indicatorBackground = (android.view.View) bindings[16];
        this.indicatorBackground.setTag(null);
        this.loadingIndicator = (androidx.appcompat.widget.AppCompatImageView) bindings[17];
        this.loadingIndicator.setTag(null);
        this.maskView = (android.view.View) bindings[2];
        this.maskView.setTag(null);
        this.stampCheckArea = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.stampCheckArea.setTag(null);
        this.closeButton = (android.view.View) bindings[4];
        this.closeButton.setTag(null);
        this.stampImage = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.stampImage.setTag(null);
        this.replyUserName.setTag(null);
        this.replyUserNameLabel.setTag(null);
        this.sendButton.setTag(null);
        this.sendPostButton.setTag(null);
        this.tabListView.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // listeners
        stampButtonListener = new com.oblara.ttfc.generated.callback.OnClickListener(this, 7);
        closeButtonListener = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        sendButtonListener = new com.oblara.ttfc.generated.callback.OnClickListener(this, 8);
        stampCheckListener = new com.oblara.ttfc.generated.callback.OnClickListener(this, 4);
        guidelineListener = new com.oblara.ttfc.generated.callback.OnClickListener(this, 5);
        sendPostButtonListener = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        editTextListener = new com.oblara.ttfc.generated.callback.OnClickListener(this, 6);
        maskViewListener = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        // invalidateAll runs after all eight listener fields are assigned, because the full rebind
        // it requests attaches those fields to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the flags instead of OR-ing into them, which also replaces the all-ones
        // starting value. Only bit 0x2000 is set, but every read block in executeBindings tests a
        // mask that includes 0x2000, so all twelve values are re-read and the one-time listener
        // and loading-GIF setup runs as well.
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including a LiveData change that has been recorded but
        // not yet bound.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 14, which it routes to setViewModel and then returns true. Any
     * other id returns false and changes nothing. A non-null value passed with id 14 that is not a
     * NewsDetailViewModel throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.NewsDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is stored before the bit is marked, so the next executeBindings reads the new
     * model. Bit 0x1000 matches every read block, so all twelve slots are re-registered against
     * the new model's LiveData. With a null model, every slot is unregistered, booleans unbox to
     * false, ints to 0 and strings stay null. notifyPropertyChanged(14) informs observers of the
     * binding itself, and requestRebind schedules the pass.
     */
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.NewsDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change in observed slot n to the handler that sets bit 1L<<n. For example, slot
        // 7 sets 0x80 and slot 11 sets 0x800. A slot outside 0 to 11 returns false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsStampDisplaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelStampUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsStampButtonEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsEditAreaDisplaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsStampCheckDisplaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsEditAreaDisplayingArea((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIsStampDisplayingIcon((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelIsSendButtonEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelCommentButtonVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelReplyUserName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeViewModelEditText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported as BR._all marks bit 0x1. Any other field id is ignored and returns
     * false, so no rebind follows. Returning true lets the base class schedule executeBindings.
     * Bit 0x1 drives only the viewPager's visibility.
     */
    private boolean onChangeViewModelIsStampDisplaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsStampDisplaying, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 re-reads the stamp URL and reloads stampImage through loadImage.
     */
    private boolean onChangeViewModelStampUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStampUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the stamp button's enabled state and its alpha.
     */
    private boolean onChangeViewModelIsStampButtonEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsStampButtonEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives only maskView's visibility.
     */
    private boolean onChangeViewModelIsEditAreaDisplaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEditAreaDisplaying, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives only stampCheckArea's visibility.
     */
    private boolean onChangeViewModelIsStampCheckDisplaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsStampCheckDisplaying, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 observes the same isEditAreaDisplaying LiveData as slot 3, but its bit 0x20 drives
     * editArea's visibility. When both slots hold that LiveData, a single change sets both 0x8 and
     * 0x20.
     */
    private boolean onChangeViewModelIsEditAreaDisplayingArea(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEditAreaDisplaying, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 observes the same isStampDisplaying LiveData as slot 0. Its bit 0x40 drives the stamp
     * button icon and tabListView's visibility, while bit 0x1 drives the viewPager.
     */
    private boolean onChangeViewModelIsStampDisplayingIcon(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsStampDisplaying, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives the send button's enabled state and its icon.
     */
    private boolean onChangeViewModelIsSendButtonEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSendButtonEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives sendPostButton's visibility.
     */
    private boolean onChangeViewModelCommentButtonVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCommentButtonVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives the reply-name text and the visibility of the three reply views.
     */
    private boolean onChangeViewModelReplyUserName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelReplyUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 drives the visibility of both indicatorBackground and loadingIndicator.
     */
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 drives the text shown in editText.
     */
    private boolean onChangeViewModelEditText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEditText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots the flags and clears them under the lock, so a change that arrives during this
     * pass sets a fresh bit for the next pass and is not lost. Locals start at null, false or 0.
     * The read phase fills only those whose mask matched, and the write phase uses the same masks,
     * so a default value is never written to a view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsStampDisplayingPropertyVisibilityInt = 0;
        int viewModelReplyUserNameViewVisibilityInt = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsStampDisplayingPropertyVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStampUrl = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsStampDisplaying = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsStampDisplayingPropertyVisibility = false;
        com.oblara.ttfc.ui.viewmodel.NewsDetailViewModel viewModel = mViewModel;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelEditText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsStampButtonEnabledPropertyEnabled = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditAreaDisplayingPropertyVisibilityInt = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEditAreaDisplayPropertyVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsStampButtonEnabled = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCommentButtonVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSendButtonEnabled = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditAreaDisplayingVisibility = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelStampUrl = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelReplyUserName = null;
        float androidxDatabindingViewDataBindingSafeUnboxViewModelIsStampButtonEnabledViewAlphaFloat = 0.0f;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEditAreaDisplaying = null;
        android.graphics.drawable.Drawable viewModelIsStampDisplayingJavaLangObjectNullViewModelIsStampDisplayingViewGetContextCompatGetDrawableViewModelIsStampDisplayingJavaLangObjectNullViewModelIsStampDisplayingStampButtonGetContextIconDigihanOnIconDigihanOff = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditAreaDisplaying = false;
        int stampCheckAreaViewVisibilityInt = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsStampDisplayingPropertyVisibilityInt = 0;
        android.graphics.drawable.Drawable viewModelIsSendButtonEnabledJavaLangObjectNullViewModelIsSendButtonEnabledViewGetContextCompatGetDrawableViewModelIsSendButtonEnabledJavaLangObjectNullViewModelIsSendButtonEnabledSendButtonGetContextIconSendOnIconSendOff = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEditText = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCommentButtonVisibilityPropertyVisibility = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsStampCheckDisplayPropertyVisibility = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditAreaDisplayPropertyVisibilityInt = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsSendButtonEnabled = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibilityPropertyVisibility = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelReplyUserName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsStampCheckDisplaying = null;

        // The mask 0x3fff covers every bit from 0x1 to 0x2000. If none of them is set, no LiveData
        // is read at all.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Example: after only slot 0 changes, the flags are 0x1, and 0x1 & 0x3001 is non-zero.
            // Only this block and the viewPager write then run, and every other block is skipped.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isStampDisplaying
                        viewModelIsStampDisplaying = viewModel.isStampDisplaying();
                    }
                    // Re-registering on each pass swaps slot 0 to the current model's LiveData,
                    // and passing null unregisters the slot. safeUnbox then turns a null Boolean
                    // into false, so a missing model or an unset value hides the viewPager (GONE).
                    updateLiveDataRegistration(0, viewModelIsStampDisplaying);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isStampDisplaying)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsStampDisplayingPropertyVisibility = androidx.databinding.ViewDataBinding.safeUnbox((viewModelIsStampDisplaying != null) ? viewModelIsStampDisplaying.getValue() : null);
                if((dirtyFlags & 0x3001L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsStampDisplayingPropertyVisibility) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isStampDisplaying) ? View.VISIBLE : View.GONE
                    viewModelIsStampDisplayingPropertyVisibilityInt = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsStampDisplayingPropertyVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The URL is not unboxed. It stays null when there is no model, no LiveData or no
            // value, and it is handed to loadImage as is.
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stampUrl
                        viewModelStampUrl = viewModel.getStampUrl();
                    }
                    updateLiveDataRegistration(1, viewModelStampUrl);


                    if (viewModelStampUrl != null) {
                        // read viewModel.stampUrl.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelStampUrl = viewModelStampUrl.getValue();
                    }
            }
            // Enabled maps to an alpha of 1.0f and disabled maps to 0.4f. A null value unboxes to
            // false, so the stamp button becomes disabled and 40% opaque.
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isStampButtonEnabled
                        viewModelIsStampButtonEnabled = viewModel.isStampButtonEnabled();
                    }
                    updateLiveDataRegistration(2, viewModelIsStampButtonEnabled);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isStampButtonEnabled)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsStampButtonEnabledPropertyEnabled = androidx.databinding.ViewDataBinding.safeUnbox((viewModelIsStampButtonEnabled != null) ? viewModelIsStampButtonEnabled.getValue() : null);
                if((dirtyFlags & 0x3004L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsStampButtonEnabledPropertyEnabled) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isStampButtonEnabled) ? 1.0f : 0.4f
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsStampButtonEnabledViewAlphaFloat = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsStampButtonEnabledPropertyEnabled) ? (1.0f) : (0.4f));
            }
            // Slot 3's value drives maskView only. true gives VISIBLE, and false or null gives
            // GONE.
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEditAreaDisplaying()
                        viewModelIsEditAreaDisplayPropertyVisibility = viewModel.isEditAreaDisplaying();
                    }
                    updateLiveDataRegistration(3, viewModelIsEditAreaDisplayPropertyVisibility);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEditAreaDisplaying())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditAreaDisplaying = androidx.databinding.ViewDataBinding.safeUnbox((viewModelIsEditAreaDisplayPropertyVisibility != null) ? viewModelIsEditAreaDisplayPropertyVisibility.getValue() : null);
                if((dirtyFlags & 0x3008L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditAreaDisplaying) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEditAreaDisplaying()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditAreaDisplayPropertyVisibilityInt = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditAreaDisplaying) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // true shows stampCheckArea, and false or null gives GONE.
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isStampCheckDisplaying()
                        viewModelIsStampCheckDisplaying = viewModel.isStampCheckDisplaying();
                    }
                    updateLiveDataRegistration(4, viewModelIsStampCheckDisplaying);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isStampCheckDisplaying())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsStampCheckDisplayPropertyVisibility = androidx.databinding.ViewDataBinding.safeUnbox((viewModelIsStampCheckDisplaying != null) ? viewModelIsStampCheckDisplaying.getValue() : null);
                if((dirtyFlags & 0x3010L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsStampCheckDisplayPropertyVisibility) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isStampCheckDisplaying()) ? View.VISIBLE : View.GONE
                    stampCheckAreaViewVisibilityInt = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsStampCheckDisplayPropertyVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 5 re-reads isEditAreaDisplaying into its own locals, so editArea's visibility
            // is computed separately from maskView's, even though both come from the same
            // LiveData.
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEditAreaDisplaying()
                        viewModelIsEditAreaDisplaying = viewModel.isEditAreaDisplaying();
                    }
                    updateLiveDataRegistration(5, viewModelIsEditAreaDisplaying);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEditAreaDisplaying())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditAreaDisplayingVisibility = androidx.databinding.ViewDataBinding.safeUnbox((viewModelIsEditAreaDisplaying != null) ? viewModelIsEditAreaDisplaying.getValue() : null);
                if((dirtyFlags & 0x3020L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditAreaDisplayingVisibility) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEditAreaDisplaying()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditAreaDisplayingPropertyVisibilityInt = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditAreaDisplayingVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Reuses the unboxed boolean local from the slot 0 block. Both read the same
            // isStampDisplaying LiveData, so the values agree. true picks icon_digihan_on and
            // VISIBLE for the tab list, and false or null picks icon_digihan_off and GONE. The
            // drawable is loaded with the stamp button's own context through AppCompatResources.
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isStampDisplaying()
                        viewModelIsStampDisplayingPropertyVisibility = viewModel.isStampDisplaying();
                    }
                    updateLiveDataRegistration(6, viewModelIsStampDisplayingPropertyVisibility);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isStampDisplaying())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsStampDisplayingPropertyVisibility = androidx.databinding.ViewDataBinding.safeUnbox((viewModelIsStampDisplayingPropertyVisibility != null) ? viewModelIsStampDisplayingPropertyVisibility.getValue() : null);
                if((dirtyFlags & 0x3040L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsStampDisplayingPropertyVisibility) {
                            dirtyFlags |= 0x20200000L;
                    }
                    else {
                            dirtyFlags |= 0x10100000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isStampDisplaying()) ? @drawable/icon_digihan_on : @drawable/icon_digihan_off
                    viewModelIsStampDisplayingJavaLangObjectNullViewModelIsStampDisplayingViewGetContextCompatGetDrawableViewModelIsStampDisplayingJavaLangObjectNullViewModelIsStampDisplayingStampButtonGetContextIconDigihanOnIconDigihanOff = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsStampDisplayingPropertyVisibility) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(stampButton.getContext(), R.drawable.icon_digihan_on)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(stampButton.getContext(), R.drawable.icon_digihan_off)));


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isStampDisplaying()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsStampDisplayingPropertyVisibilityInt = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsStampDisplayingPropertyVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // true enables the send button and picks icon_send_on. false or null disables it and
            // picks icon_send_off. The drawable is loaded with the send button's context.
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSendButtonEnabled()
                        viewModelIsSendButtonEnabled = viewModel.isSendButtonEnabled();
                    }
                    updateLiveDataRegistration(7, viewModelIsSendButtonEnabled);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSendButtonEnabled())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsSendButtonEnabled = androidx.databinding.ViewDataBinding.safeUnbox((viewModelIsSendButtonEnabled != null) ? viewModelIsSendButtonEnabled.getValue() : null);
                if((dirtyFlags & 0x3080L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsSendButtonEnabled) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSendButtonEnabled()) ? @drawable/icon_send_on : @drawable/icon_send_off
                    viewModelIsSendButtonEnabledJavaLangObjectNullViewModelIsSendButtonEnabledViewGetContextCompatGetDrawableViewModelIsSendButtonEnabledJavaLangObjectNullViewModelIsSendButtonEnabledSendButtonGetContextIconSendOnIconSendOff = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsSendButtonEnabled) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(sendButton.getContext(), R.drawable.icon_send_on)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(sendButton.getContext(), R.drawable.icon_send_off)));
            }
            // This LiveData holds a View visibility constant, not a boolean. safeUnbox turns a
            // null Integer into 0, which is View.VISIBLE, so sendPostButton shows while no value
            // is present.
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.commentButtonVisibility
                        viewModelCommentButtonVisibility = viewModel.getCommentButtonVisibility();
                    }
                    updateLiveDataRegistration(8, viewModelCommentButtonVisibility);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.commentButtonVisibility)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCommentButtonVisibilityPropertyVisibility = androidx.databinding.ViewDataBinding.safeUnbox((viewModelCommentButtonVisibility != null) ? viewModelCommentButtonVisibility.getValue() : null);
            }
            // TextUtils.isEmpty is true for both null and "". So a null or empty name hides the
            // prefix, name and label (GONE), and any non-empty name such as "a" shows all three.
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.replyUserName
                        viewModelReplyUserName = viewModel.getReplyUserName();
                    }
                    updateLiveDataRegistration(9, viewModelReplyUserName);


                    if (viewModelReplyUserName != null) {
                        // read viewModel.replyUserName.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelReplyUserName = viewModelReplyUserName.getValue();
                    }


                    // read TextUtils.isEmpty(viewModel.replyUserName.getValue())
                    boolean viewModelReplyUserNameViewVisibilityBoolava = TextUtils.isEmpty(androidxDatabindingViewDataBindingSafeUnboxViewModelReplyUserName);
                if((dirtyFlags & 0x3200L) != 0) {
                    if(viewModelReplyUserNameViewVisibilityBoolava) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read TextUtils.isEmpty(viewModel.replyUserName.getValue()) ? View.GONE : View.VISIBLE
                    viewModelReplyUserNameViewVisibilityInt = ((viewModelReplyUserNameViewVisibilityBoolava) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Same rule as the comment button: a null value unboxes to 0 (View.VISIBLE), so both
            // indicator views show until a value is posted.
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.indicatorVisibility
                        viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
                    }
                    updateLiveDataRegistration(10, viewModelIndicatorVisibility);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.indicatorVisibility)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibilityPropertyVisibility = androidx.databinding.ViewDataBinding.safeUnbox((viewModelIndicatorVisibility != null) ? viewModelIndicatorVisibility.getValue() : null);
            }
            // The text can be null, and it is passed to TextViewBindingAdapter.setText unchanged.
            // That adapter leaves the view alone when the text already matches, so updates coming
            // back from typing do not reset the field.
            if ((dirtyFlags & 0x3800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.editText
                        viewModelEditText = viewModel.getEditText();
                    }
                    updateLiveDataRegistration(11, viewModelEditText);


                    if (viewModelEditText != null) {
                        // read viewModel.editText.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelEditText = viewModelEditText.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3020L) != 0) {

            // The write phase starts here. Each view update is guarded by the same mask as the
            // read that produced its value.
            this.editArea.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditAreaDisplayingPropertyVisibilityInt);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, androidxDatabindingViewDataBindingSafeUnboxViewModelEditText);
        }
        // Bit 0x2000 is set only by invalidateAll, so listeners are attached and the loading GIF
        // is started once per full rebind, not when the view model changes. The listeners hold no
        // model reference and read mViewModel at click time, so swapping models needs no
        // reattachment.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.editText.setOnClickListener(editTextListener);
            this.guideline.setOnClickListener(guidelineListener);
            this.stampButton.setOnClickListener(stampButtonListener);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.loadingIndicator, R.drawable.icon_loading_transparent);
            this.maskView.setOnClickListener(maskViewListener);
            this.closeButton.setOnClickListener(closeButtonListener);
            // stampImage, not stampCheckArea, carries the listener with source id 4, which calls
            // onStampCheckClicked.
            this.stampImage.setOnClickListener(stampCheckListener);
            this.sendButton.setOnClickListener(sendButtonListener);
            this.sendPostButton.setOnClickListener(sendPostButtonListener);
        }
        // Runs on a full rebind or when the view model is set. The text watcher is rebuilt for the
        // current model, which may be null.
        if ((dirtyFlags & 0x3000L) != 0) {

            com.oblara.ttfc.ui.view.DataBindingAdapter.setTextWatcher(this.editText, viewModel);
        }
        // All three reply views share one visibility value, so they always show or hide together.
        if ((dirtyFlags & 0x3200L) != 0) {

            this.replyUserPrefix.setVisibility(viewModelReplyUserNameViewVisibilityInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replyUserName, androidxDatabindingViewDataBindingSafeUnboxViewModelReplyUserName);
            this.replyUserName.setVisibility(viewModelReplyUserNameViewVisibilityInt);
            this.replyUserNameLabel.setVisibility(viewModelReplyUserNameViewVisibilityInt);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            this.stampButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsStampButtonEnabledPropertyEnabled);
            // setAlpha exists only from API 11 onward, so the alpha update is skipped on older
            // builds, while setEnabled still applies.
            if(getBuildSdkInt() >= 11) {
                this.stampButton.setAlpha(androidxDatabindingViewDataBindingSafeUnboxViewModelIsStampButtonEnabledViewAlphaFloat);
            }
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            // Stamp button icon and tabListView visibility both come from slot 6 (bit 0x40).
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.stampButton, viewModelIsStampDisplayingJavaLangObjectNullViewModelIsStampDisplayingViewGetContextCompatGetDrawableViewModelIsStampDisplayingJavaLangObjectNullViewModelIsStampDisplayingStampButtonGetContextIconDigihanOnIconDigihanOff);
            this.tabListView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsStampDisplayingPropertyVisibilityInt);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            // Both indicator views take the same raw visibility value from the model.
            this.indicatorBackground.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibilityPropertyVisibility);
            this.loadingIndicator.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibilityPropertyVisibility);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            // maskView follows slot 3 (bit 0x8).
            this.maskView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditAreaDisplayPropertyVisibilityInt);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            // stampCheckArea follows slot 4 (bit 0x10).
            this.stampCheckArea.setVisibility(stampCheckAreaViewVisibilityInt);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            // loadImage receives the URL as read, null included.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.stampImage, androidxDatabindingViewDataBindingSafeUnboxViewModelStampUrl);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            // Enabled state and icon are updated together, so the icon always reflects whether the
            // send button is enabled.
            this.sendButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsSendButtonEnabled);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.sendButton, viewModelIsSendButtonEnabledJavaLangObjectNullViewModelIsSendButtonEnabledViewGetContextCompatGetDrawableViewModelIsSendButtonEnabledJavaLangObjectNullViewModelIsSendButtonEnabledSendButtonGetContextIconSendOnIconSendOff);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            // sendPostButton takes the model's raw visibility value.
            this.sendPostButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelCommentButtonVisibilityPropertyVisibility);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            // viewPager follows slot 0 (bit 0x1), while tabListView follows slot 6. Both read the
            // same LiveData.
            this.viewPager.setVisibility(viewModelIsStampDisplayingPropertyVisibilityInt);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the source id each listener was given in the constructor. An id with no
        // case does nothing.
        switch(sourceId) {
            // Id 7 is the stamp button. With no view model set, the click is dropped.
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.NewsDetailViewModel viewModel = mViewModel;
                 // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onStampButtonClicked();
                }
                break;
            }
            // Id 3 is the close button. With no view model set, the click is dropped.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.NewsDetailViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCloseButtonClicked();
                }
                break;
            }
            // Id 8 is the send button, which the bindings enable only while isSendButtonEnabled is
            // true.
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.NewsDetailViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSendButtonClicked();
                }
                break;
            }
            // Id 4 comes from stampImage, which sits inside the stamp check area.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.NewsDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onStampCheckClicked();
                }
                break;
            }
            // Id 5 comes from the guideline view.
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.NewsDetailViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onGuidelineClicked();
                }
                break;
            }
            // Id 6 comes from a tap on editText itself, which is separate from the text watcher.
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.NewsDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onEditTextClicked();
                }
                break;
            }
            // Id 1 is sendPostButton. It calls onSendCommentButtonClicked, not
            // onSendButtonClicked.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.NewsDetailViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSendCommentButtonClicked();
                }
                break;
            }
            // Id 2 is maskView, whose visibility follows slot 3 of isEditAreaDisplaying.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.NewsDetailViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onMaskViewClicked();
                }
                break;
            }
        }
    }
}
