/*
 * Checks resolveCustomMapResult on a template built with one group holding one item, whose details
 * carry FloorId and FloorName. When the item has a coordinate, the Result succeeds with that item
 * and floor. When it has none, the Result fails with a CustomMapException, and which one depends
 * on whether ReservationData holds a floor selection.
 */
package custommap

import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapDetails
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTemplateItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import errors.CustomMapException
import floor.ReservationData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import reservable.ReservableItemModel

/** A reservation map's floor and reservable places come from the custom map template. */
class CustomMapTemplateTest {
    /**
     * Only coordinateId varies between tests. The item id, floor id and floor name are fixed at
     * item1, f1 and Level 1.
     */
    private fun template(coordinateId: String?) = CustomMapTemplateModel().apply {
        val item = CustomMapTemplateItem().apply {
            id = "item1"
            this.coordinateId = coordinateId
            customMapDetails = CustomMapDetails(hashMapOf("FloorId" to "f1", "FloorName" to "Level 1"))
        }
        groups = mutableListOf(SGVGroup(items = mutableListOf(item)))
    }

    @Test
    fun theTemplatesPlacesAndFloorAreReserved() {
        val result = template("c1").resolveCustomMapResult(ReservationData(null)).getOrThrow()
        // The expected model combines the item id, its coordinate c1, and the floor id and name
        // taken from the item's details.
        assertEquals(listOf(ReservableItemModel("item1", "c1", "f1", "Level 1")), result.reservableItems)
        assertEquals("f1" to "Level 1", result.floorId to result.floorName)
    }

    @Test
    fun withoutPlacesTheErrorTellsWhetherAFloorWasSelected() {
        // With no coordinate and a null selection, the failure is NoFloorSelected.
        val none = template(null).resolveCustomMapResult(ReservationData(null)).exceptionOrNull()
        assertTrue(none is CustomMapException.NoFloorSelected)
        // A selection of f9, which differs from the template's f1, gives FloorNotFound instead.
        val picked = template(null).resolveCustomMapResult(ReservationData(ReferenceListSelection("f9", "Level 9")))
        assertTrue(picked.exceptionOrNull() is CustomMapException.FloorNotFound)
    }
}
