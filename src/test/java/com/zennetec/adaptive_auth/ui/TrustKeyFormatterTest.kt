/*
 * Checks TrustKeyFormatter both as a watcher on an EditText and as the formatTrustKey string
 * extension. Input is upper-cased, and characters outside base32 (A to Z, 2 to 7) are dropped. By
 * default the rest is spaced in groups of six.
 */
package com.zennetec.adaptive_auth.ui

import android.widget.EditText
import com.zennetec.adaptive_auth.ui.TrustKeyFormatter.formatTrustKey
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The device trust key typed by hand is kept to base32, in groups of six, four groups at most. */
@RunWith(RobolectricTestRunner::class)
class TrustKeyFormatterTest {

    @Test
    fun typedKeyIsGroupedAsItIsEntered() {
        val field = EditText(RuntimeEnvironment.getApplication())
        TrustKeyFormatter.TrustKeyWatcher().attachTo(field)

        "abcdef18ghij".forEach { field.append(it.toString()) }
        assertEquals("ABCDEF GHIJ", field.text.toString())
        assertEquals(field.text.length, field.selectionEnd)

        // The 9 is dropped, and of three full digit groups only two fit after ABCDEF GHIJKL, so
        // the key stops at four groups.
        field.append("KL2345672345672345679")
        assertEquals("ABCDEF GHIJKL 234567 234567", field.text.toString())
    }

    @Test
    fun pastedKeyDropsWhatIsNotBase32() {
        assertEquals("ABCDEF 2GH", "abcd ef12 gh".formatTrustKey())
        // Passing false drops the spaces; 0, 1, dash and slash are removed.
        assertEquals("ABCDEF2GH", "abcd-ef1/2gh0".formatTrustKey(false))
    }

    @Test
    fun deletingTheLastCharacterEmptiesTheField() {
        val field = EditText(RuntimeEnvironment.getApplication())
        TrustKeyFormatter.TrustKeyWatcher().attachTo(field)

        field.append("a")
        field.text.delete(0, 1)
        // Removing the only character leaves an empty field.
        assertEquals("", field.text.toString())
    }
}
