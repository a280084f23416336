/*
 * Binds a screen layout to a TopViewModel. It maps the inflated view tree into fields, observes
 * the model's LiveData values, and copies them into view visibility, text, images and the
 * swipe-refresh state, while ten included sub-layout bindings receive the same model. Each change
 * is recorded as one bit in the long mDirtyFlags; setViewModel, invalidateAll and the onChange
 * handlers only set bits and request a rebind. executeBindings later snapshots the bits and
 * updates only the views whose bits are set. Clicks and the pull-to-refresh gesture go through
 * callback objects that carry an integer source id, which the two _internalCallback methods turn
 * into TopViewModel calls.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.BR;
import com.oblara.ttfc.R;

/**
 * Implements both callback listener interfaces so that each OnClickListener or OnRefreshListener
 * object built in the constructor can pass control back here with only its integer source id. That
 * id, not the listener object, decides which TopViewModel method runs. The mutable state shared by
 * the methods is mViewModel and the mDirtyFlags bitmask, and every update of the bitmask in this
 * class sits inside a synchronized(this) block.
 */
public class FragmentTopBindingImpl extends FragmentTopBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener, com.oblara.ttfc.generated.callback.OnRefreshListener.Listener {

    /**
     * Describes the ten included sub-layouts. All of them sit inside the view at binding index 5,
     * and each one's binding object lands at one of binding indices 21 through 30, in the order of
     * the name array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression of their own. Each id is mapped to a slot
     * after the included layouts, 31 to 36, so the constructor can pass these views to the base
     * class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity 37 equals the total number of binding slots, indices 0 to 36, which is the
        // same count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(37);
        // The three arrays are parallel. Position 0 pairs the name top_browsing_content with
        // binding index 21 and layout R.layout.top_browsing_content, so bindings[21] is later cast
        // to TopBrowsingContentBinding; position 9 pairs top_campaign with index 30. Reordering
        // one array without the others would make the constructor cast a binding to the wrong
        // type.
        sIncludes.setIncludes(5, 
            new String[] {"top_browsing_content", "top_live", "top_latest_story", "top_news", "top_maintenance_notice", "top_post", "top_special_feature", "top_recommendation", "top_online_store", "top_campaign"},
            new int[] {21, 22, 23, 24, 25, 26, 27, 28, 29, 30},
            new int[] {R.layout.top_browsing_content,
                R.layout.top_live, R.layout.top_latest_story,
                R.layout.top_news, R.layout.top_maintenance_notice,
                R.layout.top_post, R.layout.top_special_feature,
                R.layout.top_recommendation, R.layout.top_online_store,
                R.layout.top_campaign});
        // Slots 31 to 36 continue right after the last included-layout slot, 30. Together with the
        // bound views at 0 to 20 and the includes at 21 to 30, each of the 37 slots is used
        // exactly once.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 31);
        sViewsWithIds.put(R.id.toolbar, 32);
        sViewsWithIds.put(R.id.separator1, 33);
        sViewsWithIds.put(R.id.live_ticker_list, 34);
        sViewsWithIds.put(R.id.scroll_view, 35);
        sViewsWithIds.put(R.id.top_buttons, 36);
    }
    // views
    @NonNull
    private final com.oblara.ttfc.ui.view.NestedCoordinatorLayout mboundView0;
    /**
     * Receives mCallback36 as its click listener in the first binding pass, so a tap arrives as
     * source id 1 and calls onNoticeButtonClicked.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView1;
    /**
     * This view and mboundView11 form a pair toggled by columnNewArrivalsFlag: this one is shown
     * while the flag is false or missing, and mboundView11 while it is true. Both load the same
     * column icon URL, so changing the flag only swaps which copy is visible.
     */
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView mboundView10;
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView mboundView11;
    /**
     * Clickable container for source id 6, which calls onPickupButtonClicked. Its visibility
     * follows specialFeatureVisibility, together with the root of topSpecialFeature.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    /**
     * This view and mboundView14 form a pair toggled by pickupNewArrivalsFlag: this one is visible
     * when the flag is false, and mboundView14 when it is true. Both show the pickup icon URL.
     */
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView mboundView13;
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView mboundView14;
    /**
     * Clickable container for source id 7, which calls onQuestionnaireButtonClicked. Its
     * visibility follows campaignVisibility, together with the root of topCampaign.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    /**
     * This view and mboundView17 form a pair toggled by questionnaireNewArrivalsFlag: this one is
     * visible when the flag is false. Both load the questionnaire icon URL.
     */
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView mboundView16;
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView mboundView17;
    /**
     * Shares indicatorVisibility with progressBar, so the two always appear and disappear
     * together.
     */
    @NonNull
    private final android.view.View mboundView18;
    /**
     * Shows notificationCount as text and takes its own visibility from
     * notificationBadgeVisibility. The two are refreshed under separate dirty bits, 30 and 9, so
     * either can change without the other.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    /**
     * Its visibility comes only from coverViewVisibility, and it has no listener.
     */
    @NonNull
    private final android.view.View mboundView20;
    /**
     * Receives mCallback37, so a tap arrives as source id 2 and calls onMenuButtonClicked.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView3;
    /**
     * Parent of all ten included layouts, as declared by setIncludes(5, ...). No binding
     * expression targets it directly.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    /**
     * Clickable container for source id 4, which calls onNewsButtonClicked. It is shown or hidden
     * by newsVisibility, together with the root of topNews.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * This view and mboundView8 form a pair toggled by newsNewArrivalsFlag: this one is visible
     * when the flag is false. Both load newsButtonIconUrl.
     */
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView mboundView7;
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView mboundView8;
    /**
     * Clickable container for source id 5, which calls onColumnButtonClicked. Its visibility
     * follows officialPostVisibility.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    /**
     * Each callback field's number minus 35 gives its source id. For example, mCallback39 carries
     * id 4 and is attached to mboundView6, and mCallback42 carries id 7 and is attached to
     * mboundView15.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    /**
     * The only refresh listener. It carries source id 3, is attached to swipeRefresh, and is
     * handled by _internalCallbackOnRefresh; the click switch has no case 3.
     */
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    /**
     * Carries source id 1 and is attached to mboundView1 in the first binding pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback36;

    /**
     * Public entry point. mapBindings walks the inflated root and fills a 37-slot array using
     * sIncludes and sViewsWithIds, and the private constructor then casts each slot to its view or
     * binding type. A root inflated from a different layout would leave other types in those
     * slots, and the casts would throw ClassCastException.
     */
    public FragmentTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the already mapped slot array. From here on, views are read only from bindings by
     * index, so the slot numbers in sIncludes and sViewsWithIds must stay in step with the casts
     * below.
     */
    private FragmentTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 33 is the number of local field slots, matching cases 0 to 32 in onFieldChange. The
        // remaining arguments hand the id-only views, the swipe-refresh layout at slot 4, the
        // image view at slot 19 and the ten included bindings to the base class.
        super(bindingComponent, root, 33
            , (com.google.android.material.appbar.AppBarLayout) bindings[31]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.core.widget.NestedScrollView) bindings[35]
            , (android.view.View) bindings[33]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[32]
            , (com.oblara.ttfc.databinding.TopBrowsingContentBinding) bindings[21]
            , (android.widget.LinearLayout) bindings[36]
            , (com.oblara.ttfc.databinding.TopCampaignBinding) bindings[30]
            , (com.oblara.ttfc.databinding.TopLatestStoryBinding) bindings[23]
            , (com.oblara.ttfc.databinding.TopLiveBinding) bindings[22]
            , (com.oblara.ttfc.databinding.TopMaintenanceNoticeBinding) bindings[25]
            , (com.oblara.ttfc.databinding.TopNewsBinding) bindings[24]
            , (com.oblara.ttfc.databinding.TopOnlineStoreBinding) bindings[29]
            , (com.oblara.ttfc.databinding.TopPostBinding) bindings[26]
            , (com.oblara.ttfc.databinding.TopRecommendationBinding) bindings[28]
            , (com.oblara.ttfc.databinding.TopSpecialFeatureBinding) bindings[27]
            );
        // Slot 0 is the root of the layout. The other mboundView fields are the views that carry
        // binding expressions or listeners.
        this.mboundView0 = (com.oblara.ttfc.ui.view.NestedCoordinatorLayout) bindings[0];
        // Each mapped view has its tag cleared right after it is cast, so the tag is free once
        // mapping is done. progressBar and swipeRefresh, whose fields come from the base class,
        // get the same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (de.hdodenhof.circleimageview.CircleImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (de.hdodenhof.circleimageview.CircleImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (de.hdodenhof.circleimageview.CircleImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (de.hdodenhof.circleimageview.CircleImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (de.hdodenhof.circleimageview.CircleImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (de.hdodenhof.circleimageview.CircleImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.view.View) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.view.View) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (de.hdodenhof.circleimageview.CircleImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (de.hdodenhof.circleimageview.CircleImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.progressBar.setTag(null);
        this.swipeRefresh.setTag(null);
        // Registers each of the ten included bindings as contained in this one. The same ten are
        // then invalidated, checked for pending work, given the lifecycle owner and executed by
        // the methods below.
        setContainedBinding(this.topBrowsingContent);
        setContainedBinding(this.topCampaign);
        setContainedBinding(this.topLatestStory);
        setContainedBinding(this.topLive);
        setContainedBinding(this.topMaintenanceNotice);
        setContainedBinding(this.topNews);
        setContainedBinding(this.topOnlineStore);
        setContainedBinding(this.topPost);
        setContainedBinding(this.topRecommendation);
        setContainedBinding(this.topSpecialFeature);
        // Stores this binding on the root view so that it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback39 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 4);
        mCallback42 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 7);
        mCallback37 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback40 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 5);
        // The refresh callback uses the separate OnRefreshListener wrapper because
        // SwipeRefreshLayout expects its own listener type rather than View.OnClickListener.
        mCallback38 = new com.oblara.ttfc.generated.callback.OnRefreshListener(this, 3);
        mCallback41 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 6);
        mCallback36 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Runs last, after the listener fields exist. The bit it sets makes the first
        // executeBindings pass attach these listeners to their views.
        invalidateAll();
    }

    /**
     * Marks everything stale by overwriting the flags with bit 34 alone (0x400000000). That bit is
     * part of every mask tested in executeBindings, so the next pass re-reads all model values and
     * re-attaches listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR. Any bits already pending can be dropped here,
                // because bit 34 on its own already selects every block in executeBindings.
                mDirtyFlags = 0x400000000L;
        }
        // Each included binding is invalidated as well, so its own values are rebuilt, not only
        // the visibility of its root that this class controls.
        topBrowsingContent.invalidateAll();
        topLive.invalidateAll();
        topLatestStory.invalidateAll();
        topNews.invalidateAll();
        topMaintenanceNotice.invalidateAll();
        topPost.invalidateAll();
        topSpecialFeature.invalidateAll();
        topRecommendation.invalidateAll();
        topOnlineStore.invalidateAll();
        topCampaign.invalidateAll();
        // Asks the base class to schedule a pass. The flags set above decide which blocks that
        // pass runs.
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit or any included binding reports pending work.
     * The checks stop at the first true result. For example, with mDirtyFlags at 0 but topLive
     * pending, the method still answers true after two checks.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the writers hold. Java does not guarantee that a
            // plain long is read atomically.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBrowsingContent.hasPendingBindings()) {
            return true;
        }
        if (topLive.hasPendingBindings()) {
            return true;
        }
        if (topLatestStory.hasPendingBindings()) {
            return true;
        }
        if (topNews.hasPendingBindings()) {
            return true;
        }
        if (topMaintenanceNotice.hasPendingBindings()) {
            return true;
        }
        if (topPost.hasPendingBindings()) {
            return true;
        }
        if (topSpecialFeature.hasPendingBindings()) {
            return true;
        }
        if (topRecommendation.hasPendingBindings()) {
            return true;
        }
        if (topOnlineStore.hasPendingBindings()) {
            return true;
        }
        if (topCampaign.hasPendingBindings()) {
            return true;
        }
        // Reached only when this binding and all ten included bindings have nothing pending.
        return false;
    }

    /**
     * Generic setter that routes a variable by its id. Only id 14 is accepted, the same id that
     * setViewModel passes to notifyPropertyChanged. Any other id returns false and leaves the
     * binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            // The cast throws ClassCastException if variable is not a TopViewModel. A null value
            // passes the cast and clears the model.
            setViewModel((com.oblara.ttfc.ui.viewmodel.TopViewModel) variable);
        }
        else {
            // Reports to the caller that this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, sets bit 33 (0x200000000) and requests a rebind. Bit 33 is in every
     * model-reading mask, so the next pass re-reads every LiveData from the new model,
     * re-registers observers on it and passes it to the ten included bindings. Bit 34 is not set,
     * so listeners are not re-attached; they read mViewModel at click time instead.
     */
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.TopViewModel ViewModel) {
        // A null model is accepted. The next pass then passes null to every LiveData registration,
        // unboxes each missing value to 0 or false, and hands null to the included bindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed in so that bits already pending from LiveData changes are kept for the same
            // pass.
            mDirtyFlags |= 0x200000000L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Gives the same lifecycle owner to every included binding so that their LiveData
     * registrations follow the same lifecycle as this binding's. The base call comes first and
     * covers this binding's own registrations.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topBrowsingContent.setLifecycleOwner(lifecycleOwner);
        topLive.setLifecycleOwner(lifecycleOwner);
        topLatestStory.setLifecycleOwner(lifecycleOwner);
        topNews.setLifecycleOwner(lifecycleOwner);
        topMaintenanceNotice.setLifecycleOwner(lifecycleOwner);
        topPost.setLifecycleOwner(lifecycleOwner);
        topSpecialFeature.setLifecycleOwner(lifecycleOwner);
        topRecommendation.setLifecycleOwner(lifecycleOwner);
        topOnlineStore.setLifecycleOwner(lifecycleOwner);
        topCampaign.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a change notification by local slot. Slot numbers match the
     * updateLiveDataRegistration ids in executeBindings and the flag mapping; for example, slot 4
     * is maintenanceVisibility, is registered with id 4, and sets bit 0x10. Slots 1, 2, 3, 8, 12,
     * 13, 19, 22, 25 and 26 belong to included bindings rather than LiveData. Any id outside 0 to
     * 32 falls through to false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The unchecked casts rely on each slot always being registered with one fixed type.
        // Registering a different object under a slot would throw ClassCastException here.
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds questionnaireButtonIconUrl, the String LiveData registered with id
                // 0 in executeBindings.
                return onChangeViewModelQuestionnaireButtonIconUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTopNews((com.oblara.ttfc.databinding.TopNewsBinding) object, fieldId);
            case 2 :
                return onChangeTopCampaign((com.oblara.ttfc.databinding.TopCampaignBinding) object, fieldId);
            case 3 :
                return onChangeTopOnlineStore((com.oblara.ttfc.databinding.TopOnlineStoreBinding) object, fieldId);
            case 4 :
                return onChangeViewModelMaintenanceVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelColumnNewArrivalsFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelNewsVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelLiveVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeTopSpecialFeature((com.oblara.ttfc.databinding.TopSpecialFeatureBinding) object, fieldId);
            case 9 :
                return onChangeViewModelNotificationBadgeVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelPickupButtonIconUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelNewsNewArrivalsFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeTopMaintenanceNotice((com.oblara.ttfc.databinding.TopMaintenanceNoticeBinding) object, fieldId);
            case 13 :
                return onChangeTopLatestStory((com.oblara.ttfc.databinding.TopLatestStoryBinding) object, fieldId);
            case 14 :
                return onChangeViewModelOfficialPostVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 15 :
                return onChangeViewModelQuestionnaireNewArrivalsFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelRecommendationVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 17 :
                return onChangeViewModelColumnButtonIconUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeViewModelLatestStoryVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 19 :
                return onChangeTopRecommendation((com.oblara.ttfc.databinding.TopRecommendationBinding) object, fieldId);
            case 20 :
                return onChangeViewModelIsRefreshUpdate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 21 :
                return onChangeViewModelCampaignVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 22 :
                return onChangeTopBrowsingContent((com.oblara.ttfc.databinding.TopBrowsingContentBinding) object, fieldId);
            case 23 :
                return onChangeViewModelCoverViewVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 24 :
                return onChangeViewModelSpecialFeatureVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 25 :
                return onChangeTopLive((com.oblara.ttfc.databinding.TopLiveBinding) object, fieldId);
            case 26 :
                return onChangeTopPost((com.oblara.ttfc.databinding.TopPostBinding) object, fieldId);
            case 27 :
                return onChangeViewModelPostVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 28 :
                return onChangeViewModelNewsButtonIconUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 29 :
                return onChangeViewModelBrowsingContentVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 30 :
                return onChangeViewModelNotificationCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 31 :
                return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 32 :
                return onChangeViewModelPickupNewArrivalsFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // A slot with no case reports the change as not handled and marks nothing dirty.
        return false;
    }
    /**
     * Every handler in this group follows one pattern. It sets the bit whose position equals its
     * slot number (here bit 0), and returns true only when fieldId equals BR._all; any other
     * fieldId leaves the flags unchanged and returns false. Because the bit is ORed in, several
     * notifications before one pass collapse into a single refresh.
     */
    private boolean onChangeViewModelQuestionnaireButtonIconUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelQuestionnaireButtonIconUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handlers for included bindings also set a bit, here bit 1 for topNews. None of the masks in
     * executeBindings tests these bits; the views inside the included layout are refreshed by
     * executeBindingsOn at the end of the pass.
     */
    private boolean onChangeTopNews(com.oblara.ttfc.databinding.TopNewsBinding TopNews, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopCampaign(com.oblara.ttfc.databinding.TopCampaignBinding TopCampaign, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopOnlineStore(com.oblara.ttfc.databinding.TopOnlineStoreBinding TopOnlineStore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) selects the 0x600000010 blocks in executeBindings, which set the visibility of
     * the topMaintenanceNotice root.
     */
    private boolean onChangeViewModelMaintenanceVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMaintenanceVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20) drives which member of the column icon pair, mboundView10 or mboundView11, is
     * visible.
     */
    private boolean onChangeViewModelColumnNewArrivalsFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelColumnNewArrivalsFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewsVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelNewsVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLiveVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopSpecialFeature(com.oblara.ttfc.databinding.TopSpecialFeatureBinding TopSpecialFeature, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200) changes only the visibility of mboundView2, not its text.
     */
    private boolean onChangeViewModelNotificationBadgeVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelNotificationBadgeVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPickupButtonIconUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPickupButtonIconUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewsNewArrivalsFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNewsNewArrivalsFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopMaintenanceNotice(com.oblara.ttfc.databinding.TopMaintenanceNoticeBinding TopMaintenanceNotice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopLatestStory(com.oblara.ttfc.databinding.TopLatestStoryBinding TopLatestStory, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfficialPostVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelOfficialPostVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuestionnaireNewArrivalsFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelQuestionnaireNewArrivalsFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecommendationVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelRecommendationVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnButtonIconUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelColumnButtonIconUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLatestStoryVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLatestStoryVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopRecommendation(com.oblara.ttfc.databinding.TopRecommendationBinding TopRecommendation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 20 (0x100000) is the only path to swipeRefresh.setRefreshing in this class. The spinner
     * therefore changes only when this LiveData changes, the model is replaced or everything is
     * invalidated.
     */
    private boolean onChangeViewModelIsRefreshUpdate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRefreshUpdate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCampaignVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCampaignVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopBrowsingContent(com.oblara.ttfc.databinding.TopBrowsingContentBinding TopBrowsingContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCoverViewVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCoverViewVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpecialFeatureVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSpecialFeatureVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopLive(com.oblara.ttfc.databinding.TopLiveBinding TopLive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopPost(com.oblara.ttfc.databinding.TopPostBinding TopPost, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPostVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPostVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewsButtonIconUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNewsButtonIconUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBrowsingContentVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelBrowsingContentVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 30 (0x40000000) refreshes the text of mboundView2; the badge visibility uses bit 9
     * separately.
     */
    private boolean onChangeViewModelNotificationCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelNotificationCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 31 (0x80000000) updates the visibility of both mboundView18 and progressBar.
     */
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 32 needs bit 32 (0x100000000), which no longer fits in an int. The long flag field and
     * the L-suffixed literals are what make room for it.
     */
    private boolean onChangeViewModelPickupNewArrivalsFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPickupNewArrivalsFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in phases. It snapshots and clears the flags, reads model values for
     * each dirty group, writes to the views for each dirty group, and finally runs the included
     * bindings. Each read mask is one slot bit plus bits 33 (model replaced) and 34 (initial
     * pass). For example, after only notificationCount changes, the snapshot is 0x40000000, so
     * only the 0x640000000 read block and its matching text write run.
     */
    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means that a change arriving while views
        // are being updated sets a fresh bit for the next pass instead of being erased by this
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once for the whole pass. A setViewModel call that runs in the middle
        // of the pass sets bit 33 and is picked up by the following pass.
        com.oblara.ttfc.ui.viewmodel.TopViewModel viewModel = mViewModel;
        // These defaults are what the views receive when the model or a LiveData is null: null for
        // strings, 0 for visibility ints and false for booleans. Because View.VISIBLE is 0, a
        // missing visibility value shows the view.
        java.lang.String viewModelQuestionnaireButtonIconUrlGetValue = null;
        int viewModelMaintenanceVisibilityValue = 0;
        int viewModelColumnNewArrivalsFlagViewVISIBLEViewGONE = 0;
        int viewModelColumnNewArrivalsFlagViewGONEViewVISIBLE = 0;
        int viewModelNewsVisibilityValue = 0;
        int viewModelLiveVisibilityValue = 0;
        int viewModelNotificationBadgeVisibilityValue = 0;
        java.lang.String viewModelPickupButtonIconUrlGetValue = null;
        int viewModelNewsNewArrivalsFlagViewVISIBLEViewGONE = 0;
        int viewModelNewsNewArrivalsFlagViewGONEViewVISIBLE = 0;
        int viewModelOfficialPostVisibilityValue = 0;
        int viewModelQuestionnaireNewArrivalsFlagViewVISIBLEViewGONE = 0;
        int viewModelQuestionnaireNewArrivalsFlagViewGONEViewVISIBLE = 0;
        int viewModelRecommendationVisibilityValue = 0;
        java.lang.String viewModelColumnButtonIconUrlGetValue = null;
        int viewModelLatestStoryVisibilityValue = 0;
        boolean viewModelIsRefreshUpdateValue = false;
        int viewModelCampaignVisibilityValue = 0;
        int viewModelCoverViewVisibilityValue = 0;
        int viewModelSpecialFeatureVisibilityValue = 0;
        int viewModelPostVisibilityValue = 0;
        java.lang.String viewModelNewsButtonIconUrlGetValue = null;
        int viewModelBrowsingContentVisibilityValue = 0;
        java.lang.String viewModelNotificationCountGetValueToString = null;
        int viewModelIndicatorVisibilityValue = 0;
        int viewModelPickupNewArrivalsFlagViewVISIBLEViewGONE = 0;
        int viewModelPickupNewArrivalsFlagViewGONEViewVISIBLE = 0;

        // 0x7f9b7cef1 is the union of every model-field bit (slots 0, 4 to 7, 9 to 11, 14 to 18,
        // 20, 21, 23, 24 and 27 to 32) plus bits 33 and 34. It leaves out the ten included-binding
        // bits, so a change reported only by an included binding skips every model read.
        if ((dirtyFlags & 0x7f9b7cef1L) != 0) {

            // Each block fetches the LiveData from the model, registers it under its slot, and
            // then reads its current value. The registration runs even when the model is null, so
            // it is passed null rather than keeping the previous model's LiveData.
            if ((dirtyFlags & 0x600000001L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQuestionnaireButtonIconUrl = null;
                    if (viewModel != null) {
                        // read viewModel.questionnaireButtonIconUrl
                        viewModelQuestionnaireButtonIconUrl = viewModel.getQuestionnaireButtonIconUrl();
                    }
                    // Registering under slot 0 routes later value changes of this LiveData, once a
                    // lifecycle owner is set, back through onFieldChange case 0, which sets bit 0.
                    updateLiveDataRegistration(0, viewModelQuestionnaireButtonIconUrl);

                    // A model may return null for the LiveData itself. In that case the icon URL
                    // stays null and loadImage receives null.
                    if (viewModelQuestionnaireButtonIconUrl != null) {
                        // read viewModel.questionnaireButtonIconUrl.getValue()
                        viewModelQuestionnaireButtonIconUrlGetValue = viewModelQuestionnaireButtonIconUrl.getValue();
                    }
            }

            // safeUnbox turns a null Integer into 0, so an unset maintenanceVisibility becomes
            // View.VISIBLE (0) rather than a NullPointerException during unboxing.
            if ((dirtyFlags & 0x600000010L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMaintenanceVisibility = null;
                    java.lang.Integer viewModelMaintenanceVisibilityGetValue = null;
                    if (viewModel != null) {
                        // read viewModel.maintenanceVisibility
                        viewModelMaintenanceVisibility = viewModel.getMaintenanceVisibility();
                    }
                    updateLiveDataRegistration(4, viewModelMaintenanceVisibility);

                    if (viewModelMaintenanceVisibility != null) {
                        // read viewModel.maintenanceVisibility.getValue()
                        viewModelMaintenanceVisibilityGetValue = viewModelMaintenanceVisibility.getValue();
                    }

                    // read safeUnbox(viewModel.maintenanceVisibility.getValue())
                    viewModelMaintenanceVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMaintenanceVisibilityGetValue);
            }
            // Each boolean flag yields two opposite visibilities from one value. For example, a
            // null or false columnNewArrivalsFlag unboxes to false, which gives mboundView10
            // VISIBLE and mboundView11 GONE; true reverses them.
            if ((dirtyFlags & 0x600000020L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelColumnNewArrivalsFlag = null;
                    java.lang.Boolean viewModelColumnNewArrivalsFlagGetValue = null;
                    if (viewModel != null) {
                        // read viewModel.columnNewArrivalsFlag
                        viewModelColumnNewArrivalsFlag = viewModel.getColumnNewArrivalsFlag();
                    }
                    updateLiveDataRegistration(5, viewModelColumnNewArrivalsFlag);

                    if (viewModelColumnNewArrivalsFlag != null) {
                        // read viewModel.columnNewArrivalsFlag.getValue()
                        viewModelColumnNewArrivalsFlagGetValue = viewModelColumnNewArrivalsFlag.getValue();
                    }

                    // read safeUnbox(viewModel.columnNewArrivalsFlag.getValue())
                    boolean viewModelColumnNewArrivalsFlagValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelColumnNewArrivalsFlagGetValue);
                if((dirtyFlags & 0x600000020L) != 0) {
                    if(viewModelColumnNewArrivalsFlagValue) {
                            dirtyFlags |= 0x4000000000L;
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                            dirtyFlags |= 0x80000000000L;
                    }
                }

                    // read safeUnbox(viewModel.columnNewArrivalsFlag.getValue()) ? View.VISIBLE : View.GONE
                    viewModelColumnNewArrivalsFlagViewVISIBLEViewGONE = ((viewModelColumnNewArrivalsFlagValue) ? (View.VISIBLE) : (View.GONE));
                    // read safeUnbox(viewModel.columnNewArrivalsFlag.getValue()) ? View.GONE : View.VISIBLE
                    viewModelColumnNewArrivalsFlagViewGONEViewVISIBLE = ((viewModelColumnNewArrivalsFlagValue) ? (View.GONE) : (View.VISIBLE));
            }
            // newsVisibility is later applied to both mboundView6 and the topNews root.
            if ((dirtyFlags & 0x600000040L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelNewsVisibility = null;
                    java.lang.Integer viewModelNewsVisibilityGetValue = null;
                    if (viewModel != null) {
                        // read viewModel.newsVisibility
                        viewModelNewsVisibility = viewModel.getNewsVisibility();
                    }
                    updateLiveDataRegistration(6, viewModelNewsVisibility);

                    if (viewModelNewsVisibility != null) {
                        // read viewModel.newsVisibility.getValue()
                        viewModelNewsVisibilityGetValue = viewModelNewsVisibility.getValue();
                    }

                    // read safeUnbox(viewModel.newsVisibility.getValue())
                    viewModelNewsVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNewsVisibilityGetValue);
            }
            // liveVisibility is applied only to the root of topLive.
            if ((dirtyFlags & 0x600000080L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelLiveVisibility = null;
                    java.lang.Integer viewModelLiveVisibilityGetValue = null;
                    if (viewModel != null) {
                        // read viewModel.liveVisibility
                        viewModelLiveVisibility = viewModel.getLiveVisibility();
                    }
                    updateLiveDataRegistration(7, viewModelLiveVisibility);

                    if (viewModelLiveVisibility != null) {
                        // read viewModel.liveVisibility.getValue()
                        viewModelLiveVisibilityGetValue = viewModelLiveVisibility.getValue();
                    }

                    // read safeUnbox(viewModel.liveVisibility.getValue())
                    viewModelLiveVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLiveVisibilityGetValue);
            }
            // The badge visibility is read separately from notificationCount, so the count text
            // can change while the badge stays hidden, and the other way round.
            if ((dirtyFlags & 0x600000200L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelNotificationBadgeVisibility = null;
                    java.lang.Integer viewModelNotificationBadgeVisibilityGetValue = null;
                    if (viewModel != null) {
                        // read viewModel.notificationBadgeVisibility
                        viewModelNotificationBadgeVisibility = viewModel.getNotificationBadgeVisibility();
                    }
                    updateLiveDataRegistration(9, viewModelNotificationBadgeVisibility);

                    if (viewModelNotificationBadgeVisibility != null) {
                        // read viewModel.notificationBadgeVisibility.getValue()
                        viewModelNotificationBadgeVisibilityGetValue = viewModelNotificationBadgeVisibility.getValue();
                    }

                    // read safeUnbox(viewModel.notificationBadgeVisibility.getValue())
                    viewModelNotificationBadgeVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNotificationBadgeVisibilityGetValue);
            }
            // Read only when bit 10 or a model-wide bit is set. The string is passed to loadImage
            // unchanged, so a null URL reaches the adapter as null.
            if ((dirtyFlags & 0x600000400L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPickupButtonIconUrl = null;
                    if (viewModel != null) {
                        // read viewModel.pickupButtonIconUrl
                        viewModelPickupButtonIconUrl = viewModel.getPickupButtonIconUrl();
                    }
                    updateLiveDataRegistration(10, viewModelPickupButtonIconUrl);

                    if (viewModelPickupButtonIconUrl != null) {
                        // read viewModel.pickupButtonIconUrl.getValue()
                        viewModelPickupButtonIconUrlGetValue = viewModelPickupButtonIconUrl.getValue();
                    }
            }
            // For newsNewArrivalsFlag, true shows mboundView8 and hides mboundView7; false or null
            // does the opposite.
            if ((dirtyFlags & 0x600000800L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNewsNewArrivalsFlag = null;
                    java.lang.Boolean viewModelNewsNewArrivalsFlagGetValue = null;
                    if (viewModel != null) {
                        // read viewModel.newsNewArrivalsFlag
                        viewModelNewsNewArrivalsFlag = viewModel.getNewsNewArrivalsFlag();
                    }
                    updateLiveDataRegistration(11, viewModelNewsNewArrivalsFlag);

                    if (viewModelNewsNewArrivalsFlag != null) {
                        // read viewModel.newsNewArrivalsFlag.getValue()
                        viewModelNewsNewArrivalsFlagGetValue = viewModelNewsNewArrivalsFlag.getValue();
                    }

                    // read safeUnbox(viewModel.newsNewArrivalsFlag.getValue())
                    boolean viewModelNewsNewArrivalsFlagValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNewsNewArrivalsFlagGetValue);
                if((dirtyFlags & 0x600000800L) != 0) {
                    if(viewModelNewsNewArrivalsFlagValue) {
                            dirtyFlags |= 0x400000000000L;
                            dirtyFlags |= 0x1000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000000L;
                            dirtyFlags |= 0x800000000000L;
                    }
                }

                    // read safeUnbox(viewModel.newsNewArrivalsFlag.getValue()) ? View.VISIBLE : View.GONE
                    viewModelNewsNewArrivalsFlagViewVISIBLEViewGONE = ((viewModelNewsNewArrivalsFlagValue) ? (View.VISIBLE) : (View.GONE));
                    // read safeUnbox(viewModel.newsNewArrivalsFlag.getValue()) ? View.GONE : View.VISIBLE
                    viewModelNewsNewArrivalsFlagViewGONEViewVISIBLE = ((viewModelNewsNewArrivalsFlagValue) ? (View.GONE) : (View.VISIBLE));
            }
            // officialPostVisibility controls mboundView9 only. No included binding root uses it.
            if ((dirtyFlags & 0x600004000L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelOfficialPostVisibility = null;
                    java.lang.Integer viewModelOfficialPostVisibilityGetValue = null;
                    if (viewModel != null) {
                        // read viewModel.officialPostVisibility
                        viewModelOfficialPostVisibility = viewModel.getOfficialPostVisibility();
                    }
                    updateLiveDataRegistration(14, viewModelOfficialPostVisibility);

                    if (viewModelOfficialPostVisibility != null) {
                        // read viewModel.officialPostVisibility.getValue()
                        viewModelOfficialPostVisibilityGetValue = viewModelOfficialPostVisibility.getValue();
                    }

                    // read safeUnbox(viewModel.officialPostVisibility.getValue())
                    viewModelOfficialPostVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOfficialPostVisibilityGetValue);
            }
            // For questionnaireNewArrivalsFlag, true shows mboundView17 and hides mboundView16.
            if ((dirtyFlags & 0x600008000L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelQuestionnaireNewArrivalsFlag = null;
                    java.lang.Boolean viewModelQuestionnaireNewArrivalsFlagGetValue = null;
                    if (viewModel != null) {
                        // read viewModel.questionnaireNewArrivalsFlag
                        viewModelQuestionnaireNewArrivalsFlag = viewModel.getQuestionnaireNewArrivalsFlag();
                    }
                    updateLiveDataRegistration(15, viewModelQuestionnaireNewArrivalsFlag);

                    if (viewModelQuestionnaireNewArrivalsFlag != null) {
                        // read viewModel.questionnaireNewArrivalsFlag.getValue()
                        viewModelQuestionnaireNewArrivalsFlagGetValue = viewModelQuestionnaireNewArrivalsFlag.getValue();
                    }

                    // read safeUnbox(viewModel.questionnaireNewArrivalsFlag.getValue())
                    boolean viewModelQuestionnaireNewArrivalsFlagValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelQuestionnaireNewArrivalsFlagGetValue);
                if((dirtyFlags & 0x600008000L) != 0) {
                    if(viewModelQuestionnaireNewArrivalsFlagValue) {
                            dirtyFlags |= 0x1000000000L;
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                            dirtyFlags |= 0x8000000000L;
                    }
                }

                    // read safeUnbox(viewModel.questionnaireNewArrivalsFlag.getValue()) ? View.VISIBLE : View.GONE
                    viewModelQuestionnaireNewArrivalsFlagViewVISIBLEViewGONE = ((viewModelQuestionnaireNewArrivalsFlagValue) ? (View.VISIBLE) : (View.GONE));
                    // read safeUnbox(viewModel.questionnaireNewArrivalsFlag.getValue()) ? View.GONE : View.VISIBLE
                    viewModelQuestionnaireNewArrivalsFlagViewGONEViewVISIBLE = ((viewModelQuestionnaireNewArrivalsFlagValue) ? (View.GONE) : (View.VISIBLE));
            }
            // recommendationVisibility is applied only to the topRecommendation root.
            if ((dirtyFlags & 0x600010000L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelRecommendationVisibility = null;
                    java.lang.Integer viewModelRecommendationVisibilityGetValue = null;
                    if (viewModel != null) {
                        // read viewModel.recommendationVisibility
                        viewModelRecommendationVisibility = viewModel.getRecommendationVisibility();
                    }
                    updateLiveDataRegistration(16, viewModelRecommendationVisibility);

                    if (viewModelRecommendationVisibility != null) {
                        // read viewModel.recommendationVisibility.getValue()
                        viewModelRecommendationVisibilityGetValue = viewModelRecommendationVisibility.getValue();
                    }

                    // read safeUnbox(viewModel.recommendationVisibility.getValue())
                    viewModelRecommendationVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRecommendationVisibilityGetValue);
            }
            // The column icon URL has its own bit, 17, separate from the column flag's bit 5, so
            // the icon can reload without changing which pair member is shown.
            if ((dirtyFlags & 0x600020000L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelColumnButtonIconUrl = null;
                    if (viewModel != null) {
                        // read viewModel.columnButtonIconUrl
                        viewModelColumnButtonIconUrl = viewModel.getColumnButtonIconUrl();
                    }
                    updateLiveDataRegistration(17, viewModelColumnButtonIconUrl);

                    if (viewModelColumnButtonIconUrl != null) {
                        // read viewModel.columnButtonIconUrl.getValue()
                        viewModelColumnButtonIconUrlGetValue = viewModelColumnButtonIconUrl.getValue();
                    }
            }
            // latestStoryVisibility is applied only to the topLatestStory root.
            if ((dirtyFlags & 0x600040000L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelLatestStoryVisibility = null;
                    java.lang.Integer viewModelLatestStoryVisibilityGetValue = null;
                    if (viewModel != null) {
                        // read viewModel.latestStoryVisibility
                        viewModelLatestStoryVisibility = viewModel.getLatestStoryVisibility();
                    }
                    updateLiveDataRegistration(18, viewModelLatestStoryVisibility);

                    if (viewModelLatestStoryVisibility != null) {
                        // read viewModel.latestStoryVisibility.getValue()
                        viewModelLatestStoryVisibilityGetValue = viewModelLatestStoryVisibility.getValue();
                    }

                    // read safeUnbox(viewModel.latestStoryVisibility.getValue())
                    viewModelLatestStoryVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLatestStoryVisibilityGetValue);
            }
            // The LiveData is obtained through isRefreshUpdate() rather than a get-prefixed
            // method. A null value unboxes to false, which turns the refresh spinner off.
            if ((dirtyFlags & 0x600100000L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRefreshUpdate = null;
                    java.lang.Boolean viewModelIsRefreshUpdateGetValue = null;
                    if (viewModel != null) {
                        // read viewModel.isRefreshUpdate
                        viewModelIsRefreshUpdate = viewModel.isRefreshUpdate();
                    }
                    updateLiveDataRegistration(20, viewModelIsRefreshUpdate);

                    if (viewModelIsRefreshUpdate != null) {
                        // read viewModel.isRefreshUpdate.getValue()
                        viewModelIsRefreshUpdateGetValue = viewModelIsRefreshUpdate.getValue();
                    }

                    // read safeUnbox(viewModel.isRefreshUpdate.getValue())
                    viewModelIsRefreshUpdateValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshUpdateGetValue);
            }
            // campaignVisibility is later applied to both mboundView15 and the topCampaign root.
            if ((dirtyFlags & 0x600200000L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCampaignVisibility = null;
                    java.lang.Integer viewModelCampaignVisibilityGetValue = null;
                    if (viewModel != null) {
                        // read viewModel.campaignVisibility
                        viewModelCampaignVisibility = viewModel.getCampaignVisibility();
                    }
                    updateLiveDataRegistration(21, viewModelCampaignVisibility);

                    if (viewModelCampaignVisibility != null) {
                        // read viewModel.campaignVisibility.getValue()
                        viewModelCampaignVisibilityGetValue = viewModelCampaignVisibility.getValue();
                    }

                    // read safeUnbox(viewModel.campaignVisibility.getValue())
                    viewModelCampaignVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCampaignVisibilityGetValue);
            }
            // coverViewVisibility is applied only to mboundView20.
            if ((dirtyFlags & 0x600800000L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCoverViewVisibility = null;
                    java.lang.Integer viewModelCoverViewVisibilityGetValue = null;
                    if (viewModel != null) {
                        // read viewModel.coverViewVisibility
                        viewModelCoverViewVisibility = viewModel.getCoverViewVisibility();
                    }
                    updateLiveDataRegistration(23, viewModelCoverViewVisibility);

                    if (viewModelCoverViewVisibility != null) {
                        // read viewModel.coverViewVisibility.getValue()
                        viewModelCoverViewVisibilityGetValue = viewModelCoverViewVisibility.getValue();
                    }

                    // read safeUnbox(viewModel.coverViewVisibility.getValue())
                    viewModelCoverViewVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCoverViewVisibilityGetValue);
            }
            // specialFeatureVisibility is later shared by mboundView12 and the topSpecialFeature
            // root.
            if ((dirtyFlags & 0x601000000L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSpecialFeatureVisibility = null;
                    java.lang.Integer viewModelSpecialFeatureVisibilityGetValue = null;
                    if (viewModel != null) {
                        // read viewModel.specialFeatureVisibility
                        viewModelSpecialFeatureVisibility = viewModel.getSpecialFeatureVisibility();
                    }
                    updateLiveDataRegistration(24, viewModelSpecialFeatureVisibility);

                    if (viewModelSpecialFeatureVisibility != null) {
                        // read viewModel.specialFeatureVisibility.getValue()
                        viewModelSpecialFeatureVisibilityGetValue = viewModelSpecialFeatureVisibility.getValue();
                    }

                    // read safeUnbox(viewModel.specialFeatureVisibility.getValue())
                    viewModelSpecialFeatureVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSpecialFeatureVisibilityGetValue);
            }
            // postVisibility is applied only to the topPost root.
            if ((dirtyFlags & 0x608000000L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPostVisibility = null;
                    java.lang.Integer viewModelPostVisibilityGetValue = null;
                    if (viewModel != null) {
                        // read viewModel.postVisibility
                        viewModelPostVisibility = viewModel.getPostVisibility();
                    }
                    updateLiveDataRegistration(27, viewModelPostVisibility);

                    if (viewModelPostVisibility != null) {
                        // read viewModel.postVisibility.getValue()
                        viewModelPostVisibilityGetValue = viewModelPostVisibility.getValue();
                    }

                    // read safeUnbox(viewModel.postVisibility.getValue())
                    viewModelPostVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPostVisibilityGetValue);
            }
            // The news icon URL feeds both mboundView7 and mboundView8.
            if ((dirtyFlags & 0x610000000L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewsButtonIconUrl = null;
                    if (viewModel != null) {
                        // read viewModel.newsButtonIconUrl
                        viewModelNewsButtonIconUrl = viewModel.getNewsButtonIconUrl();
                    }
                    updateLiveDataRegistration(28, viewModelNewsButtonIconUrl);

                    if (viewModelNewsButtonIconUrl != null) {
                        // read viewModel.newsButtonIconUrl.getValue()
                        viewModelNewsButtonIconUrlGetValue = viewModelNewsButtonIconUrl.getValue();
                    }
            }
            // browsingContentVisibility is applied only to the topBrowsingContent root.
            if ((dirtyFlags & 0x620000000L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelBrowsingContentVisibility = null;
                    java.lang.Integer viewModelBrowsingContentVisibilityGetValue = null;
                    if (viewModel != null) {
                        // read viewModel.browsingContentVisibility
                        viewModelBrowsingContentVisibility = viewModel.getBrowsingContentVisibility();
                    }
                    updateLiveDataRegistration(29, viewModelBrowsingContentVisibility);

                    if (viewModelBrowsingContentVisibility != null) {
                        // read viewModel.browsingContentVisibility.getValue()
                        viewModelBrowsingContentVisibilityGetValue = viewModelBrowsingContentVisibility.getValue();
                    }

                    // read safeUnbox(viewModel.browsingContentVisibility.getValue())
                    viewModelBrowsingContentVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBrowsingContentVisibilityGetValue);
            }
            // notificationCount is not unboxed. It is turned into text, so it keeps its null case
            // distinct from 0.
            if ((dirtyFlags & 0x640000000L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelNotificationCount = null;
                    java.lang.Integer viewModelNotificationCountGetValue = null;
                    if (viewModel != null) {
                        // read viewModel.notificationCount
                        viewModelNotificationCount = viewModel.getNotificationCount();
                    }
                    updateLiveDataRegistration(30, viewModelNotificationCount);

                    if (viewModelNotificationCount != null) {
                        // read viewModel.notificationCount.getValue()
                        viewModelNotificationCountGetValue = viewModelNotificationCount.getValue();
                    }

                    // A null count leaves the text null, while a value such as 12 becomes the
                    // string "12" through toString().
                    if (viewModelNotificationCountGetValue != null) {
                        // read viewModel.notificationCount.getValue().toString()
                        viewModelNotificationCountGetValueToString = viewModelNotificationCountGetValue.toString();
                    }
            }
            // indicatorVisibility is later shared by mboundView18 and progressBar.
            if ((dirtyFlags & 0x680000000L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;
                    java.lang.Integer viewModelIndicatorVisibilityGetValue = null;
                    if (viewModel != null) {
                        // read viewModel.indicatorVisibility
                        viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
                    }
                    updateLiveDataRegistration(31, viewModelIndicatorVisibility);

                    if (viewModelIndicatorVisibility != null) {
                        // read viewModel.indicatorVisibility.getValue()
                        viewModelIndicatorVisibilityGetValue = viewModelIndicatorVisibility.getValue();
                    }

                    // read safeUnbox(viewModel.indicatorVisibility.getValue())
                    viewModelIndicatorVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibilityGetValue);
            }
            // Slot 32's mask 0x700000000 is bit 32 combined with bits 33 and 34, the same pattern
            // as the other masks but placed in the upper word.
            if ((dirtyFlags & 0x700000000L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPickupNewArrivalsFlag = null;
                    java.lang.Boolean viewModelPickupNewArrivalsFlagGetValue = null;
                    if (viewModel != null) {
                        // read viewModel.pickupNewArrivalsFlag
                        viewModelPickupNewArrivalsFlag = viewModel.getPickupNewArrivalsFlag();
                    }
                    updateLiveDataRegistration(32, viewModelPickupNewArrivalsFlag);

                    if (viewModelPickupNewArrivalsFlag != null) {
                        // read viewModel.pickupNewArrivalsFlag.getValue()
                        viewModelPickupNewArrivalsFlagGetValue = viewModelPickupNewArrivalsFlag.getValue();
                    }

                    // read safeUnbox(viewModel.pickupNewArrivalsFlag.getValue())
                    boolean viewModelPickupNewArrivalsFlagValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPickupNewArrivalsFlagGetValue);
                if((dirtyFlags & 0x700000000L) != 0) {
                    if(viewModelPickupNewArrivalsFlagValue) {
                            dirtyFlags |= 0x40000000000L;
                            dirtyFlags |= 0x4000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                            dirtyFlags |= 0x2000000000000L;
                    }
                }

                    // read safeUnbox(viewModel.pickupNewArrivalsFlag.getValue()) ? View.VISIBLE : View.GONE
                    viewModelPickupNewArrivalsFlagViewVISIBLEViewGONE = ((viewModelPickupNewArrivalsFlagValue) ? (View.VISIBLE) : (View.GONE));
                    // read safeUnbox(viewModel.pickupNewArrivalsFlag.getValue()) ? View.GONE : View.VISIBLE
                    viewModelPickupNewArrivalsFlagViewGONEViewVISIBLE = ((viewModelPickupNewArrivalsFlagValue) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // Only bit 34 reaches this block. Listeners and the loading GIF are therefore applied on
        // the first pass and after invalidateAll, never after setViewModel or a LiveData change.
        if ((dirtyFlags & 0x400000000L) != 0) {
            // Attaching the listener objects here, rather than in the constructor, keeps all view
            // writes inside the binding pass.
            this.mboundView1.setOnClickListener(mCallback36);
            this.mboundView12.setOnClickListener(mCallback41);
            this.mboundView15.setOnClickListener(mCallback42);
            this.mboundView3.setOnClickListener(mCallback37);
            this.mboundView6.setOnClickListener(mCallback39);
            this.mboundView9.setOnClickListener(mCallback40);
            // Loads the fixed drawable R.drawable.icon_loading_transparent into progressBar
            // through the project's binding adapter; no model value is involved.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.progressBar, R.drawable.icon_loading_transparent);
            this.swipeRefresh.setOnRefreshListener(mCallback38);
        }
        // Write phase. Each test repeats a read-phase mask, so a view is touched only when the
        // value computed for it above is fresh. Otherwise the local variables still hold their
        // defaults, and writing them would wrongly reset the view.
        if ((dirtyFlags & 0x600000020L) != 0) {
            this.mboundView10.setVisibility(viewModelColumnNewArrivalsFlagViewGONEViewVISIBLE);
            this.mboundView11.setVisibility(viewModelColumnNewArrivalsFlagViewVISIBLEViewGONE);
        }
        // Both members of the column pair load the same URL, so whichever one is visible already
        // shows the current icon.
        if ((dirtyFlags & 0x600020000L) != 0) {
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.mboundView10, viewModelColumnButtonIconUrlGetValue);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.mboundView11, viewModelColumnButtonIconUrlGetValue);
        }
        // One value drives two views. The pickup entry mboundView12 and the topSpecialFeature root
        // share specialFeatureVisibility, so View.GONE hides both.
        if ((dirtyFlags & 0x601000000L) != 0) {
            this.mboundView12.setVisibility(viewModelSpecialFeatureVisibilityValue);
            this.topSpecialFeature.getRoot().setVisibility(viewModelSpecialFeatureVisibilityValue);
        }
        // The pickup pair swaps visibility from one flag, so exactly one of mboundView13 and
        // mboundView14 is VISIBLE after this block.
        if ((dirtyFlags & 0x700000000L) != 0) {
            this.mboundView13.setVisibility(viewModelPickupNewArrivalsFlagViewGONEViewVISIBLE);
            this.mboundView14.setVisibility(viewModelPickupNewArrivalsFlagViewVISIBLEViewGONE);
        }
        // Both pickup icons are reloaded whenever bit 10, 33 or 34 is set, regardless of which one
        // is visible.
        if ((dirtyFlags & 0x600000400L) != 0) {
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.mboundView13, viewModelPickupButtonIconUrlGetValue);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.mboundView14, viewModelPickupButtonIconUrlGetValue);
        }
        // The questionnaire entry mboundView15 and the topCampaign root share campaignVisibility.
        if ((dirtyFlags & 0x600200000L) != 0) {
            this.mboundView15.setVisibility(viewModelCampaignVisibilityValue);
            this.topCampaign.getRoot().setVisibility(viewModelCampaignVisibilityValue);
        }
        // For questionnaireNewArrivalsFlag, a false value gives mboundView16 VISIBLE and
        // mboundView17 GONE.
        if ((dirtyFlags & 0x600008000L) != 0) {
            this.mboundView16.setVisibility(viewModelQuestionnaireNewArrivalsFlagViewGONEViewVISIBLE);
            this.mboundView17.setVisibility(viewModelQuestionnaireNewArrivalsFlagViewVISIBLEViewGONE);
        }
        // Mask 0x600000001 pairs with the slot-0 read block, so the questionnaire icons reload
        // when questionnaireButtonIconUrl or the model changes.
        if ((dirtyFlags & 0x600000001L) != 0) {
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.mboundView16, viewModelQuestionnaireButtonIconUrlGetValue);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.mboundView17, viewModelQuestionnaireButtonIconUrlGetValue);
        }
        // The indicator view and progressBar always receive the same visibility value.
        if ((dirtyFlags & 0x680000000L) != 0) {
            this.mboundView18.setVisibility(viewModelIndicatorVisibilityValue);
            this.progressBar.setVisibility(viewModelIndicatorVisibilityValue);
        }
        // Passes the possibly null count string through TextViewBindingAdapter.setText.
        if ((dirtyFlags & 0x640000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelNotificationCountGetValueToString);
        }
        // The badge visibility is written separately from its text, under bit 9.
        if ((dirtyFlags & 0x600000200L) != 0) {
            this.mboundView2.setVisibility(viewModelNotificationBadgeVisibilityValue);
        }
        if ((dirtyFlags & 0x600800000L) != 0) {
            this.mboundView20.setVisibility(viewModelCoverViewVisibilityValue);
        }
        // mboundView6 and the topNews root are always shown or hidden together.
        if ((dirtyFlags & 0x600000040L) != 0) {
            this.mboundView6.setVisibility(viewModelNewsVisibilityValue);
            this.topNews.getRoot().setVisibility(viewModelNewsVisibilityValue);
        }
        // Exactly one of mboundView7 and mboundView8 is visible after this block.
        if ((dirtyFlags & 0x600000800L) != 0) {
            this.mboundView7.setVisibility(viewModelNewsNewArrivalsFlagViewGONEViewVISIBLE);
            this.mboundView8.setVisibility(viewModelNewsNewArrivalsFlagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x610000000L) != 0) {
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.mboundView7, viewModelNewsButtonIconUrlGetValue);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.mboundView8, viewModelNewsButtonIconUrlGetValue);
        }
        // mboundView9, whose click calls onColumnButtonClicked, takes its visibility from
        // officialPostVisibility.
        if ((dirtyFlags & 0x600004000L) != 0) {
            this.mboundView9.setVisibility(viewModelOfficialPostVisibilityValue);
        }
        // A false or missing isRefreshUpdate stops the spinner that the pull gesture on
        // swipeRefresh started.
        if ((dirtyFlags & 0x600100000L) != 0) {
            this.swipeRefresh.setRefreshing(viewModelIsRefreshUpdateValue);
        }
        // The browsing-content root is the only view that uses browsingContentVisibility.
        if ((dirtyFlags & 0x620000000L) != 0) {
            this.topBrowsingContent.getRoot().setVisibility(viewModelBrowsingContentVisibilityValue);
        }
        // Runs only when the model itself changed or on the initial pass. Each included binding
        // receives the same model through its own setViewModel, which marks that binding dirty
        // before executeBindingsOn runs it below.
        if ((dirtyFlags & 0x600000000L) != 0) {
            this.topBrowsingContent.setViewModel(viewModel);
            this.topCampaign.setViewModel(viewModel);
            this.topLatestStory.setViewModel(viewModel);
            this.topLive.setViewModel(viewModel);
            this.topMaintenanceNotice.setViewModel(viewModel);
            this.topNews.setViewModel(viewModel);
            this.topOnlineStore.setViewModel(viewModel);
            this.topPost.setViewModel(viewModel);
            this.topRecommendation.setViewModel(viewModel);
            this.topSpecialFeature.setViewModel(viewModel);
        }
        // The roots of topLatestStory, topLive, topMaintenanceNotice, topPost and
        // topRecommendation each take one visibility value that no other view here uses.
        if ((dirtyFlags & 0x600040000L) != 0) {
            this.topLatestStory.getRoot().setVisibility(viewModelLatestStoryVisibilityValue);
        }
        if ((dirtyFlags & 0x600000080L) != 0) {
            this.topLive.getRoot().setVisibility(viewModelLiveVisibilityValue);
        }
        if ((dirtyFlags & 0x600000010L) != 0) {
            this.topMaintenanceNotice.getRoot().setVisibility(viewModelMaintenanceVisibilityValue);
        }
        if ((dirtyFlags & 0x608000000L) != 0) {
            this.topPost.getRoot().setVisibility(viewModelPostVisibilityValue);
        }
        if ((dirtyFlags & 0x600010000L) != 0) {
            this.topRecommendation.getRoot().setVisibility(viewModelRecommendationVisibilityValue);
        }
        // Runs after all writes above, so each included binding already has the model it was just
        // given when its own pass starts.
        executeBindingsOn(topBrowsingContent);
        executeBindingsOn(topLive);
        executeBindingsOn(topLatestStory);
        executeBindingsOn(topNews);
        executeBindingsOn(topMaintenanceNotice);
        executeBindingsOn(topPost);
        executeBindingsOn(topSpecialFeature);
        executeBindingsOn(topRecommendation);
        executeBindingsOn(topOnlineStore);
        executeBindingsOn(topCampaign);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.oblara.ttfc.ui.viewmodel.TopViewModel viewModel = mViewModel;
        // Maps a click source id to a TopViewModel call, using the model current at click time: 1
        // onNoticeButtonClicked (mboundView1), 2 onMenuButtonClicked (mboundView3), 4
        // onNewsButtonClicked (mboundView6), 5 onColumnButtonClicked (mboundView9), 6
        // onPickupButtonClicked (mboundView12), 7 onQuestionnaireButtonClicked (mboundView15).
        // With a null model every click does nothing, and an unknown id also does nothing.
        switch(sourceId) {
            // Each case tests the local copy rather than mViewModel, so a setViewModel(null) that
            // lands between the test and the call cannot turn into a NullPointerException.
            case 1: {
                if (viewModel != null) {
                    viewModel.onNoticeButtonClicked();
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.onMenuButtonClicked();
                }
                break;
            }
            // There is no case 3 here, because id 3 belongs to the refresh listener and arrives
            // through _internalCallbackOnRefresh.
            case 4: {
                if (viewModel != null) {
                    viewModel.onNewsButtonClicked();
                }
                break;
            }
            case 5: {
                if (viewModel != null) {
                    viewModel.onColumnButtonClicked();
                }
                break;
            }
            case 6: {
                if (viewModel != null) {
                    viewModel.onPickupButtonClicked();
                }
                break;
            }
            case 7: {
                if (viewModel != null) {
                    viewModel.onQuestionnaireButtonClicked();
                }
                break;
            }
        }
    }
    /**
     * The refresh callback is the only one with its own method, so sourceId is never examined. A
     * pull while the model is null calls nothing. The only call to setRefreshing in this class is
     * in executeBindings, driven by isRefreshUpdate.
     */
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel
        com.oblara.ttfc.ui.viewmodel.TopViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Tests the local copy taken above, so the call below uses the same model that was
        // checked.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onEventListSwiped();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.questionnaireButtonIconUrl
        flag 1 (0x2L): topNews
        flag 2 (0x4L): topCampaign
        flag 3 (0x8L): topOnlineStore
        flag 4 (0x10L): viewModel.maintenanceVisibility
        flag 5 (0x20L): viewModel.columnNewArrivalsFlag
        flag 6 (0x40L): viewModel.newsVisibility
        flag 7 (0x80L): viewModel.liveVisibility
        flag 8 (0x100L): topSpecialFeature
        flag 9 (0x200L): viewModel.notificationBadgeVisibility
        flag 10 (0x400L): viewModel.pickupButtonIconUrl
        flag 11 (0x800L): viewModel.newsNewArrivalsFlag
        flag 12 (0x1000L): topMaintenanceNotice
        flag 13 (0x2000L): topLatestStory
        flag 14 (0x4000L): viewModel.officialPostVisibility
        flag 15 (0x8000L): viewModel.questionnaireNewArrivalsFlag
        flag 16 (0x10000L): viewModel.recommendationVisibility
        flag 17 (0x20000L): viewModel.columnButtonIconUrl
        flag 18 (0x40000L): viewModel.latestStoryVisibility
        flag 19 (0x80000L): topRecommendation
        flag 20 (0x100000L): viewModel.isRefreshUpdate
        flag 21 (0x200000L): viewModel.campaignVisibility
        flag 22 (0x400000L): topBrowsingContent
        flag 23 (0x800000L): viewModel.coverViewVisibility
        flag 24 (0x1000000L): viewModel.specialFeatureVisibility
        flag 25 (0x2000000L): topLive
        flag 26 (0x4000000L): topPost
        flag 27 (0x8000000L): viewModel.postVisibility
        flag 28 (0x10000000L): viewModel.newsButtonIconUrl
        flag 29 (0x20000000L): viewModel.browsingContentVisibility
        flag 30 (0x40000000L): viewModel.notificationCount
        flag 31 (0x80000000L): viewModel.indicatorVisibility
        flag 32 (0x100000000L): viewModel.pickupNewArrivalsFlag
        flag 33 (0x200000000L): viewModel
        flag 34 (0x400000000L): initial binding
        flags 35, 39 / 36, 40: viewModel.questionnaireNewArrivalsFlag false / true branch
        flags 37, 43 / 38, 44: viewModel.columnNewArrivalsFlag false / true branch
        flags 41, 49 / 42, 50: viewModel.pickupNewArrivalsFlag false / true branch
        flags 45, 47 / 46, 48: viewModel.newsNewArrivalsFlag false / true branch
    flag mapping end*/
}
