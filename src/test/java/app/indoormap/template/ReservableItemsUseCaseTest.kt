/*
 * Runs ReservableItemsUseCase against a fake repository that always returns one fixed custom map
 * template. Each template item becomes a ReservableItemModel of id, coordinate id, floor id and
 * floor name. The root view of the template's item view is stored in the cache under the item's
 * coordinate id and under the template's default provider id. The cache is real, so the test reads
 * back what the use case stored.
 */
package app.indoormap.template

import app.indoormap.network.IndoorMapRepository
import app.sgv.cache.InMemorySgvItemCache
import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapDetails
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTemplateItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.sgv.ItemView
import com.zennetec.sdk.rest.models.sgv.views.SGVModel
import floor.FloorListResponse
import floor.FloorsListRequest
import floor.ReservationData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import reservable.ReservableItemModel

/** The form's reservation map gets its reservable places, each place's card cached under its coordinate id for the map to draw. */
class ReservableItemsUseCaseTest {
    /**
     * A single instance, checked by identity so the cached card must be this very object.
     */
    private val card = SGVModel()
    private val template = CustomMapTemplateModel().apply {
        defaultProviderId = "provider1"
        itemViews = listOf(ItemView().apply { rootView = card })
        groups = mutableListOf(SGVGroup(items = mutableListOf(CustomMapTemplateItem().apply {
            id = "desk7"
            coordinateId = "c7"
            // FloorId and FloorName in the details become the model's floor fields.
            customMapDetails = CustomMapDetails(hashMapOf("FloorId" to "f1", "FloorName" to "Level 1"))
        })))
    }
    private val cache = InMemorySgvItemCache()
    /**
     * The template call succeeds whatever its arguments. The floors call throws, so this path must
     * not ask for floors.
     */
    private val useCase = ReservableItemsUseCase(cache, object : IndoorMapRepository {
        override suspend fun getCustomMapTemplateModel(input: Input?, buttonId: String?, parameterData: ParameterData?,
            contextAsJsonElement: JsonElement?, allInputs: List<Input>?) = Result.success(template)

        override suspend fun getFloorsFromReferenceList(request: FloorsListRequest): Result<FloorListResponse> = error("not asked")
    })

    @Test
    fun thePlacesAreReservableAndTheirCardsCached() {
        // The reservation has no floor selection. The fake ignores the template id.
        val items = runBlocking { useCase.execute(ReservationData(null, templateId = "reserve_desk")) }.getOrThrow()

        assertEquals(listOf(ReservableItemModel("desk7", "c7", "f1", "Level 1")), items.reservableItems)
        // cache.get returns a Result whose value holds the card as its first element.
        assertSame(card, cache.get("c7").getOrThrow().first)
        // The same card is also stored under the default provider id.
        assertSame(card, cache.get("provider1").getOrThrow().first)
    }
}
