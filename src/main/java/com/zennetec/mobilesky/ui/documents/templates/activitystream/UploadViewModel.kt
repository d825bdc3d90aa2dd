/*
 * Keeps upload state for a batch of files in LiveData: three maps keyed by upload id hold queued,
 * failed and review items, beside counters, progress, size, flags and two event holders. Callers
 * fill the queue with setUploadQueue, then update, trim or remove entries as uploads run, and add
 * items to the failed or review map. Most map mutators edit the held HashMap in place and reassign
 * it so that observers are notified. Setters that assign value directly must run on the main
 * thread; postUploading is the one that posts from other threads.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import livedata.LiveEvent
import logging.Logger
import app.accessibility4.UploadItem
import app.accessibility4.UploadResponsePair

/**
 * Holds upload state and items
 */
class UploadViewModel {

    private val uploadingState = MutableLiveData(false)

    private val uploadingQueue = MutableLiveData<HashMap<String, UploadItem>>()
    private val failedQueue = MutableLiveData<HashMap<String, UploadItem>>()
    private val reviewQueue = MutableLiveData<HashMap<String, UploadItem>>()
    private val progress = MutableLiveData(0)
    private val isUploadInProgress = MutableLiveData(false)
    private val uploadFilesUpdated = MutableLiveData(false)
    private val uploadedFilesCount = MutableLiveData(0)
    private val fileSize = MutableLiveData(0L)
    private val totalFileCount = MutableLiveData(0)
    private val uploadCompleted = MutableLiveData(false)
    private val primaryPair = LiveEvent<UploadResponsePair<String, String>>()
    private val secondaryPair = LiveEvent<UploadResponsePair<String, String>>()

    fun setUploadFilesUpdated(uploaded: Boolean) {
        Logger.debug("#setUploadFilesUpdatedLiveData#uploadFilesUpdated = $uploaded")

        uploadFilesUpdated.value = uploaded
    }

    fun setUploadedFilesCount(count: Int?) {
        // A null count is stored as 0.
        uploadedFilesCount.value = count ?: 0
    }

    fun setUploadQueue(fileItems: HashMap<String, UploadItem>) {
        uploadingQueue.value = fileItems
    }

    /**
     * Unknown ids and an unset queue are ignored; the item is changed in place and the same map
     * reassigned so observers see the new progress.
     */
    fun updateUploadProgress(itemId: String, progress: Int) {
        uploadingQueue.value?.let { queue ->
            try {
                queue[itemId]?.let { item ->
                    if (queue.containsKey(itemId)) {
                        item.progress = progress
                        queue[itemId] = item
                        uploadingQueue.value = queue
                    }
                }

            } catch (ex: RuntimeException) {
                // Any RuntimeException is logged and swallowed, so the caller never sees it.
                Logger.error(ex)
            }
        }
    }

    /**
     * The map is created on first use; a second item with the same fileUploadId replaces the
     * first.
     */
    fun addFailedFile(item: UploadItem) {
        (failedQueue.value ?: hashMapOf()).let { queue ->
            queue[item.fileUploadId] = item
            failedQueue.value = queue
        }
    }

    /**
     * Works like addFailedFile, but for the review map.
     */
    fun addReviewFile(item: UploadItem) {
        (reviewQueue.value ?: hashMapOf()).let { queue ->
            queue[item.fileUploadId] = item
            reviewQueue.value = queue
        }
    }

    /**
     * Reads the current value directly rather than through observers; null counts as false.
     */
    fun isUploading(): Boolean = uploadingState.value ?: false

    /**
     * Clears the existing map rather than replacing it, so anyone holding that map sees it empty
     * too; a never-set queue stays null.
     */
    fun clearUploadingQueue() {
        Logger.debug("#clearUploadingMap")
        uploadingQueue.value?.let {
            it.clear()
            uploadingQueue.value = it
        }
    }

    fun getUploadingState(): LiveData<Boolean> = uploadingState

    /**
     * Copies values into a new list sorted by ascending position, so callers can't change the map;
     * an unset map yields an empty list.
     */
    fun getFailedFiles(): List<UploadItem> =
        failedQueue.value?.let {
            ArrayList(it.values).sortedBy { item -> item.position }
        } ?: mutableListOf()

    fun getFailedCount(): Int {
        return failedQueue.value?.size ?: 0
    }

    fun getReviewFiles(): List<UploadItem> =
        reviewQueue.value?.let {
            ArrayList(it.values).sortedBy { item -> item.position }
        } ?: mutableListOf()

    fun getReviewCount(): Int {
        return reviewQueue.value?.size ?: 0
    }

    fun getProgressData(): LiveData<Int> = progress

    fun getFileSizeData(): LiveData<Long> = fileSize

    fun getUploadFilesUpdatedData(): LiveData<Boolean> = uploadFilesUpdated

    fun getUploadedFilesCountData(): LiveData<Int> = uploadedFilesCount

    fun getUploadingFiles(): List<UploadItem> =
        uploadingQueue.value?.let {
            ArrayList(it.values).sortedBy { item -> item.position }
        } ?: mutableListOf()

    fun getUploadingCount(): Int {
        return uploadingQueue.value?.size ?: 0
    }

    /**
     * Reads the flag set by setUploadInProgress, which is separate from uploadingState.
     */
    fun isUploadInProgressNow(): Boolean {
        Logger.debug("#isUploadInProgress#isUploadInProgress = ${isUploadInProgress.value.toString()}")
        return isUploadInProgress.value?.let { it } ?: false
    }

    /**
     * Resets only the three maps and uploadingState; counters, progress, size and the other flags
     * keep their values.
     */
    fun clearAll() {
        Logger.debug("#onClear")
        uploadingQueue.value?.let {
            it.clear()
            uploadingQueue.value = it
        }

        failedQueue.value?.let {
            it.clear()
            failedQueue.value = it
        }

        reviewQueue.value?.let {
            it.clear()
            reviewQueue.value = it
        }

        uploadingState.value = false
    }

    /**
     * Keeps only queued items whose ids are in the list, keyed by each item's own fileUploadId;
     * ids not queued are dropped and a null list changes nothing. Example: queue {a, b, c}
     * retained with [c, x] becomes {c}.
     */
    fun retainUploads(uploads: MutableList<String>?) {
        uploads?.let {
            uploadingQueue.value?.let { files ->
                val selectedFiles = hashMapOf<String, UploadItem>()
                it.forEach { uploadId ->
                    files[uploadId]?.let { value ->
                        if (files.containsKey(uploadId)) {
                            selectedFiles[value.fileUploadId] = value
                        }
                    }
                }

                uploadingQueue.value = selectedFiles
            }
        }
    }

    /**
     * Removes and returns the item without reassigning the LiveData, so observers are not
     * notified; a null or unknown id returns null.
     */
    fun removeUpload(uploadId: String?): UploadItem? {
        uploadingQueue.value?.let { files ->
            uploadId?.let {
                if (files.containsKey(uploadId)) {
                    return files.remove(uploadId)
                }
            }
        }

        return null
    }

    /**
     * postValue lets background threads set the state, but the value lands later on the main
     * thread, so isUploading may still return the old value right after.
     */
    fun postUploading(status: Boolean) {
        uploadingState.postValue(status)
    }

    fun setFailedQueue(failedFiles: HashMap<String, UploadItem>) {
        failedQueue.value = failedFiles
    }

    fun setSecondaryPair(secondaryPair: UploadResponsePair<String, String>) {
        this.secondaryPair.setValue(secondaryPair)
    }

    fun setPrimaryPair(primaryPair: UploadResponsePair<String, String>) {
        this.primaryPair.setValue(primaryPair)
    }

    fun setUploadInProgress(isInProgress: Boolean) {
        Logger.debug("#setIsUploadInProgressLiveData#isUploadInProgress = $isInProgress")

        isUploadInProgress.value = isInProgress
    }

    fun setProgress(progress: Int) {
        this.progress.value = progress
    }

    /**
     * A null size is stored as 0.
     */
    fun setFileSize(fileSize: Long?) {
        this.fileSize.value = fileSize ?: 0L
    }

    /** The number of files of the current batch. */
    fun setUploadFilesCount(count: Int) {
        totalFileCount.value = count
    }

    fun getTotalFileCount(): LiveData<Int> = totalFileCount

    /** Set once every file of the batch has finished, uploaded or failed. */
    fun setUploadCompleted(completed: Boolean) {
        uploadCompleted.value = completed
    }

    fun getUploadCompleted(): LiveData<Boolean> = uploadCompleted

    /** True while files of the batch are still queued for upload. */
    fun hasPendingUploads(): Boolean = getUploadingCount() > 0

    /** The queued file with this upload id; null when it is not queued. */
    fun findUploadItem(uploadId: String): UploadItem? = uploadingQueue.value?.get(uploadId)
}
