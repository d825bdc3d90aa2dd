package com.zennetec.nowchat.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R

/**
 * A RecyclerView subclass whose height is limited to the `maxHeight` styleable attribute.
 */
class MaxHeightRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var maxHeightPx: Int
    private var maxHeightSpec: Int

    init {
        with(context.theme.obtainStyledAttributes(
            attrs, R.styleable.MaxHeightRecyclerView, 0, 0)) {

            try {
                maxHeightPx = getDimensionPixelSize(
                    R.styleable.MaxHeightRecyclerView_maxHeight, Int.MAX_VALUE)
            } finally {
                recycle()
            }
        }
        // Built once: AT_MOST lets short content wrap and caps the height at maxHeightPx. The
        // default Int.MAX_VALUE leaves it effectively unbounded.
        maxHeightSpec = MeasureSpec.makeMeasureSpec(maxHeightPx, MeasureSpec.AT_MOST)
    }

    /**
     * Keeps the parent from intercepting touch events once this view has reached
     * its maximum height, so the list itself can scroll.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // Uses the last measured height. Below the cap, the parent may still intercept and scroll.
        parent.requestDisallowInterceptTouchEvent(measuredHeight >= maxHeightPx)
        return super.onInterceptTouchEvent(e)
    }

    /**
     * Restrict measurement to maximum height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's heightMeasureSpec is dropped; only maxHeightSpec bounds the height.
        super.onMeasure(
            widthMeasureSpec,
            maxHeightSpec
        )
    }
}
