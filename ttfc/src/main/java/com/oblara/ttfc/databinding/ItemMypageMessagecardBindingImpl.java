/*
 * Binds a message card list item. It fills the title text and the thumbnail image from a
 * MessagecardItem, and it forwards clicks on the thumbnail card to an IMessagecard listener. Each
 * setter stores its value, sets a dirty bit and requests a rebind. executeBindings later reads and
 * clears those bits under the object's lock and updates only the views whose bits were set. The
 * card's click listener is attached on passes that follow invalidateAll. It reads the current
 * listener and item only when a click happens.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemMypageMessagecardBindingImpl extends ItemMypageMessagecardBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView thumbnailImage;
    // listeners
    private final android.view.View.OnClickListener mCallback;

    public ItemMypageMessagecardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 4 slots from the inflated tree: 0 is the root layout, 1
        // the thumbnail card, 2 the image inside it and 3 the title text. The private constructor
        // then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMypageMessagecardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable objects are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[1]
            );
        // Clearing each tag removes the marker that mapBindings used to place this view in the
        // array.
        this.contentTitle.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbnailImage = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.thumbnailImage.setTag(null);
        this.thumbnail.setTag(null);
        // Ties this binding to the root view so that a later bind on that view finds it.
        setRootTag(root);
        // listeners
        mCallback = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of or-ing resets the flags to bit 0x4 alone. Both checks in
                // executeBindings (0x6 and 0x4) include that bit, so the next pass redoes every
                // view and reattaches the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means that a setter or invalidateAll ran since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by variable id: 8 goes to setListener and 14 goes to setViewModel. Any other id
        // returns false. A value of the wrong type for its id fails the cast with a
        // ClassCastException.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IMessagecard) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.MessagecardItemViewModel.MessagecardItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IMessagecard Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 matches no check in executeBindings, so a new listener updates no view. The
            // click handler reads mListener when it fires.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.MessagecardItemViewModel.MessagecardItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 check, so the title and the image are both redone.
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
            // Copying and clearing the flags under the lock means a setter that runs during this
            // pass sets bits for the next pass instead of losing them.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelThumbnailUrl = null;
        java.lang.String viewModelTitle = null;
        com.oblara.ttfc.ui.viewmodel.interfaces.IMessagecard listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.MessagecardItemViewModel.MessagecardItem viewModel = mViewModel;

        if ((dirtyFlags & 0x6L) != 0) {



            // With no item set, the title and URL stay null and are still pushed to the views, so
            // stale values from a previous item are cleared.
            if (viewModel != null) {
                // read viewModel.thumbnailUrl
                viewModelThumbnailUrl = viewModel.getThumbnailUrl();
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTitle, viewModelTitle);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.thumbnailImage, viewModelThumbnailUrl);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The callback object never changes, so it only needs attaching on a full pass.
            this.thumbnail.setOnClickListener(mCallback);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IMessagecard listener = mListener;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.MessagecardItemViewModel.MessagecardItem viewModel = mViewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Both the listener and the item must be non-null, otherwise the click does nothing. Id,
        // URL and title are read from the item bound at the moment of the click.
        if (listenerJavaLangObjectNull && viewModelJavaLangObjectNull) {




            listener.onMessagecardClicked(viewModel.getId(), viewModel.getThumbnailUrl(), viewModel.getTitle());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
