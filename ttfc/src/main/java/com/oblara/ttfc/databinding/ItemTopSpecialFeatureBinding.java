/*
 * Declares the typed binding for the item_top_special_feature layout, which exposes five child
 * views and two bindable inputs: a TopSpecialFeatureItem view model and an ISpecialFeature
 * listener. The constructor stores the view references passed up by a concrete subclass, and that
 * subclass implements the two abstract setters and decides how the inputs reach the views. The
 * static inflate and bind overloads resolve the binding for R.layout.item_top_special_feature. The
 * overloads without a component use DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads that take one.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.ISpecialFeature;
import com.oblara.ttfc.ui.viewmodel.items.SpecialFeatureItemViewModel;

public abstract class ItemTopSpecialFeatureBinding extends ViewDataBinding {

    /**
     * Unlike the other view fields, the subclass never clears this view's tag, because it is
     * located by its id card_view rather than by a binding tag.
     */
    @NonNull
    public final androidx.cardview.widget.CardView cardView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView description;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView freeLabel;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView thumbnail;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;

    /**
     * Supplies the text, thumbnail URL and free-label flag shown in the card, and also the content
     * id, type and title passed to the listener on click.
     */
    @Bindable
    protected SpecialFeatureItemViewModel.TopSpecialFeatureItem mViewModel;

    /**
     * Receives onSpecialFeatureClicked in the subclass, but only when a view model is also
     * present.
     */
    @Bindable
    protected ISpecialFeature mListener;

    /**
     * The subclass passes views in the order card, description, free label, thumbnail, title,
     * taken from slots 6, 4, 5, 2 and 3 of its mapped array.
     */
    protected ItemTopSpecialFeatureBinding(Object _bindingComponent, View _root,
        int _localFieldCount, androidx.cardview.widget.CardView cardView,
        androidx.appcompat.widget.AppCompatTextView description,
        androidx.appcompat.widget.AppCompatTextView freeLabel,
        androidx.appcompat.widget.AppCompatImageView thumbnail,
        androidx.appcompat.widget.AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.description = description;
        this.freeLabel = freeLabel;
        this.thumbnail = thumbnail;
        this.title = title;
    }

    /**
     * Implementations must store into mViewModel and schedule a rebind so the text, image and
     * label visibility refresh.
     */
    public abstract void setViewModel(@Nullable SpecialFeatureItemViewModel.TopSpecialFeatureItem ViewModel);

    @Nullable
    public SpecialFeatureItemViewModel.TopSpecialFeatureItem getViewModel() {
        return mViewModel;
    }

    /**
     * Implementations must store into mListener, which click handling reads at click time.
     */
    public abstract void setListener(@Nullable ISpecialFeature Listener);

    @Nullable
    public ISpecialFeature getListener() {
        return mListener;
    }

    @NonNull
    public static ItemTopSpecialFeatureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTopSpecialFeatureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Uses root only for layout params unless attachToRoot is true, in which case the inflated
        // view is added to root.
        return ViewDataBinding.<ItemTopSpecialFeatureBinding>inflateInternal(inflater, R.layout.item_top_special_feature, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTopSpecialFeatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTopSpecialFeatureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemTopSpecialFeatureBinding>inflateInternal(inflater, R.layout.item_top_special_feature, null, false, component);
    }

    @NonNull
    public static ItemTopSpecialFeatureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTopSpecialFeatureBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view's layout is item_top_special_feature.
        return (ItemTopSpecialFeatureBinding)bind(component, view, R.layout.item_top_special_feature);
    }
}
