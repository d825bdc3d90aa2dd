/*
 * Runs attachment transfers for a screen: downloads go into downloadDirectory through downloader,
 * and uploads go to uploadTaskManager together with uploadCallback, the listener through which the
 * uploader reports progress, per-file success or failure, ongoing tasks and the end of a batch.
 * The callback folds these events into local LiveData and into activityStreamManager, which owns
 * the upload, failed and review lists and most counters, so most getters just read from it. A
 * successful file is imported into attachmentRepository first, and success is posted only once
 * that import completes. Injected fields are null until the members injector or factory sets them.
 */
package app.attachment;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import api.mobile.LogListener;

import app.accessibility4.UploadItem;
import app.accessibility4.UploadResponsePair;
import app.accessibility4.UploadStatus;
import app.resources2.OfflineModeController;
import app.resources2.ResourceIds;
import app.servicenow.ServiceNowManager;
import app.storage.FileVault;
import app.storage.Namespace;

import com.google.gson.JsonSyntaxException;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadViewModel;
import com.zennetec.mobilesky.utils.FileShareUtils;
import com.zennetec.sdk.rest.UploadAttachmentResponse;
import com.zennetec.sdk.rest.models.SessionNotification;
import com.zennetec.sdk.rest.models.general.UrlModel;

import jaldanix.AttachmentOptionsController;

import download.Downloader;
import app.rest.RestCallback;

import livedata.LiveEvent;

import logging.CrashLogger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import ui.lifecycle.ErrorReporter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Extends AndroidViewModel so downloadAttachment can reach string resources through
 * getApplication().
 */
public class AttachmentUploadViewModel extends AndroidViewModel {
    private final LiveEvent<String> uploadedFileIds = new LiveEvent<>();
    private final LiveEvent<String> statusMessages = new LiveEvent<>();
    private final LiveEvent<Downloader.DownloadResult> downloadResults = new LiveEvent<>();

    /**
     * Written by upload callbacks, reset to 0 by startUpload and also fed by downloadAttachment's
     * progress; isProgressComplete and cancelCurrentUpload read it.
     */
    private final MutableLiveData<Integer> uploadProgress = new MutableLiveData<>();
    /**
     * Pairs each progress percentage with its upload id, so observers can tell the files of one
     * batch apart.
     */
    private final MutableLiveData<UploadResponsePair<String, Integer>> uploadProgressWithId = new MutableLiveData<>();

    private final LiveEvent<String> errorMessages = new LiveEvent<>();
    /**
     * Size of the current batch, starting at 0; setUploadFilesCount keeps this value and
     * activityStreamManager's copy in step, and cancelUpload lowers it by one.
     */
    private final MutableLiveData<Integer> uploadFilesCount = new MutableLiveData<>(0);
    private final MutableLiveData<Boolean> uploadEnabled = new MutableLiveData<>(false);
    /**
     * Set true when uploadFile starts a file and false on batch completion or cancelAllUploads,
     * always together with activityStreamManager's in-progress flag.
     */
    private final MutableLiveData<Boolean> uploadingFlag = new MutableLiveData<>(false);
    private final LiveEvent<UploadResponsePair<String, String>> successfulUploads = new LiveEvent<>();
    private final LiveEvent<UploadResponsePair<String, String>> failedUploads = new LiveEvent<>();
    /**
     * No source is added in this class; while its value is null, hasPendingAttachments() answers
     * false.
     */
    protected final MediatorLiveData<Boolean> hasPendingAttachments = new MediatorLiveData<>();
    /**
     * Collects the vault-import subscriptions started in logTrace; onCleared disposes them, so no
     * completion handler runs after the view model is cleared.
     */
    protected final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * This and the next seven fields are filled by injection after construction and are null
     * before it.
     */
    Downloader downloader;
    OfflineModeController networkMonitor;
    ServiceNowManager userSession;
    File downloadDirectory;
    FileVault attachmentRepository;
    public AttachmentUploader uploadTaskManager;
    public AttachmentOptionsController sessionHandler;
    public UploadViewModel activityStreamManager;
    /**
     * Passed to the uploader on every upload call; set only through setSessionToken.
     */
    private String sessionToken;
    private String userId;
    /**
     * Passed to the uploader only by uploadFiles; nothing in this class assigns it.
     */
    protected String accountId;
    /**
     * Cleared when the callback reports success or an online failure; an offline failure keeps it.
     * hasNoCurrentUpload tests it for null.
     */
    private String currentUploadId;
    /**
     * One-shot override: the next startUpload uses it instead of its own argument and then clears
     * it.
     */
    private UrlModel pendingUrlModel;

    public AttachmentUploadViewModel(Application application) {
        super(application);
    }

    /**
     * Downloads the attachment at url under a fresh timestamped name; progress, result and errors
     * arrive through the callback and are sent with postValue, so the callback may run on any
     * thread.
     */
    protected void downloadAttachment(String url) {
        // Without an injected downloader the user gets the localized download error and nothing is
        // requested.
        if (downloader == null) {
            errorMessages.postValue(getApplication().getResources().getString(ResourceIds.attachmentDownloadError));
            timber.log.Timber.e("Unable to download attachment, environment is likely null");
            return;
        }
        UrlModel attachment = new UrlModel(url);
        // Only the created file's name reaches the downloader, not its path.
        File output = FileShareUtils.createTimestampedFile(downloadDirectory);
        downloader.download(attachment.getFullUrl(), output.getName(), new RestCallback<Downloader.DownloadResult>() {

            @Override
            public void onProgress(int progress) {
                // Download progress shares uploadProgress with uploads, so isProgressComplete also
                // sees it.
                uploadProgress.postValue(progress);
            }

            @Override
            public void onSuccess(Downloader.DownloadResult object) {
                downloadResults.postValue(object);
            }

            @Override
            public void onError(Exception exception) {
                // The exception's toString text, not a localized message, goes to errorMessages.
                errorMessages.postValue(exception.toString());
            }
        });
    }

    /**
     * Writes the stream into downloadDirectory under the given name on the io scheduler and emits
     * the file's absolute path on the main thread; failures of saveStream reach the subscriber as
     * onError.
     */
    Single<String> saveDownloadedFile(String downloadedFileName, InputStream inputStream) {
        return FileShareUtils.saveStream(inputStream, downloadedFileName, downloadDirectory)
                .map(File::getAbsolutePath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Imports the finished upload's local file into attachmentRepository; logTrace waits on the
     * returned Completable before it reports success.
     */
    private Completable secureAttachment(String localPath) {

        timber.log.Timber.d("Securing attachment %s", localPath);

        File source = new File(localPath);

        // Offline, the file goes into the Offline namespace under the session's user id; online,
        // the vault's default import is used.
        if (networkMonitor.isOffline()) {
            return attachmentRepository.importFile(source, Namespace.Offline.toString(), userSession.getUserId());
        }
        return attachmentRepository.importFile(source);
    }

    /**
     * This helper and the next only forward to activityStreamManager, which owns the failed and
     * review lists.
     */
    private void addFailedFile(UploadItem uploadedItem) {
        activityStreamManager.addFailedFile(uploadedItem);
    }

    private void addReviewFile(UploadItem uploadedItem) {
        activityStreamManager.addReviewFile(uploadedItem);
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    String getSessionToken() {
        return sessionToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    LiveEvent<Downloader.DownloadResult> getDownloadResults() {
        return downloadResults;
    }

    LiveEvent<String> getErrorEvents() {
        return errorMessages;
    }

    public List<UploadItem> getFailedFiles() {
        return activityStreamManager.getFailedFiles();
    }

    public int getFailedFileCount() {
        return activityStreamManager.getFailedCount();
    }

    public AttachmentOptionsController getSessionHandler() {
        return sessionHandler;
    }

    public LiveEvent<UploadResponsePair<String, String>> getFailedUploads() {
        return failedUploads;
    }

    public LiveEvent<UploadResponsePair<String, String>> getSuccessfulUploads() {
        return successfulUploads;
    }

    public List<UploadItem> getReviewFiles() {
        return activityStreamManager.getReviewFiles();
    }

    public int getReviewFileCount() {
        return activityStreamManager.getReviewCount();
    }

    /**
     * Reads the mediator's current value; null, as before any value is set, counts as false.
     */
    public boolean hasPendingAttachments() {
        Boolean hasPendingAttachments = this.hasPendingAttachments.getValue();

        if (hasPendingAttachments != null)
            return hasPendingAttachments;

        return false;
    }

    public LiveData<Boolean> getPendingAttachmentsState() {
        return hasPendingAttachments;
    }

    public LiveData<Boolean> getUploadEnabled() {
        return uploadEnabled;
    }

    /**
     * Read and written back by updateFileForReviewInProcessedFilesListLiveData, which adds each
     * finished file's size to it.
     */
    public LiveData<Long> getTotalSizeOfUploadedFiles() {
        return activityStreamManager.getFileSizeData();
    }

    public LiveData<Integer> getTotalFileCount() {
        return activityStreamManager.getTotalFileCount();
    }

    LiveEvent<String> getErrorMessages() {
        return errorMessages;
    }

    public LiveData<Integer> getUploadProgress() {
        return uploadProgress;
    }

    public LiveData<UploadResponsePair<String, Integer>> getUploadProgressWithId() {
        return uploadProgressWithId;
    }

    LiveEvent<String> getUploadedFileIds() {
        return uploadedFileIds;
    }

    String getCurrentUploadId() {
        return currentUploadId;
    }

    boolean hasNoCurrentUpload() {
        return getCurrentUploadId() == null;
    }

    public LiveData<Boolean> getUploadFilesUpdated() {
        return activityStreamManager.getUploadFilesUpdatedData();
    }

    LiveEvent<String> getStatusMessages() {
        return statusMessages;
    }

    public LiveData<Integer> getUploadedFileCount() {
        return activityStreamManager.getUploadedFilesCountData();
    }

    /**
     * The files whose upload failed (the upload dialog lists them under its "failed" header, after
     * the queue).
     */
    public List<UploadItem> getProcessedFiles() {
        return activityStreamManager.getFailedFiles();
    }

    /** The upload queue: the files still being uploaded. */
    public List<UploadItem> getUploadFilesList() {
        return activityStreamManager.getUploadingFiles();
    }

    /** The uploaded files that wait for review (the upload dialog's last group). */
    public List<UploadItem> getUploadedFiles() {
        return activityStreamManager.getReviewFiles();
    }

    /** How many files the upload started with. */
    public LiveData<Integer> getUploadFilesCountLiveData() {
        return uploadFilesCount;
    }

    /** How many of them are uploaded so far. */
    public LiveData<Integer> getSelectedFilesCountLiveData() {
        // Same LiveData as getUploadedFileCount returns.
        return activityStreamManager.getUploadedFilesCountData();
    }

    /** How many files are still queued for upload. */
    public int getPendingFileCount() {
        return activityStreamManager.getUploadingCount();
    }

    /**
     * Starts a single-file upload with uploadCallback as its listener, then marks the upload as
     * running both here and in activityStreamManager.
     */
    protected void uploadFile(String fileName, String filePath, UrlModel urlModel, String uploadDirectoryParam) {
        uploadTaskManager.uploadFile(
                fileName,
                filePath,
                urlModel,
                getSessionToken(),
                uploadCallback,
                false,
                uploadDirectoryParam,
                getUserId()
        );
        // setValue needs the main thread, so uploadFile must be called there.
        uploadingFlag.setValue(true);
        activityStreamManager.setUploadInProgress(true);
    }

    /**
     * Routes requests seen by the user session to uploadCallback; unregisterUploadListener removes
     * only the interceptor.
     */
    public void registerUploadListener() {
        userSession.registerGlobalRequestObserver();
        userSession.setRequestInterceptor(uploadCallback);
    }

    // Receives progress, completion and error events of the running uploads.
    private final LogListener uploadCallback = new LogListener() {

        // Progress for one file: the overall value, the value keyed by upload id and the item's
        // own progress in activityStreamManager are set in that order, with setValue, so on the
        // main thread.
        @Override
        public void logCode(int percentage, String currentUploadId) {
            uploadProgress.setValue(percentage);
            uploadProgressWithId.setValue(new UploadResponsePair<>(currentUploadId, percentage));
            updateFileProgress(currentUploadId, percentage);
        }

        // Ends a batch; the uploader calls it, and logBatch calls it when an in-progress upload
        // has no ongoing tasks left. A null updated flag is treated like false and returns early.
        @Override
        public void flush() {
            timber.log.Timber.d("#onAllTaskCompleted");
            // Until this batch's files are listed, the uploads that ended belong to an earlier
            // batch (a cancelled one answering late), which must not end this one.
            if (!Boolean.TRUE.equals(getUploadFilesUpdated().getValue())) {
                return;
            }
            // The queue is cleared only when something was processed. Completion and the
            // in-progress reset happen in every other case.
            if (getProcessedFileCount() > 0) {
                // Taken whenever activityStreamManager still counts uploading items; with none,
                // the queue is left as it is.
                activityStreamManager.clearUploadingQueue();
                setUploadFilesUpdated(true);
            }
            // Completion and both in-progress flags are reset even when nothing was processed.
            setUploadCompleted(true);
            uploadingFlag.setValue(false);
            activityStreamManager.setUploadInProgress(false);
        }

        // Success for one file. Clearing the field, bumping the uploaded count and the review
        // update happen at once on the calling thread, while the success events wait for the vault
        // import, so observers may see 3 of 3 uploaded before the third file's success event
        // arrives.
        @Override
        public void logTrace(String fileName, String response, String currentUploadId) {
            timber.log.Timber.d("#onCompleted#uploadId = %s", currentUploadId);
            // The parameter shadows the field, so the field is reached through the outer instance.
            AttachmentUploadViewModel.this.currentUploadId = null;
            // completeUpload, and with it the clearing of the uploader's pending id, runs only after securing completes. If
            // securing fails, the error goes to ErrorReporter and the next upload is not started
            // from here.
            Disposable deleteDisposable = secureAttachment(fileName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> completeUpload(response, currentUploadId), ErrorReporter::report);

            // Kept so onCleared can dispose it if the import is still running.
            disposables.add(deleteDisposable);
            increaseUploadFilesCounter();

            // Empty when the response is null or not valid JSON; the review step then only adds
            // the file size.
            List<SessionNotification> msgs = parseNotifications(response);

            updateFileForReviewInProcessedFilesListLiveData(currentUploadId, msgs);
        }

        // Declared to throw Throwable to match an RxJava Action, which the subscribe lambda above
        // implements.
        private void completeUpload(String response, String currentUploadId) throws Throwable {
            handleUploadSuccess(response, currentUploadId);
        }

        // Runs on the main thread after the import; postValue still queues the events.
        // onFileUploaded, a hook subclasses may override, runs before the uploader's pending id is
        // cleared.
        private void handleUploadSuccess(String response, String currentUploadId) {
            uploadedFileIds.postValue(response);

            successfulUploads.postValue(new UploadResponsePair<>(currentUploadId, response));
            activityStreamManager.setPrimaryPair(new UploadResponsePair<>(currentUploadId, response));

            onFileUploaded();

            uploadTaskManager.clearPendingFileUploadId();
        }

        // Receives the ids the uploader still works on; activityStreamManager keeps only those,
        // the list counts as refreshed, and a null is posted to uploadedFileIds, so its observers
        // must accept null.
        @Override
        public void logBatch(List<String> uploadItemList) {
            timber.log.Timber.d("#getOnGoingTasks");
            setOngoingTasks(uploadItemList);
            setUploadFilesUpdated(true);
            uploadedFileIds.postValue(null);

            // An in-progress batch with a null or empty task list is treated as finished; flush
            // begins by checking the updated flag set just above.
            if (isUploadInProgress()) {
                if (uploadItemList == null || uploadItemList.isEmpty()) {
                    flush();
                }
            }
        }

        // Deletes the local copy of a file after an online failure.
        private void deleteFile(String fileName) {
            File fromFile = new File(fileName);

            fromFile.delete();
        }

        // Failure for one file. Online, the field is cleared, the local copy deleted, the raw
        // response posted as an error and as a failed pair, the uploader's pending id cleared and
        // the item marked failed with any parsed notifications.
        @Override
        public void logException(String fileName, String currentUploadId, String response, Exception e) {
            timber.log.Timber.e(e, "#onError#uploadId = %s and response = %s", currentUploadId, response);

            if (!networkMonitor.isOffline()) {
                AttachmentUploadViewModel.this.currentUploadId = null;
                deleteFile(fileName);
                errorMessages.postValue(response);
                failedUploads.postValue(new UploadResponsePair<>(currentUploadId, response));
                activityStreamManager.setSecondaryPair(new UploadResponsePair<>(currentUploadId, response));

                uploadTaskManager.clearPendingFileUploadId();

                List<SessionNotification> msgs = parseNotifications(response);

                markFileFailed(currentUploadId, response, msgs);
            } else {
                // Offline, only the message is posted. currentUploadId is kept, the file stays,
                // and the uploader keeps its pending id.
                errorMessages.postValue(response);
            }
        }
    };

    public boolean hasPendingUploads() {
        return activityStreamManager.hasPendingUploads();
    }

    /**
     * Hands one file to the uploader's processAttachment; progress is reset to 0 first so
     * isProgressComplete reads false for the new file, and the file name is posted as a status
     * message.
     */
    protected void startUpload(String fullFileName, String fileName, UrlModel urlModel) {
        if (pendingUrlModel != null) {
            urlModel = pendingUrlModel;
            pendingUrlModel = null;
        }
        uploadProgress.setValue(0);
        statusMessages.setValue(fileName);
        uploadTaskManager.processAttachment(fullFileName, fileName, urlModel, uploadCallback, getSessionToken(), getUserId());
    }

    /**
     * Cancels the uploader's pending upload unless progress reads exactly 100; null, as before any
     * progress, or 99 still cancels.
     */
    public void cancelCurrentUpload() {
        boolean completed = isProgressComplete();
        if (!completed) {
            uploadTaskManager.cancelPendingUpload();
        }
    }

    public void unregisterUploadListener() {
        userSession.setRequestInterceptor(null);
    }

    public boolean isUploadInProgress() {
        timber.log.Timber.d("#isUploadInProgress = %s", activityStreamManager.isUploadInProgressNow());
        return activityStreamManager.isUploadInProgressNow();
    }

    /**
     * Empties all upload state in activityStreamManager; unlike onCleared it does not dispose
     * running imports.
     */
    public void clearUploadState() {
        timber.log.Timber.d("#onCleared");
        activityStreamManager.clearAll();
    }

    private void setUploadFilesCount(int uploadFilesCount) {
        this.uploadFilesCount.setValue(uploadFilesCount);
        activityStreamManager.setUploadFilesCount(uploadFilesCount);
    }

    protected void clearCurrentUploadId() {
        currentUploadId = null;
    }

    void setCurrentUploadId(String currentUploadId) {
        this.currentUploadId = currentUploadId;
    }

    /**
     * Looks up a file in attachmentRepository; a FileNotFoundException from the vault passes to
     * the caller.
     */
    File getAttachmentFile(String path) throws FileNotFoundException {
        return attachmentRepository.getFile(path);
    }

    /**
     * Queues several files at once; the items are copied into a new LinkedList, so the uploader
     * does not work on the caller's list, though the UploadItem objects themselves are shared.
     */
    protected void uploadFiles(List<UploadItem> productItems, UrlModel urlModel) {
        uploadTaskManager.uploadQueue(
                new LinkedList<>(productItems),
                urlModel,
                uploadCallback,
                getSessionToken(),
                getUserId(),
                accountId
        );
    }

    public void setUploadCompleted(boolean uploadCompleted) {
        activityStreamManager.setUploadCompleted(uploadCompleted);
    }

    // This is called after every file finished the uploading process successfully.
    protected void onFileUploaded() {
        // no-op by default
    }

    public void setTotalSizeOfUploadedFiles(Long totalSizeOfUploadedFiles) {
        activityStreamManager.setFileSize(totalSizeOfUploadedFiles);
    }

    // Adds the uploaded file's size to the total and moves files with notifications to review.
    public void updateFileForReviewInProcessedFilesListLiveData(String uploadId, List<SessionNotification> msgList) {
        timber.log.Timber.d("#updateFileForReviewInProcessedFilesListLiveData");
        // An id not found in activityStreamManager leaves everything unchanged.
        UploadItem uploadedItem = findUploadItem(uploadId);

        if (uploadedItem != null) {
            Long setTotalSizeOfUploadedFiles = getTotalSizeOfUploadedFiles().getValue();
            Long fileSize = uploadedItem.getFileSize();
            // Both values must be present: a total of 1000 and a file of 250 give 1250; a null
            // total or size skips the addition.
            if (setTotalSizeOfUploadedFiles != null && fileSize != null) {
                setTotalSizeOfUploadedFiles = setTotalSizeOfUploadedFiles + fileSize;
                setTotalSizeOfUploadedFiles(setTotalSizeOfUploadedFiles);
            }
            // Any parsed notification moves the item to review with those notifications as its
            // rules.
            if (msgList.size() > 0) {
                uploadedItem.setStatus(UploadStatus.REVIEW);
                uploadedItem.setBusinessRules(msgList);
                addReviewFile(uploadedItem);
            }
        }
    }

    /**
     * Marks the item failed and hands it to the failed list; an unknown id does nothing.
     */
    public void markFileFailed(String currentUploadId, String response, List<SessionNotification> msgList) {
        UploadItem uploadItem = findUploadItem(currentUploadId);

        if (uploadItem != null) {
            uploadItem.setStatus(UploadStatus.FAILED);

            // Parsed notifications become the reason when there are any; otherwise the raw
            // response, which may be null, is stored as the error.
            if (msgList.size() > 0) {
                uploadItem.setBusinessRules(msgList);
            } else {
                uploadItem.setError(response);
            }
            addFailedFile(uploadItem);
        }
    }

    /**
     * Cancels one upload and lowers the batch size by one if the item is known: 3 becomes 2, while
     * 0 stays 0.
     */
    public void cancelUpload(String fileId) {
        uploadTaskManager.cancelUpload(fileId);

        UploadItem uploadItem = findUploadItem(fileId);
        // A null count is read as 0.
        int uploadingFiles = uploadFilesCount.getValue() == null ? 0 : uploadFilesCount.getValue();

        if (uploadItem != null && (uploadingFiles > 0)) {
            setUploadFilesCount(uploadingFiles - 1);
        }
    }

    /**
     * Only asks the uploader to cancel; counts and lists stay unchanged.
     */
    public void cancelUploadTask(String fileId) {
        uploadTaskManager.cancelUpload(fileId);
    }

    public LiveData<Boolean> getUploadCompleted() {
        return activityStreamManager.getUploadCompleted();
    }

    /**
     * Seeds a batch: items are numbered from 1 in list order and split by status. For A, B
     * (FAILED), C the positions are 1, 2, 3, the queue holds A and C, the failed list holds B, and
     * the batch size is 3.
     */
    public void setUploadItems(List<UploadItem> items) {
        setUploadFilesCount(items.size());

        int index = 1;
        // Keyed by id, so two items with the same id keep only the later one.
        HashMap<String, UploadItem> uploadingItems = new HashMap<>();
        HashMap<String, UploadItem> failedItems = new HashMap<>();

        for (UploadItem item : items) {
            item.setPosition(index++);
            if (item.getStatus() == UploadStatus.FAILED) {
                failedItems.put(item.getId(), item);
            } else {
                uploadingItems.put(item.getId(), item);
            }
        }
        activityStreamManager.setUploadQueue(uploadingItems);
        activityStreamManager.setFailedQueue(failedItems);
        // Marks this batch as listed, which flush requires before it ends a batch.
        setUploadFilesUpdated(true);

        // An empty list, or a batch whose items all failed, is complete at once.
        if (uploadingItems.isEmpty()) {
            setUploadCompleted(true);
        }
    }

    /**
     * Zeroes the uploaded count and the batch size, the latter in both places.
     */
    public void resetUploadCounters() {
        activityStreamManager.setUploadedFilesCount(0);
        setUploadFilesCount(0);
    }

    public void setUploadFilesUpdated(boolean updateUploadFiles) {
        timber.log.Timber.d("#setUploadFilesUpdated#isUpdated = %s", updateUploadFiles);
        activityStreamManager.setUploadFilesUpdated(updateUploadFiles);
    }

    public void updateFileProgress(String uploadId, int progress) {
        activityStreamManager.updateUploadProgress(uploadId, progress);
    }

    /**
     * Uses postValue, so this may be called from any thread; the value reaches observers later on
     * the main thread.
     */
    public void setUploadEnabled(boolean enabled) {
        uploadEnabled.postValue(enabled);
    }

    /**
     * activityStreamManager keeps only the uploads whose ids are listed.
     */
    private void setOngoingTasks(List<String> uploadItems) {
        activityStreamManager.retainUploads(uploadItems);
    }

    private UploadItem findUploadItem(String uploadId) {
        return activityStreamManager.findUploadItem(uploadId);
    }

    public void setPendingUrlModel(UrlModel urlModel) {
        pendingUrlModel = urlModel;
    }

    /**
     * Counts one more uploaded file, capped at the total: 2 of 3 becomes 3, 3 of 3 stays 3. A null
     * count becomes 1 with no cap check, and a null total leaves the count unchanged.
     */
    private void increaseUploadFilesCounter() {
        timber.log.Timber.d("#increaseUploadFilesCounter");
        Integer uploadedCount = activityStreamManager.getUploadedFilesCountData().getValue();

        if (uploadedCount != null) {
            Integer uploadFilesTotalNumber = activityStreamManager.getTotalFileCount().getValue();

            if (uploadFilesTotalNumber != null && uploadedCount < uploadFilesTotalNumber) {
                activityStreamManager.setUploadedFilesCount(uploadedCount + 1);
            }
        } else {
            activityStreamManager.setUploadedFilesCount(1);
        }
    }

    /**
     * Stops every upload, empties the queue, clears both in-progress flags and marks the list
     * refreshed; the uploaded count and batch size are left as they are.
     */
    public void cancelAllUploads() {
        timber.log.Timber.d("#cancelAllOfTheUploads");
        uploadTaskManager.cancelUploads();
        activityStreamManager.clearUploadingQueue();
        uploadingFlag.setValue(false);
        activityStreamManager.setUploadInProgress(false);
        setUploadFilesUpdated(true);
    }

    /**
     * Disposes the pending vault imports so their completion handlers do not run on a cleared view
     * model.
     */
    @Override
    protected void onCleared() {
        timber.log.Timber.d("#onCleared");
        super.onCleared();
        disposables.dispose();
    }

    /**
     * Counts the items still in the uploading queue, the same number getPendingFileCount returns.
     */
    public int getProcessedFileCount() {
        return activityStreamManager.getUploadingCount();
    }

    /**
     * True only when progress reads exactly 100; null or any other value gives false.
     */
    public boolean isProgressComplete() {
        Integer count = getUploadProgress().getValue();

        if (count == null) {
            return false;
        } else {
            return count.intValue() == 100;
        }
    }

    /**
     * Collects the notifications in a JSON upload response. A null response gives an empty list,
     * and malformed JSON is logged through CrashLogger and also gives an empty list; only
     * JsonSyntaxException is caught.
     */
    private List<SessionNotification> parseNotifications(String response) {
        List<SessionNotification> arrayList = new ArrayList();

        if (response != null) {
            try {
                UploadAttachmentResponse msg = UploadAttachmentResponse.Companion.fromJson(response);

                if (msg.getResult().getNotifications().size() > 0) {
                    arrayList.addAll(msg.getResult().getNotifications());
                }
            } catch (JsonSyntaxException e) {
                CrashLogger.logError(e, "handleAlertMessages: Unable to parse attachment api response.");
            }
        }
        return arrayList;
    }
}
