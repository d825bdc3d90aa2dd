/*
 * Maps a custom map template into a reservation template with DefaultReservationTemplateMapper.
 * The template names p1 (MAPPED_IN) as the default provider and also lists p2 (key "k2",
 * SERVICE_NOW). Its one item points at "k2" and carries ViewTypeId and BuildingId in its details.
 * A Gson case checks that the JSON field names reach the items.
 */
package indoor.fentelin

import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapDetails
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTemplateItem
import com.zennetec.sdk.rest.models.custom_map.MapProvider
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** A reservation map's template read from the custom map template. */
class DefaultReservationTemplateMapperTest {
    private fun template(coordinateId: String?) = CustomMapTemplateModel().apply {
        defaultProviderId = "p1"
        providers = listOf(
            CustomMapTemplateModel.Provider().apply { id = "p1"; mapProvider = MapProvider.MAPPED_IN },
            CustomMapTemplateModel.Provider().apply { id = "p2"; key = "k2"; mapProvider = MapProvider.SERVICE_NOW },
        )
        groups = mutableListOf(SGVGroup<CustomMapTemplateItem>().apply {
            items = mutableListOf(CustomMapTemplateItem().apply {
                providerKey = "k2"
                customMapId = "map"
                this.coordinateId = coordinateId
                customMapDetails = CustomMapDetails(hashMapOf("ViewTypeId" to "view", "BuildingId" to "b"))
            })
        })
    }

    @Test
    fun theItemsProviderWinsOverTheDefault() {
        // The provider type is ServiceNow, taken from p2 whose key matches the item's "k2", not
        // from the default's MAPPED_IN, while the first field stays "p1". "view" and "b" come from
        // the item's details map.
        assertEquals(
            IndoorMapTemplateModel.ReservationTemplateModel("p1", MapProviderType.ServiceNow, "view", "map", "c", "b"),
            DefaultReservationTemplateMapper().map(template("c")).getOrThrow()
        )
    }

    @Test
    fun theTemplatesGroupsReadAsCustomMapItems() {
        // The keys are capitalised, so the model's Gson field names must match them exactly.
        // getItems() collects the items from the groups, and single() fails unless there is
        // exactly one.
        val json = """{"DefaultProviderId":"p1","Groups":[{"Title":"Desks","Items":[{"Id":"i1","ProviderKey":"k2","CustomMapId":"map","CoordinateId":"c"}]}]}"""
        val item = Gson().fromJson(json, CustomMapTemplateModel::class.java).getItems().single()
        assertEquals(listOf("i1", "k2", "map", "c"), listOf(item.id, item.providerKey, item.customMapId, item.coordinateId))
    }

    @Test
    fun aMissingCoordinateFailsTheMapping() {
        // A null coordinate id fails with that exact error instance.
        assertSame(TemplateError.MissingCoordinateId, DefaultReservationTemplateMapper().map(template(null)).exceptionOrNull())
    }
}
