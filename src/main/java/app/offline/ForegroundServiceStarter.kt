/*
 * Starts the given intent through ContextCompat.startForegroundService, the foreground-service
 * start path.
 */
package app.offline

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

class ForegroundServiceStarter {

    fun startService(context: Context, intent: Intent) =
        ContextCompat.startForegroundService(context, intent)

}
