/*
 * Tests reading server-described views and the cells that fill them. SGVDeserializer reads a view
 * tree by each view's "Type", recursing into "Children", and CellDeserializer reads the cells of
 * an item by their "Type". The date test sets a DateCell's display flags, then temporarily changes
 * the JVM default time zone to show the same stored time in UTC and in the device zone.
 */
package com.zennetec.sdk.rest.models.sgv

import com.google.gson.GsonBuilder
import com.zennetec.sdk.rest.deserializers.CellDeserializer
import com.zennetec.sdk.rest.deserializers.SGVDeserializer
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.sgv.cells.Cell
import com.zennetec.sdk.rest.models.sgv.cells.DateCell
import com.zennetec.sdk.rest.models.sgv.cells.TextCell
import com.zennetec.sdk.rest.models.sgv.views.ButtonSGVModel
import com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel
import com.zennetec.sdk.rest.models.sgv.views.SGVModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.TimeZone

/** A server-described view and the cells that fill it are read as the classes their types name. */
@RunWith(RobolectricTestRunner::class)
class SgvModelsTest {
    /**
     * Both adapters are registered on one Gson, so views and cells are each read by their own
     * "Type".
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(SGVModel::class.java, SGVDeserializer())
        .registerTypeAdapter(Cell::class.java, CellDeserializer())
        .create()

    @Test
    fun aViewTreeIsReadByTheTypeOfEachView() {
        // The root is a horizontal LinearLayout with a left margin, and its children are a
        // disabled Button and a view of a type the deserializer does not know.
        val root = gson.fromJson(
            """{"Type":"LinearLayout","Orientation":"Horizontal","Margin":{"Left":4},
               "Children":[{"Type":"Button","CellId":"c1","IsDisabled":true},{"Type":"Unknown"}]}""",
            SGVModel::class.java,
        ) as LinearLayoutSGVModel

        assertEquals(LinearLayoutSGVModel.Orientation.HORIZONTAL, root.orientation)
        assertEquals(4, root.margin?.left)
        val button = root.children[0] as ButtonSGVModel
        assertEquals("c1", button.cellId)
        assertTrue(button.isDisabled)
        // A child of an unknown type is still read, as the base SGVModel.
        assertEquals(SGVModel::class.java, root.children[1].javaClass)
    }

    @Test
    fun anItemsCellsAreReadByTheirTypeAndADateShowsInUtcWhenAsked() {
        // The Date cell's value is a plain text timestamp without a zone, and the assertions below
        // show it is taken as UTC.
        val item = gson.fromJson(
            """{"Id":"r1","Cells":[{"Id":"t","Type":"Text","Value":"Hi"},{"Id":"d","Type":"Date","Value":"2024-01-02 03:04:05"}]}""",
            SGVItem::class.java,
        )
        val date = item.cells!![1] as DateCell
        date.shouldShowInUTC = true
        date.shouldShowTimeIn24HourFormat = true
        date.shouldShowSeconds = false
        // The default time zone is changed, so the original is saved to be restored in finally, or
        // later tests would run in the wrong zone.
        val deviceZone = TimeZone.getDefault()
        // A fixed zone five hours east of UTC makes the device-zone output predictable.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:00"))
        try {
            assertEquals("Hi", (item.cells!![0] as TextCell).getText(null))
            // With UTC display, 24-hour time and no seconds, 03:04:05 shows as "03:04" with a UTC
            // suffix.
            assertEquals("2024-01-02 03:04 UTC", date.getText(null))
            date.shouldShowInUTC = false
            // In the device zone the stored 03:04 UTC shows five hours later, at 08:04, without a
            // suffix.
            assertEquals("2024-01-02 08:04", date.getText(null))
        } finally {
            TimeZone.setDefault(deviceZone)
        }
    }
}
