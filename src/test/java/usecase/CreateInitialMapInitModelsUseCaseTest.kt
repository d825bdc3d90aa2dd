/*
 * Feeds CreateInitialMapInitModelsUseCase a custom map template with one provider "p1" and one
 * desk item carrying its floor details. The use case is backed by a ReservationTemplateConverter
 * with an in-memory SGV cache and the default mapper. With the default provider id set, execute
 * returns a Result holding the reservation template model and the desk as the floor's one
 * reservable item. Without that id, the Result fails with the MissingDefaultProviderId object.
 */
package usecase

import app.indoormap.template.ReservationTemplateConverter
import app.sgv.cache.InMemorySgvItemCache
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapDetails
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTemplateItem
import com.zennetec.sdk.rest.models.custom_map.MapProvider
import floor.ReservationData
import indoor.fentelin.DefaultReservationTemplateMapper
import indoor.fentelin.TemplateError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import reservable.ReservableItemModel

/** The form's custom map template opens the reservation map on its floor's reservable places, or fails with the template's error. */
class CreateInitialMapInitModelsUseCaseTest {
    private val useCase = CreateInitialMapInitModelsUseCase(ReservationTemplateConverter(InMemorySgvItemCache(), DefaultReservationTemplateMapper()))

    /**
     * providerId either names the only provider, "p1", or is null.
     */
    private fun template(providerId: String?) = CustomMapTemplateModel().apply {
        defaultProviderId = providerId
        providers = listOf(CustomMapTemplateModel.Provider().apply { id = "p1"; mapProvider = MapProvider.SERVICE_NOW })
        groups = mutableListOf(SGVGroup(items = mutableListOf(CustomMapTemplateItem().apply {
            id = "desk7"
            coordinateId = "c7"
            customMapId = "map1"
            // The mapper reads these four detail keys, and their values reappear in the models
            // below.
            customMapDetails = CustomMapDetails(hashMapOf("FloorId" to "f1", "FloorName" to "Level 1", "ViewTypeId" to "v1", "BuildingId" to "b1"))
        })))
    }

    @Test
    fun theTemplateGivesTheReservationModelAndItsFloorsPlaces() {
        val models = useCase.execute(template("p1"), ReservationData(null)).getOrThrow()

        // Traced from the template: "p1" is the default provider, ServiceNow comes from
        // SERVICE_NOW, "v1" is ViewTypeId, "map1" is customMapId, "c7" is coordinateId and "b1" is
        // BuildingId.
        assertEquals(IndoorMapTemplateModel.ReservationTemplateModel("p1", MapProviderType.ServiceNow, "v1", "map1", "c7", "b1"), models.templateModel)
        // The desk's id and coordinate, with FloorId and FloorName from its details.
        assertEquals(listOf(ReservableItemModel("desk7", "c7", "f1", "Level 1")), models.reservableItemsModel.reservableItems)
        assertEquals("Level 1", models.reservableItemsModel.floorName)
    }

    @Test
    fun aTemplateWithoutItsProviderFailsWithTheTemplateError() {
        // assertSame requires the very same error object, not just an equal one.
        assertSame(TemplateError.MissingDefaultProviderId, useCase.execute(template(null), ReservationData(null)).exceptionOrNull())
    }
}
