package app.camera;

import android.graphics.Rect;
import android.util.Log;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import v9.p_2;

public abstract class PreviewSizeSelector {
    private static final String TAG = "q";

    protected abstract float computeScore(p_2 size, p_2 size2);

    public abstract Rect computeFrame(p_2 size, p_2 size2);

    /**
     * Sorts the caller's list in place and returns that same list. A null desired size leaves the
     * order untouched. Each comparison scores both sizes again.
     */
    public List<p_2> sortByPreference(List<p_2> previewSizes, final p_2 desired) {
        if (desired == null) {
            return previewSizes;
        }
        // Highest score first
        Collections.sort(previewSizes, new Comparator<p_2>() {
            @Override
            public int compare(p_2 lhs, p_2 rhs) {
                float scoreLhs = PreviewSizeSelector.this.computeScore(lhs, desired);
                float scoreRhs = PreviewSizeSelector.this.computeScore(rhs, desired);
                return Float.compare(scoreRhs, scoreLhs);
            }
        });
        return previewSizes;
    }

    public p_2 chooseBest(List<p_2> previewSizes, p_2 desired) {
        List<p_2> preferenceOrder = sortByPreference(previewSizes, desired);
        String str = TAG;
        Log.i(str, "Viewfinder size: " + desired);
        Log.i(str, "Preview in order of preference: " + preferenceOrder);
        // An empty list throws IndexOutOfBoundsException here, so callers must pass at least one
        // size.
        return preferenceOrder.get(0);
    }
}
