// Stand-in for net.gotev:uploadservice 4.x (not served by Maven Central here): the members the app calls,
// written from its callers.
package net.gotev.uploadservice.protocols.binary

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import net.gotev.uploadservice.UploadService
import net.gotev.uploadservice.UploadServiceConfig
import net.gotev.uploadservice.data.UploadFile
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.data.UploadNotificationConfig
import net.gotev.uploadservice.data.UploadNotificationStatusConfig
import net.gotev.uploadservice.exceptions.UploadError
import net.gotev.uploadservice.exceptions.UserCancelledUploadException
import net.gotev.uploadservice.logger.UploadServiceLogger
import net.gotev.uploadservice.observer.request.GlobalRequestObserver
import net.gotev.uploadservice.placeholders.Placeholder
import java.io.File
import java.util.UUID
import java.util.concurrent.FutureTask

/**
 * Uploads one file as the raw request body, in the background on UploadServiceConfig's thread pool
 * through its HTTP stack, reporting to the registered observers and, with a notification config, in
 * a notification.
 */
class BinaryUploadRequest(private val context: Context, private val serverUrl: String) {
    private var filePath: String? = null
    private var uploadId: String = UUID.randomUUID().toString()
    private val headers = LinkedHashMap<String, String>()
    private var notificationConfig: ((Context, String) -> UploadNotificationConfig)? = null

    fun setFileToUpload(path: String) = apply { filePath = path }

    fun setUploadID(uploadId: String) = apply { this.uploadId = uploadId }

    fun addHeader(name: String, value: String) = apply { headers[name] = value }

    fun setNotificationConfig(config: (Context, String) -> UploadNotificationConfig) = apply { notificationConfig = config }

    /** Starts the upload and returns its id. */
    fun startUpload(): String {
        val file = File(requireNotNull(filePath) { "No file to upload" })
        val stack = requireNotNull(UploadServiceConfig.httpStack) { "No HTTP stack configured" }
        val id = uploadId
        val notification = notificationConfig?.invoke(context, id)
        lateinit var task: UploadService.Task
        val future = FutureTask<Unit> { run(id, file, stack, notification, task) }
        task = UploadService.Task(future)
        UploadService.tasks[id] = task
        // This stub hands the task straight to UploadServiceConfig's thread pool, with no service
        // behind it; the library instead starts its UploadService, which then runs the upload.
        UploadServiceConfig.threadPool.execute(future)
        return id
    }

    private fun run(
        id: String,
        file: File,
        stack: net.gotev.uploadservice.network.HttpStack,
        notification: UploadNotificationConfig?,
        task: UploadService.Task,
    ) {
        val started = System.currentTimeMillis()
        val total = file.length()
        fun info(sent: Long) = UploadInfo(id, started, sent, total, listOf(UploadFile(file.absolutePath)))
        var lastPercent = -1
        try {
            task.running = true
            if (task.cancelled) throw UserCancelledUploadException()
            val response = stack.upload("POST", serverUrl, headers, file) { sent ->
                if (task.cancelled || Thread.currentThread().isInterrupted) throw UserCancelledUploadException()
                val progress = info(sent)
                if (progress.progressPercent != lastPercent) {
                    lastPercent = progress.progressPercent
                    notify(id, notification, notification?.progress, progress, ongoing = true)
                    GlobalRequestObserver.dispatch { delegate, app -> delegate.onProgress(app, progress) }
                }
            }
            val done = info(total)
            if (response.isSuccessful) {
                notify(id, notification, notification?.success, done, ongoing = false)
                GlobalRequestObserver.dispatch { delegate, app -> delegate.onSuccess(app, done, response) }
            } else {
                notify(id, notification, notification?.error, done, ongoing = false)
                GlobalRequestObserver.dispatch { delegate, app -> delegate.onError(app, done, UploadError(response)) }
            }
            GlobalRequestObserver.dispatch { delegate, app -> delegate.onCompleted(app, done) }
        } catch (error: Throwable) {
            // This stub makes a single attempt, so any failure ends the upload here, unlike the
            // library, which can retry a failed upload before it reports an error.
            val cancelled = task.cancelled
            val reason = if (cancelled) UserCancelledUploadException() else error
            UploadServiceLogger.error("Upload $id failed", reason)
            val state = info(0)
            notify(id, notification, if (cancelled) notification?.cancelled else notification?.error, state, ongoing = false)
            GlobalRequestObserver.dispatch { delegate, app -> delegate.onError(app, state, reason) }
            GlobalRequestObserver.dispatch { delegate, app -> delegate.onCompleted(app, state) }
        } finally {
            UploadService.tasks.remove(id)
        }
    }

    private fun notify(
        id: String,
        config: UploadNotificationConfig?,
        status: UploadNotificationStatusConfig?,
        info: UploadInfo,
        ongoing: Boolean,
    ) {
        val channel = config?.notificationChannelId ?: return
        status ?: return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (!ongoing && status.autoClear) {
            manager.cancel(id.hashCode())
            return
        }
        val builder = NotificationCompat.Builder(context, channel)
            .setSmallIcon(android.R.drawable.stat_sys_upload)
            .setContentTitle(Placeholder.replace(status.title, info))
            .setContentText(Placeholder.replace(status.message, info))
            .setOngoing(ongoing)
        if (ongoing) builder.setProgress(100, info.progressPercent, false)
        status.actions.forEach { builder.addAction(it.icon, it.title, it.intent) }
        manager.notify(id.hashCode(), builder.build())
    }
}
