/*
 * Resolves a link through Firebase Dynamic Links and reports the outcome to a DynamicLinkCallback.
 * It calls onLinkResolved with the deep link, onNotFound when the task succeeds without a link,
 * and onFallback when the task fails.
 */
package app.document.model

import android.net.Uri
import app.deeplink.DynamicLinkCallback
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks as a
import com.google.firebase.dynamiclinks.PendingDynamicLinkData as b

class DeepLinkResolver {

    private class DeepLinkResultHandler(private val appDeepLinkListener: DynamicLinkCallback) :
        (b?) -> Unit {

        override fun invoke(data: b?) {
            handleTaskResult(data)
        }

        /**
         * Success with null data and success with a null link both count as not found.
         */
        private fun handleTaskResult(data: b?) {
            val deepLink = data?.link

            if (deepLink != null) {
                appDeepLinkListener.onLinkResolved(deepLink)
            } else {
                appDeepLinkListener.onNotFound()
            }
        }
    }

    fun resolveDeepLink(uri: Uri, appDeepLinkListener: DynamicLinkCallback) {
        val task: Task<b> = a.getInstance().getDynamicLink(uri)

        task.addOnSuccessListener((DeepLinkResultHandler(appDeepLinkListener))::invoke).addOnFailureListener { e ->
            appDeepLinkListener.onFallback()
        }
    }
}
