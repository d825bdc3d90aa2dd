/*
 * Receives the upload service's per-request callbacks and passes them on to the log listener, the
 * completion listener and analytics. Progress and success are forwarded straight away. Errors are
 * mapped by exception type to a user-facing message; server errors also get a parsed detail and an
 * analytics error event. onCompleted adds up bytes and a net completion count across uploads. When
 * the service's task list holds no other task, it sends one summary event, flushes the listener,
 * fires the completion listener once and resets the totals. The listeners and tracker are settable
 * fields and may be null, in which case their steps are skipped.
 */
package app.accessibility4

import android.content.Context
import api.mobile.CompletionListener
import api.mobile.LogListener
import app.resources.Strings
import com.google.gson.JsonSyntaxException
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.analytics.AnalyticsEventTracker.AnalyticsEvent
import com.zennetec.sdk.analytics.AnalyticsEventTracker.EventKey
import com.zennetec.sdk.analytics.AnalyticsEventTracker.ScreenSource
import com.zennetec.sdk.rest.UploadAttachmentResponse
import logging.CrashLogger
import java.io.File
import java.io.FileNotFoundException
import java.net.UnknownHostException
import logging.Logger
import net.gotev.uploadservice.UploadService
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.exceptions.UploadError
import net.gotev.uploadservice.exceptions.UserCancelledUploadException
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.RequestObserverDelegate
import util.FileExtensions
import upload.UploadFormatter

class UploadObserver(context: Context, private val formatter: UploadFormatter) : RequestObserverDelegate {
    var uploadListener: LogListener? = null
    var completionListener: CompletionListener? = null
    var analyticsSession: AnalyticsEventTracker? = null
    /**
     * Sum of totalBytes over uploads completed since the last batch finished; it is reset to 0
     * when the task list empties.
     */
    private var totalBytes: Long = 0
    /**
     * Net count for the current batch: onError subtracts one and onCompleted adds one. If the
     * service also reports completion for a failed upload, the two cancel out.
     */
    private var completedCount: Int
    private var appContext: Context

    init {
        completedCount = 0
        appContext = context
    }

    /**
     * This function will fetch the ongoing upload tasks and pass them to the upload listener.
     */
    fun fetchOngoingUploadTasks() {
        Logger.logger.log("#fetchOnGoingUploadTasks")
        // Passes the service's current task list as it is; nothing happens when no listener is
        // set.
        uploadListener?.logBatch(UploadService.taskList)
    }

    /**
     * Delete the given file.
     *
     * @param file The file to delete.
     */
    private fun deleteFile(file: File) {
        try {
            // File.delete reports failure by returning false, which is not checked here; only
            // thrown exceptions, such as a SecurityException, reach the catch.
            file.delete()
        } catch (e: Exception) { // Log the error instead of crashing
            Logger.logger.error(e)
        }
    }

    /**
     * Send the file upload complete event to the AnalyticsEventTracker.
     *
     * @param filesUploaded    The number of files uploaded.
     * @param totalBytesUpload The total number of bytes uploaded.
     */
    private fun sendUploadCompleteEvent(filesUploaded: Int, totalBytesUpload: Long) {
        Logger.logger.log("#sendUploadCompleteAppseeEvent")
        analyticsSession?.let { analyticsSession ->
            val currentScreenType = analyticsSession.getCurrentScreenType()
            // A screen type containing "Mobile Web" selects the mobile-web screen name and
            // immediate tracking. Otherwise the current app name is used, and the event goes
            // through queueOrTrackEvent.
            val isMobileWebSession =
                currentScreenType != null && currentScreenType.contains(
                    "Mobile Web"
                )
            val analyticsEventParameterMap = HashMap<String, Any>()
            analyticsEventParameterMap[EventKey.FILES_UPLOADED.keyString] = filesUploaded
            analyticsEventParameterMap[EventKey.FILES_TOTAL_SIZE_UPLOADED.keyString] =
                formatter.formatFileSize(appContext, totalBytesUpload)
            analyticsEventParameterMap[EventKey.SCREEN_TYPE.keyString] = currentScreenType ?: ""
            if (!isMobileWebSession) {
                analyticsEventParameterMap[EventKey.SCREEN_NAME.keyString] = analyticsSession.getCurrentAppName() ?: ""
            } else {
                analyticsEventParameterMap[EventKey.SCREEN_NAME.keyString] =
                    ScreenSource.MOBILE_WEB_SCREEN.screenString
            }
            if (isMobileWebSession) {
                analyticsSession.trackEventWithProperties(
                    AnalyticsEvent.FILE_UPLOAD_COMPLETE.eventString,
                    analyticsEventParameterMap
                )
            } else {
                analyticsSession.queueOrTrackEvent(
                    AnalyticsEvent.FILE_UPLOAD_COMPLETE.eventString,
                    analyticsEventParameterMap
                )
            }
        }

    }

    /**
     * Send the file upload error event to the AnalyticsEventTracker.
     *
     * @param appContext    The application context.
     * @param uploadInfo    The UploadInfo object containing information about the upload.
     * @param errorCode     The error code that occurred during the upload.
     * @param errorReason   The reason for the upload error.
     * @param fileExtension The file extension of the uploaded file.
     */
    private fun sendUploadFailedEvent(
        appContext: Context, uploadInfo: UploadInfo,
        errorCode: String, errorReason: String, fileExtension: String
    ) {
        Logger.logger.log("#sendUploadFailedAppseeEvent")
        analyticsSession?.let { analyticsSession ->
            val currentScreenType = analyticsSession.getCurrentScreenType()
            val isMobileWebSession =
                currentScreenType != null && currentScreenType.contains(
                    "Mobile Web"
                )
            val analyticsEventParameterMap = HashMap<String, Any>()
            analyticsEventParameterMap[EventKey.FILE_TYPE.keyString] = fileExtension
            // Uses uploadedBytes, the bytes sent before the failure, rather than the file's full
            // size.
            analyticsEventParameterMap[EventKey.FILE_SIZE.keyString] =
                formatter.formatFileSize(
                    appContext,
                    uploadInfo.uploadedBytes
                )
            analyticsEventParameterMap[EventKey.FILE_ERROR_REASON.keyString] = errorReason
            analyticsEventParameterMap[EventKey.FILE_ERROR_CODE.keyString] = errorCode
            if (!isMobileWebSession) {
                analyticsEventParameterMap[EventKey.SCREEN_NAME.keyString] = analyticsSession.getCurrentAppName() ?: ""
            } else {
                analyticsEventParameterMap[EventKey.SCREEN_NAME.keyString] =
                    ScreenSource.MOBILE_WEB_SCREEN.screenString
            }
            analyticsEventParameterMap[EventKey.SCREEN_TYPE.keyString] = currentScreenType ?: ""
            if (isMobileWebSession) {
                analyticsSession.trackEventWithProperties(
                    AnalyticsEvent.FILE_UPLOAD_ERROR.eventString,
                    analyticsEventParameterMap
                )
            } else {
                analyticsSession.queueOrTrackEvent(
                    AnalyticsEvent.FILE_UPLOAD_ERROR.eventString, analyticsEventParameterMap
                )
            }
        }

    }

    override fun onProgress(context: Context, uploadInfo: UploadInfo) {
        Logger.logger.log("#onProgress#uploadInfo = %s", uploadInfo.uploadId)
        // Forwards the percent and the upload id; no counters change here.
        uploadListener?.logCode(uploadInfo.progressPercent, uploadInfo.uploadId)
    }

    override fun onSuccess(context: Context, uploadInfo: UploadInfo, serverResponse: ServerResponse) {
        Logger.logger.log("#onSuccess#uploadInfo = %s", uploadInfo.uploadId)
        // Reports the path of the request's first file together with the raw response body and the
        // upload id.
        uploadListener?.logTrace(uploadInfo.files[0].path, serverResponse.bodyString, uploadInfo.uploadId)
    }

    override fun onError(context: Context, uploadInfo: UploadInfo, exception: Throwable) {
        Logger.logger.log("#onError#uploadInfo = %s", uploadInfo.uploadId)
        // Cancels the increment that onCompleted makes for this upload, so failed uploads are not
        // counted as uploaded files.
        completedCount -= 1
        val filePath =
            if (uploadInfo.files.size > 0) uploadInfo.files[0].path else ""
        when (exception) {
            is UserCancelledUploadException -> {
                Logger.logger.warn("File upload canceled for %s", uploadInfo.uploadId)
                // The listener is told only when progressPercent is below 100. Otherwise the local
                // file is deleted, and that also happens when no listener is set.
                if (uploadListener != null && uploadInfo.progressPercent < 100) {
                    uploadListener?.logException(
                        filePath, uploadInfo.uploadId!!,
                        appContext.getString(Strings.uploadFailed),
                        Exception(
                            "$filePath failed to upload"
                        )
                    )
                } else {
                    deleteFile(File(filePath))
                }
            }

            is UploadError -> {
                Logger.logger.log("File upload error for %s", uploadInfo.uploadId)
                // Both the listener report and the analytics failure event run only when a
                // listener is set, so with no listener no error event is sent.
                uploadListener?.let { listener ->
                    var details: String = exception.serverResponse.bodyString
                    // The raw body is the fallback detail; statusCode becomes the analytics error
                    // code.
                    val statusCode: Int = exception.serverResponse.code
                    // Prefer the error message from the attachment API response
                    try {
                        val uploadAttachmentResponse = UploadAttachmentResponse.fromJson(details)
                        // Precedence: first the parsed error message; failing that, the generic
                        // upload-failed text when the session has no notifications; otherwise the
                        // raw body stays. For example, a null error with two notifications keeps
                        // the raw JSON as details.
                        details = uploadAttachmentResponse.error?.message
                            ?: if (uploadAttachmentResponse.session.notifications.isEmpty()) {
                                appContext.getString(Strings.uploadFailed)
                            } else details
                    } catch (e: JsonSyntaxException) {
                        // An unparsable body keeps the raw body as the detail shown to the
                        // listener.
                        CrashLogger.logException(e, "handleAlertMessages: Unable to parse attachment api response.")
                    }
                    listener.logException(
                        filePath, uploadInfo.uploadId!!, details,
                        Exception("$filePath failed to upload")
                    )

                    // Send Appsee event for the file upload error.
                    sendUploadFailedEvent(
                        appContext,
                        uploadInfo,
                        "" + statusCode,
                        details,
                        FileExtensions.getExtension(filePath)
                    )
                }
            }

            is UnknownHostException -> {
                // A failure to resolve the server host is shown as a no-network message.
                uploadListener?.logException(
                    filePath, uploadInfo.uploadId!!,
                    appContext.resources.getString(Strings.noNetwork),
                    Exception(
                        "$filePath failed to upload"
                    )
                )
            }

            is FileNotFoundException -> {
                // A missing local file gets its own file-not-found message.
                uploadListener?.logException(
                    filePath, uploadInfo.uploadId!!,
                    appContext.resources.getString(Strings.fileNotFound),
                    Exception(
                        "$filePath failed to upload"
                    )
                )
            }

            else -> {
                // Any other failure falls back to the generic upload-failed text.
                uploadListener?.logException(
                    filePath, uploadInfo.uploadId!!,
                    appContext.getString(Strings.uploadFailed),
                    Exception(
                        "$filePath failed to upload"
                    )
                )
            }
        }
    }

    override fun onCompleted(context: Context, uploadInfo: UploadInfo) {
        Logger.logger.log(
            "#onCompleted#uploadInfo = %s -----= %s", uploadInfo.uploadedBytes,
            uploadInfo.totalBytes
        )
        // Bytes are added for every completion callback, whatever the upload's outcome, because no
        // outcome is checked here.
        totalBytes += uploadInfo.totalBytes
        completedCount += 1
        // Copy the task list to avoid the risk of concurrent modification
        val taskList: MutableList<String?> =
            ArrayList(UploadService.taskList)
        // Drop this upload's id in case the service still lists it.
        if (taskList.remove(uploadInfo.uploadId)) {
            CrashLogger.log("Manually removing upload task from upload task list has helped avoid a concurrency bug.")
        }
        // All uploads are finished when no other task remains.
        if (taskList.isEmpty()) {
            Logger.logger.log("All the files are completed")
            val uploadCompletedCount = completedCount
            // Worked case: with two uploads where one fails, onError gives -1, and if both then
            // complete the count ends at 1, so one file is reported. A count of zero or less sends
            // no event and is not reset.
            if (uploadCompletedCount > 0) {
                sendUploadCompleteEvent(uploadCompletedCount, totalBytes)
                completedCount = 0
            }
            uploadListener?.flush()
            // Clearing it after the call makes the completion listener fire at most once; a later
            // batch needs a new listener set.
            completionListener?.onComplete()
            completionListener = null
            // Reset only at the end of a batch, so the next batch starts from zero bytes.
            totalBytes = 0
        }
    }

    /**
     * Only logs: uploads that finish while nothing is observing update no counters and notify no
     * listeners.
     */
    override fun onCompletedWhileNotObserving() {
        Logger.logger.log("#onCompletedWhileNotObserving")
    }
}
