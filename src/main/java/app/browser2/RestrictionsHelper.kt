/*
 * Fetches the platform RestrictionsManager through an Application's system services; the companion
 * object is empty.
 */
package app.browser2

import android.app.Application
import android.content.Context
import android.content.RestrictionsManager

class RestrictionsHelper {

    fun getRestrictionsManager(application: Application): RestrictionsManager {
        return application.getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager
    }

    companion object {
    }
}
