/*
 * Abstract binding for the generic progress layout, holding final typed references to its progress
 * bar, two text views and cancel button. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.progress_bar_generic. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). A subclass locates the
 * views and passes them to the constructor.
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;

public abstract class ProgressBarGenericBinding extends ViewDataBinding {
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final ProgressBar progressBarStatus;
    @NonNull
    public final TextView progressBarText;
    @NonNull
    public final TextView progressTargetText;

    /**
     * The fields are final and set only here. Parameters are assigned by position, so swapping the
     * two TextView arguments compiles yet points each field at the wrong view.
     */
    protected ProgressBarGenericBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button cancelButton, ProgressBar progressBarStatus, TextView progressBarText,
        TextView progressTargetText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.progressBarStatus = progressBarStatus;
        this.progressBarText = progressBarText;
        this.progressTargetText = progressTargetText;
    }

    @NonNull
    public static ProgressBarGenericBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProgressBarGenericBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ProgressBarGenericBinding>inflateInternal(inflater, R.layout.progress_bar_generic, root, attachToRoot, component);
    }

    @NonNull
    public static ProgressBarGenericBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProgressBarGenericBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attachment, so the root's layout parameters are not
        // resolved against any container.
        return ViewDataBinding.<ProgressBarGenericBinding>inflateInternal(inflater, R.layout.progress_bar_generic, null, false, component);
    }

    public static ProgressBarGenericBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProgressBarGenericBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of a progress_bar_generic layout, and the returned
        // binding is cast to this type.
        return (ProgressBarGenericBinding)bind(component, view, R.layout.progress_bar_generic);
    }
}
