/*
 * Declares the abstract binding for item_notification_news. It holds a view model, an isFirst flag
 * and a listener as bindable fields, and exposes seven child views as public final fields.
 * Subclass constructors pass those views in, subclasses implement the setters, and the getters
 * return the stored fields unchanged. The static inflate and bind overloads create or attach the
 * binding through R.layout.item_notification_news, using DataBindingUtil's default component when
 * none is given.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

public abstract class ItemNotificationNewsBinding extends ViewDataBinding {

    // variables
    @Bindable protected com.oblara.ttfc.ui.viewmodel.items.NotificationItemViewModel.NewsItem mViewModel;
    /**
     * Boxed so that it can be null; a binding pass has to unbox it with a default of false.
     */
    @Bindable protected java.lang.Boolean mIsFirst;
    /**
     * May be null; this class only stores it and returns it.
     */
    @Bindable protected com.oblara.ttfc.ui.viewmodel.interfaces.INotification.INotificationNews mListener;

    protected ItemNotificationNewsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View bottomSeparator, androidx.appcompat.widget.AppCompatTextView deliveryDate, androidx.appcompat.widget.AppCompatTextView label, androidx.appcompat.widget.AppCompatTextView newArrivalsFlag, androidx.cardview.widget.CardView thumbnailCardView, androidx.appcompat.widget.AppCompatTextView title, View topSeparator) {
        super(_bindingComponent, _root, _localFieldCount
        );
        // The view fields are final, so each reference is fixed for the lifetime of the binding.
        this.bottomSeparator = bottomSeparator;
        this.deliveryDate = deliveryDate;
        this.label = label;
        this.newArrivalsFlag = newArrivalsFlag;
        this.thumbnailCardView = thumbnailCardView;
        this.title = title;
        this.topSeparator = topSeparator;
    }

    /**
     * The setters are abstract so that each implementation can record which variable changed
     * before it rebinds.
     */
    public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.NotificationItemViewModel.NewsItem ViewModel);

    @Nullable public com.oblara.ttfc.ui.viewmodel.items.NotificationItemViewModel.NewsItem getViewModel() {
        return mViewModel;
    }

    /**
     * A null value is accepted, and the implementation shown treats it as false.
     */
    public abstract void setIsFirst(@Nullable Boolean IsFirst);

    @Nullable public java.lang.Boolean getIsFirst() {
        return mIsFirst;
    }

    public abstract void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.INotification.INotificationNews Listener);

    @Nullable public com.oblara.ttfc.ui.viewmodel.interfaces.INotification.INotificationNews getListener() {
        return mListener;
    }

    // views

    public final View bottomSeparator;

    public final androidx.appcompat.widget.AppCompatTextView deliveryDate;

    public final androidx.appcompat.widget.AppCompatTextView label;

    /**
     * The implementation shows or hides this view from the view model's new-arrivals state.
     */
    public final androidx.appcompat.widget.AppCompatTextView newArrivalsFlag;

    /**
     * The implementation finds this card wrapper by id rather than binding a value to it.
     */
    public final androidx.cardview.widget.CardView thumbnailCardView;

    public final androidx.appcompat.widget.AppCompatTextView title;

    /**
     * The implementation makes this visible only when isFirst is true.
     */
    public final View topSeparator;


    @NonNull
    public static ItemNotificationNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNotificationNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true the inflated tree is added to root; root may be null.
        return androidx.databinding.ViewDataBinding.<ItemNotificationNewsBinding>inflateInternal(inflater, R.layout.item_notification_news, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemNotificationNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNotificationNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Uses no parent and no attachment, so no parent layout params are applied to the new
        // root.
        return androidx.databinding.ViewDataBinding.<ItemNotificationNewsBinding>inflateInternal(inflater, R.layout.item_notification_news, null, false, bindingComponent);
    }
    @NonNull
    public static ItemNotificationNewsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNotificationNewsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the view having been inflated from item_notification_news.
        return (ItemNotificationNewsBinding)bind(bindingComponent, view, R.layout.item_notification_news);
    }
}
