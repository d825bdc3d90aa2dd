/*
 * Stand-in for Jay-Goo's RangeSeekBar (com.jaygoo.widget, not served on Maven Central): a slider
 * with a left and a right thumb between a minimum and a maximum, moving in steps when it has
 * them. Only what the app's callers use: the range, the two values, the steps, the progress
 * colour, the thumbs and the listener. The track, the picked range and the thumbs are drawn on the
 * view's Canvas; dragging moves the thumb nearest to the touch.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    private final SeekBar leftSeekBar = new SeekBar(this);
    private final SeekBar rightSeekBar = new SeekBar(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private float minProgress = 0f;
    private float maxProgress = 100f;
    private int steps;
    private int progressColor = Color.BLUE;
    private OnRangeChangedListener listener;
    private SeekBar touched;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = 10 * context.getResources().getDisplayMetrics().density;
        rightSeekBar.progress = maxProgress;
        setFocusable(true);
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public SeekBar getRightSeekBar() {
        return rightSeekBar;
    }

    public float getMinProgress() {
        return minProgress;
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    /** Sets the slider's ends; the thumbs are kept inside them. */
    public void setRange(float min, float max) {
        // Nothing here checks that max is greater than min; the library's setRange throws
        // IllegalArgumentException in that case, while this stub only clamps the thumbs into the
        // new ends.
        minProgress = min;
        maxProgress = max;
        setProgress(leftSeekBar.progress, rightSeekBar.progress);
    }

    /** Moves the thumbs to left and right (kept inside the range, left not past right). */
    public void setProgress(float left, float right) {
        float l = clamp(left);
        float r = clamp(right);
        leftSeekBar.progress = Math.min(l, r);
        rightSeekBar.progress = Math.max(l, r);
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftSeekBar.progress, rightSeekBar.progress, false);
        }
    }

    /** The number of steps between the ends (0: the thumbs move freely). */
    public void setSteps(int steps) {
        this.steps = steps;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private float clamp(float value) {
        return Math.max(minProgress, Math.min(maxProgress, value));
    }

    private float snap(float value) {
        if (steps <= 0 || maxProgress <= minProgress) {
            return value;
        }
        float step = (maxProgress - minProgress) / steps;
        return minProgress + Math.round((value - minProgress) / step) * step;
    }

    private float xOf(float value) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius;
        float fraction = maxProgress > minProgress ? (value - minProgress) / (maxProgress - minProgress) : 0f;
        return getPaddingLeft() + thumbRadius + fraction * width;
    }

    private float valueOf(float x) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius;
        float fraction = width > 0 ? (x - getPaddingLeft() - thumbRadius) / width : 0f;
        return clamp(minProgress + fraction * (maxProgress - minProgress));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (2 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
            resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(thumbRadius / 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(xOf(minProgress), y, xOf(maxProgress), y, paint);
        paint.setColor(progressColor);
        canvas.drawLine(xOf(leftSeekBar.progress), y, xOf(rightSeekBar.progress), y, paint);
        drawThumb(canvas, leftSeekBar, y);
        drawThumb(canvas, rightSeekBar, y);
    }

    private void drawThumb(Canvas canvas, SeekBar seekBar, float y) {
        float x = xOf(seekBar.progress);
        Drawable drawable = seekBar.getThumbDrawable();
        if (drawable != null) {
            drawable.setBounds((int) (x - thumbRadius), (int) (y - thumbRadius),
                (int) (x + thumbRadius), (int) (y + thumbRadius));
            drawable.draw(canvas);
        } else {
            paint.setColor(progressColor);
            canvas.drawCircle(x, y, thumbRadius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float value = valueOf(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touched = Math.abs(value - leftSeekBar.progress) <= Math.abs(value - rightSeekBar.progress)
                    ? leftSeekBar : rightSeekBar;
                if (listener != null) {
                    listener.onStartTrackingTouch(this, touched == leftSeekBar);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touched != null) {
                    moveTouched(value);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touched != null) {
                    moveTouched(value);
                    if (listener != null) {
                        listener.onStopTrackingTouch(this, touched == leftSeekBar);
                    }
                    touched = null;
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTouched(float value) {
        float snapped = snap(value);
        if (touched == leftSeekBar) {
            leftSeekBar.progress = Math.min(snapped, rightSeekBar.progress);
        } else {
            rightSeekBar.progress = Math.max(snapped, leftSeekBar.progress);
        }
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftSeekBar.progress, rightSeekBar.progress, true);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
