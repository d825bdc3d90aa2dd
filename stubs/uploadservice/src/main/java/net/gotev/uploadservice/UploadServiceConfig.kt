// Stand-in for net.gotev:uploadservice 4.x (not served by Maven Central here): the members the app calls,
// written from its callers.
package net.gotev.uploadservice

import android.content.Context
import net.gotev.uploadservice.network.HttpStack
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Where uploads run and notify: the HTTP stack, the thread pool and the notification channel. */
object UploadServiceConfig {
    internal var context: Context? = null

    @JvmStatic
    var defaultNotificationChannel: String? = null

    @JvmStatic
    var isDebug: Boolean = false

    @JvmStatic
    var httpStack: HttpStack? = null

    @JvmStatic
    var threadPool: ExecutorService = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun initialize(context: Context, defaultNotificationChannel: String, debug: Boolean) {
        this.context = context.applicationContext
        this.defaultNotificationChannel = defaultNotificationChannel
        isDebug = debug
    }
}
