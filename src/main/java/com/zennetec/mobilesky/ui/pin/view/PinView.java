package com.zennetec.mobilesky.ui.pin.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import anim.AnimIds;
import app.resources2.R;
import app.accessibility4.ViewUtils;

/**
 * A custom view which paints the PIN indicator i.e. a set of small colored circles
 * to notify the user how many digits they have entered so far.
 * These circles can be customized using:
 * <li>Number of digits in the PIN or the length of the list
 * <li>The mutual distance between circles in pixels
 * <li>The size of the circles in pixels
 * <li>The color of the circles
 */
public class PinView extends View {

    private Paint strokePaint;
    private Paint fillPaint;

    private int pinLength = 4;
    private int selectedIndex;
    private float strokeWidth;
    private float circleSize;
    private float spacing;

    /**
     * Starts with a single black entry.
     */
    private final List<Integer> colors = new ArrayList<>(Collections.singleton(Color.BLACK));

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    /**
     * Cycles through the colors by index. With two colors and pinLength 4, the circles go first,
     * second, first, second. An empty list makes the modulo divide by zero, so setColors needs at
     * least one color.
     */
    private int colorAt(int idx) {
        return colors.get(idx % colors.size());
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Defaults are given in dp and converted to pixels. XML attributes override them.
        circleSize = ViewUtils.dpToPx(context, 16.0F);
        spacing = ViewUtils.dpToPx(context, 16.0F);
        strokeWidth = ViewUtils.dpToPx(context, 2.0F);

        if (attrs != null) {
            // Load attributes
            final TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs, R.styleable.PinView, 0, 0);

            try {
                circleSize = a.getDimension(R.styleable.PinView_circleSize, circleSize);
                spacing = a.getDimension(R.styleable.PinView_spacing, spacing);
                strokeWidth = a.getDimension(R.styleable.PinView_strokeWidth, strokeWidth);
                pinLength = a.getInteger(R.styleable.PinView_pinLength, pinLength);
                // Read after pinLength so the bound check in setSelected uses the attribute's
                // length.
                setSelected(a.getInteger(R.styleable.PinView_selected, selectedIndex));
            } finally {
                a.recycle();
            }
        }

        // Built after the attributes so a stroke width from XML is used.
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
    }

    private int measureDimension(int size, int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        // EXACTLY takes the parent's size, AT_MOST the smaller of desired and allowed, UNSPECIFIED
        // the desired size.
        switch (specMode) {
            case MeasureSpec.EXACTLY:
                return specSize;
            case MeasureSpec.AT_MOST:
                return size < specSize ? size : specSize;
            case MeasureSpec.UNSPECIFIED:
            default:
                return size;
        }
    }

    /**
     * One circle plus a stroke width on each side. With 16 px circles and a 2 px stroke this is 20
     * px plus padding.
     */
    private float getMinHeight() {
        return getPaddingTop() + getPaddingBottom()
                + circleSize + 2 * strokeWidth;
    }

    /**
     * With pinLength 4, 16 px circles, a 2 px stroke and 16 px spacing: 4 × 20 + 3 × 16 = 128 px,
     * plus padding.
     */
    private float getMinWidth() {
        return getPaddingLeft() + getPaddingRight()
                + pinLength * (circleSize + 2 * strokeWidth)
                + (pinLength - 1) * spacing;
    }

    /**
     * Clear the PIN indicator i.e. remove all painted PIN digits and shake the view
     *
     * @param vibrate should the device vibrate?
     */
    public void clearWithFeedback(boolean vibrate) {
        // Only the fill count resets; pinLength and colors stay as they are.
        selectedIndex = 0;
        this.invalidate();

        if (vibrate) {
            // Make the device vibrate
            Vibrator v = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            if (v != null)
                v.vibrate(VibrationEffect.createOneShot(400, VibrationEffect.DEFAULT_AMPLITUDE));
        }

        // Shake the view
        Animation shaker = AnimationUtils.loadAnimation(getContext(), AnimIds.error_shake);
        // The shake runs whether or not the device vibrates.
        startAnimation(shaker);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The padding from the left edge.
        // Let the first circle start from there
        float startX = getPaddingLeft();
        // The padding from the top edge
        float startY = getPaddingTop();

        // With the same 16/2/16 px values, circle centres sit at padding + 10, 46, 82 and 118 px,
        // each drawn with radius 8.
        for (int i = 0; i < pinLength; i++) {
            // Center of the current circle: left padding, the circles and spacings
            // painted so far, half the circle size and the stroke width
            float currentX = startX
                    + circleSize / 2
                    + i * (circleSize + 2 * strokeWidth + spacing)
                    + strokeWidth;
            // y = startY + half the circle size + strokeWidth, the same for all circles
            float currentY = startY
                    + circleSize / 2
                    + strokeWidth;

            // Filled if already entered, stroked if not entered yet
            Paint paint = i < selectedIndex ? fillPaint : strokePaint;

            paint.setColor(colorAt(i));
            canvas.drawCircle(currentX, currentY, circleSize / 2, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The int casts truncate fractional pixels.
        int desiredWidth = (int) getMinWidth();
        int desiredHeight = (int) getMinHeight();

        int width = measureDimension(desiredWidth, widthMeasureSpec);
        int height = measureDimension(desiredHeight, heightMeasureSpec);

        setMeasuredDimension(width, height);
    }

    /**
     * Set the colors that should be displayed across all enter indicators.
     *
     * @param colors the new colors
     */
    public void setColors(int... colors) {
        this.colors.clear();
        for (int color : colors) this.colors.add(color);
        this.invalidate();
    }

    /**
     * Configure the length of the PIN (i.e. the number of digits).
     *
     * @param pinLength the new PIN length
     */
    public void setPinLength(int pinLength) {
        this.pinLength = pinLength;
        this.invalidate();
    }

    /**
     * Mark a number of enter indicators as "filled"
     *
     * @param index the number of indicators to fill
     */
    public void setSelected(int index) {
        // Counts above pinLength are ignored and the previous count stays. The view is redrawn
        // either way.
        if (index <= pinLength)
            this.selectedIndex = index;
        this.invalidate();
    }
}
