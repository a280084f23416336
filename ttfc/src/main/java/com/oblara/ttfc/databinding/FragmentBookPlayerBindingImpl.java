/*
 * Keeps the book player screen's views in step with a BookPlayerViewModel. Setting the view model,
 * or a change in any of eight observed LiveData values, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the lock, re-reads only the
 * affected LiveData, re-registers them for observation, and pushes visibility, text, images and
 * favorite styling onto the views. Clicks on six buttons pass through numbered OnClickListener
 * wrappers into _internalCallbackOnClick. That method reads mViewModel at click time and forwards
 * to it, so listeners attached once keep working after the view model is replaced.
 */
package com.oblara.ttfc.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.view.DataBindingAdapter;
import com.oblara.ttfc.ui.viewmodel.BookPlayerViewModel;

public class FragmentBookPlayerBindingImpl extends FragmentBookPlayerBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are used, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids of views that have an id but no expression to their slots in the
        // bindings array. Slots 16 to 22 follow the bound slots 0 to 15, which is why mapBindings
        // is asked for 23 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout_constraint_layout, 16);
        sViewsWithIds.put(R.id.title, 17);
        sViewsWithIds.put(R.id.book_pager, 18);
        sViewsWithIds.put(R.id.seekbar, 19);
        sViewsWithIds.put(R.id.icon_playback_position, 20);
        sViewsWithIds.put(R.id.current_page_label, 21);
        sViewsWithIds.put(R.id.next_episode_mask, 22);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    /**
     * This view and mboundView4 above sit in slots 5 and 4 and receive the favorite text color and
     * icon. They are held here because the base class exposes no field for them.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each listener wraps this object with a source id that _internalCallbackOnClick switches on.
     * The field numbers do not equal the ids: mCallback14 to mCallback19 carry ids 1 to 6, so for
     * example mCallback18 has id 5.
     */
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback18;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view and fills a 23-slot array with its views, indexed as in
     * sViewsWithIds and the bound slots, then hands the array on.
     */
    public FragmentBookPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type for the base class, and passes 8 as the count of observed
     * LiveData slots, matching local field ids 0 to 7.
     */
    private FragmentBookPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.view.View) bindings[22]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            );
        // Clears the tag on every bound view so that none still carries the layout's binding
        // marker after mapping.
        this.appBarLayout.setTag(null);
        this.backButton.setTag(null);
        this.bookPlayerConstraintLayout.setTag(null);
        this.bottomController.setTag(null);
        this.favoriteGroup.setTag(null);
        this.indicatorView.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.nextEpisodeArrowButtonLeftToRight.setTag(null);
        this.nextEpisodeArrowButtonRightToLeft.setTag(null);
        this.nextEpisodeCloseButton.setTag(null);
        this.nextEpisodeInformationGroup.setTag(null);
        this.nextEpisodeReadButton.setTag(null);
        this.nextEpisodeThumbnail.setTag(null);
        this.nextEpisodeTitle.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback19 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 6);
        mCallback16 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        mCallback17 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 4);
        mCallback14 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 5);
        // Schedules the first complete bind, since nothing has been pushed to the views yet.
        invalidateAll();
    }

    /**
     * Bit layout of mDirtyFlags: 0x1 to 0x80 stand for LiveData ids 0 to 7, 0x100 for the view
     * model variable, and 0x200 for a full rebind. Assigning 0x200 rather than OR-ing is enough
     * because every section mask in executeBindings contains 0x200. For example, 0x200 & 0x301 is
     * nonzero, so controller visibility is recomputed along with everything else.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Any set bit means a pass is due. This includes the all-ones starting value of mDirtyFlags.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is accepted, the same id setViewModel notifies with. Other ids
        // return false and leave state untouched. An object of the wrong type under id 14 fails in
        // the cast.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.BookPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.BookPlayerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is part of every per-field mask, so the next pass re-reads all eight
            // LiveData from the new model and moves the registrations to it. Because 0x200 is not
            // set, listeners are not reattached; they find the current model at click time. A null
            // view model makes every value null, and booleans unbox to false.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * localFieldId is the id given to updateLiveDataRegistration in executeBindings, and each
     * handler sets bit 1 << id. For example, id 4 is the thumbnail URL and sets 0x10. This table,
     * those ids and the bits must stay aligned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelControllerVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelNextEpisodeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowNextEpisodeView((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowNextEpisodeArrowRtL((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelNextEpisodeThumbnailUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsFavorite((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelIsShowNextEpisodeArrowLtR((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        // An unknown slot is ignored and no rebind is asked for.
        return false;
    }
    private boolean onChangeViewModelControllerVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelControllerVisibility, int fieldId) {
        // A LiveData reports its changes only with field id 0, meaning the whole value. Only that
        // case marks the slot dirty, and returning true tells the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNextEpisodeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNextEpisodeTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowNextEpisodeView(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShowNextEpisodeView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowNextEpisodeArrowRtL(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelIsShowNextEpisodeArrowRtL, int fieldId) {
        // Same pattern for the MediatorLiveData slot 3, which uses bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNextEpisodeThumbnailUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNextEpisodeThumbnailUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFavorite(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsFavorite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * The last slot, id 7, uses bit 0x80, so together the eight handlers fill bits 0x1 to 0x80.
     */
    private boolean onChangeViewModelIsShowNextEpisodeArrowLtR(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelIsShowNextEpisodeArrowLtR, int fieldId) {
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
        // Flags are copied and cleared under the same lock the setters use. A change arriving
        // during this pass therefore sets fresh bits and triggers another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once into a local variable, so a setViewModel call during the pass
        // cannot mix values from two models.
        BookPlayerViewModel viewModel = mViewModel;
        String viewModelNextEpisodeTitleValue = null;
        int nextEpisodeArrowRtLVisibility = 0;
        int nextEpisodeViewVisibility = 0;
        Drawable favoriteIconDrawable = null;
        int controllerVisibility = 0;
        int nextEpisodeArrowLtRVisibility = 0;
        Drawable favoriteBackgroundDrawable = null;
        int favoriteTextColor = 0;
        String viewModelNextEpisodeThumbnailUrlValue = null;
        int indicatorVisibility = 0;
        MutableLiveData<Boolean> viewModelControllerVisibility = null;
        MutableLiveData<String> viewModelNextEpisodeTitle = null;
        MutableLiveData<Boolean> viewModelIsShowNextEpisodeView = null;
        MediatorLiveData<Boolean> viewModelIsShowNextEpisodeArrowRtL = null;
        MutableLiveData<String> viewModelNextEpisodeThumbnailUrl = null;
        MutableLiveData<Boolean> viewModelIsFavorite = null;
        MutableLiveData<Integer> viewModelIndicatorVisibility = null;
        MediatorLiveData<Boolean> viewModelIsShowNextEpisodeArrowLtR = null;

        // The mask 0x3ff covers all ten meaningful bits, so the read phase is skipped when none is
        // set.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 combines bit 0x1 (controller LiveData) with the view model bit and the
            // full-rebind bit. The same pattern, 0x300 plus the slot's own bit, guards every
            // section below.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.controllerVisibility
                        viewModelControllerVisibility = viewModel.getControllerVisibility();
                    }
                    // The LiveData is registered under id 0: it starts observing the one just read
                    // and drops any earlier one. With a null model, null is passed and observation
                    // simply stops.
                    updateLiveDataRegistration(0, viewModelControllerVisibility);

                    // read viewModel.controllerVisibility.getValue()
                    boolean controllerVisible = ViewDataBinding.safeUnbox(viewModelControllerVisibility != null ? viewModelControllerVisibility.getValue() : null);
                if((dirtyFlags & 0x301L) != 0) {
                    // A null value unboxes to false, so the controls become INVISIBLE. Unlike
                    // GONE, INVISIBLE keeps their layout space.
                    if(controllerVisible) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                    // read controllerVisible ? android.view.View.VISIBLE : android.view.View.INVISIBLE
                    controllerVisibility = ((controllerVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nextEpisodeTitle
                        viewModelNextEpisodeTitle = viewModel.getNextEpisodeTitle();
                    }
                    // The title is only read when the LiveData exists. Otherwise the value stays
                    // null and is passed to setText as null.
                    updateLiveDataRegistration(1, viewModelNextEpisodeTitle);

                    if (viewModelNextEpisodeTitle != null) {
                        // read viewModel.nextEpisodeTitle.getValue()
                        viewModelNextEpisodeTitleValue = viewModelNextEpisodeTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showNextEpisodeView
                        viewModelIsShowNextEpisodeView = viewModel.isShowNextEpisodeView();
                    }
                    updateLiveDataRegistration(2, viewModelIsShowNextEpisodeView);

                    // read viewModel.showNextEpisodeView.getValue()
                    boolean showNextEpisodeView = ViewDataBinding.safeUnbox(viewModelIsShowNextEpisodeView != null ? viewModelIsShowNextEpisodeView.getValue() : null);
                if((dirtyFlags & 0x304L) != 0) {
                    // Unlike the controller, the next-episode view uses GONE when hidden, so it
                    // takes no space. A null value counts as false.
                    if(showNextEpisodeView) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }

                    // read showNextEpisodeView ? android.view.View.VISIBLE : android.view.View.GONE
                    nextEpisodeViewVisibility = ((showNextEpisodeView) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showNextEpisodeArrowRtL
                        viewModelIsShowNextEpisodeArrowRtL = viewModel.isShowNextEpisodeArrowRtL();
                    }
                    // Both arrow flags are MediatorLiveData but are registered and unboxed exactly
                    // like the MutableLiveData slots.
                    updateLiveDataRegistration(3, viewModelIsShowNextEpisodeArrowRtL);

                    // read viewModel.showNextEpisodeArrowRtL.getValue()
                    boolean showNextEpisodeArrowRtL = ViewDataBinding.safeUnbox(viewModelIsShowNextEpisodeArrowRtL != null ? viewModelIsShowNextEpisodeArrowRtL.getValue() : null);
                if((dirtyFlags & 0x308L) != 0) {
                    if(showNextEpisodeArrowRtL) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // read showNextEpisodeArrowRtL ? android.view.View.VISIBLE : android.view.View.GONE
                    nextEpisodeArrowRtLVisibility = ((showNextEpisodeArrowRtL) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nextEpisodeThumbnailUrl
                        viewModelNextEpisodeThumbnailUrl = viewModel.getNextEpisodeThumbnailUrl();
                    }
                    // The URL may stay null, either from a null LiveData or an unset value, and is
                    // passed as is to loadImage.
                    updateLiveDataRegistration(4, viewModelNextEpisodeThumbnailUrl);

                    if (viewModelNextEpisodeThumbnailUrl != null) {
                        // read viewModel.nextEpisodeThumbnailUrl.getValue()
                        viewModelNextEpisodeThumbnailUrlValue = viewModelNextEpisodeThumbnailUrl.getValue();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFavorite
                        viewModelIsFavorite = viewModel.isFavorite();
                    }
                    updateLiveDataRegistration(5, viewModelIsFavorite);

                    // read viewModel.isFavorite.getValue()
                    boolean favorite = ViewDataBinding.safeUnbox(viewModelIsFavorite != null ? viewModelIsFavorite.getValue() : null);
                if((dirtyFlags & 0x320L) != 0) {
                    // One flag picks three resources together. With true: icon_favorite_on, text
                    // black_two and a white ellipse background. With false: icon_favorite_off,
                    // white text and a black_two ellipse. Each drawable and color is resolved
                    // through the context of the view that will show it.
                    if(favorite) {
                            dirtyFlags |= 0x22800L;
                    }
                    else {
                            dirtyFlags |= 0x11400L;
                    }
                }

                    // read favorite ? @drawable/icon_favorite_on : @drawable/icon_favorite_off
                    favoriteIconDrawable = AppCompatResources.getDrawable(mboundView4.getContext(), (favorite) ? (R.drawable.icon_favorite_on) : (R.drawable.icon_favorite_off));
                    // read favorite ? @color/black_two : @color/white
                    favoriteTextColor = ((favorite) ? (getColorFromResource(mboundView5, R.color.black_two)) : (getColorFromResource(mboundView5, R.color.white)));
                    // read favorite ? @drawable/background_common_ellipse_white_radius_15 : @drawable/background_common_ellipse_black_two_radius_15
                    favoriteBackgroundDrawable = AppCompatResources.getDrawable(favoriteGroup.getContext(), (favorite) ? (R.drawable.background_common_ellipse_white_radius_15) : (R.drawable.background_common_ellipse_black_two_radius_15));
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.indicatorVisibility
                        viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
                    }
                    // The Integer is used directly as a visibility value. A null value unboxes to
                    // 0, which equals View.VISIBLE, so a missing value shows the indicator and the
                    // progress view.
                    updateLiveDataRegistration(6, viewModelIndicatorVisibility);

                    // read viewModel.indicatorVisibility.getValue()
                    indicatorVisibility = ViewDataBinding.safeUnbox(viewModelIndicatorVisibility != null ? viewModelIndicatorVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showNextEpisodeArrowLtR
                        viewModelIsShowNextEpisodeArrowLtR = viewModel.isShowNextEpisodeArrowLtR();
                    }
                    updateLiveDataRegistration(7, viewModelIsShowNextEpisodeArrowLtR);

                    // read viewModel.showNextEpisodeArrowLtR.getValue()
                    boolean showNextEpisodeArrowLtR = ViewDataBinding.safeUnbox(viewModelIsShowNextEpisodeArrowLtR != null ? viewModelIsShowNextEpisodeArrowLtR.getValue() : null);
                if((dirtyFlags & 0x380L) != 0) {
                    if(showNextEpisodeArrowLtR) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }

                    // read showNextEpisodeArrowLtR ? android.view.View.VISIBLE : android.view.View.GONE
                    nextEpisodeArrowLtRVisibility = ((showNextEpisodeArrowLtR) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Apply phase: each block reuses its read-phase mask, so a view is only touched when its
        // value was just recomputed. One controller value drives both the app bar and the bottom
        // controller.
        if ((dirtyFlags & 0x301L) != 0) {

            this.appBarLayout.setVisibility(controllerVisibility);
            this.bottomController.setVisibility(controllerVisibility);
        }
        // Only a full rebind (0x200) attaches the six click listeners and starts the loading GIF.
        // A new view model alone does not repeat this.
        if ((dirtyFlags & 0x200L) != 0) {

            this.backButton.setOnClickListener(mCallback14);
            this.favoriteGroup.setOnClickListener(mCallback15);
            this.nextEpisodeArrowButtonLeftToRight.setOnClickListener(mCallback18);
            this.nextEpisodeArrowButtonRightToLeft.setOnClickListener(mCallback17);
            this.nextEpisodeCloseButton.setOnClickListener(mCallback19);
            this.nextEpisodeReadButton.setOnClickListener(mCallback16);
            DataBindingAdapter.loadGif(this.progress, R.drawable.icon_loading_transparent);
        }
        // The favorite group background, icon and label color change together, so the three never
        // disagree.
        if ((dirtyFlags & 0x320L) != 0) {

            ViewBindingAdapter.setBackground(this.favoriteGroup, favoriteBackgroundDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, favoriteIconDrawable);
            this.mboundView5.setTextColor(favoriteTextColor);
        }
        // The indicator view and the progress view share one visibility value.
        if ((dirtyFlags & 0x340L) != 0) {

            this.indicatorView.setVisibility(indicatorVisibility);
            this.progress.setVisibility(indicatorVisibility);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            this.nextEpisodeArrowButtonLeftToRight.setVisibility(nextEpisodeArrowLtRVisibility);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.nextEpisodeArrowButtonRightToLeft.setVisibility(nextEpisodeArrowRtLVisibility);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.nextEpisodeInformationGroup.setVisibility(nextEpisodeViewVisibility);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            DataBindingAdapter.loadImage(this.nextEpisodeThumbnail, viewModelNextEpisodeThumbnailUrlValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            TextViewBindingAdapter.setText(this.nextEpisodeTitle, viewModelNextEpisodeTitleValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.BookPlayerViewModel viewModel = mViewModel;



        // Source ids: 1 back button, 2 favorite group, 3 read button, 4 right-to-left arrow, 5
        // left-to-right arrow, 6 close button. With a null view model the click is ignored, and an
        // unknown id does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    // viewModel.onFavoriteButtonClicked()
                    viewModel.onFavoriteButtonClicked();
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    // viewModel.onNextEpisodeCloseButtonClicked()
                    viewModel.onNextEpisodeCloseButtonClicked();
                }
                break;
            }
            // The read button and both arrow buttons (ids 3, 4 and 5) all call
            // onNextEpisodeReadButtonClicked.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    // viewModel.onNextEpisodeReadButtonClicked()
                    viewModel.onNextEpisodeReadButtonClicked();
                }
                break;
            }
            // The right-to-left arrow, id 4, runs the same read action as the read button.
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    // viewModel.onNextEpisodeReadButtonClicked()
                    viewModel.onNextEpisodeReadButtonClicked();
                }
                break;
            }
            // The left-to-right arrow, id 5, also runs the read action.
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    // viewModel.onNextEpisodeReadButtonClicked()
                    viewModel.onNextEpisodeReadButtonClicked();
                }
                break;
            }
            // Id 1, the back button, asks the view model to handle navigation back.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    // viewModel.onBackButtonClicked()
                    viewModel.onBackButtonClicked();
                }
                break;
            }
        }
        return;
    }
}
