// Stand-in for net.gotev:uploadservice 4.x (not served by Maven Central here): the members the app calls,
// written from its callers.
package net.gotev.uploadservice

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Future

/** The uploads that are running, by upload id; each can be stopped. */
object UploadService {
    internal class Task(val future: Future<*>) {
        @Volatile
        var cancelled = false

        @Volatile
        var running = false
    }

    internal val tasks = ConcurrentHashMap<String, Task>()

    /** The ids of the uploads that are running. */
    @JvmStatic
    val taskList: List<String>
        get() = tasks.keys.toList()

    /** Stops one upload; it ends with a UserCancelledUploadException, a queued one when its turn comes. */
    @JvmStatic
    fun stopUpload(uploadId: String) {
        tasks[uploadId]?.let {
            it.cancelled = true
            if (it.running) it.future.cancel(true)
        }
    }

    @JvmStatic
    fun stopAllUploads() {
        tasks.keys.forEach { stopUpload(it) }
    }
}
