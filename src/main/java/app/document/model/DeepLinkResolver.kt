package app.document.model

import android.net.Uri
import app.deeplink.DynamicLinkCallback
import com.google.android.gms.tasks.Task
import d6.a
import d6.b

class DeepLinkResolver {

    private class DeepLinkResultHandler(private val appDeepLinkListener: DynamicLinkCallback) :
        (b?) -> Unit {

        override fun invoke(data: b?) {
            handleTaskResult(data)
        }

        /**
         * A null result and a result without a link both end in onNotFound, never in onFallback.
         */
        private fun handleTaskResult(data: b?) {
            val deepLink = data?.a()

            if (deepLink != null) {
                appDeepLinkListener.onLinkResolved(deepLink)
            } else {
                appDeepLinkListener.onNotFound()
            }
        }
    }

    fun resolveDeepLink(uri: Uri, appDeepLinkListener: DynamicLinkCallback) {
        val task: Task<b> = a.b().a(uri)

        // onFallback is called from the second handler and is given none of the exception details.
        task.g((DeepLinkResultHandler(appDeepLinkListener))::invoke).e { e ->
            appDeepLinkListener.onFallback()
        }
    }
}
