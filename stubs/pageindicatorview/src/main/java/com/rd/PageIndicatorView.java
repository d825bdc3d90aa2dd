/*
 * Stand-in for romandanylyk's PageIndicatorView (com.rd, not served on Maven Central): a row of
 * dots, one per page, the selected one in the selected colour. Only what the app's callers use:
 * the count, the selected page and the two colours. There is no animation here: a new selection
 * is drawn at once.
 */
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {

    private static final int RADIUS_DP = 3;
    private static final int PADDING_DP = 8;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selection;
    private int selectedColor = Color.parseColor("#ffffff");
    private int unselectedColor = Color.parseColor("#33ffffff");

    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getCount() {
        return count;
    }

    /** Sets the number of dots; a selection past the last one moves to the last. */
    public void setCount(int count) {
        if (count < 0) {
            count = 0;
        }
        this.count = count;
        if (selection > count - 1) {
            selection = Math.max(count - 1, 0);
        }
        requestLayout();
        invalidate();
    }

    /** Selects the dot at position; a position outside 0..count-1 is clamped to that range. */
    public void setSelected(int position) {
        selection = Math.max(0, Math.min(position, count - 1));
        invalidate();
    }

    public int getSelection() {
        return selection;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public int getUnselectedColor() {
        return unselectedColor;
    }

    public void setUnselectedColor(int color) {
        unselectedColor = color;
        invalidate();
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int diameter = dp(RADIUS_DP) * 2;
        int width = count > 0 ? count * diameter + (count - 1) * dp(PADDING_DP) : 0;
        setMeasuredDimension(
            resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
            resolveSize(diameter + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int radius = dp(RADIUS_DP);
        float y = getPaddingTop() + radius;
        for (int i = 0; i < count; i++) {
            float x = getPaddingLeft() + radius + i * (2 * radius + dp(PADDING_DP));
            paint.setColor(i == selection ? selectedColor : unselectedColor);
            canvas.drawCircle(x, y, radius, paint);
        }
    }
}
