/*
 * Reads template models from literal JSON with a plain Gson and checks their behaviour. This
 * covers how a list group pages, how a document finds an item within a screen group, how calendar
 * events are classed and counted across days, and how an upload response is read. Each test parses
 * its own JSON, so the key names in those strings are the ones the models map.
 */
package com.zennetec.sdk.rest

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zennetec.sdk.rest.models.NotificationType
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.cells.CellsTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.Calendar2Group
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.EventType
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.getRecurrenceForDate
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.getTotalRecurrence
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.ZoneId

/** The template models as the converters read them (DataAdapter's Gson targets) and their paging rules. */
@RunWith(RobolectricTestRunner::class)
class TemplateModelsTest {
    private val gson = Gson()

    @Test
    fun aListGroupPageIsReadAndAFreshPageReplacesTheItemsFromItsStart() {
        val json = """{"Id":"g1","Title":"Open","IsLast":false,"Items":[{"Id":"r1"},{"Id":"r2"},{"Id":"r3"}]}"""
        val group: SGVGroup<ListTemplateItem> = gson.fromJson(json, object : TypeToken<SGVGroup<ListTemplateItem>>() {}.type)
        // The clone is taken before the edits, and its items must read unchanged at the end, so it
        // must not share the item list with group.
        val copy = group.clone()

        val fresh: SGVGroup<ListTemplateItem> = gson.fromJson(
            """{"IsLast":true,"Items":[{"Id":"n2"}]}""", object : TypeToken<SGVGroup<ListTemplateItem>>() {}.type)
        // Removing from index 1 inclusive leaves only r1; the fresh page's items then go in at
        // index 1, giving r1 then n2.
        group.removeItemsAfterIndexInclusive(1)
        group.insertItemsAt(1, fresh.items)
        // isLast reads true once groupIsLast is set from the fresh page.
        group.groupIsLast = fresh.isLast

        assertEquals(listOf("r1", "n2"), group.items.map { it.id })
        assertTrue(group.isLast)
        // Paging leaves the group state NORMAL.
        assertEquals(SGVGroup.GroupState.NORMAL, group.state)
        assertEquals(listOf("r1", "r2", "r3"), copy.items.map { it.id })
    }

    @Test
    fun aRefreshedRecordIsFoundInItsScreenGroup() {
        val template = gson.fromJson(
            """{"Id":"cells","Groups":[{"Id":"seg1","Items":[{"Id":"r1"},{"Id":"r2","DisplayValue":"Two"}]}]}""",
            CellsTemplateModel::class.java)
        // The template is wrapped in a document so the lookups go through
        // FullDocumentNetworkModel.
        val document = FullDocumentNetworkModel("doc", FullDocumentNetworkModel.Content(template))

        assertEquals("Two", document.getItemFromScreen("seg1", "r2")!!.displayValue)
        // The same record id under a group id that does not exist gives null, so the lookup needs
        // the group id as well as the record id.
        assertNull(document.getItemFromScreen("seg2", "r2"))
        // getItems lists the items of every group in order.
        assertEquals(listOf("r1", "r2"), template.getItems().map { it.id })
    }

    @Test
    fun calendarEventsAreAllDayMultiDayOrWithinADay() {
        val zone = ZoneId.systemDefault()
        // Both times are made in the system default zone: event a starts at 9:00 and ends at 17:00
        // two days later.
        val start = LocalDate.of(2026, 3, 2).atTime(9, 0).atZone(zone).toInstant().toEpochMilli()
        val end = LocalDate.of(2026, 3, 4).atTime(17, 0).atZone(zone).toInstant().toEpochMilli()
        val group: Calendar2Group = gson.fromJson(
            """{"Id":"cal","Items":[{"Id":"a","StartDate":$start,"EndDate":$end},
               {"Id":"b","StartDate":$start,"EndDate":${start + 3_600_000},"AllDay":true},
               {"Id":"c","StartDate":$start,"EndDate":${start + 3_600_000}}]}""",
            object : TypeToken<Calendar2Group>() {}.type)

        val (multi, allDay, single) = group.items
        assertEquals(EventType.MULTI_DAY, multi.eventType)
        // Event a covers three calendar days, so the middle day is its second occurrence and its
        // total is 3.
        assertEquals(2, multi.getRecurrenceForDate(LocalDate.of(2026, 3, 3)))
        assertEquals(3, multi.getTotalRecurrence())
        // An end at midnight at the start of the last day no longer touches that day, so the total
        // drops to 2.
        multi.endDate = LocalDate.of(2026, 3, 4).atStartOfDay(zone).toInstant().toEpochMilli()
        assertEquals(2, multi.getTotalRecurrence())
        // b lasts one hour but is flagged AllDay and is classed ALL_DAY, while c, with the same
        // hour and no flag, is SINGLE_DAY.
        assertEquals(EventType.ALL_DAY, allDay.eventType)
        assertEquals(EventType.SINGLE_DAY, single.eventType)
    }

    @Test
    fun aRefusedUploadGivesTheApiErrorAndItsBusinessRuleMessages() {
        val response = UploadAttachmentResponse.fromJson(
            """{"status":"failure","error":{"message":"File too large"},
               "session":{"notifications":[{"type":"error","message":"Rule says no"}]}}""")

        // The error message comes from error.message in the JSON, while the status reads as not a
        // success.
        assertEquals("File too large", response.errorMessage)
        assertFalse(response.status!!.isSuccess)
        // The business rule notice comes from session.notifications, with the type error mapped to
        // NotificationType.ERROR.
        assertEquals(NotificationType.ERROR, response.session.notifications.single().type)
        // An empty body reads without throwing and gives an empty message.
        assertEquals("", UploadAttachmentResponse.fromJson("").message)
        // A body that is not JSON, such as an HTML page, must throw JsonSyntaxException; reaching
        // the next line fails the test.
        try {
            UploadAttachmentResponse.fromJson("<html>")
            throw AssertionError("not JSON")
        } catch (expected: JsonSyntaxException) {
        }
    }
}
