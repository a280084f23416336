/*
 * Binds an episode list screen to an EpisodeListViewModel. Eight MutableLiveData properties of the
 * view model are observed, and each owns one bit in mDirtyFlags; their values drive the
 * visibility, text, images and refreshing state of the views. Setters and LiveData changes only
 * set bits and request a rebind. executeBindings later snapshots and clears the bits, re-reads
 * only the properties whose bits are set, and pushes those values to the views. A swipe-to-refresh
 * and a button click go through two callback objects back into this class, which forwards them to
 * the view model when one is set.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

/**
 * Implements both callback Listener interfaces so the two callback objects built in the
 * constructor can call back into _internalCallbackOnRefresh and _internalCallbackOnClick, passing
 * their source ids.
 */
public class FragmentEpisodeListBindingImpl extends FragmentEpisodeListBinding implements com.oblara.ttfc.generated.callback.OnRefreshListener.Listener, com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings has nothing extra to resolve.
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to their slots in the bindings
        // array. The constructor fills slots 0 to 12 with bound views, so these views take 13 to
        // 15 and mapBindings is asked for 16 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 13);
        sViewsWithIds.put(R.id.episode_list, 14);
        sViewsWithIds.put(R.id.bottom_navigation_bar_guideline, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Source id 2. It is created once in the constructor and attached to sendPostButton only when
     * the full-invalidation bit 0x200 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback393;
    /**
     * Source id 1. It is attached to swipeRefresh under the same 0x200 condition as the click
     * callback.
     */
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback392;

    /**
     * mapBindings scans the inflated root into a 16-slot array, which the private constructor then
     * casts slot by slot.
     */
    public FragmentEpisodeListBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentEpisodeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observed local fields, one for each LiveData index 0 to 7 used
        // with updateLiveDataRegistration and onFieldChange. Each cast must match the view type at
        // that slot in the layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 8
            , (com.google.android.material.appbar.AppBarLayout) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.mediarouter.app.MediaRouteButton) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (com.oblara.ttfc.ui.view.NestedCoordinatorLayout) bindings[0]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Bound views have their tags reset to null once they are held in fields.
        this.chromeCastButton.setTag(null);
        this.contentLabelParent.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.mboundView10 = (android.widget.FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.sendPostButton.setTag(null);
        this.swipeRefresh.setTag(null);
        this.toolbar.setTag(null);
        this.topThumbnail.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback392 = new com.oblara.ttfc.generated.callback.OnRefreshListener(this, 1);
        // The integer given to each callback object comes back as sourceId: the refresh callback
        // uses 1 and the click callback uses 2.
        mCallback393 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        // Sets the full-invalidation bit so the first executeBindings attaches the listeners and
        // reads every property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x200 (flag 9) rather than ORing it in, which drops any pending
                // property bits. Nothing is lost, because every read block in executeBindings
                // includes 0x200 in its mask, so all eight properties are read again and the
                // listeners and loading image are reapplied.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left over from a change that arrived after the last pass,
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the variable id this binding answers to for viewModel, the same id setViewModel
        // passes to notifyPropertyChanged. Any other id is refused with false, and a value of the
        // wrong type fails the cast.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.EpisodeListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.EpisodeListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 (flag 8) is in every property mask. A new or null view model therefore
            // makes all eight LiveData fields be fetched again and their observers move to the new
            // instances.
            mDirtyFlags |= 0x100L;
        }
        // Listeners on this binding are told that viewModel changed, and requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration in executeBindings, so 0
        // is the error flag and 7 is the indicator visibility. Each case sets bit 1 <<
        // localFieldId. An unknown id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEpisodeListApiError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelChromeCastButtonVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelThumbnailUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelGenreLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelGenreIconUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsRefreshUpdate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEpisodeListApiError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEpisodeListApiError, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Returning true lets the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChromeCastButtonVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelChromeCastButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThumbnailUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelThumbnailUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGenreLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGenreLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGenreIconUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGenreIconUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshUpdate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRefreshUpdate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A change that arrives while the
            // views are being updated then sets fresh bits and gets its own pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the view model or a LiveData is null: strings stay null,
        // Booleans become false and ints become 0.
        java.lang.Integer viewModelChromeCastButtonVisibilityGetValue = null;
        int viewModelChromeCastButtonVisibilitySafeUnbox = 0;
        java.lang.Boolean viewModelIsEpisodeListApiErrorGetValue = null;
        boolean viewModelIsEpisodeListApiErrorSafeUnbox = false;
        java.lang.String viewModelGenreLabelGetValue = null;
        java.lang.String viewModelGenreIconUrlGetValue = null;
        com.oblara.ttfc.ui.viewmodel.EpisodeListViewModel viewModel = mViewModel;
        java.lang.String viewModelThumbnailUrlGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;
        java.lang.Integer viewModelIndicatorVisibilityGetValue = null;
        int viewModelIndicatorVisibilitySafeUnbox = 0;
        java.lang.String viewModelTitleGetValue = null;
        int viewModelIsEpisodeListApiErrorViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewModelIsRefreshUpdateGetValue = null;
        boolean viewModelIsRefreshUpdateSafeUnbox = false;
        boolean viewModelGenreIconUrlGetValueIsEmpty = false;
        int viewModelGenreIconUrlGetValueIsEmptyViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelChromeCastButtonVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEpisodeListApiError = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGenreIconUrl = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGenreLabel = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRefreshUpdate = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelThumbnailUrl = null;

        // 0x3ff covers flags 0 to 9. Each block below masks its own property bit together with
        // 0x100 and 0x200. For example, a title change alone sets 0x20, which passes the 0x320
        // mask but fails 0x301, so only the title is read again.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {

                    // With no view model the LiveData stays null, and registering null at index 0
                    // drops any earlier observer.
                    if (viewModel != null) {
                        // read viewModel.isEpisodeListApiError
                        viewModelIsEpisodeListApiError = viewModel.isEpisodeListApiError();
                    }
                    // Registers or replaces the observer for local field 0, so later value changes
                    // reach onFieldChange with localFieldId 0.
                    updateLiveDataRegistration(0, viewModelIsEpisodeListApiError);


                    // safeUnbox turns a null Boolean into false, so an unset error value leaves
                    // the guarded views visible. Only true hides them with View.GONE.
                    if (viewModelIsEpisodeListApiError != null) {
                        // read viewModel.isEpisodeListApiError.getValue()
                        viewModelIsEpisodeListApiErrorGetValue = viewModelIsEpisodeListApiError.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEpisodeListApiError.getValue())
                    viewModelIsEpisodeListApiErrorSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEpisodeListApiErrorGetValue);
                if((dirtyFlags & 0x301L) != 0) {
                    if(viewModelIsEpisodeListApiErrorSafeUnbox) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEpisodeListApiError.getValue()) ? View.GONE : View.VISIBLE
                    viewModelIsEpisodeListApiErrorViewGONEViewVISIBLE = ((viewModelIsEpisodeListApiErrorSafeUnbox) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.chromeCastButtonVisibility
                        viewModelChromeCastButtonVisibility = viewModel.getChromeCastButtonVisibility();
                    }
                    // The observer for local field 1 follows whichever LiveData the current view
                    // model returns.
                    updateLiveDataRegistration(1, viewModelChromeCastButtonVisibility);


                    // safeUnbox maps a null Integer to 0, which is View.VISIBLE, so the cast
                    // button shows until a value is posted.
                    if (viewModelChromeCastButtonVisibility != null) {
                        // read viewModel.chromeCastButtonVisibility.getValue()
                        viewModelChromeCastButtonVisibilityGetValue = viewModelChromeCastButtonVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.chromeCastButtonVisibility.getValue())
                    viewModelChromeCastButtonVisibilitySafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelChromeCastButtonVisibilityGetValue);
            }

            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.thumbnailUrl
                        viewModelThumbnailUrl = viewModel.getThumbnailUrl();
                    }
                    updateLiveDataRegistration(2, viewModelThumbnailUrl);


                    // A null view model or value reaches loadImage for topThumbnail as null.
                    if (viewModelThumbnailUrl != null) {
                        // read viewModel.thumbnailUrl.getValue()
                        viewModelThumbnailUrlGetValue = viewModelThumbnailUrl.getValue();
                    }
            }

            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.genreLabel
                        viewModelGenreLabel = viewModel.getGenreLabel();
                    }
                    // The genre label is registered at index 3, matching case 3 in onFieldChange.
                    updateLiveDataRegistration(3, viewModelGenreLabel);


                    if (viewModelGenreLabel != null) {
                        // read viewModel.genreLabel.getValue()
                        viewModelGenreLabelGetValue = viewModelGenreLabel.getValue();
                    }
            }

            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.genreIconUrl
                        viewModelGenreIconUrl = viewModel.getGenreIconUrl();
                    }
                    updateLiveDataRegistration(4, viewModelGenreIconUrl);


                    if (viewModelGenreIconUrl != null) {
                        // read viewModel.genreIconUrl.getValue()
                        viewModelGenreIconUrlGetValue = viewModelGenreIconUrl.getValue();
                    }


                    // read viewModel.genreIconUrl.getValue().isEmpty()
                    if (viewModelGenreIconUrlGetValue != null)   {
                        // isEmpty is called only on a non-null value. A null URL leaves the result
                        // false, so contentLabelParent stays VISIBLE; only an empty string hides
                        // it.
                        viewModelGenreIconUrlGetValueIsEmpty = viewModelGenreIconUrlGetValue.isEmpty();
                    }
                if((dirtyFlags & 0x310L) != 0) {
                    if(viewModelGenreIconUrlGetValueIsEmpty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read viewModel.genreIconUrl.getValue().isEmpty() ? View.GONE : View.VISIBLE
                    viewModelGenreIconUrlGetValueIsEmptyViewGONEViewVISIBLE = ((viewModelGenreIconUrlGetValueIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(5, viewModelTitle);


                    // The same title value later goes to two views.
                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }

            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRefreshUpdate
                        viewModelIsRefreshUpdate = viewModel.isRefreshUpdate();
                    }
                    updateLiveDataRegistration(6, viewModelIsRefreshUpdate);


                    // A null value unboxes to false, which stops the refresh spinner.
                    if (viewModelIsRefreshUpdate != null) {
                        // read viewModel.isRefreshUpdate.getValue()
                        viewModelIsRefreshUpdateGetValue = viewModelIsRefreshUpdate.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRefreshUpdate.getValue())
                    viewModelIsRefreshUpdateSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshUpdateGetValue);
            }

            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.indicatorVisibility
                        viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
                    }
                    updateLiveDataRegistration(7, viewModelIndicatorVisibility);


                    // A null value unboxes to 0, which is View.VISIBLE, so the indicator shows
                    // until a value is set.
                    if (viewModelIndicatorVisibility != null) {
                        // read viewModel.indicatorVisibility.getValue()
                        viewModelIndicatorVisibilityGetValue = viewModelIndicatorVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.indicatorVisibility.getValue())
                    viewModelIndicatorVisibilitySafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibilityGetValue);
            }
        }
        // Views are touched only when their property's read block ran, using the same masks, so
        // views for unchanged properties keep their current state.
        if ((dirtyFlags & 0x302L) != 0) {

            // The Integer from the view model is passed straight to setVisibility, so it is
            // expected to hold one of the View visibility constants.
            this.chromeCastButton.setVisibility(viewModelChromeCastButtonVisibilitySafeUnbox);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // Both the parent's visibility and the icon image come from the genreIconUrl property,
            // so they always update together.
            this.contentLabelParent.setVisibility(viewModelGenreIconUrlGetValueIsEmptyViewGONEViewVISIBLE);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.mboundView4, viewModelGenreIconUrlGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // The same visibility value is applied to both the FrameLayout and the loading image
            // inside it.
            this.mboundView10.setVisibility(viewModelIndicatorVisibilitySafeUnbox);
            this.mboundView11.setVisibility(viewModelIndicatorVisibilitySafeUnbox);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // This block runs only on a full invalidation, not when the view model changes. The
            // loading animation and both listeners are set once and keep working across view model
            // swaps, because the callbacks read mViewModel when they fire.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.mboundView11, R.drawable.icon_loading_transparent);
            this.sendPostButton.setOnClickListener(mCallback393);
            this.swipeRefresh.setOnRefreshListener(this.mCallback392);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // One error value hides the LinearLayout, sendPostButton and topThumbnail together.
            this.mboundView2.setVisibility(viewModelIsEpisodeListApiErrorViewGONEViewVISIBLE);
            this.sendPostButton.setVisibility(viewModelIsEpisodeListApiErrorViewGONEViewVISIBLE);
            this.topThumbnail.setVisibility(viewModelIsEpisodeListApiErrorViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelGenreLabelGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelTitleGetValue);
            // The toolbar receives the same title string as mboundView6.
            this.toolbar.setTitle(viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // Driven by isRefreshUpdate, so the spinner started by a swipe stops only when the
            // view model posts false or null.
            this.swipeRefresh.setRefreshing(viewModelIsRefreshUpdateSafeUnbox);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.topThumbnail, viewModelThumbnailUrlGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // mViewModel is read once into a local so that the null check and the call use the same
        // instance. With no view model the swipe is ignored. sourceId is not checked because this
        // binding has only one refresh callback.
        com.oblara.ttfc.ui.viewmodel.EpisodeListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onEventListSwiped();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Only sendPostButton uses this callback (source id 2). The click is dropped when no view
        // model is set.
        com.oblara.ttfc.ui.viewmodel.EpisodeListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onCommentButtonClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isEpisodeListApiError
        flag 1 (0x2L): viewModel.chromeCastButtonVisibility
        flag 2 (0x4L): viewModel.thumbnailUrl
        flag 3 (0x8L): viewModel.genreLabel
        flag 4 (0x10L): viewModel.genreIconUrl
        flag 5 (0x20L): viewModel.title
        flag 6 (0x40L): viewModel.isRefreshUpdate
        flag 7 (0x80L): viewModel.indicatorVisibility
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): viewModel.isEpisodeListApiError.getValue()) ? View.GONE : View.VISIBLE
        flag 11 (0x800L): viewModel.isEpisodeListApiError.getValue()) ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): viewModel.genreIconUrl.getValue().isEmpty() ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): viewModel.genreIconUrl.getValue().isEmpty() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
