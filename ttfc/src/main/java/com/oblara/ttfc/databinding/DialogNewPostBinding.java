/*
 * Holds typed references to every view of the dialog_new_post layout, plus a slot for a
 * NewPostViewModel. Instances come only from the static inflate and bind factories. Each factory
 * either inflates the layout or wraps an already inflated view, then hands off to the
 * ViewDataBinding helpers. The view references are fixed at construction and never reassigned. The
 * view model slot is written through the abstract setViewModel, which each concrete subclass
 * defines, and read back through getViewModel.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.view.ClearFocusEditText;
import com.oblara.ttfc.ui.viewmodel.NewPostViewModel;
import com.google.android.material.appbar.AppBarLayout;

//noinspection ALL
public abstract class DialogNewPostBinding extends ViewDataBinding {
    /**
     * Each view field is final and marked non-null, so callers can use it without checks; its
     * value is fixed once by the constructor and is shared by every caller holding this binding.
     */
    @NonNull
    public final AppCompatTextView addTagButton;

    @NonNull
    public final AppCompatTextView addTagLabel;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final EpoxyRecyclerView appendedList;

    @NonNull
    public final AppCompatTextView appendedNumberLabel;

    @NonNull
    public final AppCompatTextView cancelButton;

    @NonNull
    public final AppCompatTextView favoriteQuoteLabel;

    @NonNull
    public final ClearFocusEditText inputText;

    @NonNull
    public final AppCompatTextView inputTextLabel;

    @NonNull
    public final AppCompatTextView postButton;

    @NonNull
    public final LinearLayout quoteButtonGroup;

    @NonNull
    public final AppCompatTextView quoteContentButton;

    @NonNull
    public final AppCompatTextView quoteEpisodeButton;

    @NonNull
    public final AppCompatTextView quoteProductionButton;

    @NonNull
    public final AppCompatTextView quoteSceneButton;

    @NonNull
    public final AppCompatTextView saveLabel;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatImageButton spoilerButton;

    @NonNull
    public final AppCompatTextView spoilerLabel;

    @NonNull
    public final EpoxyRecyclerView tagList;

    @NonNull
    public final AppCompatTextView tagNumberLabel;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView wordNumberLabel;

    /**
     * Starts as null; getViewModel returns whatever a subclass's setViewModel has stored here, so
     * a subclass that never assigns it leaves the getter returning null.
     */
    @Bindable
    protected NewPostViewModel mViewModel;

    /**
     * Parameters arrive in the same order as the fields, so a caller that swaps two views of the
     * same type would compile yet wire the wrong widgets.
     */
    protected DialogNewPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   AppCompatTextView addTagButton, AppCompatTextView addTagLabel, AppBarLayout appBarLayout,
                                   EpoxyRecyclerView appendedList, AppCompatTextView appendedNumberLabel,
                                   AppCompatTextView cancelButton, AppCompatTextView favoriteQuoteLabel,
                                   ClearFocusEditText inputText, AppCompatTextView inputTextLabel,
                                   AppCompatTextView postButton, LinearLayout quoteButtonGroup,
                                   AppCompatTextView quoteContentButton, AppCompatTextView quoteEpisodeButton,
                                   AppCompatTextView quoteProductionButton, AppCompatTextView quoteSceneButton,
                                   AppCompatTextView saveLabel, NestedScrollView scrollView,
                                   AppCompatImageButton spoilerButton, AppCompatTextView spoilerLabel,
                                   EpoxyRecyclerView tagList, AppCompatTextView tagNumberLabel,
                                   AppCompatTextView title, AppCompatTextView wordNumberLabel) {
        // Java requires the superclass constructor to run before any field assignment. It receives
        // the binding component, the root view and the local field count unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.addTagButton = addTagButton;
        this.addTagLabel = addTagLabel;
        this.appBarLayout = appBarLayout;
        this.appendedList = appendedList;
        this.appendedNumberLabel = appendedNumberLabel;
        this.cancelButton = cancelButton;
        this.favoriteQuoteLabel = favoriteQuoteLabel;
        this.inputText = inputText;
        this.inputTextLabel = inputTextLabel;
        this.postButton = postButton;
        this.quoteButtonGroup = quoteButtonGroup;
        this.quoteContentButton = quoteContentButton;
        this.quoteEpisodeButton = quoteEpisodeButton;
        this.quoteProductionButton = quoteProductionButton;
        this.quoteSceneButton = quoteSceneButton;
        this.saveLabel = saveLabel;
        this.scrollView = scrollView;
        this.spoilerButton = spoilerButton;
        this.spoilerLabel = spoilerLabel;
        this.tagList = tagList;
        this.tagNumberLabel = tagNumberLabel;
        this.title = title;
        this.wordNumberLabel = wordNumberLabel;
    }

    /**
     * Abstract, so the storing of the model and any view updates it triggers live in the concrete
     * subclass.
     */
    public abstract void setViewModel(@Nullable NewPostViewModel viewModel);

    @Nullable
    public NewPostViewModel getViewModel() {
        // Plain read of the protected field with no side effects; null before any model is set.
        return mViewModel;
    }

    @NonNull
    public static DialogNewPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        // Convenience overload that fills in DataBindingUtil.getDefaultComponent() so callers need
        // not pass a component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_new_post, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static DialogNewPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.dialog_new_post under the given parent. When attachToRoot is true, the
        // inflated view is added to root; otherwise root only informs the layout parameters.
        return ViewDataBinding.<DialogNewPostBinding>inflateInternal(inflater, R.layout.dialog_new_post, root, attachToRoot, component);
    }

    @NonNull
    public static DialogNewPostBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless convenience form; like the three-argument overload, it supplies the default
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_new_post, null, false, component)
     */
    @NonNull
    @Deprecated
    public static DialogNewPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false for attachToRoot, so the returned root view is detached
        // and gets no layout parameters from a parent, e.g. for use as dialog content.
        return ViewDataBinding.<DialogNewPostBinding>inflateInternal(inflater, R.layout.dialog_new_post, null, false, component);
    }

    public static DialogNewPostBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated instead of creating one, again using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static DialogNewPostBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when the view was inflated from R.layout.dialog_new_post, since
        // that layout id is what the superclass bind call is given.
        return (DialogNewPostBinding)bind(component, view, R.layout.dialog_new_post);
    }
}
