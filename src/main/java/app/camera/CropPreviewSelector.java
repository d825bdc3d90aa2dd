package app.camera;

import android.graphics.Rect;
import android.util.Log;

import v9.p_2;

public class CropPreviewSelector extends PreviewSizeSelector {
    private static final String TAG = "n";

    @Override
    protected float computeScore(p_2 preview, p_2 desired) {
        // A size with a non-positive a or b scores 0, so it never outranks a size with a positive
        // score.
        if (preview.a > 0 && preview.b > 0) {
            p_2 scaledPreview = preview.d(desired);
            float scale = (scaledPreview.a * 1.0f) / preview.a;
            // Scaling up is penalized more than scaling down
            if (scale > 1.0f) {
                // Upscaling by 2 gives (1/2)^1.1 ≈ 0.467, while downscaling by 2 keeps 0.5.
                scale = (float) Math.pow(1.0f / scale, 1.1d);
            }
            float area = ((desired.a * 1.0f) / scaledPreview.a) * ((desired.b * 1.0f) / scaledPreview.b);
            // The scale factor is divided by the cube of the area ratio.
            return scale * (1.0f / area / area / area);
        }
        return 0.0f;
    }

    @Override
    public Rect computeFrame(p_2 preview, p_2 desired) {
        p_2 scaledPreview = preview.d(desired);
        String str = TAG;
        Log.i(str, "Preview: " + preview + "; Scaled: " + scaledPreview + "; Want: " + desired);
        // Centers the scaled size over the desired one. With a of 1200 against 1000, dx is 100 and
        // the rect spans -100 to 1100. Integer division drops half a pixel on odd differences.
        int dx = (scaledPreview.a - desired.a) / 2;
        int dy = (scaledPreview.b - desired.b) / 2;
        return new Rect(-dx, -dy, scaledPreview.a - dx, scaledPreview.b - dy);
    }
}
