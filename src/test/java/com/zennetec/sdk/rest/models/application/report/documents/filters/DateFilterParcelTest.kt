package com.zennetec.sdk.rest.models.application.report.documents.filters

import android.os.Bundle
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The time picker gets its date filter through a bundle; the picked range must survive it. */
@RunWith(RobolectricTestRunner::class)
class DateFilterParcelTest {

    @Test
    fun aDateRangeSurvivesTheBundle() {
        val filter = DateFilter().apply {
            id = "opened_at"
            title = "Opened"
            dataType = DataType.DATE_TIME
            range = Range(Operator("ONORAFTER"), Operator("ONORBEFORE"))
            addValue("1700000000000")
            addValue("1700086400000")
            selectValue("1700000000000")
            selectValue("1700086400000")
        }
        val parcel = Parcel.obtain()
        Bundle().apply { putParcelable("filter", filter) }.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val bundle = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = DateFilter::class.java.classLoader }

        val read = bundle.getParcelable<DateFilter>("filter")!!
        assertEquals("opened_at", read.id)
        assertEquals("Opened", read.title)
        assertEquals(listOf(1700000000000L, 1700086400000L), read.selectedDateInLong)
        assertEquals(2, read.allValues.size)
        // The picker formats by the data type, and the list request sends the range's operators.
        assertEquals(DataType.DATE_TIME, read.dataType)
        assertEquals("ONORBEFORE", read.range?.to?.id)
        parcel.recycle()
    }
}
