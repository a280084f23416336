/*
 * Binds the notification screen layout to a NotificationViewModel through three badge text views.
 * Each badge takes its text from a new-arrival count and its visibility from an integer, and each
 * of those six values comes from its own LiveData. The six LiveData slots, the view model and a
 * full-invalidate flag each own one bit of mDirtyFlags; change callbacks and setViewModel set bits
 * and request a rebind. executeBindings takes the bits, re-reads and re-registers only the
 * LiveData whose mask matches, and then updates only the matching views. The app bar, toolbar,
 * tabs, separators and pager are only located here and handed to the base class.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class FragmentNotificationBindingImpl extends FragmentNotificationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // View ids with no binding expression land in slots 4 to 9; slots 0 to 3 hold the root and
        // the three badge text views kept as private fields.
        sViewsWithIds.put(R.id.app_bar_layout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.tab_separator_1, 7);
        sViewsWithIds.put(R.id.tab_separator_2, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    // allocate variables to be invalidated
    private long mDirtyFlags = -1L;

    public FragmentNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots cover indices 0 to 9, all of which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 observed local fields, one for each LiveData slot 0 to 5 that executeBindings
        // registers and onFieldChange dispatches.
        super(bindingComponent, root, 6
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            );
        // mapBindings found these views through their tags; the tags are reset once the fields
        // hold the views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-invalidate bit; every mask in executeBindings includes it, so
                // this pass reads all six LiveData and sets every badge.
                mDirtyFlags = 0x80L;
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
        // Only variable id 14 is accepted; other ids return false and leave the binding unchanged.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.NotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.NotificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every mask in executeBindings, so a new view model causes all six
            // LiveData to be read and registered again.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Slots 0 to 2 are the
        // comment-like, news and important-message visibilities, and 3 to 5 are the matching
        // counts. An unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCommentLikeBadgeVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelNewsBadgeVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelImportantMessageBadgeVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelCommentLikeNewArrivalsTotalNumber((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelNewsNewArrivalsTotalNumber((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelImportantMessageNewArrivalsTotalNumber((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCommentLikeBadgeVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCommentLikeBadgeVisibility, int fieldId) {
        // Each of these handlers sets only its own bit, 0x1 here and 0x2, 0x4, 0x8, 0x10 and 0x20
        // below, and only for field id 0. Returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewsBadgeVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelNewsBadgeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImportantMessageBadgeVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelImportantMessageBadgeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommentLikeNewArrivalsTotalNumber(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCommentLikeNewArrivalsTotalNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewsNewArrivalsTotalNumber(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelNewsNewArrivalsTotalNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImportantMessageNewArrivalsTotalNumber(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelImportantMessageNewArrivalsTotalNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change made while views are
            // being updated sets bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals keep their defaults of 0 or null when their mask misses. The view update that
        // uses a local checks the same mask as its read block, so a default is never pushed by
        // mistake.
        int androidxDatabindingViewDataBindingSafeUnboxViewModelNewsBadgeVisibilityGetValueViewModelNewsBadgeVisibilityGetValue1 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelImportantMessageBadgeVisibilityGetValueViewModelImportantMessageBadgeVisibilityGetValue1 = 0;
        java.lang.String stringValueOfViewModelNewsNewArrivalsTotalNumberGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCommentLikeBadgeVisibilityGetValueViewModelCommentLikeBadgeVisibilityGetValue1 = 0;
        java.lang.String stringValueOfViewModelImportantMessageNewArrivalsTotalNumberGetValue = null;
        java.lang.String stringValueOfViewModelCommentLikeNewArrivalsTotalNumberGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelNewsBadgeVisibility = null;
        java.lang.Integer viewModelImportantMessageBadgeVisibilityGetValue = null;
        java.lang.Integer viewModelNewsNewArrivalsTotalNumberGetValue = null;
        java.lang.Integer viewModelCommentLikeBadgeVisibilityGetValue = null;
        java.lang.Integer viewModelNewsBadgeVisibilityGetValue = null;
        java.lang.Integer viewModelImportantMessageNewArrivalsTotalNumberGetValue = null;
        com.oblara.ttfc.ui.viewmodel.NotificationViewModel viewModel = mViewModel;
        java.lang.Integer viewModelCommentLikeNewArrivalsTotalNumberGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCommentLikeNewArrivalsTotalNumber = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelImportantMessageBadgeVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCommentLikeBadgeVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelNewsNewArrivalsTotalNumber = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelImportantMessageNewArrivalsTotalNumber = null;

        // 0xff is the union of all eight bits; when none is set, nothing is read.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is the source's own bit plus 0x40 and 0x80. For example, a change to the
            // news count sets 0x10, so dirtyFlags is 0x10. Only the 0xd0 block (0x80 | 0x40 |
            // 0x10) matches, so only that count is re-read and only mboundView1's text is set.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.commentLikeBadgeVisibility
                        viewModelCommentLikeBadgeVisibility = viewModel.getCommentLikeBadgeVisibility();
                    }
                    // Registering even a null LiveData drops the observer on whatever held slot 0
                    // before, so a replaced view model stops driving this badge. LiveData is
                    // observed only after a lifecycle owner is set on the binding.
                    updateLiveDataRegistration(0, viewModelCommentLikeBadgeVisibility);


                    // safeUnbox turns a null value into 0, which is View.VISIBLE, so a missing
                    // view model or value leaves this badge shown; the same holds for the other
                    // two visibilities.
                    if (viewModelCommentLikeBadgeVisibility != null) {
                        // read viewModel.commentLikeBadgeVisibility.getValue()
                        viewModelCommentLikeBadgeVisibilityGetValue = viewModelCommentLikeBadgeVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.commentLikeBadgeVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCommentLikeBadgeVisibilityGetValueViewModelCommentLikeBadgeVisibilityGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCommentLikeBadgeVisibilityGetValue);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newsBadgeVisibility
                        viewModelNewsBadgeVisibility = viewModel.getNewsBadgeVisibility();
                    }
                    updateLiveDataRegistration(1, viewModelNewsBadgeVisibility);


                    if (viewModelNewsBadgeVisibility != null) {
                        // read viewModel.newsBadgeVisibility.getValue()
                        viewModelNewsBadgeVisibilityGetValue = viewModelNewsBadgeVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.newsBadgeVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelNewsBadgeVisibilityGetValueViewModelNewsBadgeVisibilityGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNewsBadgeVisibilityGetValue);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.importantMessageBadgeVisibility
                        viewModelImportantMessageBadgeVisibility = viewModel.getImportantMessageBadgeVisibility();
                    }
                    updateLiveDataRegistration(2, viewModelImportantMessageBadgeVisibility);


                    if (viewModelImportantMessageBadgeVisibility != null) {
                        // read viewModel.importantMessageBadgeVisibility.getValue()
                        viewModelImportantMessageBadgeVisibilityGetValue = viewModelImportantMessageBadgeVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.importantMessageBadgeVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelImportantMessageBadgeVisibilityGetValueViewModelImportantMessageBadgeVisibilityGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelImportantMessageBadgeVisibilityGetValue);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.commentLikeNewArrivalsTotalNumber
                        viewModelCommentLikeNewArrivalsTotalNumber = viewModel.getCommentLikeNewArrivalsTotalNumber();
                    }
                    updateLiveDataRegistration(3, viewModelCommentLikeNewArrivalsTotalNumber);


                    if (viewModelCommentLikeNewArrivalsTotalNumber != null) {
                        // read viewModel.commentLikeNewArrivalsTotalNumber.getValue()
                        viewModelCommentLikeNewArrivalsTotalNumberGetValue = viewModelCommentLikeNewArrivalsTotalNumber.getValue();
                    }


                    // A null count leaves the string null instead of producing text from it; the
                    // other two counts follow the same rule.
                    if (viewModelCommentLikeNewArrivalsTotalNumberGetValue != null) {
                        // read (viewModel.commentLikeNewArrivalsTotalNumber.getValue()).toString()
                        stringValueOfViewModelCommentLikeNewArrivalsTotalNumberGetValue = viewModelCommentLikeNewArrivalsTotalNumberGetValue.toString();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newsNewArrivalsTotalNumber
                        viewModelNewsNewArrivalsTotalNumber = viewModel.getNewsNewArrivalsTotalNumber();
                    }
                    updateLiveDataRegistration(4, viewModelNewsNewArrivalsTotalNumber);


                    if (viewModelNewsNewArrivalsTotalNumber != null) {
                        // read viewModel.newsNewArrivalsTotalNumber.getValue()
                        viewModelNewsNewArrivalsTotalNumberGetValue = viewModelNewsNewArrivalsTotalNumber.getValue();
                    }


                    if (viewModelNewsNewArrivalsTotalNumberGetValue != null) {
                        // read (viewModel.newsNewArrivalsTotalNumber.getValue()).toString()
                        stringValueOfViewModelNewsNewArrivalsTotalNumberGetValue = viewModelNewsNewArrivalsTotalNumberGetValue.toString();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.importantMessageNewArrivalsTotalNumber
                        viewModelImportantMessageNewArrivalsTotalNumber = viewModel.getImportantMessageNewArrivalsTotalNumber();
                    }
                    updateLiveDataRegistration(5, viewModelImportantMessageNewArrivalsTotalNumber);


                    if (viewModelImportantMessageNewArrivalsTotalNumber != null) {
                        // read viewModel.importantMessageNewArrivalsTotalNumber.getValue()
                        viewModelImportantMessageNewArrivalsTotalNumberGetValue = viewModelImportantMessageNewArrivalsTotalNumber.getValue();
                    }


                    if (viewModelImportantMessageNewArrivalsTotalNumberGetValue != null) {
                        // read (viewModel.importantMessageNewArrivalsTotalNumber.getValue()).toString()
                        stringValueOfViewModelImportantMessageNewArrivalsTotalNumberGetValue = viewModelImportantMessageNewArrivalsTotalNumberGetValue.toString();
                    }
            }
        }
        // Views do not follow slot order: mboundView1 shows the news values, mboundView2 the
        // comment-like values and mboundView3 the important-message values.
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringValueOfViewModelNewsNewArrivalsTotalNumberGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelNewsBadgeVisibilityGetValueViewModelNewsBadgeVisibilityGetValue1);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringValueOfViewModelCommentLikeNewArrivalsTotalNumberGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelCommentLikeBadgeVisibilityGetValueViewModelCommentLikeBadgeVisibilityGetValue1);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringValueOfViewModelImportantMessageNewArrivalsTotalNumberGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelImportantMessageBadgeVisibilityGetValueViewModelImportantMessageBadgeVisibilityGetValue1);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.commentLikeBadgeVisibility
        flag 1 (0x2L): viewModel.newsBadgeVisibility
        flag 2 (0x4L): viewModel.importantMessageBadgeVisibility
        flag 3 (0x8L): viewModel.commentLikeNewArrivalsTotalNumber
        flag 4 (0x10L): viewModel.newsNewArrivalsTotalNumber
        flag 5 (0x20L): viewModel.importantMessageNewArrivalsTotalNumber
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
