/*
 * Abstract binding for the progress status layout. It exposes final references to the progress
 * bar, the status text, a LinearLayout of controls, and the cancel, done and retry buttons. Each
 * static inflate or bind call ends in ViewDataBinding with R.layout.progress_bar_status, and the
 * short overloads fill in DataBindingUtil.getDefaultComponent(). A subclass locates the views and
 * passes them in.
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;

public abstract class ProgressBarStatusBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout buttonControlsView;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button doneButton;
    @NonNull
    public final ProgressBar progressBarStatus;
    @NonNull
    public final TextView progressBarText;
    @NonNull
    public final Button retryButton;

    /**
     * Views are assigned by position. Swapping any two of the three Button arguments compiles but
     * wires the wrong button to each field.
     */
    protected ProgressBarStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout buttonControlsView, Button cancelButton, Button doneButton,
        ProgressBar progressBarStatus, TextView progressBarText, Button retryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonControlsView = buttonControlsView;
        this.cancelButton = cancelButton;
        this.doneButton = doneButton;
        this.progressBarStatus = progressBarStatus;
        this.progressBarText = progressBarText;
        this.retryButton = retryButton;
    }

    @NonNull
    public static ProgressBarStatusBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the view is added to root; otherwise root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProgressBarStatusBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ProgressBarStatusBinding>inflateInternal(inflater, R.layout.progress_bar_status, root, attachToRoot, component);
    }

    @NonNull
    public static ProgressBarStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProgressBarStatusBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the inflated root's layout parameters are not resolved
        // against any container.
        return ViewDataBinding.<ProgressBarStatusBinding>inflateInternal(inflater, R.layout.progress_bar_status, null, false, component);
    }

    public static ProgressBarStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProgressBarStatusBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of a progress_bar_status layout, and the returned
        // binding is cast to this type.
        return (ProgressBarStatusBinding)bind(component, view, R.layout.progress_bar_status);
    }
}
