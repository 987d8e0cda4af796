/*
 * Wraps the activity_showtell_detail layout as a data-binding object that exposes every view the
 * activity needs as a non-null public field, including two nested bindings for included layouts.
 * The static inflate and bind methods are the entry points: each either inflates the layout or
 * attaches to an existing view tree, then hands back an instance of the concrete subclass. The
 * protected constructor only stores the references it is given and registers the two nested
 * bindings as contained in this one. The layout declares no bindable variables, so after creation
 * the object is a fixed set of view handles.
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;

/**
 * Abstract, so callers obtain instances only through inflate or bind; the concrete subclass finds
 * the views and passes them up through the protected constructor.
 */
public abstract class ShowTellDetailActivtyBinding extends ViewDataBinding {
    @NonNull
    public final Button activateShowTell;

    @NonNull
    public final Button copyUrlToClipBoardBtn;

    @NonNull
    public final Button deleteShowTell;

    /**
     * Binding of an included layout rather than a plain view, so the views inside it are reached
     * through this object's own fields.
     */
    @NonNull
    public final EachShowtellDetailsLayoutBinding eachShowtellLayout;

    @NonNull
    public final EachShowtellSegmentViewBinding eachShowtellOptionsLayout;

    @NonNull
    public final ScrollView mainScrollView;

    @NonNull
    public final Button pushTemplateBtn;

    @NonNull
    public final AppCompatImageButton shareViaEmail;

    @NonNull
    public final AppCompatImageButton shareViaEmbedCode;

    @NonNull
    public final AppCompatImageButton shareViaFacebook;

    @NonNull
    public final AppCompatImageButton shareViaLinkedin;

    @NonNull
    public final AppCompatImageButton shareViaRXP;

    @NonNull
    public final AppCompatImageButton shareViaSMS;

    @NonNull
    public final AppCompatImageButton shareViaTumblr;

    @NonNull
    public final AppCompatImageButton shareViaTwitter;

    @NonNull
    public final AppCompatImageButton shareViaVDetail;

    @NonNull
    public final AppCompatImageButton shareViaWhatsapp;

    @NonNull
    public final AppCompatEditText shortURLEditText;

    @NonNull
    public final LinearLayout showTellDeleteActivateView;

    /**
     * Unlike most fields here, this toolbar is located by a tag in the layout rather than by an id
     * lookup; the subclass clears that tag after wiring it.
     */
    @NonNull
    public final LinearLayout showTellDetailsToolBar;

    @NonNull
    public final AppCompatImageView showTellQRcode;

    @NonNull
    public final AppCompatImageButton showTellQRcodeDownload;

    @NonNull
    public final Button sntSlingReportsBtn;

    @NonNull
    public final Button sntTemplateOptionsBtn;

    @NonNull
    public final Button updateShowTellBtn;

    @NonNull
    public final Button viewSNTBtn;

    /**
     * Parameters are positional and many share a type, for example eleven AppCompatImageButton
     * share buttons in a row, so passing two of them in swapped order still compiles but wires the
     * wrong view to each field.
     */
    protected ShowTellDetailActivtyBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button activateShowTell, Button copyUrlToClipBoardBtn,
        Button deleteShowTell, EachShowtellDetailsLayoutBinding eachShowtellLayout,
        EachShowtellSegmentViewBinding eachShowtellOptionsLayout, ScrollView mainScrollView,
        Button pushTemplateBtn, AppCompatImageButton shareViaEmail,
        AppCompatImageButton shareViaEmbedCode, AppCompatImageButton shareViaFacebook,
        AppCompatImageButton shareViaLinkedin, AppCompatImageButton shareViaRXP,
        AppCompatImageButton shareViaSMS, AppCompatImageButton shareViaTumblr,
        AppCompatImageButton shareViaTwitter, AppCompatImageButton shareViaVDetail,
        AppCompatImageButton shareViaWhatsapp, AppCompatEditText shortURLEditText,
        LinearLayout showTellDeleteActivateView, LinearLayout showTellDetailsToolBar,
        AppCompatImageView showTellQRcode, AppCompatImageButton showTellQRcodeDownload,
        Button sntSlingReportsBtn, Button sntTemplateOptionsBtn, Button updateShowTellBtn,
        Button viewSNTBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activateShowTell = activateShowTell;
        this.copyUrlToClipBoardBtn = copyUrlToClipBoardBtn;
        this.deleteShowTell = deleteShowTell;
        this.eachShowtellLayout = eachShowtellLayout;
        // Registers the included binding with this one as its container, so rebinds requested by
        // the child are routed through this binding; the options layout below gets the same
        // treatment.
        setContainedBinding(this.eachShowtellLayout);
        this.eachShowtellOptionsLayout = eachShowtellOptionsLayout;
        setContainedBinding(this.eachShowtellOptionsLayout);
        this.mainScrollView = mainScrollView;
        this.pushTemplateBtn = pushTemplateBtn;
        this.shareViaEmail = shareViaEmail;
        this.shareViaEmbedCode = shareViaEmbedCode;
        this.shareViaFacebook = shareViaFacebook;
        this.shareViaLinkedin = shareViaLinkedin;
        this.shareViaRXP = shareViaRXP;
        this.shareViaSMS = shareViaSMS;
        this.shareViaTumblr = shareViaTumblr;
        this.shareViaTwitter = shareViaTwitter;
        this.shareViaVDetail = shareViaVDetail;
        this.shareViaWhatsapp = shareViaWhatsapp;
        this.shortURLEditText = shortURLEditText;
        this.showTellDeleteActivateView = showTellDeleteActivateView;
        this.showTellDetailsToolBar = showTellDetailsToolBar;
        this.showTellQRcode = showTellQRcode;
        this.showTellQRcodeDownload = showTellQRcodeDownload;
        this.sntSlingReportsBtn = sntSlingReportsBtn;
        this.sntTemplateOptionsBtn = sntTemplateOptionsBtn;
        this.updateShowTellBtn = updateShowTellBtn;
        this.viewSNTBtn = viewSNTBtn;
    }

    /**
     * Uses the process-wide default binding component, which keeps callers off the deprecated
     * overload that takes a component explicitly.
     */
    @NonNull
    public static ShowTellDetailActivtyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Follows LayoutInflater rules: with attachToRoot true, the inflated tree is added to root,
     * which must then be non-null; with false, root, if given, only supplies layout parameters.
     */
    @Deprecated
    @NonNull
    public static ShowTellDetailActivtyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ShowTellDetailActivtyBinding>inflateInternal(inflater, R.layout.activity_showtell_detail, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller must place the returned root view itself, for example
     * through setContentView.
     */
    @NonNull
    public static ShowTellDetailActivtyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null root and attachToRoot false, so no parent layout parameters are applied to the
     * inflated root.
     */
    @Deprecated
    @NonNull
    public static ShowTellDetailActivtyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ShowTellDetailActivtyBinding>inflateInternal(inflater, R.layout.activity_showtell_detail, null, false, component);
    }

    /**
     * Attaches to a tree that is already inflated instead of creating views; the view should be
     * the root of activity_showtell_detail.
     */
    public static ShowTellDetailActivtyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShowTellDetailActivtyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id matching this class; any other layout id would yield a
        // binding of a different type.
        return (ShowTellDetailActivtyBinding)bind(component, view, R.layout.activity_showtell_detail);
    }
}
