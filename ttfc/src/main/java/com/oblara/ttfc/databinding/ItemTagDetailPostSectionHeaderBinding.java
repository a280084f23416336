/*
 * Exposes the single post count label of the section header layout and holds a SectionItem view
 * model and an ITagDetail listener for it. Instances come from the static inflate and bind
 * factories. The abstract setters then supply the data, and
 * ItemTagDetailPostSectionHeaderBindingImpl turns the view model into the label's text and
 * visibility.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.ITagDetail;
import com.oblara.ttfc.ui.viewmodel.items.TagDetailItemViewModel;

public abstract class ItemTagDetailPostSectionHeaderBinding extends ViewDataBinding {

    /**
     * The only view with a field; its text and visibility follow the view model's post count.
     */
    @NonNull
    public final AppCompatTextView postCountLabel;

    /**
     * Null until setViewModel is called, and read fresh on each binding pass.
     */
    @Bindable
    protected TagDetailItemViewModel.SectionItem mViewModel;

    /**
     * Stored for getListener; the binding pass never reads it.
     */
    @Bindable
    protected ITagDetail mListener;

    protected ItemTagDetailPostSectionHeaderBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatTextView postCountLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.postCountLabel = postCountLabel;
    }

    public abstract void setViewModel(@Nullable TagDetailItemViewModel.SectionItem viewModel);

    @Nullable
    public TagDetailItemViewModel.SectionItem getViewModel() {
        return mViewModel;
    }

    public abstract void setListener(@Nullable ITagDetail listener);

    @Nullable
    public ITagDetail getListener() {
        return mListener;
    }

    @NonNull
    public static ItemTagDetailPostSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent to the overload below, which does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should use {@link
     * #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    @NonNull
    @Deprecated
    public static ItemTagDetailPostSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_tag_detail_post_section_header through the base class, and the
        // result is cast to this type.
        return (ItemTagDetailPostSectionHeaderBinding)ViewDataBinding.<ItemTagDetailPostSectionHeaderBinding>inflateInternal(inflater, R.layout.item_tag_detail_post_section_header, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTagDetailPostSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's XML layout parameters are dropped until the view is
        // added to one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should use {@link
     * #inflate(LayoutInflater)}.
     */
    @NonNull
    @Deprecated
    public static ItemTagDetailPostSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemTagDetailPostSectionHeaderBinding)ViewDataBinding.<ItemTagDetailPostSectionHeaderBinding>inflateInternal(inflater, R.layout.item_tag_detail_post_section_header, null, false, component);
    }

    public static ItemTagDetailPostSectionHeaderBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, for example a recycled row.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should use {@link
     * #bind(View)}.
     */
    @Deprecated
    public static ItemTagDetailPostSectionHeaderBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ItemTagDetailPostSectionHeaderBinding)bind(component, view, R.layout.item_tag_detail_post_section_header);
    }
}
