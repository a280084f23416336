/*
 * Applies a NewsDetailStickyHeaderItem to a two-tab sticky header: the comment tab shows a
 * formatted comment-count title, and the selected tab is highlighted by swapping light_blue and
 * white between the two tab texts and their colored views. The setters mark bits in mDirtyFlags
 * and request a rebind. executeBindings takes and clears those bits, derives the colors and text
 * from the view model, and writes them to the views. Tab clicks go through two numbered
 * OnClickListener objects back into _internalCallbackOnClick, which forwards them to the current
 * listener.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.oblara.ttfc.R;
import com.oblara.ttfc.generated.callback.OnClickListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.INewsDetail;
import com.oblara.ttfc.ui.viewmodel.items.NewsDetailItemViewModel;

public class ItemNewsDetailStickyHeaderBindingImpl extends ItemNewsDetailStickyHeaderBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is mapped by id; all seven slots are found through binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final AppCompatTextView mboundView2;
    @NonNull
    private final View mboundView3;
    @NonNull
    private final AppCompatTextView mboundView5;
    @NonNull
    private final View mboundView6;

    public ItemNewsDetailStickyHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are filled: the root at 0, the two tab containers at 1 and 4, text views at
        // 2 and 5, and plain views at 3 and 6 that only receive a background color.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemNewsDetailStickyHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[4]
            );
        this.commentTab.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        this.tagTab.setTag(null);
        setRootTag(root);
        // listeners
        mCallback657 = new OnClickListener(this, 1);
        mCallback658 = new OnClickListener(this, 2);
        // Starts with mask 0x4 so that the first pass attaches the tab click listeners as well as
        // setting the colors and text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces rather than ORs, dropping the all-ones starting value; 0x4 falls
                // inside both masks that executeBindings tests.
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
        // Id 8 goes to setListener and id 14 to setViewModel; any other id returns false so the
        // caller can tell the variable is not part of this layout.
        if (8 == variableId) {
            setListener((INewsDetail) variable);
        }
        else if (14 == variableId) {
            setViewModel((NewsDetailItemViewModel.NewsDetailStickyHeaderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable INewsDetail Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Only the 0x4 and 0x6 masks drive view updates, so a listener change alone rebinds
            // nothing; the clicks read mListener directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable NewsDetailItemViewModel.NewsDetailStickyHeaderItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so there is nothing to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask under the setters' lock keeps any bits set during this
            // pass for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        INewsDetail listener = mListener;
        NewsDetailItemViewModel.NewsDetailStickyHeaderItem viewModel = mViewModel;
        // With a null view model the selection flag stays false, so the tag side is highlighted,
        // and the comment count passed to the format is null.
        boolean viewModelCommentTabSelecting = false;
        String viewModelCommentCount = null;
        String mboundView2Text = null;
        int mboundView2TextColor = 0;
        int mboundView3Background = 0;
        int mboundView5TextColor = 0;
        int mboundView6Background = 0;

        // Runs on the first pass or after setViewModel. The colors come in fixed pairs: when
        // commentTabSelecting is true, text 2 and view 3 get light_blue while text 5 and view 6
        // get white, and false gives the mirror image.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.commentTabSelecting
                    viewModelCommentTabSelecting = viewModel.isCommentTabSelecting();
                    // read viewModel.commentCount
                    viewModelCommentCount = viewModel.getCommentCount();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelCommentTabSelecting) {
                        dirtyFlags |= 0x550L;
                }
                else {
                        dirtyFlags |= 0x2a8L;
                }
            }

                // read viewModel.commentTabSelecting ? @color/light_blue : @color/white
                mboundView3Background = ((viewModelCommentTabSelecting) ? (getColorFromResource(mboundView3, R.color.light_blue)) : (getColorFromResource(mboundView3, R.color.white)));

                // read viewModel.commentTabSelecting ? @color/light_blue : @color/white
                mboundView2TextColor = ((viewModelCommentTabSelecting) ? (getColorFromResource(mboundView2, R.color.light_blue)) : (getColorFromResource(mboundView2, R.color.white)));

                // read viewModel.commentTabSelecting ? @color/white : @color/light_blue
                mboundView5TextColor = ((viewModelCommentTabSelecting) ? (getColorFromResource(mboundView5, R.color.white)) : (getColorFromResource(mboundView5, R.color.light_blue)));

                // read viewModel.commentTabSelecting ? @color/white : @color/light_blue
                mboundView6Background = ((viewModelCommentTabSelecting) ? (getColorFromResource(mboundView6, R.color.white)) : (getColorFromResource(mboundView6, R.color.light_blue)));

                // read String.format(mboundView2.getResources().getString(R.string.news_detail_comment_tab), viewModel.commentCount)
                mboundView2Text = String.format(mboundView2.getResources().getString(R.string.news_detail_comment_tab), viewModelCommentCount);
        }
        // Listeners are attached only on a full invalidation because the two callback objects
        // never change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.commentTab.setOnClickListener(mCallback657);
            this.tagTab.setOnClickListener(mCallback658);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The title comes from the news_detail_comment_tab resource, formatted by
            // String.format in the default locale with the comment count as its argument.
            TextViewBindingAdapter.setText(this.mboundView2, mboundView2Text);
            this.mboundView2.setTextColor(mboundView2TextColor);
            // The colors are held as ints and are wrapped by Converters.convertColorToDrawable
            // into drawables before being set as backgrounds.
            ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(mboundView3Background));
            this.mboundView5.setTextColor(mboundView5TextColor);
            ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(mboundView6Background));
        }
    }
    // callback impls
    private final View.OnClickListener mCallback657;
    /**
     * Source id 1 is the comment tab and 2 the tag tab, matching the constructor.
     */
    private final View.OnClickListener mCallback658;
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Both cases pass along the current view model, which may be null, and do nothing when no
        // listener is set.
        switch(sourceId) {
            case 1: {
                INewsDetail listener = mListener;
                NewsDetailItemViewModel.NewsDetailStickyHeaderItem viewModel = mViewModel;
                if (listener != null) {
                    listener.onCommentTabClicked(viewModel);
                }
                break;
            }
            case 2: {
                INewsDetail listener = mListener;
                NewsDetailItemViewModel.NewsDetailStickyHeaderItem viewModel = mViewModel;
                if (listener != null) {
                    listener.onTagTabClicked(viewModel);
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
