/*
 * Checks that a ProgressDialogFragment runs its completion listener when the fragment is dismissed
 * in code, but not when its dialog is cancelled. The helper creates each fragment, registers the
 * counting callback, shows the fragment and flushes the transaction. The test then ends the dialog
 * and idles the main looper before it reads the count, so any callback posted to the main thread
 * has already run.
 */
package app.progress

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** A screen's upload dialog refreshes the screen when the upload ends, not when the user cancels it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ProgressDialogFragmentTest {

    private fun show(activity: FragmentActivity, onComplete: Runnable): ProgressDialogFragment =
        ProgressDialogFragment.newInstance("Uploading", true).also {
            it.setOnCompleteListener(onComplete)
            it.show(activity.supportFragmentManager, ProgressDialogFragment.TAG)
            // show() only queues the transaction, so without this flush requireDialog() in the
            // test would find no dialog yet.
            activity.supportFragmentManager.executePendingTransactions()
        }

    @Test
    fun endedUploadCompletesButCancelledOneDoesNot() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The theme is set after setup() but before the first dialog inflates, so the dialog's
        // views resolve against a MaterialComponents theme.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        var completed = 0

        show(activity) { completed++ }.dismiss()
        ShadowLooper.idleMainLooper()
        assertEquals(1, completed)

        // Both cases share one counter, which stays at 1 only if cancel() adds nothing to the
        // count from the first dismissal.
        show(activity) { completed++ }.requireDialog().cancel()
        ShadowLooper.idleMainLooper()
        assertEquals(1, completed)
    }
}
