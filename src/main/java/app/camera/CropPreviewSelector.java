/*
 * Scores preview sizes for a viewfinder that is filled by scaling the preview until it covers the
 * viewfinder and cropping the overflow, and centers the scaled preview on it.
 */
package app.camera;

import android.graphics.Rect;
import android.util.Log;

import com.journeyapps.barcodescanner.Size;

public class CropPreviewSelector extends PreviewSizeSelector {
    private static final String TAG = "n";

    @Override
    protected float computeScore(Size preview, Size desired) {
        if (preview.width > 0 && preview.height > 0) {
            Size scaledPreview = preview.scaleCrop(desired);
            // Example for a desired 960x540: a 480x270 preview gives scale 2, which becomes
            // 0.5^1.1 ≈ 0.466, so it ranks below a 1920x1080 preview at 0.5.
            float scale = (scaledPreview.width * 1.0f) / preview.width;
            // Scaling up is penalized more than scaling down
            if (scale > 1.0f) {
                scale = (float) Math.pow(1.0f / scale, 1.1d);
            }
            // area is at least 1 because the scaled preview covers desired, and its cube divides
            // the score.
            float area = ((scaledPreview.width * 1.0f) / desired.width) * ((scaledPreview.height * 1.0f) / desired.height);
            return scale * (1.0f / area / area / area);
        }
        return 0.0f;
    }

    @Override
    public Rect computeFrame(Size preview, Size desired) {
        Size scaledPreview = preview.scaleCrop(desired);
        String str = TAG;
        Log.i(str, "Preview: " + preview + "; Scaled: " + scaledPreview + "; Want: " + desired);
        // Half the overflow goes to each side, so the rect is centered and starts at negative
        // offsets.
        int dx = (scaledPreview.width - desired.width) / 2;
        int dy = (scaledPreview.height - desired.height) / 2;
        return new Rect(-dx, -dy, scaledPreview.width - dx, scaledPreview.height - dy);
    }
}
