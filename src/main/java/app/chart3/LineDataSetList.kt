/*
 * Line data that computes its bounds from visible data sets only, so hiding a series rescales the
 * axes to what remains.
 */
package app.chart3

import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

class LineDataSetList(val lineDataSets: List<LineDataSet>) : LineData(lineDataSets) {
    override fun calcMinMax() {
        mDataSets?.let { originalSets ->
            val dataSets = originalSets.filter { it.isVisible }
            // These sentinel values stay in place when no set is visible.
            mYMax = -Float.MAX_VALUE
            mYMin = Float.MAX_VALUE
            mXMax = -Float.MAX_VALUE
            mXMin = Float.MAX_VALUE
            for (set in dataSets) {
                calcMinMax(set)
            }
            // The axis bounds are reset after the loop and rebuilt per side, starting from the
            // first set on that side. Left sets spanning 2..8 and -1..5 give a left range of -1 to
            // 8. A side with no set keeps the sentinels.
            mLeftAxisMax = -Float.MAX_VALUE
            mLeftAxisMin = Float.MAX_VALUE
            mRightAxisMax = -Float.MAX_VALUE
            mRightAxisMin = Float.MAX_VALUE
            getFirstLeft(dataSets)?.let { firstLeft ->
                mLeftAxisMax = firstLeft.yMax
                mLeftAxisMin = firstLeft.yMin
                for (dataSet in dataSets) {
                    if (dataSet.axisDependency == YAxis.AxisDependency.LEFT) {
                        if (dataSet.yMin < mLeftAxisMin) mLeftAxisMin = dataSet.yMin
                        if (dataSet.yMax > mLeftAxisMax) mLeftAxisMax = dataSet.yMax
                    }
                }
            }
            getFirstRight(dataSets)?.let { firstRight ->
                mRightAxisMax = firstRight.yMax
                mRightAxisMin = firstRight.yMin
                for (dataSet in dataSets) {
                    if (dataSet.axisDependency == YAxis.AxisDependency.RIGHT) {
                        if (dataSet.yMin < mRightAxisMin) mRightAxisMin = dataSet.yMin
                        if (dataSet.yMax > mRightAxisMax) mRightAxisMax = dataSet.yMax
                    }
                }
            }
        }
    }

}
