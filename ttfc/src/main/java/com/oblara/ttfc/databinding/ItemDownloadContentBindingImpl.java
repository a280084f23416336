/*
 * Binds one downloaded-content row. It copies a DownloadItemViewModel.ContentItem into the row's
 * texts, images, background and visibility, and sends three click targets to an IDownload
 * listener. Each setter stores its value, ORs in a dirty bit and requests a rebind.
 * executeBindings later takes and clears those bits under the object's lock and updates only the
 * views whose inputs changed. Bit 0x8 means a full refresh, so every mask tested includes it: 0xa
 * is view model or full, 0xc is editing or full, and 0xe is either. The listener bit 0x1 is in no
 * mask, because clicks read mListener when they happen.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class ItemDownloadContentBindingImpl extends ItemDownloadContentBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that only carry an id get fixed slots 12 to 15 in the bindings array; slots 0 to
        // 11 hold the views this class reads or writes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.thumbnail, 12);
        sViewsWithIds.put(R.id.barrier, 13);
        sViewsWithIds.put(R.id.download_icon, 14);
        sViewsWithIds.put(R.id.separator, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    /**
     * Check circle: it is visible only while editing, its background follows isChecked, and clicks
     * on it go to source id 3.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView10;
    /**
     * Check mark inside the circle, VISIBLE only when editing and the item is checked.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView11;
    /**
     * Row body; clicks on it go to source id 2.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * Thumbnail image, loaded from the view model's thumbnail URL.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    /**
     * Genre icon, loaded from the genre icon URL.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;
    /**
     * Genre label text.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    /**
     * Shows the formatted count-and-size string built from totalNumber and totalFormattedSize.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback441;
    /**
     * Each callback wraps this binding together with a source id (440 is 1, 441 is 2, 442 is 3),
     * and _internalCallbackOnClick switches on that id; they are created once and attached only on
     * a full refresh.
     */
    private final android.view.View.OnClickListener mCallback442;
    private final android.view.View.OnClickListener mCallback440;

    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x8 before any
     * binding pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemDownloadContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, slots 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemDownloadContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched, which is why onFieldChange
        // returns false; slots 13, 7, 8, 14, 4, 15, 0 and 12 fill the base class's public view
        // fields in parameter order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[15]
            , (com.chauthai.swipereveallayout.SwipeRevealLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[12]
            );
        // Tags on bound views are cleared once mapBindings has located them; setRootTag then links
        // this binding to the root view.
        this.contentLabel.setTag(null);
        this.contentTitle.setTag(null);
        this.genreLabelParent.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.swipeRevealLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback441 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback442 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        mCallback440 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x8 alone already satisfies every mask tested in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, including one a setter ORed in, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // binding variable ids: 8 = listener, 14 = viewModel, 4 = isEditing
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id leaves variableSet false, so the caller learns that this layout lacks the
        // variable; a value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IDownload) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.DownloadItemViewModel.ContentItem) variable);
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
            // This bit triggers a pass but matches no mask in executeBindings, so setting a
            // listener changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.DownloadItemViewModel.ContentItem ViewModel) {
        // A null view model is accepted; the next pass then clears the texts and treats the item
        // as unchecked.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setIsEditing(@Nullable java.lang.Boolean IsEditing) {
        // Null is allowed and later unboxes to false.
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
            // Copying and zeroing the bits under the lock means a setter that runs during the pass
            // leaves fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.IDownload listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.DownloadItemViewModel.ContentItem viewModel = mViewModel;
        boolean genreIconEmpty = false;
        boolean contentLabelEmpty = false;
        int editingVisibility = 0;
        java.lang.String genreLabel = null;
        android.graphics.drawable.Drawable checkBackground = null;
        java.lang.String ContentLabel = null;
        int genreLabelParentVisibility = 0;
        int contentLabelVisibility = 0;
        java.lang.Boolean isEditing = mIsEditing;
        boolean editing = false;
        int checkedIconVisibility = 0;
        int totalNumber = 0;
        boolean isChecked = false;
        java.lang.String ThumbnailUrl = null;
        java.lang.String totalFormattedSize = null;
        java.lang.String ContentTitle = null;
        java.lang.String GenreIconUrl = null;
        java.lang.String contentListLabel = null;

        // Runs when the view model changed or on a full refresh.
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null view model the strings stay null, isChecked stays false and
                // totalNumber stays 0, so the texts clear and the background uses the transparent
                // drawable.
                if (viewModel != null) {
                    // read viewModel.totalFormattedSize
                    totalFormattedSize = viewModel.getTotalFormattedSize();
                    // read viewModel.isChecked
                    isChecked = viewModel.isChecked();
                    // read viewModel.totalNumber
                    totalNumber = viewModel.getTotalNumber();
                    // read viewModel.thumbnailUrl
                    ThumbnailUrl = viewModel.getThumbnailUrl();
                    // read viewModel.contentTitle
                    ContentTitle = viewModel.getContentTitle();
                    // read viewModel.genreLabel
                    genreLabel = viewModel.getGenreLabel();
                    // read viewModel.genreIconUrl
                    GenreIconUrl = viewModel.getGenreIconUrl();
                    // read viewModel.contentLabel
                    ContentLabel = viewModel.getContentLabel();
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(isChecked) {
                        // Bits 0x10 to 0x8000 are set only on the local copy to record which
                        // branch was taken; of these, only 0x8000 is tested later.
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView10.getContext(), isChecked ? R.drawable.background_common_ellipse_clear_black_stroke_light_blue_2 : R.drawable.background_common_ellipse_no_ripple_transparent)
                checkBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView10.getContext(), isChecked ? R.drawable.background_common_ellipse_clear_black_stroke_light_blue_2 : R.drawable.background_common_ellipse_no_ripple_transparent);
                // read (mboundView9.getResources().getString(R.string.download_content_list_label, ViewModel.TotalNumber, ViewModel.TotalFormattedSize))
                contentListLabel = (mboundView9.getResources().getString(R.string.download_content_list_label, totalNumber, totalFormattedSize));
                // read TextUtils.isEmpty(ViewModel.ContentLabel)
                contentLabelEmpty = android.text.TextUtils.isEmpty(ContentLabel);
            // TextUtils.isEmpty is true for both null and "", so a missing content label hides its
            // view with GONE, which frees its layout space.
            if((dirtyFlags & 0xaL) != 0) {
                if(contentLabelEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // A null genre icon URL skips isEmpty, so genreIconEmpty stays false and the genre row
            // stays VISIBLE; only a non-null "" hides it. For example, null gives VISIBLE and ""
            // gives GONE.
            if (GenreIconUrl != null) {
                // read genreIconUrl.empty
                genreIconEmpty = GenreIconUrl.isEmpty();
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(genreIconEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read TextUtils.isEmpty(ViewModel.ContentLabel) ? View.GONE : View.VISIBLE
                contentLabelVisibility = (contentLabelEmpty) ? View.GONE : View.VISIBLE;
                // read genreIconUrl.empty ? View.GONE : View.VISIBLE
                genreLabelParentVisibility = (genreIconEmpty) ? View.GONE : View.VISIBLE;
        }
        // read (IsEditing) ? View.VISIBLE : View.INVISIBLE
        if ((dirtyFlags & 0xeL) != 0) {

                // read (IsEditing)
                editing = androidx.databinding.ViewDataBinding.safeUnbox(isEditing);
            // safeUnbox turns a null isEditing into false, so the check circle becomes INVISIBLE,
            // which keeps its space, unlike GONE.
            if((dirtyFlags & 0xcL) != 0) {
                if(editing) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // 0x8000 records that editing is true, so the next block reads isChecked even when the
            // view-model block was skipped.
            if((dirtyFlags & 0xeL) != 0) {
                if(editing) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read (IsEditing) ? View.VISIBLE : View.INVISIBLE
                editingVisibility = (editing) ? View.VISIBLE : View.INVISIBLE;
        }
        // read viewModel.isChecked
        if ((dirtyFlags & 0x8000L) != 0) {


                // Example: only setIsEditing(true) was called, so the flags are 0x4 and the
                // view-model block did not run; isChecked is read here so that a checked item can
                // still show its mark.
                if (viewModel != null) {
                    // read viewModel.isChecked
                    isChecked = viewModel.isChecked();
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(!isChecked) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // read (IsEditing && ViewModel.IsChecked) ? View.VISIBLE : View.INVISIBLE
        if ((dirtyFlags & 0xeL) != 0) {

                // Forcing isChecked to false when not editing makes the mark equal editing AND
                // checked; editing false with checked true gives INVISIBLE.
                if (!editing) {
                    isChecked = false;
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(isChecked) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                checkedIconVisibility = (isChecked) ? View.VISIBLE : View.INVISIBLE;
        }
        // Writes every view-model-derived value at once; a null URL or text is passed through to
        // the adapters as it is.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentLabel, ContentLabel);
            this.contentLabel.setVisibility(contentLabelVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTitle, ContentTitle);
            this.genreLabelParent.setVisibility(genreLabelParentVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView10, checkBackground);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.mboundView3, ThumbnailUrl);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.mboundView5, GenreIconUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, genreLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, contentListLabel);
        }
        // Listeners are attached only on a full refresh, because the callback objects never
        // change; the listener itself is looked up at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback440);
            this.mboundView10.setOnClickListener(mCallback442);
            this.mboundView2.setOnClickListener(mCallback441);
        }
        // The check circle shows or hides with the editing flag alone.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView10.setVisibility(editingVisibility);
        }
        // Recomputed whenever editing or the view model changes, because the mark depends on both.
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView11.setVisibility(checkedIconVisibility);
        }
    }

    /**
     * Source id 1 (mboundView1) asks for deletion, while ids 2 (row body) and 3 (check circle)
     * both report a content click; any other id does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IDownload listener = mListener;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.DownloadItemViewModel.ContentItem viewModel = mViewModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                // Fields are copied into locals before the null check, so the listener tested is
                // the one called; the view model is passed even when it is null.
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
                com.oblara.ttfc.ui.viewmodel.items.DownloadItemViewModel.ContentItem viewModel = mViewModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                // The same null guard applies here; the row body reports a content click with the
                // current view model.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onContentClicked(viewModel);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IDownload listener = mListener;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.DownloadItemViewModel.ContentItem viewModel = mViewModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                // The check circle calls the same content-click method as the row body, so telling
                // the two apart is up to the listener.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onContentClicked(viewModel);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }
}
