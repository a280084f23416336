/*
 * Keeps the post list header in step with a PostListViewModel: the favorite filter flag picks the
 * sort button's icon, the query text fills the search field, and clicks on either view go back to
 * the model. Changes are kept as bits in mDirtyFlags: 0x1 for the filter LiveData, 0x2 for the
 * query LiveData, 0x4 for a new model and 0x8 for a full refresh. Setters and LiveData callbacks
 * set bits and request a rebind, and executeBindings later takes and clears the bits and updates
 * only the views they touch. executeBindings also re-registers the two LiveData observers in slots
 * 0 and 1, which is how their changes reach onFieldChange.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.generated.callback.OnClickListener;

/**
 * Serves as the target of both click relays, so each click arrives in _internalCallbackOnClick
 * with its source id.
 */
public class PostListHeaderBindingImpl extends PostListHeaderBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  /**
   * Root ConstraintLayout, taken from bindings[0].
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // OnClickListener
  private final android.view.View.OnClickListener mCallback389;
  // OnClickListener
  private final android.view.View.OnClickListener mCallback388;

  /**
   * Starts with every bit set, and the constructor's invalidateAll then replaces it with just 0x8.
   */
  private long mDirtyFlags = -1L;

  public PostListHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 is the size of the bindings array: root at 0, search text at 1 and sort button at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @SuppressWarnings("deprecation")
  private PostListHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 is the number of observed LiveData slots: 0 holds the filter flag and 1 holds the query
    // text.
    super(bindingComponent, root, 2
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The tags are cleared once the views are held in fields, and setRootTag then marks root so a
    // later bind(root) finds this binding.
    this.mboundView0.setTag(null);
    this.searchProductionSortButton.setTag(null);
    this.seriesProductionSearch.setTag(null);
    setRootTag(root);
    // listeners
    mCallback389 = new OnClickListener(this, 2);
    // These ids are the sourceIds that _internalCallbackOnClick switches on: 2 for the sort button
    // (mCallback389) and 1 for the search text (mCallback388).
    mCallback388 = new OnClickListener(this, 1);
    // Forces the first pass to install the click listeners and read every value.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of OR-ing, because 0x8 alone passes every mask tested in
        // executeBindings: 0xf, 0xd, 0xe and 0x8.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 14 is accepted, and any other id returns false without touching the
    // binding.
    if (14 == variableId) {
      setViewModel((com.oblara.ttfc.ui.viewmodel.PostListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.PostListViewModel ViewModel) {
    // The field is written before the bit is set, so the scheduled pass reads the new model, and
    // bit 0x4 refreshes both the icon and the text.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // Lets any property-change listeners registered on this binding for id 14 see the new model.
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration, and an unknown slot returns
    // false so no rebind follows.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsFilteredByFavorite((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelQueryText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsFilteredByFavorite(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsFilteredByFavorite, int fieldId) {
    // Only fieldId 0 marks the icon dirty with bit 0x1, and returning true makes the base class
    // schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelQueryText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelQueryText, int fieldId) {
    // Same rule for the query slot, using bit 0x2, which refreshes only the text.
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
      // Taking and zeroing the flags under the lock means a change that arrives during this pass
      // sets fresh bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelIsFilteredByFavoriteGetValueJavaLangBooleanFalse = false;
    java.lang.String viewModelQueryText = null;
    // The model is read once, so every step of this pass uses the same instance.
    com.oblara.ttfc.ui.viewmodel.PostListViewModel viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQueryText_post_list_header = null;
    java.lang.Boolean viewModelIsFilteredByFavoriteGetValue = null;
    android.graphics.drawable.Drawable viewModelIsFilteredByFavoriteJavaLangBooleanSearchProductionSortButtonAndroidContentContextDrawableIconFavoriteFilterOnSearchProductionSortButtonAndroidContentContextDrawableIconFavoriteFilterOff = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsFilteredByFavorite = null;

    if ((dirtyFlags & 0xfL) != 0) {



        // 0xd covers a new filter value (0x1), a new model (0x4) or a full refresh (0x8).
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isFilteredByFavorite()
                    viewModelIsFilteredByFavorite = viewModel.isFilteredByFavorite();
                }
                // With no model, null is registered, which drops any earlier observer in slot 0;
                // otherwise the slot tracks the current model's LiveData.
                updateLiveDataRegistration(0, viewModelIsFilteredByFavorite);


                // A missing model or an unset value leaves the Boolean null, which safeUnbox turns
                // into false, so the icon falls back to icon_favorite_filter_off.
                if (viewModelIsFilteredByFavorite != null) {
                    // read viewModel.isFilteredByFavorite().getValue()
                    viewModelIsFilteredByFavoriteGetValue = viewModelIsFilteredByFavorite.getValue();
                }


                // read viewModel.isFilteredByFavorite().getValue(), null as false
                viewModelIsFilteredByFavoriteGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFilteredByFavoriteGetValue);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelIsFilteredByFavoriteGetValueJavaLangBooleanFalse) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // filtered ? R.drawable.icon_favorite_filter_on : R.drawable.icon_favorite_filter_off
                viewModelIsFilteredByFavoriteJavaLangBooleanSearchProductionSortButtonAndroidContentContextDrawableIconFavoriteFilterOnSearchProductionSortButtonAndroidContentContextDrawableIconFavoriteFilterOff = viewModelIsFilteredByFavoriteGetValueJavaLangBooleanFalse ? androidx.appcompat.content.res.AppCompatResources.getDrawable(searchProductionSortButton.getContext(), R.drawable.icon_favorite_filter_on) : androidx.appcompat.content.res.AppCompatResources.getDrawable(searchProductionSortButton.getContext(), R.drawable.icon_favorite_filter_off);
        }
        // 0xe covers a new query value (0x2), a new model or a full refresh. For example, a query
        // change alone gives 0x2 & 0xd = 0 and 0x2 & 0xe = 2, so only the text is redone.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.queryText
                    viewModelQueryText_post_list_header = viewModel.getQueryText();
                }
                // Same registration rule as slot 0, applied to the query LiveData in slot 1.
                updateLiveDataRegistration(1, viewModelQueryText_post_list_header);


                if (viewModelQueryText_post_list_header != null) {
                    // read viewModel.queryText.getValue()
                    viewModelQueryText = viewModelQueryText_post_list_header.getValue();
                }
        }
    }
    // Listeners are set only on a full refresh, because they read mViewModel at click time and
    // need no reset when the model changes.
    if ((dirtyFlags & 0x8L) != 0) {

        this.searchProductionSortButton.setOnClickListener(mCallback389);
        this.seriesProductionSearch.setOnClickListener(mCallback388);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.searchProductionSortButton, viewModelIsFilteredByFavoriteJavaLangBooleanSearchProductionSortButtonAndroidContentContextDrawableIconFavoriteFilterOnSearchProductionSortButtonAndroidContentContextDrawableIconFavoriteFilterOff);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // A null query, from a missing model or an unset value, leaves the field empty.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesProductionSearch, viewModelQueryText);
    }
  }

  /**
   * The model is read when the click happens, and with no model set the click does nothing.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
        // Source 2 is the sort button and toggles the favorite filter through the model.
        case 2: {
            com.oblara.ttfc.ui.viewmodel.PostListViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.onFilterClicked();
            }
            break;
        }
        // Source 1 is the search text view.
        case 1: {
            com.oblara.ttfc.ui.viewmodel.PostListViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.onPostListSearchClicked();
            }
            break;
        }
    }
  }
}
