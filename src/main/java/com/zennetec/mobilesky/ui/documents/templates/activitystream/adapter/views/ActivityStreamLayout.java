/*
 * Draws a timeline indicator in a left column of a FrameLayout that holds one activity stream
 * event: a centred dot, a full-height solid line, a full-height dashed line, or a line ending in a
 * dot, chosen by the mode attribute. readAttributes runs once from the constructor. It reads
 * sizes, mode and color from XML, widens the left padding so children sit right of the column, and
 * builds the one Paint used for drawing, styled by mode. onDraw and onMeasure then read that
 * state, and every shape is centred horizontally at half the indicator width.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream.adapter.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources2.IdResIds;
import app.resources2.StyleableResourceIds;

/** Custom view for the container for an Activity Stream event */
public class ActivityStreamLayout extends FrameLayout {
  /**
   * Values 0 to 3 select a shape in readAttributes, onDraw and onMeasure; any other value leaves
   * the paint at its defaults and onDraw draws nothing.
   */
  private int mode = 0;
  private final Path path = new Path();
  private float strokeWidth;
  private float indicatorWidth;
  private float indicatorSize;
  private Paint paint;
  private ColorStateList colorStateList;

  public ActivityStreamLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    readAttributes(context, attrs);
  }

  private void readAttributes(Context context, AttributeSet attrs) {
    final float indicatorSizeDefault =
        context.getResources().getDimension(IdResIds.activityStreamIndicatorSize);
    final float strokeWidthDefault =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 1f, context.getResources().getDisplayMetrics());
    // The 100dp default is also stored straight into the field, so it stays in force when no
    // attributes are given.
    final float indicatorWidthDefault =
        indicatorWidth =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 100f, context.getResources().getDisplayMetrics());
    indicatorSize = indicatorSizeDefault;

    if (attrs != null) {
      final TypedArray typedArray =
          context
              .getTheme()
              .obtainStyledAttributes(
                  attrs, StyleableResourceIds.ActivityStreamLayout, 0 /*defStyleAttr*/, 0);
      try {
        indicatorWidth =
            typedArray.getDimension(StyleableResourceIds.indicatorWidth, indicatorWidthDefault);
        indicatorSize =
            typedArray.getDimension(StyleableResourceIds.indicatorSize, indicatorSizeDefault);
        strokeWidth = typedArray.getDimension(StyleableResourceIds.strokeWidth, strokeWidthDefault);
        mode = typedArray.getInt(StyleableResourceIds.mode, 0);
        colorStateList = typedArray.getColorStateList(StyleableResourceIds.colorStateList);
      } finally {
        typedArray.recycle();
      }
    }
    // FrameLayout skips onDraw unless this flag is cleared, so without it no indicator would
    // appear.
    setWillNotDraw(false);
    // Children are pushed right by the indicator width, leaving the column from x = 0 to
    // indicatorWidth for the drawing; the width is added onto whatever left padding is already
    // set.
    setPadding(
        (int) (getPaddingLeft() + indicatorWidth),
        getPaddingTop(),
        getPaddingRight(),
        getPaddingBottom());
    // Only the default color of the list is taken, so the paint does not follow view state;
    // setDrawableColor can replace the color later.
    if (colorStateList == null) {
      colorStateList = ColorStateList.valueOf(Color.BLACK);
    }
    paint = new Paint();
    paint.setColor(colorStateList.getDefaultColor());
    switch (mode) {
      case 0:
      case 1:
      case 3:
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth);
        break;
      case 2:
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        // Dashes are one stroke width long with a gap of two, e.g. a 3px stroke gives 3px dashes
        // and 6px gaps.
        paint.setPathEffect(new DashPathEffect(new float[] {strokeWidth, strokeWidth * 2}, 0));
        break;
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {

    switch (mode) {
      case 0:
        // Vertical centre of the content area: with height 100, top padding 10 and bottom padding
        // 20 this gives (100 - 30) / 2 + 10 = 45.
        final float height =
            (getMeasuredHeight() - getPaddingTop() - getPaddingBottom()) / 2.0f + getPaddingTop();
        canvas.drawCircle(indicatorWidth / 2.0f, height, indicatorSize / 2.0f, paint);
        break;
      case 1:
        // Modes 1 and 2 span the whole measured height and ignore vertical padding.
        canvas.drawLine(
            indicatorWidth / 2.0f, 0.0f, indicatorWidth / 2.0f, getMeasuredHeight(), paint);
        break;
      case 2:
        path.reset();
        path.moveTo(indicatorWidth / 2.0f, 0);
        path.lineTo(indicatorWidth / 2.0f, getMeasuredHeight());
        canvas.drawPath(path, paint);
        break;
      case 3:
        // The line runs from the top padding down to the dot's centre, which sits indicatorSize
        // above the bottom padding, so the dot caps the line's end.
        canvas.drawLine(
            indicatorWidth / 2.0f,
            getPaddingTop(),
            indicatorWidth / 2.0f,
            getMeasuredHeight() - indicatorSize - getPaddingBottom(),
            paint);
        canvas.drawCircle(
            indicatorWidth / 2.0f,
            getMeasuredHeight() - indicatorSize - getPaddingBottom(),
            indicatorSize / 2.0f,
            paint);
        break;
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Only the dot mode enforces a minimum height: twice the indicator size plus vertical padding,
    // e.g. size 12 with 4px top and 4px bottom padding gives 32.
    if (mode == 0) {
      final int minHeight = (int) (indicatorSize * 2.0f) + getPaddingTop() + getPaddingBottom();
      if (getMeasuredHeight() < minHeight) {
        setMeasuredDimension(getMeasuredWidth(), minHeight);
      }
    }
  }

  /**
   * Replaces the paint color used by every mode; it shows the next time the view draws.
   */
  public void setDrawableColor(@ColorInt final int color) {
    paint.setColor(color);
  }
}
