/*
 * Binds a genre content list header item to a layout with two description text views, an open
 * button and a close button, and shows only one description at a time according to the item's
 * expand state. The setters store the listener or view model, set a dirty bit under the lock and
 * request a rebind. executeBindings later takes and clears those bits, reads the description and
 * isExpand from the view model, and pushes text and visibility to the views. Clicks go through
 * numbered callback objects into _internalCallbackOnClick, which reads the current listener and
 * view model at click time.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IContent;
import com.oblara.ttfc.ui.viewmodel.items.ContentItemViewModel;

/**
 * Implements the callback listener interface so that each OnClickListener built in the constructor
 * can route its source id back to _internalCallbackOnClick.
 */
public class ItemGenreContentHeaderBindingImpl extends ItemGenreContentHeaderBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // description_bottom_margin has an id but no binding expression, so it is registered here
        // to receive slot 5 of the bindings array; the constructor passes that slot to the base
        // class as a plain View.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.description_bottom_margin, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener descriptionExpandListener;
    @Nullable
    private final android.view.View.OnClickListener closeButtonListener;
    @Nullable
    private final android.view.View.OnClickListener openButtonListener;
    @Nullable
    private final android.view.View.OnClickListener descriptionCollapseListener;

    public ItemGenreContentHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a six-slot array. Slot 0 is the root
        // ConstraintLayout, slots 1 to 4 are the bound views and slot 5 is the id-only view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemGenreContentHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            );
        // Clears each tag after mapBindings has used it to locate the view.
        this.closeButton.setTag(null);
        this.descriptionCollapse.setTag(null);
        this.descriptionExpand.setTag(null);
        this.headerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.openButton.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        descriptionExpandListener = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        closeButtonListener = new com.oblara.ttfc.generated.callback.OnClickListener(this, 4);
        openButtonListener = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        descriptionCollapseListener = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings attaches listeners and sets text and
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, yet every check in executeBindings tests 0x4 or 0x6, so this
                // one bit forces all bindings. For example, 0x4 & 0x6 = 0x4, which is nonzero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the bits, and becomes true
            // again after any setter.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than 8 and 14 return false, so a caller can tell that the variable does not
        // belong to this layout. A value of the wrong type makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        // listener
        if (8 == variableId) {
            setListener((IContent) variable);
        }
        // viewModel
        else if (14 == variableId) {
            setViewModel((ContentItemViewModel.GenreContentListHeaderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable IContent Listener) {
        // Sets bit 0x1, which no branch of executeBindings tests. The click callbacks read
        // mListener directly, so a new listener takes effect on the next click without any view
        // being rebound.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ContentItemViewModel.GenreContentListHeaderItem viewModel) {
        // Bit 0x2 lies inside the 0x6 mask, so a new view model refreshes description text and
        // visibility on the next rebind.
        this.mViewModel = viewModel;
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
        // Snapshots and clears the bits under the lock. A setter that runs during binding then
        // leaves fresh bits that trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IContent Listener = mListener;
        ContentItemViewModel.GenreContentListHeaderItem viewModel = mViewModel;
        java.lang.String viewModelDescription = null;
        boolean viewModelIsExpand = false;
        int descriptionCollapseAndroidVisibilityViewModelIsExpand8 = 0;
        int descriptionExpandAndroidVisibilityViewModelIsExpand8 = 0;

        // This block runs on invalidateAll (0x4) or a new view model (0x2). A change to the
        // listener alone (0x1) skips it.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model, the description stays null and isExpand stays false. The
                // collapse text is then visible with no text, and the expand text is hidden.
                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                    // read viewModel.isExpand
                    viewModelIsExpand = viewModel.isExpand();
                }
            if((dirtyFlags & 0x6L) != 0) {
                // When isExpand is true, the collapse view becomes GONE and the expand view
                // VISIBLE; when false, the reverse. Exactly one description view is ever visible.
                if(viewModelIsExpand) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }


                // read viewModel.isExpand ? View.GONE : View.VISIBLE
                descriptionCollapseAndroidVisibilityViewModelIsExpand8 = ((viewModelIsExpand) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.isExpand ? View.VISIBLE : View.GONE
                descriptionExpandAndroidVisibilityViewModelIsExpand8 = ((viewModelIsExpand) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are attached only on full invalidation, because the callback objects are
            // final and never change after construction.
            this.closeButton.setOnClickListener(closeButtonListener);
            this.descriptionCollapse.setOnClickListener(descriptionCollapseListener);
            this.descriptionExpand.setOnClickListener(descriptionExpandListener);
            this.openButton.setOnClickListener(openButtonListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both description views get the same text; only their visibility differs.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionCollapse, viewModelDescription);
            this.descriptionCollapse.setVisibility(descriptionCollapseAndroidVisibilityViewModelIsExpand8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionExpand, viewModelDescription);
            this.descriptionExpand.setVisibility(descriptionExpandAndroidVisibilityViewModelIsExpand8);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies the fields into locals first, so a concurrent setter cannot null the
        // listener between the null check and the call.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // listener
                IContent Listener = mListener;
                // viewModel
                ContentItemViewModel.GenreContentListHeaderItem viewModel = mViewModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (Listener) != (null);
                if (listenerJavaLangObjectNull) {


                    // The expanded description (source 2) reports a close click with the current
                    // view model, which may be null.
                    Listener.onDescriptionCloseButtonClicked(viewModel);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // listener
                IContent Listener = mListener;
                // viewModel
                ContentItemViewModel.GenreContentListHeaderItem viewModel = mViewModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (Listener) != (null);
                if (listenerJavaLangObjectNull) {


                    // The close button reports the same close event as the expanded description.
                    Listener.onDescriptionCloseButtonClicked(viewModel);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // listener
                IContent Listener = mListener;
                // viewModel
                ContentItemViewModel.GenreContentListHeaderItem viewModel = mViewModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (Listener) != (null);
                if (listenerJavaLangObjectNull) {


                    // The open button reports an open event, as the collapsed description (source
                    // 1) does.
                    Listener.onDescriptionOpenButtonClicked(viewModel);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // listener
                IContent Listener = mListener;
                // viewModel
                ContentItemViewModel.GenreContentListHeaderItem viewModel = mViewModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (Listener) != (null);
                if (listenerJavaLangObjectNull) {


                    Listener.onDescriptionOpenButtonClicked(viewModel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
