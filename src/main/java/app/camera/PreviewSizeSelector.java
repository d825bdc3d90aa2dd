/*
 * Base for choosing a preview size: a subclass supplies the score and the frame, and this class
 * orders candidates by descending score and picks the first.
 */
package app.camera;

import android.graphics.Rect;
import android.util.Log;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.journeyapps.barcodescanner.Size;

public abstract class PreviewSizeSelector {
    private static final String TAG = "q";

    protected abstract float computeScore(Size size, Size size2);

    public abstract Rect computeFrame(Size size, Size size2);

    public List<Size> sortByPreference(List<Size> previewSizes, final Size desired) {
        if (desired == null) {
            return previewSizes;
        }
        // Highest score first
        Collections.sort(previewSizes, new Comparator<Size>() {
            @Override
            public int compare(Size lhs, Size rhs) {
                float scoreLhs = PreviewSizeSelector.this.computeScore(lhs, desired);
                float scoreRhs = PreviewSizeSelector.this.computeScore(rhs, desired);
                return Float.compare(scoreRhs, scoreLhs);
            }
        });
        return previewSizes;
    }

    public Size chooseBest(List<Size> previewSizes, Size desired) {
        List<Size> preferenceOrder = sortByPreference(previewSizes, desired);
        String str = TAG;
        Log.i(str, "Viewfinder size: " + desired);
        Log.i(str, "Preview in order of preference: " + preferenceOrder);
        // Throws IndexOutOfBoundsException on an empty list; with a null desired size the list
        // stays in input order.
        return preferenceOrder.get(0);
    }
}
