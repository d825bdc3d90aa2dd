/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
 * only the members that this tree's chart files call, written from those callers.
 */
package com.github.mikephil.charting.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;

/** Text measuring and drawing helpers of the charts. */
public abstract class Utils {
    private static DisplayMetrics sMetrics;

    /** The smallest positive float: below it a value counts as zero. */
    public static final float FLOAT_EPSILON = Float.intBitsToFloat(1);

    public static final double DEG2RAD = Math.PI / 180.0;

    public static final float FDEG2RAD = (float) Math.PI / 180.f;

    public static void init(Context context) { sMetrics = context.getResources().getDisplayMetrics(); }

    public static float convertDpToPixel(float dp) { return sMetrics == null ? dp : dp * sMetrics.density; }

    public static float convertPixelsToDp(float px) { return sMetrics == null ? px : px / sMetrics.density; }

    public static int calcTextWidth(Paint paint, String demoText) { return (int) paint.measureText(demoText); }

    public static int calcTextHeight(Paint paint, String demoText) {
        Rect r = new Rect();
        paint.getTextBounds(demoText, 0, demoText.length(), r);
        return r.height();
    }

    public static FSize calcTextSize(Paint paint, String demoText) {
        Rect r = new Rect();
        paint.getTextBounds(demoText, 0, demoText.length(), r);
        return FSize.getInstance(r.width(), r.height());
    }

    /** The size of the box that holds a w x h rectangle turned by [degrees]. */
    public static FSize getSizeOfRotatedRectangleByDegrees(float rectangleWidth, float rectangleHeight, float degrees) {
        double radians = Math.toRadians(degrees);
        float cos = (float) Math.abs(Math.cos(radians));
        float sin = (float) Math.abs(Math.sin(radians));
        return FSize.getInstance(rectangleWidth * cos + rectangleHeight * sin, rectangleWidth * sin + rectangleHeight * cos);
    }

    /** Draws an x axis label at (x, y), placed by the relative [anchor] of its size and turned by [angleDegrees]. */
    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint, MPPointF anchor, float angleDegrees) {
        if (c == null || text == null) return;
        Paint.Align saved = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.LEFT);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        float ax = anchor == null ? 0f : anchor.x;
        float ay = anchor == null ? 0f : anchor.y;
        float drawX = -bounds.left - bounds.width() * ax;
        float drawY = -bounds.top - bounds.height() * ay;
        c.save();
        c.translate(x, y);
        if (angleDegrees != 0f) c.rotate(angleDegrees);
        c.drawText(text, drawX, drawY, paint);
        c.restore();
        paint.setTextAlign(saved);
    }
}
