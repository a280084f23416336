/*
 * Maps a CampaignItem onto the campaign card: title and due-date text, a view shown only when the
 * item's applied flag is set, and a label whose string depends on the internal flag. setViewModel
 * and setListener store the value, set a dirty bit and request a rebind. executeBindings reads the
 * bits once under the lock and rewrites every view driven by the view model when either the
 * view-model bit or the full-invalidate bit is set. A tap on the inner ConstraintLayout passes the
 * current item to the current listener, so changing the listener needs no rebind.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class ItemCampaignBindingImpl extends ItemCampaignBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A view with an id but no binding expression gets a fixed slot here: label_parent takes
        // slot 6, after the bound views in slots 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.label_parent, 6);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;

    public ItemCampaignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps seven slots: 0 is the CardView root, 1 the clickable ConstraintLayout, 2 the due
        // date, 3 the title, 4 the applied-flag view, 5 the internal/external label, and 6 the
        // label container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemCampaignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.dueDate.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback260 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, which falls under both the view-model mask 0x6 and the
                // click-listener check.
                mDirtyFlags = 0x4L;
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
        // Id 8 selects the listener and id 14 the view model; any other id reports false.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.ICampaign) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.CampaignItemViewModel.CampaignItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.ICampaign Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 drives no view update, because the click handler reads mListener at tap
            // time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.CampaignItemViewModel.CampaignItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies inside mask 0x6, so the next executeBindings rewrites all four views
            // driven by the view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.ICampaign listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.CampaignItemViewModel.CampaignItem viewModel = mViewModel;
        java.lang.String viewModelDueDate = null;
        java.lang.String viewModelTitle = null;
        boolean viewModelAppliedFlag = false;
        int mboundView4ViewModelAppliedFlagViewVISIBLEViewGONE = 0;
        java.lang.String mboundView5AndroidStringCampaignItemInternalLabelMboundView5AndroidStringCampaignItemExternalLabel = null;
        boolean viewModelInternalFlag = false;

        // Mask 0x6 joins the view-model bit 0x2 and the full-invalidate bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model the defaults stay in place: both texts become null, the
                // applied view is GONE, and the label shows the external string.
                if (viewModel != null) {
                    // read viewModel.dueDate
                    viewModelDueDate = viewModel.getDueDate();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.appliedFlag
                    viewModelAppliedFlag = viewModel.getAppliedFlag();
                    // read viewModel.internalFlag
                    viewModelInternalFlag = viewModel.getInternalFlag();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelInternalFlag) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelAppliedFlag) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.appliedFlag ? View.VISIBLE : View.GONE
                mboundView4ViewModelAppliedFlagViewVISIBLEViewGONE = ((viewModelAppliedFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (viewModel.internalFlag) ? (mboundView5.getResources().getString(R.string.campaign_item_internal_label)) : (mboundView5.getResources().getString(R.string.campaign_item_external_label))
                mboundView5AndroidStringCampaignItemInternalLabelMboundView5AndroidStringCampaignItemExternalLabel = ((viewModelInternalFlag) ? (mboundView5.getResources().getString(R.string.campaign_item_internal_label)) : (mboundView5.getResources().getString(R.string.campaign_item_external_label)));
        }
        // Example: appliedFlag true and internalFlag false make mboundView4 VISIBLE and set
        // mboundView5 to campaign_item_external_label. All four views are written in one pass, so
        // a change to any field of the item rewrites each of them.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dueDate, viewModelDueDate);
            this.mboundView4.setVisibility(mboundView4ViewModelAppliedFlagViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mboundView5AndroidStringCampaignItemInternalLabelMboundView5AndroidStringCampaignItemExternalLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        // The click listener is attached only on full invalidation, which the constructor
        // triggers.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback260);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback260;
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mCampaignItem
        com.oblara.ttfc.ui.viewmodel.items.CampaignItemViewModel.CampaignItem mCampaignItem = mViewModel;
        // mListener
        com.oblara.ttfc.ui.viewmodel.interfaces.ICampaign mListener = this.mListener;
        // mListener != null
        boolean mListenerJavaLangObjectNull = false;


        // The item is read at tap time and may be null; it is passed to onCampaignClicked without
        // a check.
        mListenerJavaLangObjectNull = (mListener) != (null);
        if (mListenerJavaLangObjectNull) {


            mListener.onCampaignClicked(mCampaignItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): !viewModel.appliedFlag
        flag 4 (0x10L): viewModel.appliedFlag
        flag 5 (0x20L): !viewModel.internalFlag
        flag 6 (0x40L): viewModel.internalFlag
    flag mapping end*/
}
