/*
 * Tests Footer.getVisibleButtons and the parcelling of a footer. Hidden buttons are left out in
 * every case, and a button whose action type is Attachment appears only when the argument is true.
 * A footer is read by a Gson whose ActionModel deserializer turns each button's "Action" into its
 * typed model, then written to a parcel and read back with its buttons and dependencies intact.
 */
package com.zennetec.sdk.rest.models.application.report.documents

import android.os.Parcel
import com.google.gson.GsonBuilder
import com.zennetec.sdk.rest.deserializers.ActionModelDeserializer
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The footer of a screen shows its buttons that are not hidden, attachment buttons only where allowed. */
@RunWith(RobolectricTestRunner::class)
class FooterTest {
    /**
     * The action deserializer is needed so that {"Type":"Attachment"} and {} become typed actions
     * the footer can tell apart.
     */
    private val gson = GsonBuilder().registerTypeAdapter(ActionModel::class.java, ActionModelDeserializer()).create()
    /**
     * There are three buttons: an attachment button, a hidden button, and a plain one that a
     * dependency ties to the cell "comment".
     */
    private val footer = gson.fromJson(
        """{"Buttons":[{"Id":"attach","Action":{"Type":"Attachment"}},{"Id":"hidden","Hidden":true,"Action":{}},
           {"Id":"approve","Action":{}}],"Dependencies":[{"ButtonId":"approve","CellIds":["comment"]}]}""",
        Footer::class.java
    )

    @Test
    fun attachmentButtonsShowOnlyWhereAttachmentsAreAllowed() {
        // The hidden button is left out, and the rest keep their declared order.
        assertEquals(listOf("attach", "approve"), footer.getVisibleButtons(true).map { it.id })
        // With attachments disallowed, the attachment button is also dropped.
        assertEquals(listOf("approve"), footer.getVisibleButtons(false).map { it.id })
    }

    @Test
    fun theFooterKeepsItsButtonsAndDependenciesThroughAParcel() {
        val attachmentsOnly = gson.fromJson(
            """{"Buttons":[{"Id":"attach","Action":{"Type":"Attachment"}}],"Dependencies":[{"ButtonId":"attach","CellIds":["comment"]}]}""",
            Footer::class.java
        )
        val parcel = Parcel.obtain()
        parcel.writeParcelable(attachmentsOnly, 0)
        parcel.setDataPosition(0)
        // The test class's loader is passed so the reader can find Footer's creator.
        val copy = parcel.readParcelable<Footer>(javaClass.classLoader)!!
        // Returns the parcel to Android's pool once the copy has been read.
        parcel.recycle()

        assertEquals(listOf("attach"), copy.getVisibleButtons(true).map { it.id })
        assertEquals(emptyList<String>(), copy.getVisibleButtons(false).map { it.id })
        // A dependency's button id and cell ids are carried through the parcel as well.
        assertEquals(listOf("comment"), copy.dependencies!!.single().cellIds)
    }
}
