/*
 * Tests that the SDK's Gson adapters build the concrete model class named by a JSON "Type" key.
 * They cover actions, activity entries, tabs and templates, and check which class each one falls
 * back to when the key is missing. Every test except the template one shares a single Gson
 * instance that carries all the adapters. That instance also holds the date adapter, which uses
 * epoch milliseconds, and the byte-array adapter, which uses base64. The template test builds its
 * own Gson with only the template deserializer, and the metadata checks need no Gson at all.
 */
package com.zennetec.sdk.rest.deserializers

import com.google.gson.GsonBuilder
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType
import com.zennetec.sdk.rest.models.application.report.documents.templates.url_template.UrlTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ContextualOperationActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.EmailActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.NoteActivityModel
import com.zennetec.sdk.rest.models.dynamic_menu.AlpTabModel
import com.zennetec.sdk.rest.models.dynamic_menu.ScreenTabModel
import com.zennetec.sdk.rest.models.dynamic_menu.TabModel
import com.zennetec.sdk.rest.serializers.ActionModelSerializer
import com.zennetec.sdk.rest.serializers.UTCDateTypeAdapter
import com.zennetec.sdk.utils.ByteArrayToBase64TypeAdapter
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/**
 * The SDK's Gson reads each polymorphic model as the class its "Type" names, and writes it back
 * with that class's fields.
 */
@RunWith(RobolectricTestRunner::class)
class ModelDeserializersTest {

    /**
     * Gson accepts a serializer and a deserializer registered separately for the same type, and
     * each handles its own direction, so ActionModel both reads by type and writes through
     * ActionModelSerializer.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(ActionModel::class.java, ActionModelDeserializer())
        .registerTypeAdapter(ActionModel::class.java, ActionModelSerializer())
        .registerTypeAdapter(TabModel::class.java, TabModelDeserializer())
        .registerTypeAdapter(ActivityModel::class.java, ActivityModelDeserializer())
        .registerTypeAdapter(Date::class.java, UTCDateTypeAdapter())
        .registerTypeHierarchyAdapter(ByteArray::class.java, ByteArrayToBase64TypeAdapter())
        .create()

    @Test
    fun actionTypeChoosesTheClassAndRoundTrips() {
        // A "Type" of "Email" with an "Email" object selects EmailActionModel.
        val action = gson.fromJson("""{"Type":"Email","Email":{"To":"a@b.example"}}""", ActionModel::class.java)
        assertSame(EmailActionModel::class.java, action.javaClass)
        // Passing ActionModel as the declared type makes Gson write through the registered
        // ActionModelSerializer rather than the subclass's reflective fields, and the result is
        // then read back through the deserializer.
        val back = gson.fromJson(gson.toJson(action, ActionModel::class.java), ActionModel::class.java)
        // The one-argument toJson uses the runtime class, so these two strings compare the
        // reflective fields of the original and the round-tripped EmailActionModel.
        assertEquals(gson.toJson(action), gson.toJson(back))
        // Without a type an action is a redirection.
        assertSame(RedirectionActionModel::class.java, gson.fromJson("{}", ActionModel::class.java).javaClass)
    }

    @Test
    fun contextualOperationActionsWithOtherIdsDiffer() {
        // Both actions are identical except for "Id", so the inequality below shows that the id
        // takes part in equals.
        val first = gson.fromJson("""{"Type":"ContextualOperation","Id":"a","ContextualOperation":{"Type":"Cancel"}}""", ActionModel::class.java)
        val second = gson.fromJson("""{"Type":"ContextualOperation","Id":"b","ContextualOperation":{"Type":"Cancel"}}""", ActionModel::class.java)
        assertSame(ContextualOperationActionModel::class.java, first.javaClass)
        assertNotEquals(first, second)
    }

    @Test
    fun activityTypeChoosesTheClass() {
        // "WorkNote" selects NoteActivityModel and sets isWorkNote, and the Date of 0 passes
        // through the registered UTC date adapter as epoch milliseconds.
        val note = gson.fromJson("""{"Type":"WorkNote","Text":"hi","Date":0}""", ActivityModel::class.java)
        assertTrue((note as NoteActivityModel).isWorkNote)
        // An "Attachment" whose ContentType is image/png is read as AttachmentActivityModel with
        // isImage true.
        val image = gson.fromJson("""{"Type":"Attachment","ContentType":"image/png"}""", ActivityModel::class.java)
        assertTrue((image as AttachmentActivityModel).isImage)
        // With no "Type" the deserializer yields the base ActivityModel itself, not a subclass.
        assertSame(ActivityModel::class.java, gson.fromJson("{}", ActivityModel::class.java).javaClass)
    }

    @Test
    fun screenAndAlpTabsHaveTheirOwnClasses() {
        // "ALP" selects AlpTabModel, while a tab without any "Type" becomes ScreenTabModel.
        assertSame(AlpTabModel::class.java, gson.fromJson("""{"Type":"ALP","Id":"a"}""", TabModel::class.java).javaClass)
        assertSame(ScreenTabModel::class.java, gson.fromJson("""{"Id":"s"}""", TabModel::class.java).javaClass)
        // "Settings" has no subclass of its own, so it stays a plain TabModel whose type enum is
        // SETTINGS.
        val settings = gson.fromJson("""{"Type":"Settings","Id":"t"}""", TabModel::class.java)
        assertSame(TabModel::class.java, settings.javaClass)
        assertEquals(TabModel.TabType.SETTINGS, settings.type)
    }

    @Test
    fun datesAreEpochMillisAndBytesBase64() {
        // The date adapter reads a bare number as epoch milliseconds and writes the same number
        // back, unquoted.
        assertEquals(Date(1700000000000), gson.fromJson("1700000000000", Date::class.java))
        assertEquals("1700000000000", gson.toJson(Date(1700000000000)))
        // The bytes 1, 2, 3 encode to the base64 string "AQID", written as a quoted JSON string,
        // and decode back to the same three bytes.
        assertEquals("\"AQID\"", gson.toJson(byteArrayOf(1, 2, 3)))
        assertArrayEquals(byteArrayOf(1, 2, 3), gson.fromJson("\"AQID\"", ByteArray::class.java))
    }

    @Test
    fun templateTypeChoosesTheClassAndMetadataNamesItByTemplateName() {
        // A separate Gson with only the template deserializer is enough here, since the template
        // JSON holds no actions, dates or bytes.
        val templates = GsonBuilder().registerTypeAdapter(TemplateModel::class.java, TemplateModelDeserializer()).create()
        // "Browser" selects UrlTemplateModel, whose type reports TemplateType.URL.
        val template = templates.fromJson("""{"Type":"Browser","Id":"t1"}""", TemplateModel::class.java)

        assertTrue(template is UrlTemplateModel)
        assertEquals(TemplateType.URL, (template as UrlTemplateModel).type)
        // DocumentMetadata derives templateType from its type string: "Template-Custom-Map" gives
        // CUSTOM_MAP, the bare "LIST" gives LIST, and "Template-Unknown" matches nothing and gives
        // null.
        assertEquals(TemplateType.CUSTOM_MAP, DocumentMetadata(type = "Template-Custom-Map").templateType)
        assertEquals(TemplateType.LIST, DocumentMetadata(type = "LIST").templateType)
        assertEquals(null, DocumentMetadata(type = "Template-Unknown").templateType)
    }
}
