/*
 * Wraps the activity_sling_report_details layout as a binding object whose public fields expose
 * buttons, text views, an EmptyRecyclerViewNew list, the containers around them and one nested
 * binding for an included info view. Instances come only from the static inflate and bind methods,
 * which pass this layout's id to the library and return the concrete subclass. The constructor
 * stores each reference, and only the included binding is registered as contained, since it is the
 * only nested binding here.
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;
import com.elvobex.showandtell.views.EmptyRecyclerViewNew;

public abstract class SlingReportDetailsBinding extends ViewDataBinding {
    @NonNull
    public final Button activityReportBtn;

    @NonNull
    public final TextView asOnDateView;

    @NonNull
    public final Button ctaCopyReportBtn;

    @NonNull
    public final Button ctaEmailBtn;

    /**
     * Declared as the app's own EmptyRecyclerViewNew class, so the layout must use that exact
     * class at this id for the subclass's cast to succeed.
     */
    @NonNull
    public final EmptyRecyclerViewNew detailReportsRecyclerView;

    @NonNull
    public final TextView directReportEmptyView;

    @NonNull
    public final RelativeLayout directReportListLayout;

    @NonNull
    public final ImageButton infoIcon;

    @NonNull
    public final LinearLayout performanceViewCTALayout;

    @NonNull
    public final Button slideReportBtn;

    /**
     * Nested binding of an included layout; its inner views are reached through this object rather
     * than as fields here.
     */
    @NonNull
    public final ContentInfoViewBinding slingDetailsInfoView;

    @NonNull
    public final TextView teamReportTitleTV;

    /**
     * Positional parameters in which several types repeat, such as four Buttons and three
     * TextViews, so an argument order that differs from the subclass's still compiles but wires
     * the wrong view to each field.
     */
    protected SlingReportDetailsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button activityReportBtn, TextView asOnDateView,
        Button ctaCopyReportBtn, Button ctaEmailBtn,
        EmptyRecyclerViewNew detailReportsRecyclerView, TextView directReportEmptyView,
        RelativeLayout directReportListLayout, ImageButton infoIcon,
        LinearLayout performanceViewCTALayout, Button slideReportBtn,
        ContentInfoViewBinding slingDetailsInfoView, TextView teamReportTitleTV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityReportBtn = activityReportBtn;
        this.asOnDateView = asOnDateView;
        this.ctaCopyReportBtn = ctaCopyReportBtn;
        this.ctaEmailBtn = ctaEmailBtn;
        this.detailReportsRecyclerView = detailReportsRecyclerView;
        this.directReportEmptyView = directReportEmptyView;
        this.directReportListLayout = directReportListLayout;
        this.infoIcon = infoIcon;
        this.performanceViewCTALayout = performanceViewCTALayout;
        this.slideReportBtn = slideReportBtn;
        this.slingDetailsInfoView = slingDetailsInfoView;
        // Registered so that rebinds requested by the included view are routed through this
        // binding; no other field needs this because the rest are plain views.
        setContainedBinding(this.slingDetailsInfoView);
        this.teamReportTitleTV = teamReportTitleTV;
    }

    @NonNull
    public static SlingReportDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Standard LayoutInflater behaviour: root supplies layout parameters, and attachToRoot decides
     * whether the inflated tree is added to it.
     */
    @Deprecated
    @NonNull
    public static SlingReportDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SlingReportDetailsBinding>inflateInternal(inflater, R.layout.activity_sling_report_details, root, attachToRoot, component);
    }

    @NonNull
    public static SlingReportDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the root view is returned detached for the caller to place.
     */
    @Deprecated
    @NonNull
    public static SlingReportDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<SlingReportDetailsBinding>inflateInternal(inflater, R.layout.activity_sling_report_details, null, false, component);
    }

    public static SlingReportDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Attaches to an existing tree; the cast is valid only when this layout id resolves to this
     * binding type.
     */
    @Deprecated
    public static SlingReportDetailsBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (SlingReportDetailsBinding)bind(component, view, R.layout.activity_sling_report_details);
    }
}
