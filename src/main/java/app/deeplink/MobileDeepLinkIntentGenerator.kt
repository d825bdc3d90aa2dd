package app.deeplink

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.zennetec.mobilesky.utils.IntentFactory

class MobileDeepLinkIntentGenerator(
    private val packageManager: PackageManager,
    private val intentFactory: IntentFactory
) {
    fun resolveHandler(uri: Uri): IntentResolution {
        val intent = intentFactory.createIntent(uri)
        val resolveInfos =
            packageManager.queryIntentActivities(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY // Return only results and handlers suitable for the CATEGORY_DEFAULT category.
            )
        // With no matching activity at all, Unresolved is returned before any package check.
        if (resolveInfos.isEmpty()) {
            return IntentResolution.Unresolved
        }
        // First handler whose package is unknown or not a com.zennetec one
        val foreignHandler = resolveInfos.firstOrNull {
            it.activityInfo?.applicationInfo?.packageName?.startsWith("com.zennetec") != true
        }
        // Success is returned only when every handler's package starts with the prefix above; one
        // handler outside it, or one with no package info, gives ResolvedToSelf.
        return if (foreignHandler != null) {
            IntentResolution.ResolvedToSelf
        } else {
            IntentResolution.Success(intent)
        }
    }

    sealed class IntentResolution {
        object Unresolved : IntentResolution() //  Target application can't be found in the device

        object ResolvedToSelf : IntentResolution() // A handler outside the com.zennetec apps was found

        data class Success(val intent: Intent) : IntentResolution() // Target application can be found in the device, and handles the deep link
    }
}
