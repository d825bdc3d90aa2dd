/*
 * Passes a mixed list of parameter values through a Bundle in the way screens hand them on. The
 * list is wrapped with ParamValue.wrapParcelList and unwrapped with unwrapParcelList. Before the
 * trip, the test builds a multi-entry value and checks how its entries are numbered. After the
 * trip, it checks that each value kept its subclass and its nested content: grouped entries, a
 * filter's conditions and sorting, dates and image data.
 */
package com.zennetec.sdk.rest.models.application.report.params.values

import android.os.Bundle
import android.os.Parcel
import com.google.gson.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** Forms: the values a form hands on (filter values, document params) cross a Bundle as the screens pass them. */
@RunWith(RobolectricTestRunner::class)
class ParamValuesParcelTest {

    @Test
    fun valuesKeepTheirKindAndEntriesThroughABundle() {
        // The entries added below get numbers, read back as each entry's id.
        val multi = MultiEntryParamValue("rooms")
        multi.addParamValue(StringParamValue("room", "A1"))
        // A grouped value nests a string and an integer. Its integer 7L must come back as a Long
        // inside the second entry.
        multi.addParamValue(GroupedParamValue("seat", arrayListOf<ParamValue<*>?>(StringParamValue("row", "3"), IntegerParamValue("no", 7L))))
        multi.addParamValue(StringParamValue("room", "B2"))
        // This removes "B2", which had number 2, leaving entries 0 and 1.
        multi.removeLast()
        // Numbering goes on from the highest number in use.
        multi.addParamValue(StringParamValue("room", "C3"))
        // Since 1 is the highest number left after the removal, "C3" takes 2, so the ids read 0,
        // 1, 2 with no gap.
        assertEquals(listOf(0, 1, 2), multi.getValue()!!.map { it.id })

        // The filter holds nested conditions with JsonPrimitive operands, category ids and a
        // descending sort, and all of them have to cross the parcel.
        val filter = ListParamFilterValue(
            "list", listOf(ListParamFilterValue.FilterConditions("state", "state", listOf(ListParamFilterValue.Operations("=", listOf(JsonPrimitive("open")))))),
            listOf("cat1"), listOf(ListParamFilterValue.ItemSortings("name", false))
        )
        val bundle = Bundle().apply {
            // wrapParcelList packs the whole heterogeneous list into one Parcelable, so the bundle
            // stores it under a single key.
            putParcelable("filter_values", ParamValue.wrapParcelList(listOf(StringParamValue("q", "lamp"), multi, DateParamValue("due", Date(86_400_000L)), filter,
                ImageParamValue("sign").apply { setImagesData(listOf(ImageParamValue.ImageData("sig.png", "image/png"))) })))
        }
        val parcel = Parcel.obtain()
        bundle.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // The restored bundle gets ParamValue's class loader so it can find the value classes when
        // unparcelling.
        val restored = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = ParamValue::class.java.classLoader }
        // The parcel can be recycled here because createFromParcel has already copied the bundle's
        // data.
        parcel.recycle()

        // Unwrapping returns the values in the order they were wrapped, which the index lookups
        // below rely on.
        val values = ParamValue.unwrapParcelList(restored.getParcelable("filter_values"))
        assertEquals("lamp", (values[0] as StringParamValue).getString())
        val entries = (values[1] as MultiEntryParamValue).getValue()!!
        assertEquals(listOf("A1", "C3"), entries.filter { it.paramValue is StringParamValue }.map { (it.paramValue as StringParamValue).getValue() })
        // Entry 1 is the grouped seat value, since the removed "B2" had been the last entry.
        val seat = entries[1].paramValue as GroupedParamValue
        assertEquals(7L, (seat.getValue()!![1] as IntegerParamValue).getValue())
        // 86,400,000 ms is exactly one day after the epoch, so the UTC date reads 1970-01-02.
        assertEquals("1970-01-02", (values[2] as DateParamValue).getDateInUTC())
        val restoredFilter = values[3] as ListParamFilterValue
        // The operand JsonPrimitive "open" survives the parcel nested inside the filter's
        // conditions and operations.
        assertEquals("open", restoredFilter.getFilterValue()[0].operations[0].value[0].asString)
        assertEquals(false, restoredFilter.getSortingValue()!![0].isAscending)
        assertEquals("image/png", (values[4] as ImageParamValue).getValue()!![0].contentType)
        assertTrue(StringParamValue("q", "").isEmpty())
    }
}
