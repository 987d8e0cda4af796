/*
 * Shows a camera QR scanner and returns an accepted code to the caller as the "shortURL" extra
 * with RESULT_OK, or RESULT_CANCELED when the user backs out. On create it checks the camera
 * permission: if it is already held the reader is built at once, otherwise it is requested and the
 * reader is built from onRequestPermissionsResult only when granted. A read turns decoding off,
 * draws the detected points and, after 2000 ms, checks the text with Utility.isVDetailQRCode; a
 * rejected code clears the points and turns decoding back on so scanning continues.
 * qrcodeViewBinding stays null until the reader is built, so onResume and onPause check it before
 * starting or stopping the camera.
 */
package com.elvobex.showandtell;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.google.android.material.snackbar.Snackbar;
import com.elvobex.showandtell.databinding.QrcodeViewBinding;
import com.elvobex.showandtell.databinding.ScanActivityBinding;
import com.elvobex.showandtell.utilities.Utility;

public class ScanActivity extends ShowTellBaseActivity<ScanActivityBinding> implements ActivityCompat.OnRequestPermissionsResultCallback, QRCodeReaderView.OnQRCodeReadListener {

    /**
     * Binding of the reader layout; null until initQRCodeReaderView runs, which needs the camera
     * permission to be held.
     */
    private QrcodeViewBinding qrcodeViewBinding;
    /**
     * Request code passed with the camera request and matched in onRequestPermissionsResult to
     * recognise that answer.
     */
    private static final int MY_PERMISSION_REQUEST_CAMERA = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarTitle(getString(R.string.scan_qrcode));
        setBackButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The scanner view is not built here directly, because starting the camera without the
        // permission would fail.
        checkForPermissions();
    }

    private void checkForPermissions() {
        int permission = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.CAMERA);
        if (permission == PackageManager.PERMISSION_GRANTED) {
            initQRCodeReaderView();
        } else {
            requestCameraPermission();
        }
    }

    /**
     * Reporting RESULT_CANCELED lets the caller tell a backed-out scan from one that returned a
     * code.
     */
    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }


    @Override
    public void onQRCodeRead(final String text, PointF[] points) {
        // Decoding is switched off first so no further reads arrive during the 2000 ms pause
        // below.
        qrcodeViewBinding.qrdecoderview.setQRDecodingEnabled(false);
        mBinding.pointsOverlay.setPoints(points);
        // The delay keeps the detected points on screen for 2 seconds before the code is accepted
        // or rejected.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                goToAddPhotoScreen(text);
            }
        }, 2000);
    }

    /**
     * On a rejected code the screen stays open: points are cleared, decoding is re-enabled and an
     * error toast is shown.
     */
    private void goToAddPhotoScreen(String returnQRCodeValue) {
        if (Utility.isVDetailQRCode(returnQRCodeValue)) {
            setResult(Activity.RESULT_OK, new Intent().putExtra("shortURL", returnQRCodeValue));
            finish();
        } else {
            mBinding.pointsOverlay.setPoints(null);
            qrcodeViewBinding.qrdecoderview.setQRDecodingEnabled(true);
            displayShortToast(getString(R.string.scan_qrcode_error_msg));
        }
    }

    /**
     * Inflates the reader layout without a parent, wires this activity as the read listener, then
     * attaches it to qrdecoderviewContainer and starts the back camera, refocusing every 2000 ms.
     */
    private void initQRCodeReaderView() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.qrcode_view, null);
        qrcodeViewBinding = DataBindingUtil.bind(view);
        qrcodeViewBinding.qrdecoderview.setAutofocusInterval(2000L);
        qrcodeViewBinding.qrdecoderview.setOnQRCodeReadListener(this);
        qrcodeViewBinding.qrdecoderview.setBackCamera();
        // The label names the action the next tap performs: unchecked reads "ON Flashlight",
        // checked reads "Off Flashlight".
        mBinding.flashlightCheckbox.setText((mBinding.flashlightCheckbox.isChecked() ? "Off" : "ON") + " Flashlight");
        mBinding.flashlightCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                qrcodeViewBinding.qrdecoderview.setTorchEnabled(isChecked);
                mBinding.flashlightCheckbox.setText((isChecked ? "Off" : "ON") + " Flashlight");
            }
        });

        // bringToFront moves each view to the top of its parent in turn, so the order matters and
        // cameraScanFrame ends up topmost.
        mBinding.resultTextView.bringToFront();
        mBinding.flashlightCheckbox.bringToFront();
        mBinding.scannerOverlay.bringToFront();
        mBinding.pointsOverlay.bringToFront();
        mBinding.cameraScanFrame.bringToFront();

        mBinding.qrdecoderviewContainer.addView(qrcodeViewBinding.getRoot());
        qrcodeViewBinding.qrdecoderview.startCamera();
    }

    /**
     * When a rationale is due, an indefinite Snackbar waits for OK before requesting; otherwise
     * the request goes out at once with a short notice.
     */
    private void requestCameraPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.CAMERA)) {
            Snackbar.make(mBinding.scanCodeLayout, "Camera access is required to scan the QR code.",
                    Snackbar.LENGTH_INDEFINITE).setAction("OK", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityCompat.requestPermissions(ScanActivity.this, new String[]{Manifest.permission.CAMERA},
                            MY_PERMISSION_REQUEST_CAMERA);
                }
            }).show();
        } else {
            Snackbar.make(mBinding.scanCodeLayout, "Permission is not available. Requesting camera permission.",
                    Snackbar.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSION_REQUEST_CAMERA);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The guard covers the case where permission was never granted, so there is no reader to
        // start.
        if (qrcodeViewBinding != null && qrcodeViewBinding.qrdecoderview != null) {
            qrcodeViewBinding.qrdecoderview.startCamera();
            mBinding.pointsOverlay.setPoints(null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (qrcodeViewBinding != null && qrcodeViewBinding.qrdecoderview != null) {
            // Stale points are cleared before the camera stops so they are not shown on return.
            mBinding.pointsOverlay.setPoints(null);
            qrcodeViewBinding.qrdecoderview.stopCamera();
        }
    }

    /**
     * Callback received when a permissions request has been completed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MY_PERMISSION_REQUEST_CAMERA) {
            // Granted only when exactly one result arrives and it is PERMISSION_GRANTED; on denial
            // no reader is built and the screen stays without a camera view.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Snackbar.make(mBinding.scanCodeLayout, "Camera permission was granted.",
                        Snackbar.LENGTH_SHORT).show();
                initQRCodeReaderView();
            } else {
                Snackbar.make(mBinding.scanCodeLayout, "Camera permission request was denied.",
                        Snackbar.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public int getActivityLayout() {
        return R.layout.activity_scan;
    }

    @Override
    public int getToolbarViewId() {
        return R.id.commonToolBar;
    }
}
