/*
 * Binds one purchase-history row. It copies a PurchaseHistoryItem's purchase date, expiration
 * date, product name, formatted price and start deadline into the row's text views. It hides the
 * expiration and start-deadline pairs when their text is empty, and sends taps on the whole row to
 * an IPurchaseHistory listener. Each setter stores its value, sets a bit in mDirtyFlags and
 * requests a rebind; executeBindings then takes and clears those bits under the object lock and
 * only updates the views whose inputs changed. Bit 0x4 marks a full invalidation and is the only
 * bit that installs the click handler, while the listener itself is looked up only when a click
 * arrives.
 */
package com.oblara.ttfc.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class ItemPurchaseHistoryBindingImpl extends ItemPurchaseHistoryBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.product_name_label, 8);
        sViewsWithIds.put(R.id.price_label, 9);
        sViewsWithIds.put(R.id.purchase_date_label, 10);
        sViewsWithIds.put(R.id.barrier, 11);
        sViewsWithIds.put(R.id.separator_bottom, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback158;

    public ItemPurchaseHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 13 slots, so every index the private constructor reads (0 to 12) must fit
        // inside it. Adding a view to the layout means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemPurchaseHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Bound views carry a tag that mapBindings used to find them; it is cleared once the view
        // reference is held in a field.
        this.expirationDate.setTag(null);
        this.expirationDateLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.price.setTag(null);
        this.productName.setTag(null);
        this.purchaseDate.setTag(null);
        this.startDeadline.setTag(null);
        this.startDeadlineLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback158 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Marks the binding fully dirty so the first pass fills every text view and attaches
        // mCallback158 to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 instead of OR-ing replaces any pending bits. That is harmless
                // because 0x4 already makes executeBindings run both of its blocks.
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
        // Ids other than 8 and 14 are rejected with false so the caller can tell the variable does
        // not belong to this layout.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IPurchaseHistory) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.PurchaseHistoryItemViewModel.PurchaseHistoryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IPurchaseHistory Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 is outside both masks tested in executeBindings (0x6 and 0x4). A new
            // listener therefore changes no view, and it takes effect because the click callback
            // reads mListener at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.PurchaseHistoryItemViewModel.PurchaseHistoryItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x6, so a new view model refreshes every text and
            // visibility but leaves the click handler alone. For example, dirty 0x2 gives 0x2 &
            // 0x6 = 0x2 (run) and 0x2 & 0x4 = 0 (skip).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change is ever
        // reported and updates come only through the setters.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a setter running during this
            // pass sets fresh bits that schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.IPurchaseHistory listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.PurchaseHistoryItemViewModel.PurchaseHistoryItem viewModel = mViewModel;


        java.lang.String viewModelPurchaseDate = null;
        java.lang.String viewModelExpirationDate = null;
        java.lang.String viewModelProductName = null;
        java.lang.String viewModelPrice = null;
        java.lang.String viewModelGetStartDeadLine = null;
        java.lang.String pricejava_lang_StringResources_pricegetResourcesgetStringR_string_purchase_history_list_price = null;
        boolean viewModelExpirationDateEmpty = false;
        boolean viewModelGetStartDeadLineEmpty = false;
        int viewModelExpirationDateViewGONEViewVISIBLE = 0;
        int viewModelGetStartDeadLineViewGONEViewVISIBLE = 0;

        // Either a view-model change (0x2) or a full invalidation (0x4) recomputes all derived
        // values.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model every string stays null. Both isEmpty checks are then
                // true, so the expiration and deadline views go GONE and the price is formatted
                // with a null argument.
                if (viewModel != null) {
                    // read viewModel.purchaseDate
                    viewModelPurchaseDate = viewModel.getPurchaseDate();
                    // read viewModel.expirationDate
                    viewModelExpirationDate = viewModel.getExpirationDate();
                    // read viewModel.productName
                    viewModelProductName = viewModel.getProductName();
                    // read viewModel.price
                    viewModelPrice = viewModel.getPrice();
                    // read viewModel.startDeadLine
                    viewModelGetStartDeadLine = viewModel.getStartDeadLine();
                }


                // read TextUtils.isEmpty(viewModel.expirationDate)
                viewModelExpirationDateEmpty = TextUtils.isEmpty(viewModelExpirationDate);
                // read TextUtils.isEmpty(viewModel.getStartDeadLine())
                viewModelGetStartDeadLineEmpty = TextUtils.isEmpty(viewModelGetStartDeadLine);
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelExpirationDateEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelGetStartDeadLineEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read TextUtils.isEmpty(viewModel.expirationDate) ? View.GONE : View.VISIBLE
                viewModelExpirationDateViewGONEViewVISIBLE = ((viewModelExpirationDateEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(viewModel.getStartDeadLine()) ? View.GONE : View.VISIBLE
                viewModelGetStartDeadLineViewGONEViewVISIBLE = ((viewModelGetStartDeadLineEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read price.getResources().getString(R.string.purchase_history_list_price, viewModel.price)
                pricejava_lang_StringResources_pricegetResourcesgetStringR_string_purchase_history_list_price = this.price.getResources().getString(R.string.purchase_history_list_price, viewModelPrice);
        }
        // Writes the values computed above. An expiration date of "" or null makes
        // TextUtils.isEmpty true, giving View.GONE for both the date and its label, while "2024"
        // gives VISIBLE for both. The price text is the purchase_history_list_price string
        // resource with the price passed as its format argument.
        if ((dirtyFlags & 0x6L) != 0) {

            this.expirationDate.setVisibility(viewModelExpirationDateViewGONEViewVISIBLE);
            this.expirationDateLabel.setVisibility(viewModelExpirationDateViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expirationDate, viewModelExpirationDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, pricejava_lang_StringResources_pricegetResourcesgetStringR_string_purchase_history_list_price);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productName, viewModelProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.purchaseDate, viewModelPurchaseDate);
            this.startDeadline.setVisibility(viewModelGetStartDeadLineViewGONEViewVISIBLE);
            this.startDeadlineLabel.setVisibility(viewModelGetStartDeadLineViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startDeadline, viewModelGetStartDeadLine);
        }
        // Only a full invalidation sets 0x4, so the root's click listener is installed on the
        // first bind and after invalidateAll, not on each view-model change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback158);
        }
    }
    /**
     * Reads the current listener and view model at click time rather than values captured at bind
     * time. The sourceId is not checked because this row has a single callback.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.PurchaseHistoryItemViewModel.PurchaseHistoryItem viewModel = mViewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IPurchaseHistory listener = mListener;



        // A click that comes before setListener, or after setting it to null, is ignored.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            // The view model passed here may be null if none was set.
            listener.onPurchaseHistoryClicked(viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): TextUtils.isEmpty(viewModel.getStartDeadLine()) ? View.GONE : View.VISIBLE
        flag 4 (0x10L): TextUtils.isEmpty(viewModel.getStartDeadLine()) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): TextUtils.isEmpty(viewModel.expirationDate) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): TextUtils.isEmpty(viewModel.expirationDate) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
