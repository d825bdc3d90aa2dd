/*
 * Shows the language dialog twice on an activity that implements its selection listener. The first
 * dialog has its second row tapped, and the second is cancelled. The host records every reported
 * language, so the expected list pairs the tapped "fr-FR" with the current "en-US" that a cancel
 * reports.
 */
package app.language

import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The language picker reports the tapped language, and a cancel reports the current one. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LanguageDialogFragmentTest {

    /**
     * Records each reported language in order, so the final assertion checks both value and
     * sequence.
     */
    class Host : FragmentActivity(), LanguageDialogFragment.Companion.LanguageSelectionListener {
        val chosen = mutableListOf<String?>()
        override fun onLanguageSelected(language: String?) {
            chosen += language
        }
    }

    /**
     * Pending transactions are run and the looper idled so the dialog and its list exist before
     * the caller reads them.
     */
    private fun show(host: Host): LanguageDialogFragment =
        LanguageDialogFragment.newInstance(listOf("en-US", "fr-FR"), "en-US", null).also {
            it.show(host.supportFragmentManager, "language")
            host.supportFragmentManager.executePendingTransactions()
            ShadowLooper.idleMainLooper()
        }

    @Test
    fun tappedLanguageIsReportedAndCancelKeepsTheCurrentOne() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)

        val list = show(host).getRecyclerView()
        // The list is measured and laid out at 1000 by 1000 by hand so its rows exist as children;
        // child 1 is the "fr-FR" row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 1000)
        list.getChildAt(1).performClick()

        // A fresh dialog with "en-US" as current; cancelling it reports that language.
        show(host).requireDialog().cancel()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("fr-FR", "en-US"), host.chosen)
    }
}
