package app.chart.bar

import com.github.mikephil.charting.buffer.BarBuffer

class BarRectBuffer(size: Int, dataSetCount: Int, containsStack: Boolean) : BarBuffer(size, dataSetCount, containsStack) {

    /**
     * Exceptions thrown while adding a bar to the buffer are logged and ignored.
     */
     override fun addBar(left: Float, top: Float, right: Float, bottom: Float) {
        @Suppress("TooGenericExceptionCaught")
        try {
            val idx = index
            buffer[idx] = left
            buffer[idx + 1] = top
            buffer[idx + 2] = right
            // index moves past the bar before bottom is written, so a failure on that last slot
            // still leaves the bar counted.
            index = idx + 4
            buffer[idx + 3] = bottom
        } catch (e: Exception) {
              // The failure is logged and this bar is dropped instead of aborting the
              // whole feed.
              timber.log.Timber.d(e)
        }
    }
}
