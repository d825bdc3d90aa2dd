/*
 * Checks IndoorMapReservationWrapperViewModel in two ways. The first uses an in-memory repository
 * under the use case, which records each requested button id, can delay one id and returns a fixed
 * result, plus a logger that collects events. The second goes through the app's Dagger-built
 * view-model factory against a local instance server. An Init action carrying ReservationData
 * starts a load, and the state flow then leaves Idle for either Success with the template and data
 * or Error with the failure.
 */
package indoormap.reservation.conductor

import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.indoormap.network.IndoorMapRepository
import app.provider.IndoorMapLogEvent
import app.provider.IndoorMapLogger
import app.servicenow.ReleaseCodename
import app.servicenow.ServiceNowManager
import com.zennetec.mobilesky.ui.params.ParamsActivity
import com.zennetec.sdk.auth.AccountStorage
import dagger.android.DaggerApplication
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.GrantTypeValues
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.instance.InstanceServer
import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import floor.FloorListResponse
import floor.FloorsListRequest
import floor.ReservationData
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import of.GetCustomMapTemplateModelUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Collections

/**
 * The reservation map's wrapper loads the form's custom map template, or shows the indoor map error; the
 * app's view-model factory builds it over the session, which asks the instance for the template.
 */
@RunWith(RobolectricTestRunner::class)
class IndoorMapReservationWrapperViewModelTest {
    private val template = CustomMapTemplateModel()
    private val requested = mutableListOf<String?>()
    /**
     * The list is synchronized because the failure check polls it from the test thread while the
     * logger adds events from wherever the view model calls it.
     */
    private val logged = Collections.synchronizedList(mutableListOf<IndoorMapLogEvent>())

    /**
     * Each call builds a fresh repository. slowFor names the button id whose answer is delayed 300
     * ms, letting a check make an earlier load finish after a later one.
     */
    private fun viewModel(answer: Result<CustomMapTemplateModel>, slowFor: String? = null) = IndoorMapReservationWrapperViewModel(
        GetCustomMapTemplateModelUseCase(object : IndoorMapRepository {
            override suspend fun getCustomMapTemplateModel(input: Input?, buttonId: String?, parameterData: ParameterData?,
                contextAsJsonElement: JsonElement?, allInputs: List<Input>?): Result<CustomMapTemplateModel> {
                // The template id from ReservationData arrives here as buttonId, as the first
                // check's requested list shows.
                requested += buttonId
                if (buttonId == slowFor) delay(300)
                return answer
            }

            // Floor lists play no part in these loads. error("not asked") throws
            // IllegalStateException if one is ever requested.
            override suspend fun getFloorsFromReferenceList(request: FloorsListRequest): Result<FloorListResponse> = error("not asked")
        }),
        object : IndoorMapLogger {
            override fun log(event: IndoorMapLogEvent) { logged += event }
        })

    /**
     * Suspends on the state flow until its first value other than Idle, failing after 5 s. It does
     * not wait for any later value.
     */
    private fun IndoorMapReservationWrapperViewModel.loaded() = runBlocking {
        withTimeout(5_000) { state.first { it != ReservationViewState.Idle } }
    }

    @Test
    fun theFormsTemplateIsLoadedForItsReservationData() {
        val data = ReservationData(floorSelection = null, templateId = "reserve_desk")
        val vm = viewModel(Result.success(template))

        vm.onAction(MapProviderState.Init(data))

        // Success holds the served template together with the very ReservationData passed in Init.
        assertEquals(ReservationViewState.Success(template, data), vm.loaded())
        assertEquals(listOf("reserve_desk"), requested)
    }

    @Test
    fun aSlowerEarlierLoadDoesNotReplaceTheNewerReservation() {
        val newer = ReservationData(floorSelection = null, templateId = "reserve_room")
        val vm = viewModel(Result.success(template), slowFor = "reserve_desk")

        // The first load, for reserve_desk, is delayed 300 ms, while the second, for reserve_room,
        // answers at once.
        vm.onAction(MapProviderState.Init(ReservationData(floorSelection = null, templateId = "reserve_desk")))
        vm.onAction(MapProviderState.Init(newer))

        assertEquals(ReservationViewState.Success(template, newer), vm.loaded())
        // 600 ms is twice the delay, so the slow first load has had time to finish. The state must
        // still hold the newer data afterwards.
        Thread.sleep(600)
        assertEquals(ReservationViewState.Success(template, newer), vm.state.value)
    }

    @Test
    fun aFailedLoadShowsTheIndoorMapErrorAndIsLogged() {
        val failure = IllegalStateException("no template")
        val vm = viewModel(Result.failure(failure))

        // ReservationData without a templateId still starts a load. The failure comes from the
        // repository's answer.
        vm.onAction(MapProviderState.Init(ReservationData(floorSelection = null)))

        // Error carries the very exception the repository returned, mapped to the IndoorMapError
        // kind.
        val state = vm.loaded() as ReservationViewState.Error
        assertSame(failure, state.throwable)
        assertEquals(IndoorMapReservationsError.IndoorMapError, state.indoorMapReservationsError)
        // The log event may arrive after the state changes, so this waits up to 5 s before
        // checking that exactly one event was logged.
        runBlocking { withTimeout(5_000) { while (logged.isEmpty()) delay(10) } }
        assertTrue(logged.single() is IndoorMapLogEvent.ReservationLoadError)
    }

    @Test
    fun theAppsFactoryBuildsItAndTheInstanceServesTheTemplate() {
        // The path pattern accepts both the plain and the v2 form of the custom_map endpoint. The
        // served template has one group holding one item, desk7.
        val server = InstanceServer(0).start().route("POST", "/api/now/(?:v2/)?sg/custom_map") {
            InstanceServer.Answer(200, """{"Id":"d","Content":{"Template":{"Id":"t","Type":"CustomMap","DefaultProviderId":"p1",""" +
                """"Groups":[{"Id":"desks","Items":[{"Id":"desk7","CoordinateId":"c7"}]}]}}}""")
        }
        try {
            val url = server.url().removeSuffix("/")
            // A stored access and refresh token for the server's URL signs the session in, and
            // changeEnvironment points ServiceNowManager at that server.
            val configuration = AuthorizationServiceConfiguration(Uri.parse("$url/oauth_auth.do"), Uri.parse("$url/oauth_token.do"))
            val token = TokenResponse.Builder(TokenRequest.Builder(configuration, "client")
                .setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("refresh").build())
                .setAccessToken("token").setTokenType("Bearer").build()
            val serviceNow = ServiceNowManager.getInstance()
            serviceNow.getAuthManager().storeUserData(url, AccountStorage.UserData(AuthState().apply { update(token, null) }, null, null, null))
            serviceNow.changeEnvironment(url, "Dev", ReleaseCodename.defaultValue(), false, false, false, null, false, false, null)
            // The activity is built but not set up. Only the Dagger injector runs on it, to fill
            // its viewModelFactory.
            val host = Robolectric.buildActivity(ParamsActivity::class.java).get()
            (RuntimeEnvironment.getApplication() as DaggerApplication).androidInjector().inject(host)
            // A fresh ViewModelStore keeps the view model independent of the activity's lifecycle.
            val vm = ViewModelProvider(ViewModelStore(), host.viewModelFactory)[IndoorMapReservationWrapperViewModel::class.java]

            vm.onAction(MapProviderState.Init(ReservationData(floorSelection = null, templateId = "reserve_desk")))
            val deadline = System.currentTimeMillis() + 20_000
            // Polls for up to 20 s, idling the main looper each round so main-thread work posted
            // by the load can run. On timeout, the cast below fails.
            while (vm.state.value == ReservationViewState.Idle && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(10)
            }

            val loaded = vm.state.value as ReservationViewState.Success
            assertEquals("desk7", loaded.customMapTemplateModel.groups!!.single().items!!.single().id)
            // The template id from ReservationData reaches the instance as the request body's
            // ResponseFieldName.
            assertEquals("reserve_desk", server.requests.single { it.path.endsWith("custom_map") }.bodyField("ResponseFieldName"))
        } finally {
            server.stop()
            // ServiceNowManager's static instance is cleared by reflection so a later test builds
            // a new one with no stored session. Being in finally, this runs even when an assertion
            // fails.
            ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
    }
}
