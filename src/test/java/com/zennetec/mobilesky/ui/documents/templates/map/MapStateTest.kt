package com.zennetec.mobilesky.ui.documents.templates.map

import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The map list template: the map's state lists the items in ordinal order (equal
 * ordinals keep their order) and leaves the view model's own list as it came.
 */
class MapStateTest {
    private fun item(id: String, ordinal: Int) = ListTemplateItem().apply { this.id = id; this.ordinal = ordinal }

    @Test
    fun itemsAreListedByOrdinalWithoutReorderingTheCallersList() {
        val items = listOf(item("c", 2), item("a", 0), item("b1", 1), item("b2", 1))

        val state = MapViewModel.MapState(items, null, null)

        assertEquals(listOf("a", "b1", "b2", "c"), state.templateItems.map { it.id })
        assertEquals(listOf("c", "a", "b1", "b2"), items.map { it.id })
    }
}
