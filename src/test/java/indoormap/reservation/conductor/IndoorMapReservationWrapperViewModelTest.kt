package indoormap.reservation.conductor

import app.indoormap.network.IndoorMapRepository
import app.provider.IndoorMapLogEvent
import app.provider.IndoorMapLogger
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

/** P10 job 3: the reservation map's wrapper loads the form's custom map template, or shows the indoor map error. */
@RunWith(RobolectricTestRunner::class)
class IndoorMapReservationWrapperViewModelTest {
    private val template = CustomMapTemplateModel()
    private val requested = mutableListOf<String?>()
    private val logged = Collections.synchronizedList(mutableListOf<IndoorMapLogEvent>())

    private fun viewModel(answer: Result<CustomMapTemplateModel>) = IndoorMapReservationWrapperViewModel(
        GetCustomMapTemplateModelUseCase(object : IndoorMapRepository {
            override suspend fun getCustomMapTemplateModel(input: Input?, buttonId: String?, parameterData: ParameterData?,
                contextAsJsonElement: JsonElement?, allInputs: List<Input>?): Result<CustomMapTemplateModel> {
                requested += buttonId
                return answer
            }

            override suspend fun getFloorsFromReferenceList(request: FloorsListRequest): Result<FloorListResponse> = error("not asked")
        }),
        object : IndoorMapLogger {
            override fun log(event: IndoorMapLogEvent) { logged += event }
        })

    private fun IndoorMapReservationWrapperViewModel.loaded() = runBlocking {
        withTimeout(5_000) { state.first { it != ReservationViewState.Idle } }
    }

    @Test
    fun theFormsTemplateIsLoadedForItsReservationData() {
        val data = ReservationData(floorSelection = null, templateId = "reserve_desk")
        val vm = viewModel(Result.success(template))

        vm.onAction(MapProviderState.Init(data))

        assertEquals(ReservationViewState.Success(template, data), vm.loaded())
        assertEquals(listOf("reserve_desk"), requested)
    }

    @Test
    fun aFailedLoadShowsTheIndoorMapErrorAndIsLogged() {
        val failure = IllegalStateException("no template")
        val vm = viewModel(Result.failure(failure))

        vm.onAction(MapProviderState.Init(ReservationData(floorSelection = null)))

        val state = vm.loaded() as ReservationViewState.Error
        assertSame(failure, state.throwable)
        assertEquals(IndoorMapReservationsError.IndoorMapError, state.indoorMapReservationsError)
        runBlocking { withTimeout(5_000) { while (logged.isEmpty()) delay(10) } }
        assertTrue(logged.single() is IndoorMapLogEvent.ReservationLoadError)
    }
}
