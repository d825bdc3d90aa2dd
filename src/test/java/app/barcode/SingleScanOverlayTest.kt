/*
 * Drives a MutableStateFlow of SingleScanViewState through reduceState and records each value
 * observeState passes on for shouldShowOverlay. The overlay flag must follow whether a barcode
 * value is present, and a change that leaves the flag as it was must not be reported again.
 */
package app.barcode

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.dialogs2.observeState
import app.dialogs2.reduceState
import barcode.input.BarcodeItem
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Barcode input: the manual-entry overlay shows while nothing is scanned, as the scanner binder observes it. */
@RunWith(RobolectricTestRunner::class)
class SingleScanOverlayTest {
    /**
     * A hand-made lifecycle owner, so the registry can be moved to RESUMED by the test before it
     * observes.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun overlayFollowsTheScannedValueAndReportsOnlyChanges() {
        val state = MutableStateFlow(SingleScanViewState(fullScreen = false))
        val seen = mutableListOf<Boolean>()
        owner.registry.currentState = Lifecycle.State.RESUMED
        state.observeState(owner, SingleScanViewState::shouldShowOverlay) { seen += it }
        // Each idle runs the work posted to the main looper, so each reduction is seen before the
        // next one is made.
        ShadowLooper.idleMainLooper()

        // Only scannerDisabled changes, so shouldShowOverlay stays true and no second true is
        // recorded.
        state.reduceState { copy(scannerDisabled = true) }
        ShadowLooper.idleMainLooper()
        state.reduceState { copy(barcodeItem = BarcodeItem(inputString = "4006381333931")) }
        ShadowLooper.idleMainLooper()
        // A blank input string counts as nothing scanned, which brings the overlay back.
        state.reduceState { copy(barcodeItem = BarcodeItem(inputString = "  ")) }
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(true, false, true), seen)
    }
}
