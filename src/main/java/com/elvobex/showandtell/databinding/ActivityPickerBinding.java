/*
 * Gives typed, final references to the seven id-bearing views of the activity_picker layout, from
 * the app bar and toolbar to the search field, list and progress bar. The static inflate methods
 * create the view tree and binding together through ViewDataBinding.inflateInternal, while bind
 * wraps a view that already holds that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). ActivityPickerBindingImpl is the concrete subclass that
 * fills the fields.
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.elvobex.showandtell.R;

public abstract class ActivityPickerBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final EditText searchBar;

    @NonNull
    public final FrameLayout searchBox;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Protected so only subclasses build it; each view is assigned once and never changes for the
     * binding's life.
     */
    protected ActivityPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBarLayout, ImageView imageView2, ProgressBar progressBar,
            RecyclerView recyclerView, EditText searchBar, FrameLayout searchBox, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.imageView2 = imageView2;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.searchBar = searchBar;
        this.searchBox = searchBox;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null root, the inflated tree is added to root;
        // otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ActivityPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPickerBinding>inflateInternal(inflater, R.layout.activity_picker, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the result is detached and its root layout parameters are
        // not resolved against any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ActivityPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityPickerBinding>inflateInternal(inflater, R.layout.activity_picker, null, false, component);
    }

    public static ActivityPickerBinding bind(@NonNull View view) {
        // Looks up the binding for an already inflated activity_picker tree, keyed by that
        // layout's id, and casts it to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static ActivityPickerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPickerBinding)bind(component, view, R.layout.activity_picker);
    }
}
