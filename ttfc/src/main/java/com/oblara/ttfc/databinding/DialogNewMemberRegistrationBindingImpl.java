/*
 * Keeps the new-member registration dialog in step with a NewMemberRegistrationViewModel: three
 * LiveData strings drive the banner image, the web page and the registration button's price text,
 * and eight views route clicks back to the model. LiveData changes arrive through onFieldChange,
 * which sets one dirty bit per value, while setViewModel and invalidateAll set wider bits.
 * executeBindings copies and clears those bits, re-reads only the values whose masks match, moves
 * observation to the current LiveData and pushes results into the views. _internalCallbackOnClick
 * dispatches clicks by source id against mViewModel as read at click time.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class DialogNewMemberRegistrationBindingImpl extends DialogNewMemberRegistrationBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.card_view, 11);
        sViewsWithIds.put(R.id.title_area, 12);
        sViewsWithIds.put(R.id.title, 13);
        sViewsWithIds.put(R.id.separator1, 14);
        sViewsWithIds.put(R.id.registration_label, 15);
        sViewsWithIds.put(R.id.bnid_login_label, 16);
        sViewsWithIds.put(R.id.link_group, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView8, 9 and 10 have no ids and only receive listeners, routing to
     * onTermsServiceButtonClicked, onSpecifiedComTransLawButtonClicked and
     * onPrivacyPolicyButtonClicked.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView8;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback469;
    @Nullable
    private final android.view.View.OnClickListener mCallback475;
    @Nullable
    private final android.view.View.OnClickListener mCallback471;
    @Nullable
    private final android.view.View.OnClickListener mCallback473;
    @Nullable
    private final android.view.View.OnClickListener mCallback468;
    @Nullable
    private final android.view.View.OnClickListener mCallback474;
    @Nullable
    private final android.view.View.OnClickListener mCallback470;
    @Nullable
    private final android.view.View.OnClickListener mCallback472;

    public DialogNewMemberRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DialogNewMemberRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: ids 0, 1 and 2 for bannerUrl, url and
        // price, matching onFieldChange's cases and the first argument of each
        // updateLiveDataRegistration call.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.view.View) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (android.webkit.WebView) bindings[4]
            );
        // bnidLoginLabel and registrationLabel are not cleared because they carry no expressions
        // and were found through sViewsWithIds.
        this.bannerImage.setTag(null);
        this.bnidLoginButton.setTag(null);
        this.bnidQaLabel.setTag(null);
        this.closeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.registrationButton.setTag(null);
        this.topButton.setTag(null);
        this.webview.setTag(null);
        setRootTag(root);
        // listeners
        mCallback469 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback475 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 8);
        mCallback471 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 4);
        mCallback473 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 6);
        mCallback468 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        mCallback474 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 7);
        mCallback470 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        mCallback472 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone gives a full refresh, since every mask in executeBindings (0x19,
                // 0x1c, 0x1a and 0x10) includes it.
                mDirtyFlags = 0x10L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves the binding untouched.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.NewMemberRegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.NewMemberRegistrationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three value masks but not the listener mask: a new view model
            // re-reads bannerUrl, price and url and moves observation to its LiveData, while the
            // attached listeners stay.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a LiveData change by local id to the method that sets its dirty bit; true tells
        // the base class to schedule a rebind, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBannerUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBannerUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBannerUrl, int fieldId) {
        // Only field id 0 marks bannerUrl dirty (bit 0x1); any other id returns false and triggers
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUrl, int fieldId) {
        // Same rule, setting bit 0x2 for url.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrice(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPrice, int fieldId) {
        // Same rule, setting bit 0x4 for price.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a LiveData update arriving mid-pass sets fresh
        // bits for another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.NewMemberRegistrationViewModel viewModel = mViewModel;
        java.lang.String viewModelBannerUrlGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBannerUrl = null;
        java.lang.String viewModelPriceGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPrice = null;
        java.lang.String registrationButtonGetResourcesGetStringNewMemberRegistrationRegistrationButtonViewModelPriceGetValue = null;
        java.lang.String viewModelUrlGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUrl = null;

        // 0x19 is listeners (0x10), view model (0x8) and bannerUrl (0x1); for example a bannerUrl
        // update sets only 0x1, which matches this mask alone, so price text and web page are left
        // untouched.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.bannerUrl
                    viewModelBannerUrl = viewModel.getBannerUrl();
                }
                // Runs even when viewModel is null, so observation moves off the previous model's
                // LiveData; the value then stays null and null reaches loadImage.
                updateLiveDataRegistration(0, viewModelBannerUrl);


                if (viewModelBannerUrl != null) {
                    // read viewModel.bannerUrl.getValue()
                    viewModelBannerUrlGetValue = viewModelBannerUrl.getValue();
                }
        }
        // 0x1c covers price (0x4) plus view model and full refresh; the label is rebuilt from the
        // string resource with the current price as format argument, null when the model or its
        // LiveData is missing.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.price
                    viewModelPrice = viewModel.getPrice();
                }
                updateLiveDataRegistration(2, viewModelPrice);


                if (viewModelPrice != null) {
                    // read viewModel.price.getValue()
                    viewModelPriceGetValue = viewModelPrice.getValue();
                }


                // read registrationButton.getResources().getString(R.string.new_member_registration_registration_button, viewModel.price.getValue())
                registrationButtonGetResourcesGetStringNewMemberRegistrationRegistrationButtonViewModelPriceGetValue = registrationButton.getResources().getString(R.string.new_member_registration_registration_button, viewModelPriceGetValue);
        }
        // 0x1a covers url (0x2) plus view model and full refresh; a missing url leaves null for
        // loadPage.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.url
                    viewModelUrl = viewModel.getUrl();
                }
                updateLiveDataRegistration(1, viewModelUrl);


                if (viewModelUrl != null) {
                    // read viewModel.url.getValue()
                    viewModelUrlGetValue = viewModelUrl.getValue();
                }
        }
        // Each view is written under the same mask as the read that produced its value, so no view
        // receives a null left behind by a skipped read.
        if ((dirtyFlags & 0x19L) != 0) {

            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.bannerImage, viewModelBannerUrlGetValue);
        }
        // Listeners are attached only under 0x10, that is after invalidateAll, not on view-model
        // or value changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.bnidLoginButton.setOnClickListener(mCallback471);
            this.bnidQaLabel.setOnClickListener(mCallback472);
            this.closeButton.setOnClickListener(mCallback469);
            this.mboundView10.setOnClickListener(mCallback475);
            this.mboundView8.setOnClickListener(mCallback473);
            this.mboundView9.setOnClickListener(mCallback474);
            this.registrationButton.setOnClickListener(mCallback470);
            this.topButton.setOnClickListener(mCallback468);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registrationButton, registrationButtonGetResourcesGetStringNewMemberRegistrationRegistrationButtonViewModelPriceGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.oblara.ttfc.ui.view.DataBindingAdapter.loadPage(this.webview, viewModelUrlGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 (topButton) and 2 (closeButton) both call onCloseButtonClicked; 3 is
        // registrationButton, 4 bnidLoginButton, 5 bnidQaLabel, and 6 to 8 are mboundView8 to
        // mboundView10. Any other id does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel
                com.oblara.ttfc.ui.viewmodel.NewMemberRegistrationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Reading mViewModel at click time lets clicks reach a model set after the
                // listeners were attached; with no model the click is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCloseButtonClicked();
                }
                break;
            }
            case 8: {
                // viewModel
                com.oblara.ttfc.ui.viewmodel.NewMemberRegistrationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPrivacyPolicyButtonClicked();
                }
                break;
            }
            case 4: {
                // viewModel
                com.oblara.ttfc.ui.viewmodel.NewMemberRegistrationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onBNIDLoginButtonClicked();
                }
                break;
            }
            case 6: {
                // viewModel
                com.oblara.ttfc.ui.viewmodel.NewMemberRegistrationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onTermsServiceButtonClicked();
                }
                break;
            }
            case 1: {
                // viewModel
                com.oblara.ttfc.ui.viewmodel.NewMemberRegistrationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCloseButtonClicked();
                }
                break;
            }
            case 7: {
                // viewModel
                com.oblara.ttfc.ui.viewmodel.NewMemberRegistrationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSpecifiedComTransLawButtonClicked();
                }
                break;
            }
            case 3: {
                // viewModel
                com.oblara.ttfc.ui.viewmodel.NewMemberRegistrationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onRegistrationButtonClicked();
                }
                break;
            }
            case 5: {
                // viewModel
                com.oblara.ttfc.ui.viewmodel.NewMemberRegistrationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onQALabelClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bannerUrl
        flag 1 (0x2L): viewModel.url
        flag 2 (0x4L): viewModel.price
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
