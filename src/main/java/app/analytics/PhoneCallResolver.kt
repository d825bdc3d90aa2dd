/*
 * Turns the user's chosen phone option into a CallOutcome. Dialing records an analytics event and
 * then builds a dial intent; any other option builds a message intent. The intent becomes
 * StartActivity only when an installed activity resolves it, and otherwise the result is
 * NoAppOutcome. A MAMBlockedException from the intent factory becomes MamBlockedOutcome.
 */
package app.analytics

import android.content.Intent
import android.content.pm.PackageManager
import app.document2.PhoneOptionsDialogFragment.PhoneOption
import app.resources2.OfflineModeController
import com.zennetec.mobilesky.utils.IntentFactory
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.rest.models.general.Phone
import javax.inject.Provider

class PhoneCallResolver(
    private val appseeAnalyticsTracker: Provider<AnalyticsEventTracker>,
    private val offlineModeTracker: OfflineModeController,
    private val intentFactory: IntentFactory,
    private val packageManager: PackageManager,
) {
    fun resolveOutcome(
        selectedOption: PhoneOption,
        phone: Phone,
    ): CallOutcome {
        try {
            val intent: Intent? =
                if (selectedOption == PhoneOption.DIAL_NUMBER) {
                    // Tracking runs before the dial intent is built, so the event is recorded even
                    // when the outcome ends up as an error.
                    trackRecordEvent()
                    intentFactory.createDialIntent(phone)
                } else {
                    intentFactory.createMessageIntent(phone)
                }
            // A null intent and an intent that no activity resolves both give NoAppOutcome.
            return if (intent == null || intent.resolveActivity(packageManager) == null) {
                CallOutcome.ErrorOutcome.NoAppOutcome
            } else {
                CallOutcome.StartActivity(intent)
            }
        } catch (e: IntentFactory.MAMBlockedException) {
            return CallOutcome.ErrorOutcome.MamBlockedOutcome
        }
    }

    /**
     * Tracks the user's intent to call a phone number from a [Phone] field on an item.
     */
    private fun trackRecordEvent() {
        // When the provider yields null, no event is sent.
        appseeAnalyticsTracker.get()?.trackPhoneCall(
            offlineModeTracker.isOffline(),
            AnalyticsEventTracker.ScreenType.RECORD,
        )
    }
}
