// Stand-in for the com.dlazaro66.qrcodereaderview library's QRCodeReaderView (not served by any registry): a plain stand-in for the QR camera.
package com.dlazaro66.qrcodereaderview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * Has no camera: frames are handed in through decode(Bitmap), which reads them with zxing and
 * reports a found code to the listener while the camera is started and decoding is enabled.
 */
public class QRCodeReaderView extends View {

    private OnQRCodeReadListener listener;
    private boolean decodingEnabled = true, previewing, torch;

    public QRCodeReaderView(Context context) {
        super(context);
    }

    public QRCodeReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnQRCodeReadListener(OnQRCodeReadListener listener) {
        this.listener = listener;
    }

    public void setQRDecodingEnabled(boolean decodingEnabled) {
        this.decodingEnabled = decodingEnabled;
    }

    /** No lens to focus. */
    public void setAutofocusInterval(long autofocusIntervalInMs) {
    }

    /** There is only one camera. */
    public void setBackCamera() {
    }

    public void setTorchEnabled(boolean enabled) {
        torch = enabled;
        invalidate();
    }

    public void startCamera() {
        previewing = true;
        invalidate();
    }

    public void stopCamera() {
        previewing = false;
        invalidate();
    }

    /**
     * Reads one camera frame. Returns whether a code was found and reported; the points are scaled
     * from the frame to this view.
     */
    public boolean decode(Bitmap frame) {
        if (!previewing || !decodingEnabled || listener == null)
            return false;
        int width = frame.getWidth(), height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        Result result;
        try {
            result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels))));
        } catch (ReaderException e) {
            return false;
        }
        float sx = getWidth() > 0 ? (float) getWidth() / width : 1, sy = getHeight() > 0 ? (float) getHeight() / height : 1;
        ResultPoint[] found = result.getResultPoints();
        PointF[] points = new PointF[found.length];
        for (int i = 0; i < found.length; i++)
            points[i] = new PointF(found[i].getX() * sx, found[i].getY() * sy);
        listener.onQRCodeRead(result.getText(), points);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(!previewing ? Color.DKGRAY : torch ? 0xFF8A8A5C : 0xFF3C4A56);
    }

    public interface OnQRCodeReadListener {
        void onQRCodeRead(String text, PointF[] points);
    }
}
