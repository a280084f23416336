/*
 * Binds one registered-device row. It copies a DownloadItemViewModel.DeviceItem's number,
 * registration date and checked state into the views, and sends two click targets to an IDownload
 * listener. Setters store a value, OR in a dirty bit and request a rebind; executeBindings takes
 * and clears those bits under the lock and updates only the affected views. Bit 0x8 means a full
 * refresh and is part of every mask: 0xa is view model or full, 0xc is editing or full, and 0xe is
 * either. The listener bit 0x1 drives no view, because clicks read mListener when they occur.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class ItemDownloadDeviceBindingImpl extends ItemDownloadDeviceBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views known only by id take slots 6 to 8; slots 0 to 5 are the views this class binds.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.device_number_label, 6);
        sViewsWithIds.put(R.id.registration_date_label, 7);
        sViewsWithIds.put(R.id.separator, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    /**
     * Check circle: shown only while editing, its background follows isChecked, and clicks on it
     * go to source id 2.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    /**
     * Check mark, VISIBLE only when editing and checked.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback506;
    /**
     * mCallback506 carries source id 1 and mCallback507 carries id 2; both are attached only on a
     * full refresh.
     */
    private final android.view.View.OnClickListener mCallback507;

    /**
     * Every bit is set at first; invalidateAll in the constructor narrows it to 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemDownloadDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the number of binding slots, 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemDownloadDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 6, 3, 7, 8 and 0 fill the base class's view fields in parameter order; 0 local
        // fields means nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[8]
            , (com.chauthai.swipereveallayout.SwipeRevealLayout) bindings[0]
            );
        this.deviceNumber.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.registrationDate.setTag(null);
        this.swipeRevealLayout.setTag(null);
        // Clears the tags of the located views and links this binding to the root.
        setRootTag(root);
        // listeners
        mCallback506 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        mCallback507 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        // Runs last so that the first pass sees every view and callback assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone already covers every mask that executeBindings tests.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a binding pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // binding variable ids: 8 = listener, 14 = viewModel, 4 = isEditing
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id this layout does not declare; a value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IDownload) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.DownloadItemViewModel.DeviceItem) variable);
        }
        else if (4 == variableId) {
            setIsEditing((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IDownload Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Matches no mask in executeBindings, so a listener change touches no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.DownloadItemViewModel.DeviceItem ViewModel) {
        // Null is accepted; the texts then clear and the item is treated as unchecked.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setIsEditing(@Nullable java.lang.Boolean IsEditing) {
        this.mIsEditing = IsEditing;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits together keeps any change made during the pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.IDownload listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.DownloadItemViewModel.DeviceItem viewModel = mViewModel;
        int editingVisibility = 0;
        java.lang.Boolean isEditing = mIsEditing;
        boolean editing = false;
        boolean isChecked = false;
        java.lang.String RegistDate = null;
        java.lang.String DeviceNumber = null;
        android.graphics.drawable.Drawable checkBackground = null;
        int checkedIconVisibility = 0;

        // Runs on a view-model change or a full refresh.
        if ((dirtyFlags & 0xaL) != 0) {

                // A null view model leaves the number and date null and isChecked false.
                if (viewModel != null) {
                    // read viewModel.isChecked
                    isChecked = viewModel.isChecked();
                    // read viewModel.registDate
                    RegistDate = viewModel.getRegistDate();
                    // read viewModel.deviceNumber
                    DeviceNumber = viewModel.getDeviceNumber();
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(isChecked) {
                        // Bits 0x10 to 0x800 live only in the local copy and record branches; only
                        // 0x800 is tested later.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), isChecked ? R.drawable.background_common_ellipse_clear_black_stroke_light_blue_2 : R.drawable.background_common_ellipse_no_ripple_transparent)
                checkBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), isChecked ? R.drawable.background_common_ellipse_clear_black_stroke_light_blue_2 : R.drawable.background_common_ellipse_no_ripple_transparent);
        }
        // read (IsEditing) ? View.VISIBLE : View.INVISIBLE
        if ((dirtyFlags & 0xeL) != 0) {

                // read (IsEditing)
                editing = androidx.databinding.ViewDataBinding.safeUnbox(isEditing);
            // A null isEditing unboxes to false, which makes the check circle INVISIBLE, still
            // taking space.
            if((dirtyFlags & 0xcL) != 0) {
                if(editing) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(editing) {
                        // 0x800 marks editing as true, so the next block re-reads isChecked when
                        // only the editing flag changed.
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read (IsEditing) ? View.VISIBLE : View.INVISIBLE
                editingVisibility = (editing) ? View.VISIBLE : View.INVISIBLE;
        }
        // read viewModel.isChecked
        if ((dirtyFlags & 0x800L) != 0) {


                // Example: after setIsEditing(true) alone, the flags are 0x4 and the view-model
                // block was skipped; isChecked is read here so the mark can appear.
                if (viewModel != null) {
                    // read viewModel.isChecked
                    isChecked = viewModel.isChecked();
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(isChecked) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // read (IsEditing && ViewModel.IsChecked) ? View.VISIBLE : View.INVISIBLE
        if ((dirtyFlags & 0xeL) != 0) {

                // Clearing isChecked when not editing makes the mark show only for editing AND
                // checked; with editing false and checked true it stays INVISIBLE.
                if (!editing) {
                    isChecked = false;
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(isChecked) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                checkedIconVisibility = (isChecked) ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Null strings are passed through to the text adapter as they are.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceNumber, DeviceNumber);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, checkBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registrationDate, RegistDate);
        }
        // The callbacks never change, so attaching them on a full refresh is enough.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback506);
            this.mboundView4.setOnClickListener(mCallback507);
        }
        // Circle visibility depends only on the editing flag.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView4.setVisibility(editingVisibility);
        }
        // Recomputed on an editing or view-model change, because the mark depends on both.
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView5.setVisibility(checkedIconVisibility);
        }
    }

    /**
     * Source id 1 (mboundView1) asks for deletion and id 2 (check circle) reports a device click;
     * other ids are ignored.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IDownload listener = mListener;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.DownloadItemViewModel.DeviceItem viewModel = mViewModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                // Locals are copied first so the listener checked is the one invoked; a null view
                // model is still passed.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onDeleteClicked(viewModel);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IDownload listener = mListener;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.DownloadItemViewModel.DeviceItem viewModel = mViewModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                // Same guard: with no listener the click is dropped.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onDeviceClicked(viewModel);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }
}
