/*
 * Tests server models read by Gson and passed through Android parcels. The Gson here carries a
 * section deserializer, a parameter-value map deserializer built with an integer parser, and an
 * attributes deserializer. Each parcel test writes a model, rewinds the parcel to position 0,
 * reads it back with the model's class loader and compares the copy to the original. The last test
 * reads document metadata and a redirection and checks which parameters the redirection keeps for
 * that document.
 */
package com.zennetec.sdk.rest.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.GsonBuilder
import com.zennetec.sdk.rest.deserializers.AttributesDeserializer
import com.zennetec.sdk.rest.deserializers.HomepageSectionModelDeserializer
import com.zennetec.sdk.rest.deserializers.ParameterDataValueMapDeserializer
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.AttachmentActionModelFactory
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterDataValueMap
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata
import com.zennetec.sdk.rest.models.general.AttachmentFactory
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.models.general.UrlModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.parceler.Parcels
import org.robolectric.RobolectricTestRunner
import parameterdata.ParameterDataIntegerParser

/** Parsing and parcelling server models. */
@RunWith(RobolectricTestRunner::class)
class ServerModelsTest {
    /**
     * Only the three adapters these tests need are registered, so any other type falls back to
     * Gson's reflective reading.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(AlpSectionModel::class.java, HomepageSectionModelDeserializer())
        .registerTypeAdapter(ParameterDataValueMap::class.java, ParameterDataValueMapDeserializer(ParameterDataIntegerParser()))
        .registerTypeAdapter(Attributes::class.java, AttributesDeserializer())
        .create()

    @Test
    fun aSectionIsReadAsTheClassItsTypeNames() {
        // "Item" selects AlpItemSectionModel, and HideSectionIfEmpty is what lets an empty section
        // hide once its items are known.
        val section = gson.fromJson("""{"Type":"Item","Id":"s1","HideSectionIfEmpty":true,"Items":[]}""", AlpSectionModel::class.java)

        assertTrue(section is AlpItemSectionModel)
        assertEquals("s1", section.id)
        assertFalse(section.shouldHide()) // its items are not fetched yet: loading
        (section as AlpItemSectionModel).setItems(emptyList(), true)
        // Once its items are set to an empty list, a section with HideSectionIfEmpty reports that
        // it should hide.
        assertTrue(section.shouldHide())
    }

    @Test
    fun parameterValuesKeepTheirKinds() {
        // The map deserializer keeps the kind of each entry: a whole number, a decimal, an object
        // with Value and DisplayValue, and a plain string.
        val values = gson.fromJson(
            """{"count":3,"ratio":0.5,"caller":{"Value":"u1","DisplayValue":"Abel"},"name":"x"}""",
            ParameterDataValueMap::class.java
        )

        // The expected value is an Int, so count must come back as an integer and not as the
        // Double that Gson produces for untyped numbers.
        assertEquals(3, values["count"])
        assertEquals(0.5, values["ratio"])
        // The object with Value and DisplayValue becomes a ReferenceListSelection whose value is
        // the Value field.
        assertEquals("u1", (values["caller"] as ReferenceListSelection).value)
        assertEquals("x", values["name"])
    }

    @Test
    fun anAttachmentActionSurvivesAParcel() {
        val action = AttachmentActionModelFactory().attachmentActionModel(
            AttachmentFactory().attachmentWithUploadUrl(UrlModel("api/now/attachment/file"))
        )
        val parcel = Parcel.obtain()
        // Parceler's Parcels.wrap, called with ActionModel as the declared class, turns the model
        // into a Parcelable that can be written.
        parcel.writeParcelable(Parcels.wrap(ActionModel::class.java, action), 0)
        // The read starts wherever the data position is, so it must be rewound to the start after
        // writing.
        parcel.setDataPosition(0)

        // The class loader is needed to find the Parcelable wrapper's creator, and unwrap then
        // returns the model inside it.
        val copy = Parcels.unwrap<ActionModel>(parcel.readParcelable<Parcelable>(ActionModel::class.java.classLoader))

        assertEquals(action, copy)
        assertEquals(ActionType.ATTACHMENT, copy.type)
        assertTrue(!copy.isEmpty)
    }

    @Test
    fun anInputWhoseAttributesHoldAValueSurvivesAParcel() {
        // The attributes "Value" is an arbitrary JSON object, kept as a Gson JsonElement that has
        // to survive parcelling.
        val input = gson.fromJson("""{"Id":"i1","Attributes":{"Value":{"Floor":"2"},"Min":"1"}}""", Input::class.java)
        val parcel = Parcel.obtain()
        parcel.writeParcelable(input, 0)
        parcel.setDataPosition(0)

        val copy = parcel.readParcelable<Input>(Input::class.java.classLoader)!!

        assertEquals(input, copy)
        // The nested JSON value is still readable after the parcel, here the "Floor" key of the
        // attribute value.
        assertEquals("2", copy.attributes!!.value!!.asJsonObject["Floor"].asString)
    }

    @Test
    fun aRedirectionSetsItsValuesOnTheDestinationsFieldsOnly() {
        // The document declares two parameter fields, "a" and "b".
        val metadata = gson.fromJson(
            """{"Id":"d1","ParamFields":[{"Id":"a","Type":"Text"},{"Id":"b","Type":"Text"}]}""",
            DocumentMetadata::class.java
        )
        // The redirection carries values for "b", which the document declares, and for "z", which
        // it does not.
        val redirection = gson.fromJson(
            """{"Type":"ToDocument","Params":[{"Id":"b","Value":"x"},{"Id":"z","Value":"y"}]}""",
            Redirection::class.java
        )

        // getParams filters the redirection's parameters against the document's ParamFields, so
        // "z" is dropped and only "b" with its value "x" remains.
        val params = redirection.getParams(metadata)

        assertEquals(listOf("b"), params.map { it.getId() })
        assertEquals("x", params[0].getValue())
    }
}
