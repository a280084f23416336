/*
 * Drives the profile badges section from a ProfileViewModel. Two Boolean LiveData values, whether
 * favorite productions are private and whether the badges are empty, decide which of the badge
 * list, an image and two text views are shown. A click on the label calls onBadgeLabelClicked.
 * setViewModel and onFieldChange OR bits into mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under the lock, re-reads and re-registers the LiveData, and
 * sets visibility only on views whose inputs are dirty.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.ProfileViewModel;

public class ProfileBadgesBindingImpl extends ProfileBadgesBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the separator needs an explicit id mapping; the other views reach slots 0 to 5 through
    // their layout binding tags, giving 7 slots in all.
    sViewsWithIds.put(R.id.separator1, 6);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final AppCompatImageView mboundView2;
  @NonNull
  private final TextView mboundView4;
  @NonNull
  private final TextView mboundView5;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback632;

  public ProfileBadgesBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ProfileBadgesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields: slot 0 observes isPrivateFavoriteProductions and slot 1 observes
    // isEmptyBadges, matching the updateLiveDataRegistration calls.
    super(bindingComponent, root, 2
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[3]
        , (android.view.View) bindings[6]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.profileBadgeLabel.setTag(null);
    this.profileBadgeList.setTag(null);
    setRootTag(root);
    // listeners
    mCallback632 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 is in masks 0xf and 0xd and in the 0x8-only test, so the next pass sets every
        // visibility and attaches the click listener.
        mDirtyFlags = 0x8L;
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
    if (14 == variableId) {
      setViewModel((com.oblara.ttfc.ui.viewmodel.ProfileViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ProfileViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x4 marks a new model; it falls in masks 0xf and 0xd, so all visibilities are
      // recomputed from the new model's LiveData.
      mDirtyFlags |= 0x4L;
    }
    // 14 is the viewModel variable id, the same one setVariable dispatches on.
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration; returning true tells the base
    // class that a rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsPrivateFavoriteProductions((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelIsEmptyBadges((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsPrivateFavoriteProductions(
      androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsPrivateFavoriteProductions,
      int fieldId) {
    // A LiveData change is reported with fieldId 0; any other id is ignored and requests nothing.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            // Bit 0x1 is in both 0xf and 0xd, so a change of the private flag refreshes
            // mboundView4 as well as the list, image and mboundView5.
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelIsEmptyBadges(
      androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEmptyBadges, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            // Bit 0x2 is in 0xf but not 0xd: an empty-flag change recomputes the list, image and
            // mboundView5 but leaves mboundView4, which depends only on the private flag.
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing inside one lock means a change that lands during the pass sets fresh
      // bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsPrivateFavoriteProductions = null;
    java.lang.Boolean viewModelIsPrivateFavoriteProductionsGetValue = null;
    boolean viewModelIsPrivateFavoriteProductionsBoolean = false;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEmptyBadges = null;
    java.lang.Boolean viewModelIsEmptyBadgesGetValue = null;
    boolean viewModelIsEmptyBadgesBoolean = false;
    boolean viewModelIsPrivateOrEmpty = false;
    int mboundView4Visibility = 0;
    int mboundView5Visibility = 0;
    int recyclerViewVisibleInt = 0;
    com.oblara.ttfc.ui.viewmodel.ProfileViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0xfL) != 0) {
        // A null model leaves the LiveData null, and a null LiveData or null value unboxes to
        // false through safeUnbox.
        if (viewModel != null) {
            // read viewModel.isPrivateFavoriteProductions()
            viewModelIsPrivateFavoriteProductions = viewModel.isPrivateFavoriteProductions();
        }
        // Called even with null, so when the model is cleared or replaced the old model's LiveData
        // stops being observed.
        this.updateLiveDataRegistration(0, viewModelIsPrivateFavoriteProductions);

        if (viewModelIsPrivateFavoriteProductions != null) {
            // read viewModel.isPrivateFavoriteProductions().getValue()
            viewModelIsPrivateFavoriteProductionsGetValue = viewModelIsPrivateFavoriteProductions.getValue();
        }

        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPrivateFavoriteProductions().getValue())
        viewModelIsPrivateFavoriteProductionsBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPrivateFavoriteProductionsGetValue);
        if((dirtyFlags & 0xfL) != 0) {
            if(viewModelIsPrivateFavoriteProductionsBoolean) {
                    // These high bits serve only this pass: 0x1040 (not private) enables the
                    // empty-badges read below, and 0x2080 (private) skips it.
                    dirtyFlags |= 0x2080L;
            }
            else {
                    dirtyFlags |= 0x1040L;
            }
        }
        // mboundView4 depends only on the private flag, so it is computed under 0xd, which
        // excludes the empty-badges bit 0x2; private true gives VISIBLE.
        if((dirtyFlags & 0xdL) != 0) {
            if(viewModelIsPrivateFavoriteProductionsBoolean) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
            // private favorites: VISIBLE, otherwise GONE
            mboundView4Visibility = ((viewModelIsPrivateFavoriteProductionsBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    }

    // only reached when the favorites are not private
    if((dirtyFlags & 0x1040L) != 0) {
        if (viewModel != null) {
            // read viewModel.isEmptyBadges()
            viewModelIsEmptyBadges = viewModel.isEmptyBadges();
        }
        // Slot 1 is only re-registered on this path, so while favorites are private it keeps
        // whatever registration the last non-private pass left.
        this.updateLiveDataRegistration(1, viewModelIsEmptyBadges);

        if (viewModelIsEmptyBadges != null) {
            // read viewModel.isEmptyBadges().getValue()
            viewModelIsEmptyBadgesGetValue = viewModelIsEmptyBadges.getValue();
        }

        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmptyBadges().getValue())
        viewModelIsEmptyBadgesBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmptyBadgesGetValue);
        // Bit 0x1000 is set above whenever favorites are not private, so mboundView5 follows the
        // empty flag: true gives VISIBLE, false gives GONE.
        if ((dirtyFlags & 0x1000L) != 0) {
                dirtyFlags |= ((viewModelIsEmptyBadgesBoolean) ? (0x20L) : (0x10L));
            // empty badges: VISIBLE, otherwise GONE
            mboundView5Visibility = ((viewModelIsEmptyBadgesBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    }

    if ((dirtyFlags & 0xfL) != 0) {
        // Private favorites override the empty message: mboundView5 is hidden whatever the empty
        // flag says.
        if (viewModelIsPrivateFavoriteProductionsBoolean) {
            mboundView5Visibility = android.view.View.GONE;
        }
        // Worked cases: not private and not empty shows the list and image; not private and empty
        // hides them and shows mboundView5; private hides list, image and mboundView5 and shows
        // mboundView4.
        viewModelIsPrivateOrEmpty = viewModelIsPrivateFavoriteProductionsBoolean || viewModelIsEmptyBadgesBoolean;
        if(viewModelIsPrivateOrEmpty) {
                dirtyFlags |= 0x200L;
        }
        else {
                dirtyFlags |= 0x100L;
        }
        // private or empty: GONE, otherwise VISIBLE
        recyclerViewVisibleInt = ((viewModelIsPrivateOrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0xfL) != 0) {
        // The image shares the list's visibility value, so both appear only when badges are
        // neither private nor empty.
        this.mboundView2.setVisibility(recyclerViewVisibleInt);
        this.mboundView5.setVisibility(mboundView5Visibility);
        this.profileBadgeList.setVisibility(recyclerViewVisibleInt);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        this.mboundView4.setVisibility(mboundView4Visibility);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // Only bit 0x8 attaches the listener; a new model does not need it because the callback
        // reads mViewModel at click time.
        this.profileBadgeLabel.setOnClickListener(mCallback632);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // viewModel
    com.oblara.ttfc.ui.viewmodel.ProfileViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // sourceId is not checked because this binding has one callback; with no model set the click
    // does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {



        viewModel.onBadgeLabelClicked();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
