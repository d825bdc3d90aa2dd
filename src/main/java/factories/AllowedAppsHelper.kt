package factories

import android.content.Context
import com.zennetec.custom_properties.CustomProperties

/**
 * Checks this app against the instance's list of allowed mobile apps.
 */
class AllowedAppsHelper(private val context: Context) {

    /**
     * The list in the custom properties wins over the top-level one. Returns whether this app may
     * use the instance, and the redirect the instance names for blocked apps.
     */
    fun validate(allowedMobileApps: String?, customProperties: CustomProperties?): Pair<Boolean, String?> {
        val properties = customProperties?.takeIf { it.hasAllowedMobileApps() }
            ?: CustomProperties(allowedMobileApps = allowedMobileApps)
        return Pair(properties.isPackageAllowed(context.packageName), customProperties?.getBlockedAppRedirect())
    }
}
