/*
 * Wraps the activity_slide_reports layout as a binding object that exposes a scroll view plus
 * three nested bindings for included layouts. Instances come only from the static inflate and bind
 * methods, which delegate to the library with this layout's id and return the concrete subclass.
 * The constructor stores each reference and registers the three included bindings as contained in
 * this one, so rebinds start from this parent.
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;

public abstract class SlideReportsActivityBinding extends ViewDataBinding {
    @NonNull
    public final TokenActivityViewBinding activityReportView;

    @NonNull
    public final ScrollView mainScrollView;

    @NonNull
    public final ContentInfoViewBinding slideActivityInfoView;

    @NonNull
    public final TokenReportViewBinding slideReportView;

    /**
     * Arguments are positional and must follow this order exactly; the subclass passes slot 4
     * first and slot 3 last.
     */
    protected SlideReportsActivityBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TokenActivityViewBinding activityReportView, ScrollView mainScrollView,
        ContentInfoViewBinding slideActivityInfoView, TokenReportViewBinding slideReportView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityReportView = activityReportView;
        // Each included binding is registered as contained, while mainScrollView is a plain view
        // and needs no registration.
        setContainedBinding(this.activityReportView);
        this.mainScrollView = mainScrollView;
        this.slideActivityInfoView = slideActivityInfoView;
        setContainedBinding(this.slideActivityInfoView);
        this.slideReportView = slideReportView;
        setContainedBinding(this.slideReportView);
    }

    @NonNull
    public static SlideReportsActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing attachToRoot true with a null root breaks LayoutInflater's rule, since there is no
     * parent to add the inflated tree to.
     */
    @Deprecated
    @NonNull
    public static SlideReportsActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SlideReportsActivityBinding>inflateInternal(inflater, R.layout.activity_slide_reports, root, attachToRoot, component);
    }

    @NonNull
    public static SlideReportsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached, with a null root and false for attaching, so the caller is responsible
     * for placing the returned root view.
     */
    @Deprecated
    @NonNull
    public static SlideReportsActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<SlideReportsActivityBinding>inflateInternal(inflater, R.layout.activity_slide_reports, null, false, component);
    }

    public static SlideReportsActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only while R.layout.activity_slide_reports maps to this binding class.
     */
    @Deprecated
    public static SlideReportsActivityBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (SlideReportsActivityBinding)bind(component, view, R.layout.activity_slide_reports);
    }
}
