/*
 * Wraps the suspend pre-auth call in an RxJava Single, so each subscription fetches the network
 * token for the base URL and calls the pre_auth endpoint under it, with tracker start and stop
 * marks around the request.
 */
package api.mobile

import app.registration.DeviceRegistrationManager
import app.servicenow.ApiTracker
import com.zennetec.sdk.rest.responces.PreAuthResponse
import dagger.Lazy
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle

class VerifyInstanceRestClient constructor(
    private val restService: PreAuthService,
    private val deviceRegistrationManager: DeviceRegistrationManager,
    private val performanceTracker: Lazy<ApiTracker>
) {

    fun getSupportedClients(baseURL: String): Single<PreAuthResponse> {
        return rxSingle {
            // A null token becomes an empty header value.
            val headerValueString = deviceRegistrationManager.getNetworkToken(baseURL).orEmpty()
            performanceTracker.get().trackApiStart("pre_auth")
            val baseUrl = "$baseURL/api/now/sg/pre_auth"
            val response = restService.fetchPreAuth(baseUrl, headerValueString)
            // If fetchPreAuth throws, this stop mark is skipped and the Single ends with that
            // error.
            performanceTracker.get().trackApiStop("pre_auth")
            response
        }
    }

    companion object
}
