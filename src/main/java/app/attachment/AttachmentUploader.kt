/*
 * Prepares picked files and uploads them, either directly through the REST client or, when
 * offline, as locally identified records in the offline attachments repository. Preparation
 * rotates JPEGs by their EXIF orientation, compresses MP4s into a cache temp file, and leaves
 * other types as they are. In processAttachment, preparation runs on the io scheduler, and the
 * result reaches uploadFile and then uploadAttachmentOnline on the main thread.
 * uploadAttachmentOnline switches to uploadOffline whenever the controller reports offline.
 * uploadQueue instead saves a whole batch offline in one call. The cancel methods share three
 * pieces of state: the disposables, the uploadCancelled flag and pendingFileUploadId, which is
 * filled from the online response.
 */
package app.attachment

import android.content.Context
import android.media.MediaMetadataRetriever
import api.mobile.LogListener
import app.accessibility4.UploadItem
import app.accessibility4.UploadStatus
import app.offline2.DataVisualizationViewModel
import app.offline2.OfflineAttachment
import app.resources2.OfflineModeController
import app.resources2.R
import app.servicenow.RestClient
import app.servicenow.ServiceNowManager
import app.storage.FileVault
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.utils.ImageOrientationUtils
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel
import com.zennetec.sdk.rest.models.general.UrlModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import jaldanix.AttachmentOptionsController
import ui.lifecycle.ErrorReporter
import java.io.File
import java.util.Queue
import java.util.UUID

class AttachmentUploader(
  private val fileChooserHelper: AttachmentOptionsController,
  private val fileVault: FileVault,
  private val offlineModeTracker: OfflineModeController,
  private val offlineAttachmentsRepositoryProvider: javax.inject.Provider<DataVisualizationViewModel>,
  private val restClientProvider: javax.inject.Provider<RestClient>,
  private val context: Context,
  private val documentRepositoryProvider: javax.inject.Provider<DocumentRepository>,
  private val serviceNowProvider: javax.inject.Provider<ServiceNowManager>
) {
  /**
   * Filled from the online upload response through setPendingFileUploadId; cancelPendingUpload
   * passes it to RestClient.cancelRequest and then clears it.
   */
  private var pendingFileUploadId: String? = null
  /**
   * Holds the preparation subscription from processAttachment and the offline repository saves, so
   * the cancel methods can dispose them; the online request subscription is not added here and is
   * cancelled through the client instead.
   */
  private val disposables = CompositeDisposable()


  /**
   * Set by cancelUploads, and by cancelPendingUpload when no online request can be cancelled;
   * processAttachment resets it to false and reads it after preparation to decide between
   * uploading and deleting the input file.
   */
  private var uploadCancelled = false

  private fun newLocalId(): String {
    // A fixed prefix plus a random UUID gives each offline record a distinct local id on every
    // call.
    return "localOfflineAttachment-" + UUID.randomUUID()
  }

  /**
   * Only a count of exactly 1 takes the singular string; 0 and 2 or more take the plural.
   */
  private fun fileUploadText(size: Int): String {
    return if (size == 1) context.getString(R.string.oa_file) else context.getString(R.string.oa_files)
  }

  /**
   * Deferred, so the File and the status check are built at subscription time. A FAILED item is
   * returned unchanged. Any other item is prepared on the computation scheduler and comes back
   * with the prepared path, its length and a fresh upload id. If preparation fails, the input file
   * is deleted and the item comes back carrying errorMessage, so the returned Single does not
   * error.
   */
  fun uploadAttachmentFile(uploadFile: UploadItem, errorMessage: String): Single<UploadItem> {
    return Single.defer {
      val inputFile = File(uploadFile.fileName)
      if (uploadFile.status != UploadStatus.FAILED) {
        prepareFileForUpload(inputFile, uploadFile.contentType, context)
            .subscribeOn(Schedulers.computation())
            .map {uploadFile.copy(fileName =  it.absolutePath, fileUploadId = UUID.randomUUID().toString(), fileSize = it.length()) }
            .doOnError { timber.log.Timber.d("deleting file  " + uploadFile.fileName); inputFile.delete() }
            .onErrorReturnItem(uploadFile.copy(error = errorMessage, fileUploadId = UUID.randomUUID().toString()))
      } else {
        timber.log.Timber.d("validation fail for file with reason:  " + uploadFile.error)
        Single.just(uploadFile)
      }
    }
  }

  private fun prepareFileForUpload(
    inputFile: File, contentType: String?,
    context: Context,
  ): Single<File> {
    // JPEGs are replaced by the file that ImageOrientationUtils returns. MP4s go through metadata
    // checks and compression. Any other type, including a null contentType, is passed through
    // untouched.
    if ("image/jpeg" == contentType) {
      return Single.just(inputFile).map { file -> ImageOrientationUtils.exifOrientateJPEG(file) }
    } else if ("video/mp4" == contentType) {
      return Single.create {

        // Compressed output goes to a temp file in the cache directory; it is deleted again if the
        // metadata check below fails.
        val file = File.createTempFile("mini", "mp4", context.cacheDir)
        val metadataRetriever = MediaMetadataRetriever()
        metadataRetriever.setDataSource(inputFile.path)
        val width = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
        val height = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
        val rotation = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
        // Duration metadata is in milliseconds, and times 1000 gives microseconds, so "2500"
        // becomes 2500000. A non-numeric value throws inside create, and Single.create turns that
        // into an error.
        val duration =
          metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()?.times(1000L)
        // The retriever is released before compression starts; all needed values have already been
        // read into strings.
        metadataRetriever.release()
        // Only videos with readable size, rotation and duration are passed on; anything else fails
        if (width != null && height != null && rotation != null && duration != null) {
          // The Single stays pending until the compression callback fires, and then emits the
          // compressed file.
          VideoCompressionTask(inputFile, file) { compressedFile ->
            it.onSuccess(compressedFile)
          }.execute()
        } else {
          file.delete()
          // This message-less error makes uploadAttachmentFile return an error item and makes
          // processAttachment delete the input file.
          it.onError(Throwable())
        }
      }
    } else {
      return Single.just(inputFile)
    }
  }

  private fun uploadOffline(
    absoluteFile: File,
    contentType: String?,
    urlModel: UrlModel,
    fileParent: String?,
    sysId: String?,
    logListener: LogListener
  ) {
    val documentRepository = documentRepositoryProvider.get()
    // Action metadata is looked up by the parent id; a null repository gives null actionInfo,
    // which is passed on as is.
    val actionInfo: ActionMetadataModel? = documentRepository?.getActionMetadata(fileParent)

    val attachmentId: String = newLocalId()
    // Saves one record under a new local id with the redirect URL. Success logs a trace for the
    // file path; failure wraps the error in an Exception for the listener.
    offlineAttachmentsRepositoryProvider.get().addAttachments(
      listOf(OfflineAttachment(contentType, absoluteFile.name, absoluteFile.length(), attachmentId, urlModel.redirectURL)), urlModel, actionInfo, sysId, null
    ).subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ logListener.logTrace(absoluteFile.absolutePath, null, null) },
        { error -> logListener.logException(absoluteFile.absolutePath, "", null, Exception(error)) })
      .apply { disposables.add(this) }
  }

  private fun uploadAttachmentOnline(
    absoluteFile: File,
    contentType: String?,
    urlModel: UrlModel,
    fileParent: String?,
    logListener: LogListener,
    indexString: String?,
    sysId: String?
  ) {
    // The offline check runs on every call, so the same caller may reach the server or the offline
    // repository depending on connectivity at that moment.
    if (offlineModeTracker.isOffline) {
      uploadOffline(absoluteFile, contentType, urlModel, fileParent, sysId, logListener)
      return
    }

    val client = restClientProvider.get()
    // The interceptor is set before the request is built, so this listener receives the request's
    // logging.
    serviceNowProvider.get().setRequestInterceptor(logListener)
    // The returned value is stored as pendingFileUploadId for cancelPendingUpload. Errors go to
    // ErrorReporter and not to the listener.
    client.uploadFileRequest(
      urlModel, absoluteFile, absoluteFile.name, contentType, indexString, logListener
    )
      .subscribeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { response ->
          setPendingFileUploadId(response)
        },
        { exception ->
          ErrorReporter.report(exception)
        }
      )
  }

  fun uploadFile(
    fileStr: String,
    contentType: String,
    urlModel: UrlModel?,
    fileParent: String?,
    listener: LogListener,
    isTemp: Boolean = false,
    indexString: String? = null,
    sysId: String?
  ) {
    // With a null urlModel nothing is uploaded and the listener gets no callback.
    urlModel?.let {
      // Temp files are resolved by name through the FileVault; other names are treated as paths.
      val absoluteFile = if (isTemp) fileVault.getFile(fileStr) else File(fileStr)
      uploadAttachmentOnline(
        absoluteFile, contentType, it, fileParent, listener, indexString, sysId
      )
    }
  }

  fun clearPendingFileUploadId() {
    this.pendingFileUploadId = null
  }

  /**
   * Disposes the held subscriptions, cancels every client request, forgets the pending id and
   * raises the cancelled flag.
   */
  fun cancelUploads() {
    val client = restClientProvider.get()
    disposables.clear()
    client.cancelAllRequests()
    clearPendingFileUploadId()
    uploadCancelled = true
  }

  /**
   * The held subscriptions are disposed in both branches. When online with a known pending id,
   * only that request is cancelled and the flag stays as it is; otherwise the flag is raised.
   */
  fun cancelPendingUpload() {
    val client = restClientProvider.get()
    disposables.clear()
    if (!offlineModeTracker.isOffline && client != null && null != pendingFileUploadId) {
      client.cancelRequest(pendingFileUploadId ?: "")
      clearPendingFileUploadId()
    } else {
      uploadCancelled = true
    }
  }

  fun cancelUpload(fileUploadId: String?) {
    timber.log.Timber.d("#cancelUpload#fileUploadId = %s", fileUploadId)
    val client = restClientProvider.get()
    // While offline, or with a null id, this does nothing; it never touches the flag or the
    // disposables.
    if (!offlineModeTracker.isOffline && client != null && null != fileUploadId) {
      client.cancelRequest(fileUploadId)
    }
  }

  fun isCancelled(): Boolean {
    return uploadCancelled
  }

  fun processAttachment(
    name: String,
    contentType: String,
    urlModel: UrlModel,
    defaultUploadListener: LogListener,
    fileParent: String?,
    sysId: String?,

  ) {
    // Reset first so that a cancel from an earlier attachment does not block this one.
    uploadCancelled = false
    val inputFile = File(name)
    prepareFileForUpload(inputFile, contentType, context)
      .map { it.absolutePath }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({
        // A cancel that arrives during preparation leads to deletion of the original input file
        // instead of an upload.
        if (!isCancelled()) {
          this.uploadFile(
            it, contentType, urlModel, fileParent, defaultUploadListener, false, null, sysId
          )
        } else {
          deleteFailedFile(null, inputFile)
        }
      }, { deleteFailedFile(it, inputFile) })
      .apply {disposables.add(this) }
  }

  /**
   * The throwable may be null when called for a cancel; the original input file is deleted in both
   * cases.
   */
  private fun deleteFailedFile(e: Throwable?, inputFile: File) {
    timber.log.Timber.e(e)
    inputFile.delete()
  }

  fun uploadQueue(
    queue: Queue<UploadItem>,
    urlModel: UrlModel,
    listener: LogListener,
    fileParent: String?,
    sysId: String?,
    isBollywood: String?
  ) {
    // Items that carry an error are only counted as failed; they are never saved.
    val failedUploads: List<UploadItem> = queue.filter { it.error != null }
    val validUploads: List<UploadItem> = queue.filter { it.error == null }

    // With no valid items, no save happens and the listener gets no callback.
    if (validUploads.isNotEmpty()) {
      val offlineAttachments: MutableList<OfflineAttachment> = mutableListOf()
      val documentRepository = documentRepositoryProvider.get()
      val actionInfo: ActionMetadataModel? = documentRepository?.getActionMetadata(fileParent)

      validUploads.forEach {
        if (it != null) {
          val absoluteFile = File(it.fileName)
          val attachmentId: String = newLocalId()
          offlineAttachments.add(
            OfflineAttachment(it.contentType, absoluteFile.name, absoluteFile.length(), attachmentId, urlModel.redirectURL)
          )
        }
      }

      // All valid items are saved in one call, each under its own local id, with isBollywood
      // passed through unchanged.
      offlineAttachmentsRepositoryProvider.get().addAttachments(offlineAttachments, urlModel, actionInfo, sysId, isBollywood)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          {
            // For example, a queue of 5 with 2 failed formats the message with 3 and the plural
            // string, then 2 and the plural string, and reports it as an exception even though the
            // save succeeded.
            if (failedUploads.isNotEmpty()) {
              val errorText: String = context.getString(
                R.string.multi_drawableAttachment, queue.size - failedUploads.size,
                fileUploadText(queue.size - failedUploads.size), failedUploads.size, fileUploadText(failedUploads.size)
              )
              listener.logException(
                "outbox", "", errorText, Exception("out box save failed")
              )
            } else {
              validUploads.forEach {
                listener.logTrace(it.fileName, null, null)
              }
              // The listener is flushed only when every queued item was saved.
              listener.flush()
            }
          },
          { error ->
            listener.logException("outbox", "", null, Exception(error))
          }
        ).apply { disposables.add(this) }
    }
  }

  /**
   * Public, and also called with the online upload response; clearPendingFileUploadId resets the
   * id to null.
   */
  fun setPendingFileUploadId(pendingFileUploadId: String?) {
    this.pendingFileUploadId = pendingFileUploadId
  }
}
