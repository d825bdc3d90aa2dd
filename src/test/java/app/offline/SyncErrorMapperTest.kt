/*
 * Gives SyncErrorMapper lists of exceptions, with a Robolectric View supplying resources, and
 * checks the error details it builds. Database failures get a summary, a detail title and a detail
 * text. A list that holds any failure of another kind maps to null.
 */
package app.offline

import android.view.View
import com.zennetec.sdk.storage.DatabaseInitializationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A sync that failed setting up offline databases explains itself; other failures are not mapped. */
@RunWith(RobolectricTestRunner::class)
class SyncErrorMapperTest {
    private val view = View(RuntimeEnvironment.getApplication())

    @Test
    fun databaseFailuresBecomeErrorDetails() {
        // Both failures carry messages, so the detail text ends with those messages joined by a
        // newline, in list order.
        val error = SyncErrorMapper().buildErrorDetails(
            listOf(DatabaseInitializationException("maps database"), DatabaseInitializationException("glide database")), view)!!

        assertEquals("Offline data could not be saved", error.getSummary(view.resources))
        assertTrue(error.hasAdditionalDetails())
        assertEquals("Offline sync error", error.getDetailTitle())
        assertTrue(error.getDetailText(view.resources).endsWith("maps database\nglide database"))

        // A failure with a null message still yields details, but they have no additional details,
        // and the text keeps only the general explanation.
        val silent = SyncErrorMapper().buildErrorDetails(listOf(DatabaseInitializationException(null)), view)!!
        assertFalse(silent.hasAdditionalDetails())
        assertTrue(silent.getDetailText(view.resources).contains("A database for offline data could not be set up."))

        // A mixed list maps to null, even though its first failure is a database one.
        assertNull(SyncErrorMapper().buildErrorDetails(listOf(DatabaseInitializationException("x"), IllegalStateException("y")), view))
    }
}
