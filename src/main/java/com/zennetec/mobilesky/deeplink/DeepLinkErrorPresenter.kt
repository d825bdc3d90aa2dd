/*
 * Turns error values into dialog fragments and shows them on the given FragmentManager, one fixed
 * tag per dialog kind. Deep-link errors and push payloads take separate entry points, each a when
 * over the value's subtype. The tags let callers look a shown dialog up again with
 * findFragmentByTag. The enum lists result names that dialog results can be matched against.
 */
package com.zennetec.mobilesky.deeplink

import androidx.fragment.app.FragmentManager
import app.push.PushPayload

class DeepLinkErrorPresenter {
    /**
     * Exhaustive over the sealed DeepLinkError, so adding a subtype forces a new branch here.
     */
    fun showDeepLinkError(deepLinkError: DeepLinkError, fragmentManager: FragmentManager){
        when(deepLinkError) {
            is DeepLinkError.UniversalLinksFeatureDisabledError -> {
                UlinkDisabledDialog.newInstance(deepLinkError.url).show(fragmentManager, UNIVERSAL_LINKS_DISABLED_TAG)
            }
            is DeepLinkError.InstanceMismatchError -> {
                InstanceMismatchDialog.newInstance(deepLinkError.innerLinkUrl, deepLinkError.deepLinkUrl, deepLinkError.instanceId, deepLinkError.instanceUrl, deepLinkError.instanceName)
                    .show(fragmentManager, INSTANCE_MISMATCH_TAG)
            }
            is DeepLinkError.ExternalLinkError -> {
                ExternalUrlDialog.newInstance(deepLinkError.url).show(fragmentManager, UNIVERSAL_LINKS_EXTERNAL_URL_TAG)
            }
        }
    }

    /**
     * A text payload opens the offline-mode dialog with its message; a notification payload opens
     * the instance-switch dialog with its payload text and notification.
     */
    fun showPushNotificationError(pushNotificationError: PushPayload, fragmentManager: FragmentManager){
        when(pushNotificationError) {
            is PushPayload.TextPayload -> {
                OfflineModeDialog.newInstance(pushNotificationError.messageText).show(
                    fragmentManager,
                    PUSH_NOTIFICATION_MISMATCH_ON_OFFLINE_MODE_TAG
                )
            }
            is PushPayload.NotificationPayload -> {
                SwitchInstanceDialog.newInstance(pushNotificationError.payloadText, pushNotificationError.notification)
                    .show(fragmentManager, PUSH_NOTIFICATION_MISMATCH_TAG)
            }
        }
    }

    companion object {
        const val UNIVERSAL_LINKS_DISABLED_TAG = "universal_links_disabled_tag"
        const val UNIVERSAL_LINKS_EXTERNAL_URL_TAG = "universal_links_external_url_tag"
        const val INSTANCE_MISMATCH_TAG = "instance_mismatch_tag"
        const val PUSH_NOTIFICATION_MISMATCH_TAG = "push_notification_mismatch_tag"
        const val PUSH_NOTIFICATION_MISMATCH_ON_OFFLINE_MODE_TAG = "push_notification_mismatch_on_offline_mode_tag"
    }

    /**
     * ON_CANCELLED, ON_LOAD_EXTERNAL and ON_SWITCH_INSTANCE equal the result strings
     * BaseDeepLinkErrorDialog writes; the other two have no matching constant there.
     */
    enum class DeepLinkDialogResult {
        ON_CANCELLED,
        ON_LOAD_INTERNAL,
        ON_LOAD_EXTERNAL,
        ON_SWITCH_INSTANCE,
        ON_SWITCH_INSTANCE_PUSH_NOTIFICATION,
    }
}
