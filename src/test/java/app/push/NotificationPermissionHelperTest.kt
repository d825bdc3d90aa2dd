/*
 * Checks that NotificationPermissionHelper, built on PermissionManager and a PermissionFacade
 * around a live activity, asks for POST_NOTIFICATIONS with request code 248896 and marks itself as
 * having asked. The request is read back from the shadow activity's last requested permission,
 * which holds the permission list and the code.
 */
package app.push

import android.Manifest
import androidx.appcompat.app.AppCompatActivity
import app.permissions.PermissionFacade
import app.permissions.PermissionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** On Android 13 and later the app asks for the notification permission before it registers for pushes. */
@RunWith(RobolectricTestRunner::class)
class NotificationPermissionHelperTest {

    @Test
    fun asksForPostNotifications() {
        // The theme is set on the activity before setup(), so onCreate runs under an AppCompat
        // theme.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat) }.setup().get()
        val helper = NotificationPermissionHelper(PermissionManager(PermissionFacade(activity)))

        helper.requestNotificationPermission(activity)

        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        assertEquals(248896, request.requestCode)
        // The flag is already set after the request alone, because this test never delivers a
        // permission result.
        assertTrue(helper.alreadyAsked)
    }
}
