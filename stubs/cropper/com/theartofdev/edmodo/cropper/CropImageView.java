// Stand-in for Android-Image-Cropper's CropImageView, written from this app's calls: only its
// Guidelines enum, passed to CropImage.ActivityBuilder.setGuidelines.
package com.theartofdev.edmodo.cropper;

/**
 * Holds the crop options' types.
 */
public final class CropImageView {

    private CropImageView() {
    }

    /** When guidelines are drawn over the crop window. */
    public enum Guidelines {
        ON
    }
}
