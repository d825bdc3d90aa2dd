/*
 * mapFloors turns the floors into selector items and selects the one whose id matches the
 * reservation's floor selection. markSelected moves the selection to the given id. A reservation
 * without a selection leaves every floor unselected.
 */
package app.indoormap.floorselector

import app.indoormap.floorselector.IndoorMapReservationFloorSelectorItem.Companion.mapFloors
import app.indoormap.floorselector.IndoorMapReservationFloorSelectorItem.Companion.markSelected
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import floor.FloorItem
import floor.ReservationData
import org.junit.Assert.assertEquals
import org.junit.Test

/** The reservation map's floor selector follows the form's floor and the user's pick. */
class IndoorMapReservationFloorSelectorItemTest {
    private val floors = listOf(FloorItem("f1", "Level 1"), FloorItem("f2", "Level 2"))

    @Test
    fun theFormsFloorIsSelectedThenTheUsersPick() {
        // The selection's id "f2" picks out the second floor.
        val items = floors.mapFloors(ReservationData(ReferenceListSelection("f2", "Level 2")))
        assertEquals(listOf(false, true), items.map { it.isSelected })
        // Choosing "f1" selects it and clears "f2", so at most one item stays selected.
        assertEquals(listOf(true, false), items.markSelected("f1").map { it.isSelected })
        // With a null selection, no id can match.
        assertEquals(listOf(false, false), floors.mapFloors(ReservationData(null)).map { it.isSelected })
    }
}
