// Stands in for com.theartofdev.edmodo.cropper.CropImageView of the Android-Image-Cropper library, which no
// registry serves: only the nested types the launcher uses (the crop view itself is not needed).
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

public final class CropImageView {
    private CropImageView() {
    }

    public enum Guidelines { OFF, ON_TOUCH, ON }

    public static class CropResult {
        private final Uri uri;
        private final Exception error;

        CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        /** Uri of the cropped image file. */
        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
