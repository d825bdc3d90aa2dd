/*
 * Draws a filled circle under a line of spanned text, centered between the line's left and right
 * edges and hanging just below its bottom.
 */
package app.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

public class CircleBackgroundSpan
        implements LineBackgroundSpan {

    private final float radius;
    private final int color;

    public CircleBackgroundSpan(float radius, int color) {
        this.radius = radius;
        this.color = color;
    }

    @Override
    public void drawBackground(
            Canvas canvas, Paint paint,
            int left, int right,
            int top, int baseline, int bottom,
            CharSequence text,
            int start, int end, int lineNumber)
    {
        int prevColor = paint.getColor();
        // A color of 0 keeps the paint's own color. Either way, the original color is restored
        // afterwards because the paint belongs to the caller.
        if (color != 0) { paint.setColor(color); }

        // Integer division happens before the conversion to float: left 0 and right 15 give x = 7,
        // not 7.5.
        float x = (left + right) / 2;
        canvas.drawCircle(x, radius + bottom, radius, paint);
        paint.setColor(prevColor);
    }
}
