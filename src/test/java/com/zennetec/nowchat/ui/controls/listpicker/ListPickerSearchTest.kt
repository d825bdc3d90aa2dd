/*
 * Builds ListPickerViewModel on the ChatServer's REST interface with Dispatchers.IO, seeds the
 * server's options, and checks the searched list in optionsList. init receives the picker's config
 * with a page size of 2. It must have run, with the main looper drained, before a search. Each
 * test then polls until the list reaches the expected size.
 */
package com.zennetec.nowchat.ui.controls.listpicker

import android.os.Looper
import com.zennetec.nowchat.network.platformService
import com.zennetec.nowchat.repo.ListPickerRepo
import com.zennetec.nowchat.ui.PickerBottomSheetConfig
import com.zennetec.nowchat.ui.models.Option
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.chatserver.ChatServer

/** The list picker of a bot question searches the server's options, page after page. */
@RunWith(RobolectricTestRunner::class)
class ListPickerSearchTest {
    @Test
    fun searchLoadsTheMatchingOptionsPageByPage() {
        ChatServer().use { server ->
            listOf("MacBook Pro 14", "MacBook Pro 16", "MacBook Air", "ThinkPad X1", "Surface Pro").forEach { server.addPickerOption(it, it.lowercase()) }
            // The fetching runs on Dispatchers.IO, so the test has to wait in real time as well as
            // drain the main looper.
            val picker = ListPickerViewModel(ListPickerRepo(), server.platformService(), Dispatchers.IO)
            picker.init(PickerBottomSheetConfig("message-1", "conversation-1", "Which laptop?",
                listOf(Option("MacBook Pro 14", "macbook pro 14")), isMultiSelect = false, totalOptionCount = 5, pageSize = 2))
            // Drains the main looper so that work posted by init runs before searching.
            shadowOf(Looper.getMainLooper()).idle()

            picker.fetchSearchFirstPage("pro")
            // Polls for up to 10 s, draining the main looper each round. If the size never reaches
            // 3 the loop simply ends, and the assertion below fails.
            val end = System.currentTimeMillis() + 10_000
            while (picker.optionsList.value?.size != 3 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            // Three of the five values contain "pro"; with a page size of 2 they take a first page
            // of 2 and a second of 1. The preselected option also matches and appears only once.
            assertEquals(listOf("MacBook Pro 14", "MacBook Pro 16", "Surface Pro"), picker.optionsList.value?.map { it.displayValue })
        }
    }

    @Test
    fun theSecondSearchPageStartsAfterTheFirst() {
        ChatServer().use { server ->
            listOf("MacBook Pro 14", "MacBook Pro 16", "MacBook Air", "ThinkPad X1", "Surface Pro", "iPad Pro").forEach { server.addPickerOption(it, it.lowercase()) }
            val picker = ListPickerViewModel(ListPickerRepo(), server.platformService(), Dispatchers.IO)
            picker.init(PickerBottomSheetConfig("message-1", "conversation-1", "Which laptop?",
                listOf(Option("ThinkPad X1", "thinkpad x1")), isMultiSelect = false, totalOptionCount = 6, pageSize = 2))
            shadowOf(Looper.getMainLooper()).idle()

            picker.fetchSearchFirstPage("pro")
            val end = System.currentTimeMillis() + 10_000
            while (picker.optionsList.value?.size != 4 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            // The preselected option does not match and is gone. The second page's two options
            // follow the first page's two, in server order and with no repeats.
            assertEquals(listOf("MacBook Pro 14", "MacBook Pro 16", "Surface Pro", "iPad Pro"), picker.optionsList.value?.map { it.displayValue })
        }
    }
}
