package com.zennetec.mobilesky.ui.params

import android.os.Looper
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.models.application.report.params.values.GroupedParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.MultiEntryParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Multi-entry parameter: one entry of a grouped field is filled field by field and handed on as one grouped value. */
@RunWith(RobolectricTestRunner::class)
class ParamsViewModelTest {

    private fun field(id: String, mandatory: Boolean = false) =
        ParamFieldModel().apply { this.id = id; type = "TEXT"; isMandatory = mandatory }

    @Test
    fun aGroupedEntryIsPublishedOnceEveryFieldIsFilled() {
        val seat = field("seat").apply {
            isMultiEntry = true
            maxEntries = 5
            groupedFields = listOf(field("row", mandatory = true), field("no"))
        }
        val viewModel = ParamsViewModel()
        viewModel.setEditingParam(Param(seat, MultiEntryParamValue("seat")))
        shadowOf(Looper.getMainLooper()).idle()
        // The fields being edited are copies: the screen's field keeps taking several entries.
        assertEquals(true, seat.isMultiEntry)

        viewModel.updateValue(StringParamValue("row", "3"))
        viewModel.validate()
        shadowOf(Looper.getMainLooper()).idle()
        // The mandatory field is filled but the focus is not on the last one: it moves on.
        assertNull(viewModel.paramValueState.value)
        assertEquals(1, viewModel.indexState.value)

        viewModel.updateValue(StringParamValue("no", "7"))
        viewModel.validate()
        val entry = viewModel.paramValueState.value as GroupedParamValue
        assertEquals("seat", entry.getId())
        assertEquals(listOf("3", "7"), entry.getValue()!!.map { (it as StringParamValue).getValue() })
    }
}
