package app.camera;

import android.graphics.Rect;

import v9.p_2;

public class FitPreviewSelector extends PreviewSizeSelector {
    /**
     * Maps any ratio to at least 1, so 0.5 and 2 both give 2. A ratio of 0 gives Infinity.
     */
    private static float clampRatio(float value) {
        return value < 1.0f ? 1.0f / value : value;
    }

    @Override
    protected float computeScore(p_2 preview, p_2 desired) {
        int previewWidth = preview.a;
        if (previewWidth > 0 && preview.b > 0) {
            float scaleX = clampRatio((previewWidth * 1.0f) / desired.a);
            float scaleY = clampRatio((preview.b * 1.0f) / desired.b);
            float areaRatio = 1.0f / scaleX / scaleY;
            float ratioPreview = preview.a * 1.0f;
            float ratioDesired = desired.a * 1.0f;
            // Aspect ratio mismatch is penalized with the third power
            float aspectRatio = clampRatio((ratioPreview / preview.b) / (ratioDesired / desired.b));
            // An aspect mismatch of 2 divides the score by 8.
            return areaRatio * (1.0f / aspectRatio / aspectRatio / aspectRatio);
        }
        return 0.0f;
    }

    @Override
    public Rect computeFrame(p_2 preview, p_2 desired) {
        // The frame is always the full desired size at the origin, whatever the preview.
        return new Rect(0, 0, desired.a, desired.b);
    }
}
