// Stand-in for the com.rxprismhs.cameraview library's CameraListener (not served by any registry).
package com.rxprismhs.cameraview;

import java.io.File;

/**
 * Receives what CameraView captures, on the main thread.
 */
public abstract class CameraListener {

    /** A JPEG of the current preview. */
    public void onPictureTaken(byte[] jpeg) {
    }

    /** The finished recording, written to the file given to startCapturingVideo. */
    public void onVideoTaken(File video) {
    }

    /** Device rotation in degrees: 0, 90, 180 or 270. */
    public void onOrientationChanged(int orientation) {
    }
}
