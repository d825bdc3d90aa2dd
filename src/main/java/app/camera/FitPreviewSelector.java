/*
 * Scores preview sizes for a viewfinder that shows the whole preview stretched to its exact
 * bounds, penalizing size and aspect-ratio differences in either direction.
 */
package app.camera;

import android.graphics.Rect;

import com.journeyapps.barcodescanner.Size;

public class FitPreviewSelector extends PreviewSizeSelector {
    private static float clampRatio(float value) {
        // Folds a ratio to be at least 1, so 0.5 and 2 count as the same distance.
        return value < 1.0f ? 1.0f / value : value;
    }

    @Override
    protected float computeScore(Size preview, Size desired) {
        int previewWidth = preview.width;
        if (previewWidth > 0 && preview.height > 0) {
            float scaleX = clampRatio((previewWidth * 1.0f) / desired.width);
            float scaleY = clampRatio((preview.height * 1.0f) / desired.height);
            // Example: 1280x720 against 1920x1080 gives 1.5 on each axis and equal aspect, so the
            // score is 1/2.25 ≈ 0.444.
            float areaRatio = 1.0f / scaleX / scaleY;
            float ratioPreview = preview.width * 1.0f;
            float ratioDesired = desired.width * 1.0f;
            // Aspect ratio mismatch is penalized with the third power
            float aspectRatio = clampRatio((ratioPreview / preview.height) / (ratioDesired / desired.height));
            return areaRatio * (1.0f / aspectRatio / aspectRatio / aspectRatio);
        }
        return 0.0f;
    }

    @Override
    public Rect computeFrame(Size preview, Size desired) {
        return new Rect(0, 0, desired.width, desired.height);
    }
}
