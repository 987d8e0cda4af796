/*
 * Callback contract through which a crop step reports success, cancellation or failure.
 */
package com.elvobex.showandtell.listeners;

public interface CropListener {
    void onCropSuccess(Object data);
    void onCropCancel();
    void onCropFailure(Object data);
}
