/*
 * Binds an ExistingTagItem view model to the row's title and post count texts, and turns a tap on
 * the whole row into ITag.onTagClicked. The setters mark bit 0x1 for the listener or 0x2 for the
 * view model and request a rebind, and invalidateAll sets 0x4. executeBindings takes and clears
 * the flags under the object lock. It rewrites both texts on 0x2 or 0x4 and attaches the single
 * click callback only on 0x4. The tap handler reads the listener and view model when the tap
 * happens, so it reports the item bound at that moment.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class ItemExistingTagBindingImpl extends ItemExistingTagBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These four views have no binding expression, so mapBindings finds them by id and places
        // them in slots 3 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tag, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.icon_comment, 5);
        sViewsWithIds.put(R.id.separator1, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback266;

    public ItemExistingTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots: 0 root, 1 tagTitle, 2 postCount, 3 tag, 4 icon, 5 iconComment and
        // 6 separator1, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemExistingTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the views located by tag are reset here. The ones found by id are left untouched.
        this.mboundView0.setTag(null);
        this.postCount.setTag(null);
        this.tagTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback266 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // The callback above is created with id 1, which _internalCallbackOnClick does not check
        // because there is only one callback. Starting the flags at 0x4 lets the first pass set
        // the texts and attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 8 and 14 are the same ones the setters announce through notifyPropertyChanged. Any
        // other id returns false.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.ITag) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.TagItemViewModel.ExistingTagItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.ITag Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 passes neither test in executeBindings, so a listener change rewrites no
            // view. The tap handler still picks up the new listener because it reads mListener at
            // tap time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.TagItemViewModel.ExistingTagItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
        com.oblara.ttfc.ui.viewmodel.interfaces.ITag listener = mListener;
        java.lang.String viewModelPostCount = null;
        java.lang.String viewModelTagTitle = null;
        com.oblara.ttfc.ui.viewmodel.items.TagItemViewModel.ExistingTagItem viewModel = mViewModel;

        // With a null view model both strings stay null and both texts are cleared.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                // read viewModel.postCount
                viewModelPostCount = viewModel.getPostCount();
                // read viewModel.tagTitle
                viewModelTagTitle = viewModel.getTagTitle();
            }
        }
        // The callback object never changes, so it is attached once per full refresh. The root row
        // receives the taps, not the inner tag layout.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback266);
        }
        // Example: setViewModel leaves the flags at 0x2. Since 0x2 & 0x4 is 0, the click listener
        // is skipped, and since 0x2 & 0x6 is 0x2, both texts update.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postCount, viewModelPostCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagTitle, viewModelTagTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.ITag listener = mListener;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.TagItemViewModel.ExistingTagItem viewModel = mViewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // Without a listener the tap is ignored. With one, the view model passed on can be null if
        // the row is tapped before one has been set.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onTagClicked(viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
