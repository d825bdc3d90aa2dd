package app.camera

import android.graphics.Rect
import com.journeyapps.barcodescanner.Size
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Camera preview sizes: center-crop prefers the size that covers the view with the least scaling, and centers it. */
@RunWith(RobolectricTestRunner::class)
class PreviewSizeSelectorTest {
    @Test
    fun cropPicksTheClosestCoveringSizeAndCentersIt() {
        val selector = CropPreviewSelector()
        val sizes = mutableListOf(Size(640, 480), Size(1920, 1080), Size(1280, 720))

        val best = selector.chooseBest(sizes, Size(1080, 1920).rotate())

        assertEquals(Size(1920, 1080), best)
        assertEquals(Rect(-100, 0, 1180, 720), selector.computeFrame(Size(1280, 720), Size(1080, 720)))
    }
}
