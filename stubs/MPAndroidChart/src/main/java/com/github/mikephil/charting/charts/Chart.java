/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
 * only the members that this tree's chart files call, written from those callers.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.highlight.ChartHighlighter;
import com.github.mikephil.charting.highlight.IHighlighter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A chart view: its data, description, legend, x axis, highlighted values and marker. The stand-in
 * draws a plain shape per entry (drawData) and the marker at the highlighted value.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {
    protected T mData = null;
    protected Description mDescription = new Description();
    protected Legend mLegend = new Legend();
    protected XAxis mXAxis = new XAxis();
    protected ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected ChartAnimator mAnimator = new ChartAnimator();
    protected IMarker mMarker;
    protected Highlight[] mIndicesToHighlight;
    protected OnChartValueSelectedListener mSelectionListener;
    protected OnChartGestureListener mGestureListener;
    protected IHighlighter mHighlighter;
    protected boolean mTouchEnabled = true;
    protected boolean mHighLightPerTapEnabled = true;
    protected boolean mDrawMarkers = true;
    protected String mNoDataText = "No chart data available.";
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected DataRenderer mRenderer;

    protected float mExtraLeftOffset = 0f, mExtraTopOffset = 0f, mExtraRightOffset = 0f, mExtraBottomOffset = 0f;
    private float mDragDecelerationFrictionCoef = 0.9f;

    public Chart(Context context) { super(context); init(); }

    public Chart(Context context, AttributeSet attrs) { super(context, attrs); init(); }

    public Chart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); init(); }

    protected void init() {
        setWillNotDraw(false);
        Utils.init(getContext());
    }

    /** The chart's own touch handling; null once it has been removed. */
    protected com.github.mikephil.charting.listener.ChartTouchListener mChartTouchListener;

    public com.github.mikephil.charting.listener.ChartTouchListener getOnTouchListener() { return mChartTouchListener; }

    /** Replaces (or, with null, removes) the chart's touch handling; the view's touches go to it. */
    public void setOnTouchListener(com.github.mikephil.charting.listener.ChartTouchListener l) {
        mChartTouchListener = l;
        super.setOnTouchListener(l);
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        if (data != null) notifyDataSetChanged();
        if (data != null && mRenderer != null) mRenderer.initBuffers();
        invalidate();
    }

    public T getData() { return mData; }

    public void clear() { mData = null; mIndicesToHighlight = null; invalidate(); }

    public boolean isEmpty() { return mData == null || mData.getEntryCount() <= 0; }

    /** Recomputes what depends on the data (ranges, axes). */
    public abstract void notifyDataSetChanged();

    /** Draws the entries, a plain shape each. */
    protected abstract void drawData(Canvas canvas);

    /** Where the marker of [high] is drawn. */
    protected float[] getMarkerPosition(Highlight high) { return new float[] {high.getXPx(), high.getYPx()}; }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            mRenderPaint.setColor(Color.GRAY);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mRenderPaint);
            return;
        }
        if (mRenderer != null) {
            mRenderer.drawData(canvas);
            if (valuesToHighlight()) mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
            mRenderer.drawValues(canvas);
            mRenderer.drawExtras(canvas);
        } else {
            drawData(canvas);
        }
        drawMarkers(canvas);
    }

    protected void drawMarkers(Canvas canvas) {
        if (mMarker == null || !mDrawMarkers || !valuesToHighlight()) return;
        for (Highlight highlight : mIndicesToHighlight) {
            Entry e = mData.getEntryForHighlight(highlight);
            if (e == null) continue;
            float[] pos = getMarkerPosition(highlight);
            if (!mViewPortHandler.isInBoundsX(pos[0]) || !mViewPortHandler.isInBoundsY(pos[1])) continue;
            mMarker.refreshContent(e, highlight);
            mMarker.draw(canvas, pos[0], pos[1]);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w > 0 && h > 0) mViewPortHandler.setChartDimens(w, h);
        if (mData != null) notifyDataSetChanged();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).layout(l, t, r, b);
    }

    public boolean valuesToHighlight() { return mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && mIndicesToHighlight[0] != null; }

    public Highlight[] getHighlighted() { return mIndicesToHighlight; }

    public void highlightValue(Highlight high) { highlightValue(high, false); }

    /** Highlights the entry at [x] of data set [dataSetIndex] and tells the listener; an index out of range clears. */
    public void highlightValue(float x, int dataSetIndex) {
        if (mData == null || dataSetIndex < 0 || dataSetIndex >= mData.getDataSetCount()) highlightValue(null, true);
        else highlightValue(new Highlight(x, Float.NaN, dataSetIndex), true);
    }

    /** Highlights the part [stackIndex] of the entry at [x] of data set [dataSetIndex] (-1: the whole bar) and tells the listener. */
    public void highlightValue(float x, int dataSetIndex, int stackIndex) {
        if (mData == null || dataSetIndex < 0 || dataSetIndex >= mData.getDataSetCount()) highlightValue(null, true);
        else highlightValue(new Highlight(x, dataSetIndex, stackIndex), true);
    }

    /** Highlights [high] (null clears) and tells the selection listener when asked. */
    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = null;
        if (high == null || mData == null) {
            mIndicesToHighlight = null;
        } else {
            e = mData.getEntryForHighlight(high);
            mIndicesToHighlight = e == null ? null : new Highlight[] {high};
        }
        if (callListener && mSelectionListener != null) {
            if (valuesToHighlight()) mSelectionListener.onValueSelected(e, high);
            else mSelectionListener.onNothingSelected();
        }
        invalidate();
    }

    /** Highlights the given values (null or empty clears), without telling the listener. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { mSelectionListener = l; }

    public void setOnChartGestureListener(OnChartGestureListener l) { mGestureListener = l; }

    public OnChartGestureListener getOnChartGestureListener() { return mGestureListener; }

    /** Finds the value under a touch point. */
    public IHighlighter getHighlighter() { return mHighlighter; }

    public void setHighlighter(ChartHighlighter<?> highlighter) { mHighlighter = highlighter; }

    public DataRenderer getRenderer() { return mRenderer; }

    public void setRenderer(DataRenderer renderer) { mRenderer = renderer; }

    public Description getDescription() { return mDescription; }

    public void setDescription(Description desc) { mDescription = desc; }

    public Legend getLegend() { return mLegend; }

    public XAxis getXAxis() { return mXAxis; }

    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }

    public ChartAnimator getAnimator() { return mAnimator; }

    public void setMarker(IMarker marker) { mMarker = marker; }

    public IMarker getMarker() { return mMarker; }

    public void setMarkerView(IMarker v) { setMarker(v); if (v instanceof MarkerView) ((MarkerView) v).setChartView(this); }

    public void setDrawMarkers(boolean enabled) { mDrawMarkers = enabled; }

    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }

    /** The stand-in shows the end state at once, whatever the easing. */
    public void animateX(int durationMillis, Easing.EasingFunction easing) { animateX(durationMillis); }

    /** Room added to the left of the content, in dp (kept in pixels). */
    public void setExtraLeftOffset(float offset) { mExtraLeftOffset = Utils.convertDpToPixel(offset); }

    public float getExtraLeftOffset() { return mExtraLeftOffset; }

    public void setExtraTopOffset(float offset) { mExtraTopOffset = Utils.convertDpToPixel(offset); }

    public float getExtraTopOffset() { return mExtraTopOffset; }

    public void setExtraBottomOffset(float offset) { mExtraBottomOffset = Utils.convertDpToPixel(offset); }

    public float getExtraBottomOffset() { return mExtraBottomOffset; }

    public float getExtraRightOffset() { return mExtraRightOffset; }

    public void setExtraRightOffset(float offset) { mExtraRightOffset = Utils.convertDpToPixel(offset); }

    public boolean isHighlightPerTapEnabled() { return mHighLightPerTapEnabled; }

    public float getDragDecelerationFrictionCoef() { return mDragDecelerationFrictionCoef; }

    public void setHighlightPerTapEnabled(boolean enabled) { mHighLightPerTapEnabled = enabled; }

    public void setNoDataText(String text) { mNoDataText = text; }

    /** Extra space (dp) around the chart's content, added to what its axes and legend take. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = Utils.convertDpToPixel(left);
        mExtraTopOffset = Utils.convertDpToPixel(top);
        mExtraRightOffset = Utils.convertDpToPixel(right);
        mExtraBottomOffset = Utils.convertDpToPixel(bottom);
    }

    /** How fast a fling slows down, 0 (stops at once) to below 1. */
    public void setDragDecelerationFrictionCoef(float coef) {
        if (coef < 0f) coef = 0f;
        if (coef >= 1f) coef = 0.999f;
        mDragDecelerationFrictionCoef = coef;
    }

    public void animateX(int durationMillis) { mAnimator.setPhaseX(1f); invalidate(); }

    public MPPointF getCenter() { return MPPointF.getInstance(getWidth() / 2f, getHeight() / 2f); }

    public float getYMin() { return mData == null ? 0f : mData.getYMin(); }

    public float getYMax() { return mData == null ? 0f : mData.getYMax(); }
}
