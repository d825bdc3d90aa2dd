/*
 * Writes the ten bytes "0123456789" into a vault entry and opens it through
 * FileVaultMediaDataSource.Factory. It then checks that readAt works from absolute offsets rather
 * than from a running position: a read at offset 6 and then one at offset 2 must give "678" and
 * then "234". It also checks that size reports all ten bytes.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream

import app.storage.xorVault
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A video attachment plays from the file vault, read at any position, backwards too. */
@RunWith(RobolectricTestRunner::class)
class FileVaultMediaDataSourceTest {
    @Test
    fun readsAtAnyPositionOfTheStoredFile() {
        val vault = xorVault(RuntimeEnvironment.getApplication())
        vault.openOutputStream("offline", "video.mp4")!!.use { it.write("0123456789".toByteArray()) }
        val source = FileVaultMediaDataSource.Factory().create(vault, "offline", "video.mp4")
        val buffer = ByteArray(3)

        assertEquals(10L, source.size)
        assertEquals(3, source.readAt(6, buffer, 0, 3))
        assertEquals("678", String(buffer))
        assertEquals(3, source.readAt(2, buffer, 0, 3))
        assertEquals("234", String(buffer))
        source.close()
    }

    @Test
    fun aReadAtTheEndLeavesTheLastBytesReadable() {
        val vault = xorVault(RuntimeEnvironment.getApplication())
        vault.openOutputStream("offline", "video.mp4")!!.use { it.write("0123456789".toByteArray()) }
        val source = FileVaultMediaDataSource.Factory().create(vault, "offline", "video.mp4")
        val buffer = ByteArray(1)

        // Offset 10 equals the size, so it lies past the last byte and the read returns -1. The
        // read at 9 that follows shows that this end-of-data result did not close or exhaust the
        // source.
        assertEquals(-1, source.readAt(10, buffer, 0, 1))
        assertEquals(1, source.readAt(9, buffer, 0, 1))
        assertEquals("9", String(buffer))
        source.close()
    }
}
