/*
 * Gives typed, final references to fifteen views of the activity_capture_photo layout: a camera
 * view, a photo grid RecyclerView, several image buttons and text views, and the layouts that
 * contain them. The static inflate methods build the tree through ViewDataBinding.inflateInternal,
 * and bind wraps a tree already inflated from this layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). CapturePhotoActivityBindingImpl is the subclass that
 * fills the fields.
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvobex.showandtell.R;
import com.rxprismhs.cameraview.CameraView;

public abstract class CapturePhotoActivityBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView addPhotoGridview;

    @NonNull
    public final RelativeLayout addPhotoGridviewLayout;

    @NonNull
    public final LinearLayout badgeNumberLayout;

    @NonNull
    public final TextView badgeNumberTextView;

    @NonNull
    public final RelativeLayout cameraControlsLayout;

    @NonNull
    public final ImageButton captureImageSessionIcon;

    @NonNull
    public final RelativeLayout capturePhotoBottomControlsView;

    /**
     * The subclass casts its slot to this class, so the layout must declare this view type or a
     * subclass of it.
     */
    @NonNull
    public final CameraView capturePhotoCamera;

    @NonNull
    public final ImageButton capturePhotoIcon;

    @NonNull
    public final TextView capturePhotoProceedText;

    @NonNull
    public final ImageButton captureVideoSessionIcon;

    @NonNull
    public final ImageButton galleryIcon;

    @NonNull
    public final TextView noPhotosEmptyView;

    @NonNull
    public final ImageButton saveShowTellSessionIcon;

    /**
     * Unlike the other fields, this view has its tag cleared by the subclass during construction.
     */
    @NonNull
    public final LinearLayout transparentHeaderView;

    /**
     * Takes fifteen views in alphabetical order of field name; subclasses must pass them in
     * exactly this order, since several share a type and a swap would still compile.
     */
    protected CapturePhotoActivityBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView addPhotoGridview,
            RelativeLayout addPhotoGridviewLayout, LinearLayout badgeNumberLayout,
            TextView badgeNumberTextView, RelativeLayout cameraControlsLayout,
            ImageButton captureImageSessionIcon, RelativeLayout capturePhotoBottomControlsView,
            CameraView capturePhotoCamera, ImageButton capturePhotoIcon,
            TextView capturePhotoProceedText, ImageButton captureVideoSessionIcon,
            ImageButton galleryIcon, TextView noPhotosEmptyView,
            ImageButton saveShowTellSessionIcon, LinearLayout transparentHeaderView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addPhotoGridview = addPhotoGridview;
        this.addPhotoGridviewLayout = addPhotoGridviewLayout;
        this.badgeNumberLayout = badgeNumberLayout;
        this.badgeNumberTextView = badgeNumberTextView;
        this.cameraControlsLayout = cameraControlsLayout;
        this.captureImageSessionIcon = captureImageSessionIcon;
        this.capturePhotoBottomControlsView = capturePhotoBottomControlsView;
        this.capturePhotoCamera = capturePhotoCamera;
        this.capturePhotoIcon = capturePhotoIcon;
        this.capturePhotoProceedText = capturePhotoProceedText;
        this.captureVideoSessionIcon = captureVideoSessionIcon;
        this.galleryIcon = galleryIcon;
        this.noPhotosEmptyView = noPhotosEmptyView;
        this.saveShowTellSessionIcon = saveShowTellSessionIcon;
        this.transparentHeaderView = transparentHeaderView;
    }

    @NonNull
    public static CapturePhotoActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true with a non-null root adds the new tree to root; false only borrows
        // root's layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static CapturePhotoActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CapturePhotoActivityBinding>inflateInternal(inflater, R.layout.activity_capture_photo, root, attachToRoot, component);
    }

    @NonNull
    public static CapturePhotoActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent at all, so the tree comes back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static CapturePhotoActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<CapturePhotoActivityBinding>inflateInternal(inflater, R.layout.activity_capture_photo, null, false, component);
    }

    public static CapturePhotoActivityBinding bind(@NonNull View view) {
        // Finds the binding for a tree already inflated from activity_capture_photo and casts it
        // to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static CapturePhotoActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (CapturePhotoActivityBinding)bind(component, view, R.layout.activity_capture_photo);
    }
}
