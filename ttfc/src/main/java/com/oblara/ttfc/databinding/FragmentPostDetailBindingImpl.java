/*
 * Binds the post detail screen's views to a PostDetailViewModel. It picks the layout's views out
 * of an indexed bindings array, watches thirteen LiveData slots read from the view model, and
 * routes eight click listeners back to view model methods. A LiveData change or a view model swap
 * sets a bit in mDirtyFlags under a lock and asks for a rebind. executeBindings then takes and
 * clears those bits, re-reads only the affected LiveData values, re-registers their observers, and
 * writes visibility, text, enabled state, alpha and drawables to the views. Click handlers read
 * mViewModel when the click happens, so listeners attached once keep working after the model is
 * swapped.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

/**
 * Besides binding, the class is the target of every click callback. Each OnClickListener it
 * creates carries a source id, and a click comes back through _internalCallbackOnClick with that
 * id.
 */
public class FragmentPostDetailBindingImpl extends FragmentPostDetailBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because mapBindings needs no included-layout data for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have an id but no bound expression to their slot in the bindings
     * array. Slots 19 to 24 follow the expression-bound views in slots 0 to 18, which is why
     * mapBindings is asked for 25 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a view id with a bindings index. The same index must then be cast to the
        // matching type in the private constructor, for example 21 for the EpoxyRecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 19);
        sViewsWithIds.put(R.id.toolbar, 20);
        sViewsWithIds.put(R.id.post_detail_list, 21);
        sViewsWithIds.put(R.id.bottom_navigation_bar_guideline, 22);
        sViewsWithIds.put(R.id.send_post_icon, 23);
        sViewsWithIds.put(R.id.send_post_label, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootContainer;
    /**
     * This and the other private view fields are held only by this class and are used only inside
     * executeBindings, not by the base binding type.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView replyUserNameContainer;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton stampButton;
    @NonNull
    private final android.view.View indicatorBackground;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView indicatorImage;
    @NonNull
    private final android.view.View maskView;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout stampCheckLayout;
    @NonNull
    private final android.view.View closeButton;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView stampImage;
    /**
     * This and the other seven callbacks are final and are created once in the constructor. Each
     * one wraps this binding with its own source id from 1 to 8, which _internalCallbackOnClick
     * switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    /**
     * mapBindings walks the inflated root and fills a 25-entry array indexed by slot. The private
     * constructor then casts each entry to its view type.
     */
    public FragmentPostDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * The 13 passed to super is the number of LiveData observer slots, matching registration ids 0
     * to 12 in executeBindings and onFieldChange. If the layout moved a view to another slot or
     * changed its type, the cast here would throw ClassCastException.
     */
    private FragmentPostDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 13
            , (com.google.android.material.appbar.AppBarLayout) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.oblara.ttfc.ui.view.ClearFocusEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[20]
            , (androidx.viewpager2.widget.ViewPager2) bindings[16]
            );
        // Each view's tag is set to null once the view has been taken from the bindings array.
        // These views keep no tag after construction.
        this.commentPostButton.setTag(null);
        this.editArea.setTag(null);
        this.editText.setTag(null);
        this.guideline.setTag(null);
        // Slot 0 is the root ConstraintLayout, which gets no binding of its own apart from having
        // its tag cleared.
        this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.replyUserNameContainer = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.replyUserNameContainer.setTag(null);
        this.stampButton = (androidx.appcompat.widget.AppCompatImageButton) bindings[13];
        this.stampButton.setTag(null);
        this.indicatorBackground = (android.view.View) bindings[17];
        this.indicatorBackground.setTag(null);
        this.indicatorImage = (androidx.appcompat.widget.AppCompatImageView) bindings[18];
        this.indicatorImage.setTag(null);
        this.maskView = (android.view.View) bindings[3];
        this.maskView.setTag(null);
        this.stampCheckLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.stampCheckLayout.setTag(null);
        this.closeButton = (android.view.View) bindings[5];
        this.closeButton.setTag(null);
        this.stampImage = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.stampImage.setTag(null);
        this.postDetailTitleLabel.setTag(null);
        this.replyUserName.setTag(null);
        this.replyUserNameLabel.setTag(null);
        this.sendButton.setTag(null);
        this.tabListView.setTag(null);
        this.viewPager.setTag(null);
        // Links the root view to this binding so the binding can later be found again from the
        // view.
        setRootTag(root);
        // listeners
        mCallback8 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 8);
        mCallback3 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 5);
        mCallback4 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 4);
        mCallback6 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 6);
        mCallback2 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 7);
        // Replaces the all-ones start value of mDirtyFlags with just 0x4000 and schedules the
        // first bind.
        invalidateAll();
    }

    /**
     * Forces every value to be recomputed and every view to be written on the next bind.
     */
    @Override
    public void invalidateAll() {
        // The flags are assigned rather than ORed, so any pending bits are dropped. Nothing is
        // lost because 0x4000 is part of every mask in executeBindings: 0x6xxx, 0x7000, 0x6000 and
        // 0x4000 all include it.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still set, that is, between a change and the
     * executeBindings call that clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that observer callbacks and setViewModel use to write the
        // flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 14 and casts the value to PostDetailViewModel. Any other id returns
     * false so the caller knows this layout has no such variable. A different object type passed
     * with id 14 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.PostDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2000 marks a model change. Every section mask in executeBindings includes 0x2000, so
     * all thirteen LiveData are fetched again from the new model and re-registered. A null model
     * leaves every slot registered to null and every value at its unboxed default.
     */
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.PostDetailViewModel ViewModel) {
        // The field is written before the lock, and readers copy it into a local before use.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Tells property-change listeners of this binding, under the same id 14 that setVariable
        // accepts, that the model was replaced.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration, and slot n maps to
     * dirty bit 1 << n. For example, slot 9 (commentButtonVisibility) maps to 0x200. Returning
     * true tells the binding base class that something changed so it schedules a rebind. Unknown
     * slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsStampDisplaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelStampUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsStampButtonEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsEditAreaDisplaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsStampCheckDisplaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIsEditAreaDisplaying1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelIsStampDisplaying1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelIsSendButtonEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelCommentButtonVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelReplyUserName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeViewModelEditText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // Reached only for slots outside 0 to 12. No flag is set and no rebind follows.
        return false;
    }
    /**
     * Only fieldId 0 marks the slot's bit and returns true. Any other fieldId leaves the flags as
     * they are and returns false. Every handler below follows the same rule with its own bit.
     */
    private boolean onChangeViewModelIsStampDisplaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsStampDisplaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStampUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStampUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsStampButtonEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsStampButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEditAreaDisplaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEditAreaDisplaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsStampCheckDisplaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsStampCheckDisplaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds what isEditAreaDisplaying() returns, as slot 4 does, but with its own bit 0x40.
     * Bit 0x40 drives editArea's visibility, while bit 0x10 drives maskView's.
     */
    private boolean onChangeViewModelIsEditAreaDisplaying1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEditAreaDisplaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 holds what isStampDisplaying() returns, as slot 0 does, but with its own bit 0x80.
     * Bit 0x80 drives the stamp button icon and tabListView, while bit 0x1 drives viewPager.
     */
    private boolean onChangeViewModelIsStampDisplaying1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsStampDisplaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSendButtonEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSendButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommentButtonVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCommentButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReplyUserName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelReplyUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEditText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset to zero inside the lock. A change that arrives during
        // this bind therefore sets a fresh bit and leads to another pass instead of being wiped
        // out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local so that every section of this pass uses the same
        // instance, even if setViewModel runs meanwhile.
        com.oblara.ttfc.ui.viewmodel.PostDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelReplyUserNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelReplyUserName = null;
        int viewModelIsStampDisplayingViewVISIBLEViewGONE = 0;
        java.lang.String viewModelStampUrlGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEditAreaDisplaying = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEditAreaDisplaying1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStampUrl = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsStampButtonEnabled = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCommentButtonVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsStampDisplaying = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsStampDisplaying1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsStampCheckDisplaying = null;
        int viewModelIsStampCheckDisplayingViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable viewModelIsSendButtonEnabledViewSendButtonAndroidDrawableIconSendOnViewSendButtonAndroidDrawableIconSendOff = null;
        float viewModelIsStampButtonEnabledViewStampButtonAndroidAlpha1F0F = 0;
        boolean viewModelIsStampButtonEnabledGetValueBoolean = false;
        int viewModelIsStampDisplayingViewVISIBLEViewGONE1 = 0;
        int viewModelIsEditAreaDisplayingViewVISIBLEViewGONE1 = 0;
        int viewModelCommentButtonVisibilityGetValueInt = 0;
        int viewModelIsEditAreaDisplayingViewVISIBLEViewGONE = 0;
        int viewModelReplyUserNameVisibility = 0;
        android.graphics.drawable.Drawable viewModelIsStampDisplayingViewDrawableIconDigihanOnViewDrawableIconDigihanOff = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;
        int viewModelIndicatorVisibilityGetValueInt = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelEditTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSendButtonEnabled = null;
        boolean viewModelIsSendButtonEnabledGetValueBoolean = false;
        java.lang.String viewModelTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEditText = null;

        // 0x7fff covers bits 0 to 14: all thirteen LiveData slots, the model change and the full
        // rebind. With none of them set, the view writes below still run but read their masks
        // against the same flags.
        if ((dirtyFlags & 0x7fffL) != 0) {

            // Each section tests its slot's bit together with 0x6000. For example, 0x6001 is bit
            // 0x1 plus 0x2000 (model changed) plus 0x4000 (full rebind).
            if ((dirtyFlags & 0x6001L) != 0) {

                if (viewModel != null) {
                    viewModelIsStampDisplaying = viewModel.isStampDisplaying();
                }

                // Points slot 0 at the current LiveData, or at null when there is no model, so
                // that observation follows a swapped view model and the old LiveData no longer
                // triggers this binding.
                updateLiveDataRegistration(0, viewModelIsStampDisplaying);

                java.lang.Boolean viewModelIsStampDisplayingGetValue = null;
                if (viewModelIsStampDisplaying != null) {
                    viewModelIsStampDisplayingGetValue = viewModelIsStampDisplaying.getValue();
                }
                // safeUnbox turns a null Boolean into false. An unset or missing value therefore
                // hides viewPager.
                boolean viewModelIsStampDisplayingGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsStampDisplayingGetValue);
                if((dirtyFlags & 0x6001L) != 0) {
                    if(viewModelIsStampDisplayingGetValueBoolean) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }

                // true gives View.VISIBLE and false gives View.GONE, so viewPager takes no space
                // in the layout when hidden.
                viewModelIsStampDisplayingViewVISIBLEViewGONE = ((viewModelIsStampDisplayingGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x6002L) != 0) {

                if (viewModel != null) {
                    viewModelStampUrl = viewModel.getStampUrl();
                }

                // Slot 1 is re-registered before the value is read, so a later URL change marks
                // bit 0x2.
                updateLiveDataRegistration(1, viewModelStampUrl);

                if (viewModelStampUrl != null) {
                    viewModelStampUrlGetValue = viewModelStampUrl.getValue();
                }
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                if (viewModel != null) {
                    viewModelIsStampButtonEnabled = viewModel.isStampButtonEnabled();
                }

                // After re-registration, a null LiveData value unboxes to false, which disables
                // the stamp button.
                updateLiveDataRegistration(2, viewModelIsStampButtonEnabled);

                java.lang.Boolean viewModelIsStampButtonEnabledGetValue = null;
                if (viewModelIsStampButtonEnabled != null) {
                    viewModelIsStampButtonEnabledGetValue = viewModelIsStampButtonEnabled.getValue();
                }
                // The unboxed boolean feeds both setEnabled and the alpha. For example, false
                // gives an enabled state of false and an alpha of 0.4.
                viewModelIsStampButtonEnabledGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsStampButtonEnabledGetValue);
                if((dirtyFlags & 0x6004L) != 0) {
                    if(viewModelIsStampButtonEnabledGetValueBoolean) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }

                // a disabled stamp button is shown dimmed
                viewModelIsStampButtonEnabledViewStampButtonAndroidAlpha1F0F = ((viewModelIsStampButtonEnabledGetValueBoolean) ? (1.0f) : (0.4f));
            }
            if ((dirtyFlags & 0x6008L) != 0) {

                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }

                // The title string is passed through as it is, including null, to
                // postDetailTitleLabel's setText.
                updateLiveDataRegistration(3, viewModelTitle);

                if (viewModelTitle != null) {
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x6010L) != 0) {

                if (viewModel != null) {
                    viewModelIsEditAreaDisplaying = viewModel.isEditAreaDisplaying();
                }

                updateLiveDataRegistration(4, viewModelIsEditAreaDisplaying);

                java.lang.Boolean viewModelIsEditAreaDisplayingGetValue = null;
                if (viewModelIsEditAreaDisplaying != null) {
                    viewModelIsEditAreaDisplayingGetValue = viewModelIsEditAreaDisplaying.getValue();
                }
                boolean viewModelIsEditAreaDisplayingGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEditAreaDisplayingGetValue);
                if((dirtyFlags & 0x6010L) != 0) {
                    if(viewModelIsEditAreaDisplayingGetValueBoolean) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }

                // This value from slot 4 is written only to maskView.
                viewModelIsEditAreaDisplayingViewVISIBLEViewGONE = ((viewModelIsEditAreaDisplayingGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x6020L) != 0) {

                if (viewModel != null) {
                    viewModelIsStampCheckDisplaying = viewModel.isStampCheckDisplaying();
                }

                updateLiveDataRegistration(5, viewModelIsStampCheckDisplaying);

                java.lang.Boolean viewModelIsStampCheckDisplayingGetValue = null;
                if (viewModelIsStampCheckDisplaying != null) {
                    viewModelIsStampCheckDisplayingGetValue = viewModelIsStampCheckDisplaying.getValue();
                }
                boolean viewModelIsStampCheckDisplayingGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsStampCheckDisplayingGetValue);
                if((dirtyFlags & 0x6020L) != 0) {
                    if(viewModelIsStampCheckDisplayingGetValueBoolean) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                // stampCheckLayout is shown only while the value is true. Null or false gives
                // GONE.
                viewModelIsStampCheckDisplayingViewVISIBLEViewGONE = ((viewModelIsStampCheckDisplayingGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                if (viewModel != null) {
                    viewModelIsEditAreaDisplaying1 = viewModel.isEditAreaDisplaying();
                }

                updateLiveDataRegistration(6, viewModelIsEditAreaDisplaying1);

                java.lang.Boolean viewModelIsEditAreaDisplayingGetValue1 = null;
                if (viewModelIsEditAreaDisplaying1 != null) {
                    viewModelIsEditAreaDisplayingGetValue1 = viewModelIsEditAreaDisplaying1.getValue();
                }
                boolean viewModelIsEditAreaDisplayingGetValue1Boolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEditAreaDisplayingGetValue1);
                if((dirtyFlags & 0x6040L) != 0) {
                    if(viewModelIsEditAreaDisplayingGetValue1Boolean) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                // This value from slot 6 is written only to editArea.
                viewModelIsEditAreaDisplayingViewVISIBLEViewGONE1 = ((viewModelIsEditAreaDisplayingGetValue1Boolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                if (viewModel != null) {
                    viewModelIsStampDisplaying1 = viewModel.isStampDisplaying();
                }

                updateLiveDataRegistration(7, viewModelIsStampDisplaying1);

                java.lang.Boolean viewModelIsStampDisplayingGetValue1 = null;
                if (viewModelIsStampDisplaying1 != null) {
                    viewModelIsStampDisplayingGetValue1 = viewModelIsStampDisplaying1.getValue();
                }
                boolean viewModelIsStampDisplayingGetValue1Boolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsStampDisplayingGetValue1);
                if((dirtyFlags & 0x6080L) != 0) {
                    if(viewModelIsStampDisplayingGetValue1Boolean) {
                            dirtyFlags |= 0x110000000L;
                    }
                    else {
                            dirtyFlags |= 0x88000000L;
                    }
                }

                viewModelIsStampDisplayingViewVISIBLEViewGONE1 = ((viewModelIsStampDisplayingGetValue1Boolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Both drawables are loaded with stampButton's context: icon_digihan_on when the
                // value is true and icon_digihan_off otherwise. The same boolean also sets
                // tabListView's visibility.
                viewModelIsStampDisplayingViewDrawableIconDigihanOnViewDrawableIconDigihanOff = ((viewModelIsStampDisplayingGetValue1Boolean) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(stampButton.getContext(), R.drawable.icon_digihan_on)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(stampButton.getContext(), R.drawable.icon_digihan_off)));
            }
            if ((dirtyFlags & 0x6100L) != 0) {

                if (viewModel != null) {
                    viewModelIsSendButtonEnabled = viewModel.isSendButtonEnabled();
                }

                updateLiveDataRegistration(8, viewModelIsSendButtonEnabled);

                java.lang.Boolean viewModelIsSendButtonEnabledGetValue = null;
                if (viewModelIsSendButtonEnabled != null) {
                    viewModelIsSendButtonEnabledGetValue = viewModelIsSendButtonEnabled.getValue();
                }
                // The result is kept outside this block because setEnabled on sendButton uses it
                // later.
                viewModelIsSendButtonEnabledGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSendButtonEnabledGetValue);
                if((dirtyFlags & 0x6100L) != 0) {
                    if(viewModelIsSendButtonEnabledGetValueBoolean) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                // The icon follows the enabled state: icon_send_on for true and icon_send_off for
                // false or null. The two always change together under mask 0x6100.
                viewModelIsSendButtonEnabledViewSendButtonAndroidDrawableIconSendOnViewSendButtonAndroidDrawableIconSendOff = ((viewModelIsSendButtonEnabledGetValueBoolean) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(sendButton.getContext(), R.drawable.icon_send_on)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(sendButton.getContext(), R.drawable.icon_send_off)));
            }
            if ((dirtyFlags & 0x6200L) != 0) {

                if (viewModel != null) {
                    viewModelCommentButtonVisibility = viewModel.getCommentButtonVisibility();
                }

                updateLiveDataRegistration(9, viewModelCommentButtonVisibility);

                java.lang.Integer viewModelCommentButtonVisibilityGetValue = null;
                if (viewModelCommentButtonVisibility != null) {
                    viewModelCommentButtonVisibilityGetValue = viewModelCommentButtonVisibility.getValue();
                }
                // The LiveData holds a ready-made View visibility integer that goes straight into
                // setVisibility. A null value unboxes to 0, which is View.VISIBLE.
                viewModelCommentButtonVisibilityGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCommentButtonVisibilityGetValue);
            }
            if ((dirtyFlags & 0x6400L) != 0) {

                if (viewModel != null) {
                    viewModelReplyUserName = viewModel.getReplyUserName();
                }

                updateLiveDataRegistration(10, viewModelReplyUserName);

                if (viewModelReplyUserName != null) {
                    viewModelReplyUserNameGetValue = viewModelReplyUserName.getValue();
                }
                // TextUtils.isEmpty is true for both null and the empty string. Either one hides
                // the reply views.
                boolean androidTextTextUtilsIsEmptyViewModelReplyUserNameGetValue = android.text.TextUtils.isEmpty(viewModelReplyUserNameGetValue);
                if((dirtyFlags & 0x6400L) != 0) {
                    if(androidTextTextUtilsIsEmptyViewModelReplyUserNameGetValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                // The test is inverted compared with the boolean sections: an empty name gives
                // GONE and any non-empty name gives VISIBLE.
                viewModelReplyUserNameVisibility = ((androidTextTextUtilsIsEmptyViewModelReplyUserNameGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x6800L) != 0) {

                if (viewModel != null) {
                    viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
                }

                updateLiveDataRegistration(11, viewModelIndicatorVisibility);

                java.lang.Integer viewModelIndicatorVisibilityGetValue = null;
                if (viewModelIndicatorVisibility != null) {
                    viewModelIndicatorVisibilityGetValue = viewModelIndicatorVisibility.getValue();
                }
                // As with the comment button, a null value unboxes to 0, which is View.VISIBLE.
                // Both indicator views then show.
                viewModelIndicatorVisibilityGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibilityGetValue);
            }
            // 0x7000 is bit 0x1000 for the edit text slot plus the model and full-rebind bits.
            if ((dirtyFlags & 0x7000L) != 0) {

                if (viewModel != null) {
                    viewModelEditText = viewModel.getEditText();
                }

                updateLiveDataRegistration(12, viewModelEditText);

                if (viewModelEditText != null) {
                    viewModelEditTextGetValue = viewModelEditText.getValue();
                }
            }
        }
        // The write phase runs only after every value has been computed. Each write is guarded by
        // the same mask as its computation, so a view whose inputs did not change is not touched.
        if ((dirtyFlags & 0x6200L) != 0) {
            this.commentPostButton.setVisibility(viewModelCommentButtonVisibilityGetValueInt);
        }
        // Listeners and the loading GIF depend on nothing in the model, so they are set only on a
        // full rebind. Because each callback reads mViewModel at click time, a model swap needs no
        // reattachment.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.commentPostButton.setOnClickListener(mCallback1);
            this.editText.setOnClickListener(mCallback6);
            this.guideline.setOnClickListener(mCallback5);
            this.stampButton.setOnClickListener(mCallback7);
            // The loading GIF is set once here. Later binds change only the visibility of
            // indicatorImage and indicatorBackground.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.indicatorImage, R.drawable.icon_loading_transparent);
            this.maskView.setOnClickListener(mCallback2);
            this.closeButton.setOnClickListener(mCallback3);
            this.stampImage.setOnClickListener(mCallback4);
            this.sendButton.setOnClickListener(mCallback8);
        }
        // editArea follows slot 6, not slot 4.
        if ((dirtyFlags & 0x6040L) != 0) {
            this.editArea.setVisibility(viewModelIsEditAreaDisplayingViewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0x7000L) != 0) {
            // The text comes from the model's editText LiveData whenever that value or the model
            // changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewModelEditTextGetValue);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // The text watcher gets the current model whenever the model is replaced or fully
            // rebound. It is not re-set for ordinary LiveData changes.
            com.oblara.ttfc.ui.view.DataBindingAdapter.setTextWatcher(this.editText, viewModel);
        }
        // The container, name and label share one visibility, and the name text is set even when
        // it is hidden.
        if ((dirtyFlags & 0x6400L) != 0) {
            this.replyUserNameContainer.setVisibility(viewModelReplyUserNameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replyUserName, viewModelReplyUserNameGetValue);
            this.replyUserName.setVisibility(viewModelReplyUserNameVisibility);
            this.replyUserNameLabel.setVisibility(viewModelReplyUserNameVisibility);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            // setEnabled always runs. The alpha below is the visual cue for the disabled state.
            this.stampButton.setEnabled(viewModelIsStampButtonEnabledGetValueBoolean);
            // View.setAlpha exists from API 11, so on older builds only the enabled state changes.
            if(getBuildSdkInt() >= 11) {
                this.stampButton.setAlpha(viewModelIsStampButtonEnabledViewStampButtonAndroidAlpha1F0F);
            }
        }
        // The stamp button icon and tabListView both follow slot 7. viewPager follows slot 0.
        if ((dirtyFlags & 0x6080L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.stampButton, viewModelIsStampDisplayingViewDrawableIconDigihanOnViewDrawableIconDigihanOff);
            this.tabListView.setVisibility(viewModelIsStampDisplayingViewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            // Both indicator views take the same integer, so they always show or hide together.
            this.indicatorBackground.setVisibility(viewModelIndicatorVisibilityGetValueInt);
            this.indicatorImage.setVisibility(viewModelIndicatorVisibilityGetValueInt);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            // maskView follows slot 4, so the mask and editArea normally change visibility at the
            // same time but on separate bits.
            this.maskView.setVisibility(viewModelIsEditAreaDisplayingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            this.stampCheckLayout.setVisibility(viewModelIsStampCheckDisplayingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            // The URL may be null when there is no model or no value. loadImage receives it as it
            // is.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.stampImage, viewModelStampUrlGetValue);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postDetailTitleLabel, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            // The enabled state and icon of sendButton are written together from the same boolean.
            this.sendButton.setEnabled(viewModelIsSendButtonEnabledGetValueBoolean);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.sendButton, viewModelIsSendButtonEnabledViewSendButtonAndroidDrawableIconSendOnViewSendButtonAndroidDrawableIconSendOff);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            // viewPager uses the slot 0 value, which is computed earlier in this pass.
            this.viewPager.setVisibility(viewModelIsStampDisplayingViewVISIBLEViewGONE);
        }
    }

    /**
     * sourceId is the number given to each OnClickListener in the constructor. 1 is
     * commentPostButton, 2 maskView, 3 closeButton, 4 stampImage, 5 guideline, 6 editText, 7
     * stampButton and 8 sendButton. Every case copies mViewModel into a local and calls it only
     * when non-null, so clicks before setViewModel or after a null model do nothing. An unknown id
     * falls through the switch with no effect.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.oblara.ttfc.ui.viewmodel.PostDetailViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Triggered by commentPostButton through callback 1.
                    viewModel.onSendCommentButtonClicked();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                com.oblara.ttfc.ui.viewmodel.PostDetailViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Triggered by sendButton through callback 8. This is separate from
                    // commentPostButton's onSendCommentButtonClicked.
                    viewModel.onSendButtonClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                com.oblara.ttfc.ui.viewmodel.PostDetailViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCloseButtonClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                com.oblara.ttfc.ui.viewmodel.PostDetailViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Triggered by a tap on stampImage through callback 4.
                    viewModel.onStampCheckClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                com.oblara.ttfc.ui.viewmodel.PostDetailViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Triggered by maskView through callback 2. It only reaches the model while
                    // maskView is visible, which is when slot 4's value is true.
                    viewModel.onMaskViewClicked();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                com.oblara.ttfc.ui.viewmodel.PostDetailViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onStampButtonClicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                com.oblara.ttfc.ui.viewmodel.PostDetailViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Triggered by the guideline view through callback 5.
                    viewModel.onGuidelineClicked();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                com.oblara.ttfc.ui.viewmodel.PostDetailViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Triggered by editText through callback 6, in addition to the text watcher
                    // set in executeBindings.
                    viewModel.onEditTextClicked();
                }
                break;
            }
        }
    }
    /**
     * Bits 0 to 12 are the LiveData slots, 0x2000 is the model change and 0x4000 is the full
     * rebind. The all-ones start value is overwritten with 0x4000 by invalidateAll in the
     * constructor. After construction, every access is inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
