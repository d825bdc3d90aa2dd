/*
 * Builds the API call handler on the dispatcher provider's io() context and creates the
 * IndoorMapApi with Retrofit, using a ServiceComponent's appId as base URL and its httpClient.
 */
package app.providers

import api.ApiCallHandler
import api.ApiCallHandlerImpl
import api.IndoorMapApi
import app.servicenow.ServiceComponent
import app.ui2.DispatcherProvider
import retrofit2.Retrofit

object IndoorMapApiModule {

    fun provideApiCallHandler(dispatcherProvider: DispatcherProvider): ApiCallHandler {
        return ApiCallHandlerImpl(dispatcherProvider.io())
    }

    fun provideIndoorMapApiService(
        environment: ServiceComponent?,
    ): IndoorMapApi {
        return if (environment != null) {
            Retrofit.Builder()
                .baseUrl(environment.appId)
                .client(environment.httpClient)
                .build()
                .create(IndoorMapApi::class.java)
        } else {
            // A null component throws instead of returning, so one must exist before this is
            // called.
            throw RuntimeException("Null environment - shouldn't happen here")
        }
    }
}
