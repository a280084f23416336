/*
 * Declares the binding type for the message-card detail layout: public fields for the app bar, a
 * zoomable TouchImageView thumbnail and the toolbar, the bindable view model field, and inflate
 * and bind factories tied to R.layout.fragment_messagecard_detail. The subclass implements
 * setViewModel and the rebinding.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

public abstract class FragmentMessagecardDetailBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.oblara.ttfc.ui.viewmodel.MessagecardDetailViewModel mViewModel;

    // views
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    public final com.ortiz.touchview.TouchImageView thumbnail;
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * _localFieldCount reserves the observed-field slots the subclass registers. The three views
     * are fixed for the life of the binding.
     */
    protected FragmentMessagecardDetailBinding(Object _bindingComponent , View _root , int _localFieldCount , com.google.android.material.appbar.AppBarLayout appBarLayout, com.ortiz.touchview.TouchImageView thumbnail, androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.thumbnail = thumbnail;
        this.toolbar = toolbar;
    }

    /**
     * Implemented by the subclass so that assigning the view model also schedules a rebind.
     */
    public abstract void setViewModel(com.oblara.ttfc.ui.viewmodel.MessagecardDetailViewModel ViewModel);

    public com.oblara.ttfc.ui.viewmodel.MessagecardDetailViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * These overloads all delegate with DataBindingUtil.getDefaultComponent().
     */
    public static FragmentMessagecardDetailBinding inflate(LayoutInflater inflater ,  ViewGroup root , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMessagecardDetailBinding inflate(LayoutInflater inflater , ViewGroup root , boolean attachToRoot , Object component) {
        return (FragmentMessagecardDetailBinding)
            inflateInternal(inflater, R.layout.fragment_messagecard_detail, root, attachToRoot, component);
    }

    public static FragmentMessagecardDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static FragmentMessagecardDetailBinding inflate(LayoutInflater inflater , Object component) {
        // Inflates with no parent and without attaching; the caller must add the root view itself.
        return (FragmentMessagecardDetailBinding)
            inflateInternal(inflater, R.layout.fragment_messagecard_detail, null, false, component);
    }

    /**
     * Wraps an existing root view of this layout instead of inflating a new one.
     */
    public static FragmentMessagecardDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMessagecardDetailBinding bind(android.view.View view, Object component) {
    return (FragmentMessagecardDetailBinding)bind(component, view, R.layout.fragment_messagecard_detail);
  }
}
