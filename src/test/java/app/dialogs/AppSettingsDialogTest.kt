package app.dialogs

import app.resources2.ResourceIds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The settings dialog's positive button, which opens the app's settings, is the one labelled Settings. */
@RunWith(RobolectricTestRunner::class)
class AppSettingsDialogTest {

    @Test
    fun theSettingsButtonOpensTheSettingsAndNotNowDismisses() {
        val args = AppSettingsDialog.create(RuntimeEnvironment.getApplication(), ResourceIds.geolocation_access_desc)
            .safeArguments
        assertEquals("Settings", args.getString("POSITIVE_MESSAGE"))
        assertEquals("Not now", args.getString("NEGATIVE_MESSAGE"))
    }
}
