/*
 * Abstract binding for the QR code layout, holding one final reference to a QRCodeReaderView from
 * the qrcodereaderview library. Its inflate and bind overloads all resolve to
 * R.layout.qrcode_view. The shorter overloads supply DataBindingUtil.getDefaultComponent().
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.elvobex.showandtell.R;

public abstract class QrcodeViewBinding extends ViewDataBinding {
    @NonNull
    public final QRCodeReaderView qrdecoderview;

    protected QrcodeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        QRCodeReaderView qrdecoderview) {
        super(_bindingComponent, _root, _localFieldCount);
        // Set once here; a subclass supplies the reader view found in the inflated layout.
        this.qrdecoderview = qrdecoderview;
    }

    @NonNull
    public static QrcodeViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the view is added to root or whether root only gives layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static QrcodeViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<QrcodeViewBinding>inflateInternal(inflater, R.layout.qrcode_view, root, attachToRoot, component);
    }

    @NonNull
    public static QrcodeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static QrcodeViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent, so nothing is attached and no container's layout parameters
        // apply.
        return ViewDataBinding.<QrcodeViewBinding>inflateInternal(inflater, R.layout.qrcode_view, null, false, component);
    }

    public static QrcodeViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QrcodeViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of a qrcode_view layout, and the result is cast to
        // this type.
        return (QrcodeViewBinding)bind(component, view, R.layout.qrcode_view);
    }
}
