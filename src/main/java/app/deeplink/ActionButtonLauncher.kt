/*
 * Turns an action button request into a DestinationScreen. launchActionButton packs the button id,
 * plus the table and record when both are given, into a JSON object and encodes it with
 * toUrlSafeBase64. It then hands the string to launchFromPayload, which asks the RestClient for
 * the button and maps the reply through DestinationFactory.fromActionButton.
 */
package app.deeplink

import app.servicenow.RestClient
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.utils.toUrlSafeBase64
import io.reactivex.rxjava3.core.Single
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class ActionButtonLauncher(
    private val restClient: RestClient?
) {
    fun launchActionButton(
        actionId: String,
        table: String?,
        recordId: String?
    ): Single<DestinationScreen> =
        Single.defer {
            // If either table or recordId is null, neither key is written, so the payload carries
            // only ButtonId.
            val redirectPayload = buildJsonObject {
                put("ButtonId", actionId)
                if (recordId != null && table != null) {
                    put("TableName", table)
                    put("RecordId", recordId)
                }
            }.toString().toUrlSafeBase64()
            launchFromPayload(redirectPayload)
        }

    fun launchFromPayload(redirectPayload: String): Single<DestinationScreen> =
        Single.defer {
            // This runs inside defer, so a null client shows up as an error when the Single is
            // subscribed, not as a throw at call time.
            if (restClient == null) {
                Single.error(Throwable("Null rest client when attempting to call deep link launch button!"))
            } else {
                restClient.fetchActionButton(redirectPayload).map(DestinationFactory::fromActionButton)
            }
        }
}
