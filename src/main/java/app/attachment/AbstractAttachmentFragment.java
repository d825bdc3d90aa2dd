/*
 * Turns the results of attachment-picking screens into uploads run through a view model of type T,
 * and reports the outcome with progress dialogs and snackbars. onActivityResult drops request
 * codes the view model's session handler does not own, and processAttachmentUpload stores the
 * request code, result code and intent in fields that later asynchronous steps read. From there a
 * batch pipeline copies each picked URI into downloadDir, validates it and uploads the files one
 * after another, or a single-file path saves one stream and starts one upload. onViewCreated must
 * run first: it creates the view model and content resolver and subscribes to the LiveData streams
 * whose callbacks dismiss progress and show messages. All RxJava subscriptions share one
 * CompositeDisposable, which onDestroy disposes.
 */
package app.attachment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.activity.ComponentActivity;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import app.injection.app.ParameterTemplateFragment;
import app.alerts.SnackbarAlertManager;
import app.accessibility4.NetworkSecurityUtils;
import app.accessibility4.UploadItem;
import app.resources2.OfflineModeController;
import app.resources2.ResourceIds;
import app.resources2.StyleResourceIds;
import app.resources2.ViewIds;
import app.safeargs.BaseFragment;
import app.injection2.DebugPreferences;
import app.ui.PackageFileChecks;
import app.ui.common.BaseSnackbarBuilder;
import app.progress.ProgressDialogFragment;
import app.ui.common.Severity;
import app.util.FragmentUtilsKt;
import alert.AlertSummaryFormatter;
import ui.lifecycle.ErrorReporter;
import logging.CrashLogger;
import download.Downloader.DownloadResult;
import theme.ThemeColorsLiveData;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonSyntaxException;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamFragment;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragment;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadProgressDialogFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuListener;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.mobilesky.utils.FileShareUtils;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.mobilesky.utils.NetworkHelper;
import com.zennetec.mobilesky.utils.SnackbarFactory2;
import com.zennetec.sdk.rest.UploadAttachmentResponse;
import com.zennetec.sdk.rest.models.actions.AlertModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.AttachmentActionModel;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.general.UrlModel;
import jaldanix.AttachmentOptionsController;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.UUID;
import java.util.stream.Collectors;

import logging.Logger;

/**
 * Subclasses pick the view model type and supply createViewModel and createUrlModel. The
 * implemented listeners let the option sheet, the upload progress sheet, the session handler and
 * the activity menu call back into this fragment.
 */
public abstract class AbstractAttachmentFragment<T extends AttachmentUploadViewModel> extends BaseFragment
        implements AttachmentOptionsFragment.AttachmentOptionListener, AttachmentOptionsFragment.OptionListener,
        AttachmentOptionsController.AttachmentView,
        UploadProgressDialogFragment.UploadManagerListener,
        SessionListener, MenuProvider, DynamicMenuListener {

    /**
     * Chooses the progress dialog text in showUploadDialog. UPLOAD has no text of its own and
     * falls through to the choice by mime type.
     */
    public enum UploadAction {
        UPLOAD,
        DOWNLOAD,
        PROCESSING
    }

    /**
     * The single-upload progress dialog. When it is null or no longer added, showUploadDialog
     * builds a new one; dismissProgress sets it back to null.
     */
    protected ProgressDialogFragment progressDialog;
    protected ActionManager actionManager;
    /**
     * Holds the batch upload sheet from showMultiUploadDialog until onMultiUploadFinished clears
     * it. isMultiUploadShowing and handleUploadResults read it.
     */
    protected UploadProgressDialogFragment multiUploadFragment;
    /**
     * Disposed in onDestroy. Anything added after that is disposed at once, so late pipelines
     * never deliver their results.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * None of the fields from here to downloadDir is assigned in this class. They are dereferenced
     * without null checks, so they must be set before the view is created and before the callbacks
     * that use them run.
     */
    protected Application application;
    protected NetworkHelper connectivityChecker;
    protected DebugPreferences fileUploadClient;

    ThemeColorsLiveData themeProvider;

    AlertSummaryFormatter alertFormatter;

    SnackbarAlertManager snackbarHelper;

    OfflineModeController offlineChecker;

    AttachmentValidator uploadValidator;

    IntentFactory intentFactory;

    /**
     * Folder that prepareUpload copies each picked file into before it is validated and uploaded.
     */
    File downloadDir;

    private ContentResolver contentResolver;
    /**
     * Null until onViewCreated, so every method that touches it needs the view to have been
     * created.
     */
    private T viewModel;
    /**
     * Counts only in a VelvirexWebViewFragment (see isMultiUploadActive). It also decides whether
     * handleAlertMessages shows a success snackbar.
     */
    private boolean multiUploadEnabled = false;

    // Track the current upload request codes and result data
    int requestCode;
    /**
     * Written only by processAttachmentUpload and read later by callbacks on other threads
     * (buildUploadedAttachment, uploadSingleAttachment, uploadSelectedFiles). A newer activity
     * result therefore changes the values that a pipeline still running will see.
     */
    int resultCode;
    Intent resultData;

    /**
     * These three helpers all go through showSnackbar, so a null or empty message is shown as the
     * generic error text.
     */
    void showErrorMessage(String message) {
        showSnackbar(message, Severity.ERROR);
    }

    void showInfoMessage(String message) {
        showSnackbar(message, Severity.INFO);
    }

    void showWarningMessage(String message) {
        showSnackbar(message, Severity.WARNING);
    }

    @Override
    public void showError(String errorMessage) {
        // Passes the given text to setCurrentUploadId. Nothing is displayed here.
        viewModel.setCurrentUploadId(errorMessage);
    }

    /**
     * A null or empty message is replaced by the default success text. The action button is added
     * only when a listener is given.
     */
    void showSuccessMessage(String message, BaseSnackbarBuilder.ActionListener action) {
        CustomSnackbar snackbar = CustomSnackbar.makeWithText(
                TextUtils.isEmpty(message)
                        ? getString(ResourceIds.success_message)
                        : message,
                Severity.SUCCESS,
                themeProvider.getValue()
        );

        if (action != null) {
            snackbar.withActionResId(ResourceIds.success_action, action);
        }
        showMessage(snackbar);
    }

    protected void showConnectionWarning() {
        // The settings action runs onSnackbarAction, which opens the wireless settings screen and
        // then dismisses the snackbar.
        CustomSnackbar snackbar = CustomSnackbar.makeWithResId(ResourceIds.no_connection, Severity.WARNING, themeProvider.getValue())
                .withActionResId(ResourceIds.settings_action, this::onSnackbarAction);
        showMessage(snackbar);
    }

    protected void showMessage(CustomSnackbar customSnackBar) {
        // Most snackbars in this class reach the screen through this method. showGenericError in a
        // VelvirexWebViewFragment and openDownloadedFile attach theirs to a view directly.
        snackbarHelper.postSnackbar(customSnackBar);
    }

    void showUploadDialog(UploadAction action, String mimeType) {
        int messageId;

        // The checks run in order: DOWNLOAD, then PROCESSING, then the mime type prefix. For
        // example, UPLOAD with "video/mp4" gives uploading_video, and UPLOAD with a null type
        // gives uploading_file.
        if (action == UploadAction.DOWNLOAD) {
            messageId = ResourceIds.downloading;
        } else if (action == UploadAction.PROCESSING) {
            messageId = ResourceIds.processing;
        } else if (mimeType != null && mimeType.startsWith("image")) {
            messageId = ResourceIds.uploading_image;
        } else if (mimeType != null && mimeType.startsWith("video")) {
            messageId = ResourceIds.uploading_video;
        } else {
            messageId = ResourceIds.uploading_file;
        }

        String message = getString(messageId);

        // A dialog that is still added is reused and only its message, progress source, cancel
        // action and colors are updated. A second dialog is never stacked on top of it.
        if (progressDialog == null || !progressDialog.isAdded()) {
            progressDialog = ProgressDialogFragment.newInstance(message, true);
            progressDialog.setThemeColors(themeProvider);
            progressDialog.observeProgress(viewModel.getUploadProgress());
            progressDialog.setOnCancelAction(this::cancelUploadFromDialog);
            progressDialog.show(getChildFragmentManager(), ProgressDialogFragment.TAG);
        } else {
            progressDialog.setMessage(message);
            progressDialog.setIndeterminate(true);
            progressDialog.observeProgress(viewModel.getUploadProgress());
            // Both cancel actions call cancelCurrentUpload. Only the method reference differs
            // between a new dialog and a reused one.
            progressDialog.setOnCancelAction(this::cancelUploadFromSheet);
            progressDialog.setThemeColors(themeProvider);
        }
    }

    /**
     * Called from onViewCreated to fill viewModel, and again on each call inside
     * handleAttachmentAction.
     */
    public abstract T createViewModel();

    protected void handleAttachmentAction(AttachmentActionModel action) {
        Context context = requireContext();
        // When offlineChecker reports offline or the context is restricted, this stores the action
        // id as the session token and the upload URL as the pending URL model, then asks the
        // session handler to show its options with this fragment as the target. In every other
        // case it shows only the connection warning.
        if (offlineChecker.isOffline() || NetworkSecurityUtils.isRestricted(context)) {
            createViewModel().setSessionToken(action.getActionId());
            createViewModel().setPendingUrlModel(action.getAttachment().getUploadUrl());
            createViewModel().sessionHandler.showOptions(this);
        } else {
            showConnectionWarning();
        }
    }


    @Override
    public void onAttachmentSelected(UploadItem uploadItem) {
        // The item's id selects which upload task to cancel.
        viewModel.cancelUploadTask(uploadItem.getId());
    }

    /**
     * Prepares one picked file for the single-file path. The returned Single emits the string that
     * uploadSingleAttachment receives as an attachment id. Every failure first shows a snackbar
     * and then returns an error Single, which handleIntentUploads passes to ErrorReporter.
     */
    private Single<String> uploadFromUri(Uri fileUri) {
        String fileName = FileShareUtils.getDisplayName(fileUri, contentResolver);
        if (fileName == null) {
            showErrorMessage(getResources().getString(ResourceIds.file_unavailable));
            return Single.error(new FileNotFoundException());
        } else {
            try {
                // The package check comes before any stream is opened. A URI from inside the app
                // package is refused, and the session is also reset.
                if (PackageFileChecks.isUriFromPackage(viewModel.getApplication().getApplicationContext(), fileUri)) {
                    reportErrorAndFinish(ResourceIds.internal_file_not_allowed);
                    return Single.error(new SecurityException("Internal file cannot be uploaded"));
                }
            } catch (IOException e) {
                // Unable to check if file is from package
                showErrorMessage(getResources().getString(ResourceIds.file_unavailable));
                return Single.error(new FileNotFoundException());
            }

            try {
                // The stream goes to the view model and is not closed here. A SecurityException
                // from the provider also resets the session through reportErrorAndFinish.
                final InputStream attachmentStream = contentResolver.openInputStream(fileUri);
                //noinspection CheckResult
                return viewModel.saveDownloadedFile(fileName, attachmentStream);
            } catch (FileNotFoundException e) {
                showErrorMessage(getResources().getString(ResourceIds.file_unavailable));
                return Single.error(e);
            } catch (SecurityException e) {
                reportErrorAndFinish(ResourceIds.file_unavailable);
                return Single.error(e);
            }
        }
    }

    @Override
    public void onSessionExpired() {
    }

    @Override
    public void onSessionRefreshed() {

    }

    @Override
    public void resetSession() {
        // Clears the current upload id. This runs after validation errors, refused files and
        // cancelled picker results.
        viewModel.clearCurrentUploadId();
    }

    /**
     * Hook for subclasses. It is called with "" after a finished batch, a queued offline upload or
     * an offline warning, with null when a status arrives while offline, and with the status text
     * otherwise.
     */
    protected void onUploadFinished(String optionalMessage) {

    }

    private static boolean isErrorAlert(AlertModel m) {
        // Lets showAlerts tell the snackbar builder whether any alert in the list is of error
        // type.
        return m.getType() == AlertModel.AlertType.error;
    }

    /**
     * Hook for subclasses. It receives the error text before any snackbar is shown.
     */
    protected void onUploadError(String optionalMessage) {

    }

    private void cancelUploadFromDialog() {
        viewModel.cancelCurrentUpload();
    }

    private void cancelUploadFromSheet() {
        viewModel.cancelCurrentUpload();
    }

    private void showSnackbar(String message, Severity severity) {
        // An empty message falls back to generic_error. The snackbar gets a dismiss action and a
        // duration of 3.
        CustomSnackbar snackbar = CustomSnackbar.makeIndefiniteWithText(
                TextUtils.isEmpty(message) ? getString(ResourceIds.generic_error) : message,
                severity,
                themeProvider.getValue())
                .withActionResId(ResourceIds.dismiss, BaseTransientBottomBar::dismiss)
                .withDuration(3);
        showMessage(snackbar);
    }

    /**
     * An empty alert list leaves the message empty, and an empty formatted summary does the same.
     * Either way a generic error snackbar is shown. Otherwise the action manager builds the
     * snackbar, with the error flag set when at least one alert is of error type; for example, a
     * warning and an error together give true.
     */
    private void showAlerts(List<AlertModel> alerts, boolean shouldShowDetails) {
        String message = "";

        if (!alerts.isEmpty()) {
            message = alertFormatter.formatAlertSummary(alerts);
        }

        CustomSnackbar snackbar;

        if (TextUtils.isEmpty(message)) {
            snackbar = SnackbarFactory2.errorSnackbar(
                    getString(ResourceIds.generic_error),
                    themeProvider.getValue()
            );
        } else {
            snackbar = actionManager.buildAlertSnackbar(
                    alerts,
                    message,
                    alerts.stream().anyMatch(AbstractAttachmentFragment::isErrorAlert),
                    shouldShowDetails
            );
        }

        showMessage(snackbar);
    }

    private void onSnackbarAction(Snackbar snackbar) {
        openWirelessSettings();
        snackbar.dismiss();
    }

    private void openWirelessSettings() {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        // resolveActivity avoids starting an intent that no installed app handles.
        // FLAG_ACTIVITY_NEW_TASK is needed because the start goes through the application context,
        // not an activity.
        if (intent.resolveActivity(application.getPackageManager()) != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        } else {
            showGenericError();
        }
    }

    private void reportErrorAndFinish(int errorId) {
        // After showing the error, this clears the current upload id so the next result starts
        // fresh.
        showErrorMessage(getResources().getString(errorId));
        resetSession();
    }

    private void showGenericError() {

        // In a VelvirexWebViewFragment, the snackbar is shown directly on the activity's main
        // container instead of being posted through snackbarHelper.
        if (this instanceof VelvirexWebViewFragment) {
            // requireActivity throws when the fragment is detached, so this branch needs an
            // attached fragment.
            FragmentActivity activityFragment = requireActivity();
            CustomSnackbar.makeWithResId(ResourceIds.settings_unavailable, Severity.ERROR, themeProvider.getValue()).showOnView(activityFragment.findViewById(ViewIds.main_container));
        } else {
            showMessage(CustomSnackbar.makeWithResId(ResourceIds.settings_unavailable, Severity.ERROR, themeProvider.getValue()));
        }
    }

    private boolean isInvalidIntent(Intent resultData) {
        if (viewModel.hasNoCurrentUpload()) {
            return false;
        }

        if (resultData == null) {
            return true;
        } else {
            Uri fileUri = resultData.getData();
            if (FileShareUtils.getDisplayName(fileUri, contentResolver) != null) {
                if (fileUri != null) {
                    return fileUri.toString().contains(".fileprovider");
                }
                return false;
            } else {
                return true;
            }
        }
    }

    private void uploadFromIntent(Intent resultData, Boolean isCheckInternal) {
        Queue<Uri> filesUri = new LinkedList<>();
        // Get URI(s) of uploaded file(s)
        if (resultData.getClipData() != null) {
            // A multi-select result carries its URIs in ClipData. A single pick carries one URI
            // from getData.
            filesUri = clipDataToQueue(resultData);
        } else {
            // Get the URI of the uploaded file
            filesUri.add(resultData.getData());
        }

        startUploads(filesUri, isCheckInternal);
    }

    /**
     * Offline, only the processing dialog is shown. Online, the counters and total size are reset,
     * the screen orientation is locked and the batch sheet is shown. In both cases the pipeline
     * then runs.
     */
    private void startUploads(Queue<Uri> filesUri, Boolean isCheckInternal) {
        if (offlineChecker.isOffline()) {
            showUploadDialog(UploadAction.PROCESSING, null);
        } else {
            viewModel.resetUploadCounters();
            viewModel.setTotalSizeOfUploadedFiles(0L);
            int currentOrientation = getResources().getConfiguration().orientation;
            // Keep the current orientation while the files are processed
            if (getActivity() != null) {
                // Any orientation other than portrait, including an undefined one, locks the
                // screen to landscape.
                if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }

            showMultiUploadDialog();
        }

        // Preparation runs on the io scheduler, and concatMap waits for each upload before it
        // starts the next, so files go up in queue order. toList emits one list after every file
        // is done. An error anywhere ends the chain in ErrorReporter, and handleUploadResults is
        // then not called.
        Disposable disposable = prepareUploads(filesUri, contentResolver, isCheckInternal)
                .subscribeOn(Schedulers.io())
                .concatMap(this::uploadAttachment)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(AbstractAttachmentFragment::logProcessEnded)
                .toList()
                .subscribe(this::handleUploadResults, ErrorReporter::report);

        disposables.add(disposable);
    }

    private static void logProcessEnded() throws Throwable {
        Logger.debug("process Ended");
    }

    /**
     * concatMap calls prepareUpload for each URI only when the previous one has finished, keeping
     * the queue order. Used by startUploads and handleIntentUploads.
     */
    Observable<UploadItem> prepareUploads(Queue<Uri> filesUri, ContentResolver contentResolver, Boolean isCheckInternal) {
        return Observable.fromIterable(filesUri)
                .concatMap(fileUri -> prepareUploadFromUri(contentResolver, isCheckInternal, fileUri));
    }

    private ObservableSource<UploadItem> prepareUploadFromUri(ContentResolver contentResolver, Boolean isCheckInternal, Uri fileUri) throws Throwable {
        return prepareUpload(fileUri, contentResolver, isCheckInternal).toObservable();
    }

    /**
     * Problems with one file do not fail the stream. They become an UploadItem that carries error
     * text, so the rest of the batch still runs. The mime type comes from the session handler for
     * the stored requestCode, and null becomes "".
     */
    private Single<UploadItem> prepareUpload(Uri fileUri,
                                        ContentResolver contentResolver,
                                        Boolean isCheckInternal) {
        String fileName = FileShareUtils.getDisplayName(fileUri, contentResolver);
        String mimeType = viewModel.sessionHandler.getOptionLabel(requestCode, fileUri);

        // A URI with no display name gives an item with an empty path, the file_unavailable text
        // and a random id.
        if (fileName == null) {
            return Single.just(
                    new UploadItem("",
                            mimeType != null ? mimeType : "",
                            getResources().getString(ResourceIds.file_unavailable),
                            null,
                            0,
                            UUID.randomUUID().toString()));
        } else {
            // isCheckInternal is unboxed here, so it must not be null. When it is false, files
            // from inside the app package are not refused.
            if (isCheckInternal) {
                try {
                    if (PackageFileChecks.isUriFromPackage(viewModel.getApplication().getApplicationContext(), fileUri)) {
                        String errorMessage = getResources().getString(ResourceIds.internal_file_not_allowed);
                        return Single.just(
                                new UploadItem(fileName,
                                        mimeType != null ? mimeType : "",
                                        errorMessage));
                    }
                } catch (IOException e) {
                    Logger.exception(e);
                    return Single.just(
                            new UploadItem("",
                                    mimeType != null ? mimeType : "",
                                    getResources().getString(ResourceIds.file_unavailable),
                                    null,
                                    0,
                                    UUID.randomUUID().toString()));
                }
            }

            try {
                // The copy into downloadDir runs on the io scheduler. The copied file is then
                // turned into an item and validated by buildUploadedAttachment.
                final InputStream attachmentStream = contentResolver.openInputStream(fileUri);

                return FileShareUtils.saveStream(attachmentStream, fileName, downloadDir)
                        .map(it -> buildUploadedAttachment(mimeType, fileUri, it))
                        .subscribeOn(Schedulers.io());
            } catch (FileNotFoundException e) {
                return Single.just(
                        new UploadItem(fileName,
                                mimeType != null ? mimeType : "",
                                getResources().getString(ResourceIds.file_unavailable)));
            }
        }
    }

    /**
     * validateResult returns -1 when the file is accepted and otherwise a string resource id. On
     * rejection, postValue sends the text to the errorEvents observers on the main thread, since
     * this map runs on the io scheduler. On acceptance, the item keeps the source URI and the size
     * of the copy; for example, a 2048-byte copy gives size 2048 and no error.
     */
    private UploadItem buildUploadedAttachment(String mimeType, Uri fileUri, File attachmentFile) throws Throwable {
        int errormessage = uploadValidator.validateResult(resultCode, requestCode, mimeType, fileUri, attachmentFile.getAbsolutePath());

        if (errormessage != -1) {
            viewModel.getErrorEvents().postValue(getResources().getString(errormessage));
            return
                    new UploadItem(
                            attachmentFile.getAbsolutePath(),
                            mimeType != null ? mimeType : "",
                            getResources().getString(errormessage),
                            null,
                            0,
                            UUID.randomUUID().toString()
                    );
        } else {
            return
                    new UploadItem(
                            attachmentFile.getAbsolutePath(),
                            mimeType != null ? mimeType : "",
                            null,
                            null,
                            0,
                            UUID.randomUUID().toString(),
                            fileUri,
                            attachmentFile.length()
                    );
        }
    }

    /**
     * Used by startUploads. The code matches uploadAttachmentItem, which handleIntentUploads uses.
     */
    private ObservableSource<UploadItem> uploadAttachment(UploadItem uploadItem) throws Throwable {
        return viewModel.uploadTaskManager.uploadAttachmentFile(uploadItem, getResources().getString(ResourceIds.upload_label))
                .toObservable();
    }

    private ObservableSource<UploadItem> uploadAttachmentItem(UploadItem uploadItem) throws Throwable {
        return viewModel.uploadTaskManager.uploadAttachmentFile(uploadItem, getResources().getString(ResourceIds.upload_label))
                .toObservable();
    }

    /**
     * Only ClipData with two or more items takes the batch path. Here the internal-file check is
     * always on, there is no batch sheet, and the results go to uploadSelectedFiles. A ClipData
     * with exactly one item takes the single path through getData.
     */
    private void handleIntentUploads(Intent resultData) {
        if (resultData.getClipData() != null && resultData.getClipData().getItemCount() > 1) {
            Disposable disposable = prepareUploads(clipDataToQueue(resultData), contentResolver, true)
                    .subscribeOn(Schedulers.io())
                    .concatMap(this::uploadAttachmentItem)
                    .observeOn(AndroidSchedulers.mainThread())
                    .toList()
                    .subscribe(this::uploadSelectedFiles, ErrorReporter::report);

            disposables.add(disposable);
        } else {
            Disposable disposable = uploadFromUri(resultData.getData())
                    .subscribe(this::uploadSingleAttachment, ErrorReporter::report);

            disposables.add(disposable);
        }
    }

    /**
     * The mime type and URI come from the stored resultData, so processAttachmentUpload must have
     * set it. The attachment id is passed to the validator as the file path. On rejection the
     * onUploadError hook runs and then the session is reset; otherwise the upload starts with a
     * URL model built for that id.
     */
    private void uploadSingleAttachment(String attachmentId) {
        String mimeType = viewModel.sessionHandler.getOptionLabel(requestCode, resultData.getData());
        int error = uploadValidator.validateResult(resultCode, requestCode, mimeType, resultData.getData(), attachmentId);
        if (error != -1) {
            onUploadError(getResources().getString(error));
            reportErrorAndFinish(error);
        } else {
            viewModel.startUpload(attachmentId, mimeType, createUrlModel(attachmentId));
        }
    }

    /**
     * Receives a file id, or null when uploadFilesNow builds one model for a whole batch.
     */
    protected abstract UrlModel createUrlModel(String fileId);

    protected void uploadFilesNow(List<UploadItem> uploadedFiles) {
        viewModel.uploadFiles(uploadedFiles, createUrlModel(null));
    }

    /**
     * Offline, this counts items for which hasNoError holds, meaning items that carry error text.
     * When that count equals the list size, which includes an empty list, the offline failure
     * message is shown. Otherwise the whole list, including failed items, goes to uploadFilesNow;
     * for example, three items with one error give count 1 and an upload. Online, the list only
     * updates the batch sheet.
     */
    private void handleUploadResults(List<UploadItem> uploadedFiles) throws Throwable {
        if (offlineChecker.isOffline()) {
            int successfulUploads = (int) uploadedFiles.stream()
                    .filter(AbstractAttachmentFragment::hasNoError)
                    .count();

            if (successfulUploads == uploadedFiles.size()) {
                showErrorMessage(getString(ResourceIds.offline_upload_failed));
            } else {
                uploadFilesNow(uploadedFiles);
            }
        } else {
            if (multiUploadFragment != null) {
                multiUploadFragment.updateProcessedFiles(uploadedFiles);
            }
        }
    }

    private static boolean hasNoError(UploadItem uploadItem) {
        // True when the item carries error text.
        return uploadItem.getError() != null;
    }

    /**
     * Files are validated in order, and the first rejection stops the whole batch: that one error
     * is reported, the session is reset and no files are handed on. For example, with three files
     * and the second rejected, the third is never checked. Only a FileUploadViewModel receives the
     * list of names.
     */
    private void uploadSelectedFiles(List<UploadItem> uploadedFiles) {
        for (UploadItem uploadedFile : uploadedFiles) {
            int error = uploadValidator.validateResult(resultCode, requestCode, uploadedFile.getContentType(), uploadedFile.getUri(), uploadedFile.getFileName());
            if (error != -1) {
                onUploadError(getResources().getString(error));
                reportErrorAndFinish(error);
                return;
            }
        }
        if (viewModel instanceof FileUploadViewModel) {
            List<String> attachmentIds = uploadedFiles.stream().map(AbstractAttachmentFragment::getAttachmentName).collect(Collectors.toList());
            FileUploadViewModel fileUploadViewModel = (FileUploadViewModel) viewModel;
            fileUploadViewModel.onFilesSelected(attachmentIds);
        }
    }

    private static String getAttachmentName(UploadItem uploadedFile) {
        //noinspection ConstantConditions
        return uploadedFile.getFileName();
    }

    /**
     * Keeps the ClipData order. The caller must already have checked that getClipData is not null.
     */
    private Queue<Uri> clipDataToQueue(Intent resultData) {
        Queue<Uri> filesUri = new LinkedList<>();
        for (int index = 0; index < resultData.getClipData().getItemCount(); index++) {
            Uri uri = resultData.getClipData().getItemAt(index).getUri();
            filesUri.add(uri);
        }
        return filesUri;
    }

    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Setting the field to null makes the next showUploadDialog create a new dialog
            // instead of updating the dismissed one.
            progressDialog = null;
        }
    }

    private void initActionManager() {
        // Creates the manager once. It survives view recreation because it is kept on the
        // fragment, not the view.
        if (actionManager == null) {
            Fragment fragment = this;
            actionManager = new ActionManager(fragment, getTag());
        }
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Note: If current instance is a child fragment, don't add yourself
        // to menu. Just the parents would be fine
        if (getParentFragment() == null) {
            getViewLifecycleOwnerLiveData().observe(this, viewLifecycleOwner -> registerMenuProvider(context, viewLifecycleOwner));
        }
    }

    @Override
    public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
        // Returning false leaves the menu item unhandled, so other handlers can still process it.
        return false;
    }

    @Override
    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
    }

    @Override
    public void onPrepareMenu(@NonNull Menu menu) {
    }

    /**
     * Sets whether multi upload is active.
     *
     * @param active true if active
     */
    public void setMultiUploadActive(boolean active) {
        this.multiUploadEnabled = active;
    }

    /**
     * Checks if it must accept multi uploading.
     * It accepts multi uploading for the activity stream and parameter template
     * fragments, or if multi upload is active.
     *
     * @return true if it must support multi upload
     */
    private boolean supportsMultiUpload() {
        return this instanceof ActivityStreamFragment || this instanceof ParameterTemplateFragment || isMultiUploadActive();
    }

    private boolean isMultiUploadActive() {
        // The multi-upload flag counts only for a VelvirexWebViewFragment.
        return this instanceof VelvirexWebViewFragment && multiUploadEnabled;
    }

    private boolean isMultiUploadShowing() {
        // isAdded turns false once the sheet is dismissed, even if the field still holds it.
        return multiUploadFragment != null && multiUploadFragment.isAdded();
    }

    private void showMultiUploadDialog() {
        Logger.debug("#showMultiUploadDialog");

        // Each call creates a new sheet and replaces the field. A sheet stored earlier is not
        // dismissed here.
        multiUploadFragment = new UploadProgressDialogFragment();
        multiUploadFragment.show(getChildFragmentManager(), UploadProgressDialogFragment.class.getSimpleName());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view model must exist before the action manager, the observers and the session
        // handler link that follow, because all of them read it.
        viewModel = createViewModel();
        initActionManager();

        contentResolver = requireActivity().getContentResolver();

        // Every observer is bound to the view lifecycle owner, so callbacks stop when the view is
        // destroyed and resubscribe when it is created again.
        viewModel.getUploadedFileIds().observe(
                getViewLifecycleOwner(),
                this::onStatusMessage
        );

        viewModel.getUploadFilesUpdated().observe(getViewLifecycleOwner(), this::onOfflineChanged);
        viewModel.getErrorEvents().observe(getViewLifecycleOwner(), this::onErrorMessage);
        viewModel.getDownloadResults().observe(getViewLifecycleOwner(), this::onFileReady);

        viewModel.getErrorMessages().observe(getViewLifecycleOwner(), this::onGenericError);
        viewModel.getStatusMessages().observe(getViewLifecycleOwner(), this::onUploadStarted);
        viewModel.getUploadProgress().observe(getViewLifecycleOwner(), this::onProgressUpdated);

        // This runs after the observers are attached, so updates caused by resuming an upload
        // already reach this view.
        resumeUploadIfActive();
        registerUploadCallback();
    }

    /**
     * If there's an active upload process we show it to the user. Only supported by
     * the fragments that are in supportsMultiUpload.
     */
    private void resumeUploadIfActive() {
        Logger.debug("#checkIfUploadIsAlreadyInProgress");

        // isMultiUploadShowing prevents a second sheet when the view is rebuilt while one is still
        // added.
        if (viewModel.isUploadInProgress() && supportsMultiUpload() && !isMultiUploadShowing()) {
            viewModel.setUploadFilesUpdated(true);
            viewModel.registerUploadListener();
            showMultiUploadDialog();
        }
    }

    private void onProgressUpdated(Integer progress) {
        if (progressDialog != null && progressDialog.isAdded()) {
            // A value below 100 keeps the dialog indeterminate; 100 or more makes it determinate.
            // For example, 40 gives true and 100 gives false.
            progressDialog.setIndeterminate(progress < 100);
        }
    }

    private void registerUploadCallback() {
        // Detached again in onDestroyView, so the session handler never keeps a destroyed view.
        viewModel.sessionHandler.attach(this);
    }

    private void onUploadStarted(String mimeType) {
        if (!isMultiUploadShowing()) {                           //showing upload progress sheet only for single upload
            // The status value from the view model is used here as the mime type that chooses the
            // dialog text.
            showUploadDialog(UploadAction.UPLOAD, mimeType);
        }
    }

    private void onGenericError(String error) {
        dismissProgress();
        // The incoming text is not shown; the message is always download_failed.
        showErrorMessage(getString(ResourceIds.download_failed));
    }

    private void onErrorMessage(String errorMessage) {
        // While the batch sheet is showing, only the hook runs. Otherwise, offline shows a
        // non-null message as a warning and finishes, and online passes the message as an error to
        // handleAlertMessages.
        dismissProgress();

        onUploadError(errorMessage);
        if (!isMultiUploadShowing()) {
            if (offlineChecker.isOffline()) {
                if (errorMessage != null) {
                    showWarningMessage(errorMessage);
                    onUploadFinished("");
                }
            } else {
                handleAlertMessages(errorMessage, true);
            }
        }
    }

    private void onFileReady(@NonNull DownloadResult downloadResult) {
        // Dismissed first, so the dialog is gone whether or not the file can be opened.
        dismissProgress();
        openDownloadedFile(downloadResult.filePath, downloadResult.mimeType);
    }

    private void onOfflineChanged(Boolean offlineChanged) {
        // The flag is unboxed, so a null value would throw. Clearing the state afterwards stops
        // the same queued notice from repeating.
        if (offlineChanged && offlineChecker.isOffline()) {
            showSuccessMessage(getString(ResourceIds.offline_upload_queued), null);
            onUploadFinished("");
            viewModel.clearUploadState();
        }
    }

    /**
     * Offline, the upload is finished with a null message. An empty status shows nothing, and only
     * a VelvirexWebViewFragment is notified of it. With the sheet showing, only a
     * VelvirexWebViewFragment is notified.
     */
    private void onStatusMessage(String statusMessage) {
        dismissProgress();

        if (offlineChecker.isOffline()) {
            onUploadFinished(null);
        } else if (!isMultiUploadShowing()) {
            if (statusMessage == null || statusMessage.isEmpty()) {
                if (this instanceof VelvirexWebViewFragment) {
                    onUploadFinished(statusMessage);
                }
            } else {
                // Alerts are shown before the hook, so a subclass reacting to the finish sees the
                // snackbar already posted.
                handleAlertMessages(statusMessage, false);
                onUploadFinished(statusMessage);
            }
        } else {
            if (this instanceof VelvirexWebViewFragment) {
                onUploadFinished(statusMessage);
            }
        }
    }

    /**
     * Does nothing offline. The error path starts with upload_failed, or no_network when there is
     * no network. It then tries to read the message as an upload response: a response with alerts
     * gets the response message appended as an error alert and shown, and a response without
     * alerts shows its message unless that is empty. For example, a response with no alerts and
     * the message "Quota exceeded" shows that text.
     */
    private void handleAlertMessages(String message, boolean isError) {
        if (offlineChecker.isOffline()) {
            return;
        }

        if (isError || message == null) {
            String errorMessage = getString(ResourceIds.upload_failed);
            // Checking network
            if (!connectivityChecker.isNetworkAvailable(requireContext())) {
                errorMessage = getString(ResourceIds.no_network);
            }

            if (message != null) {
                try {
                    UploadAttachmentResponse uploadAttachmentResponse = UploadAttachmentResponse.Companion.fromJson(message);
                    List<AlertModel> alerts = uploadAttachmentResponse.getAlerts();
                    if (alerts.size() > 0) {
                        // Adding an error-type alert makes the error flag in showAlerts true.
                        alerts.add(new AlertModel(uploadAttachmentResponse.getMessage(), (String) null, AlertModel.AlertType.error));
                        showAlerts(alerts, true);
                        return;
                    } else {
                        errorMessage = uploadAttachmentResponse.getMessage().isEmpty() ?
                                getString(ResourceIds.upload_failed) :
                                uploadAttachmentResponse.getMessage();
                    }
                } catch (JsonSyntaxException e) {
                    // After a parse failure the default or network text chosen above is still
                    // shown.
                    CrashLogger.logException(e, "handleAlertMessages: Unable to parse attachment api response.");
                }
            }
            showErrorMessage(errorMessage);
        } else {
            try {
                UploadAttachmentResponse uploadAttachmentResponse = UploadAttachmentResponse.Companion.fromJson(message);
                List<AlertModel> alerts = uploadAttachmentResponse.getAlerts();
                // The whole condition reduces to the alert list being empty, so the response
                // status never changes the outcome. With no alerts, a success snackbar appears
                // only in a VelvirexWebViewFragment with multi upload off.
                if (((uploadAttachmentResponse.getStatus() != null && !uploadAttachmentResponse.getStatus().isSuccess()) || alerts.size() == 0)
                        && alerts.isEmpty()) {
                    if (this instanceof VelvirexWebViewFragment && !multiUploadEnabled) {
                        showSuccessMessage(getString(ResourceIds.upload_success), null);
                    }
                } else {
                    showAlerts(alerts, true);
                }
            } catch (JsonSyntaxException e) {
                CrashLogger.logException(e, "handleAlertMessages isError=false: Unable to parse attachment api response.");
                showErrorMessage(getString(ResourceIds.upload_failed));
            }
        }
    }

    @Override
    public void onAttachmentRemoved(UploadItem uploadItem) {
        // Cancels the upload that matches the removed item's id.
        viewModel.cancelUpload(uploadItem.getId());
    }

    @SuppressLint("StringFormatInvalid")
    private void openDownloadedFile(String filePath, String mimeType) {
        // A detached fragment has no context or view, so nothing is shown.
        Context context = getContext();
        View view = getView();

        if (context == null || view == null) {
            Logger.warn("Context or view is null when trying to show show a file");
            return;
        }

        File file;

        try {
            file = viewModel.getAttachmentFile(filePath);
        } catch (FileNotFoundException ex) {
            Logger.exception(ex);
            return;
        }

        // The authority must match the FileProvider the app declares, or getUriForFile throws
        // IllegalArgumentException.
        Uri fileUri = FileProvider.getUriForFile(context,
                "com.zennetec.public.peoplecentral.requestor.fileprovider", file);

        Intent openAttachmentIntent;
        try {
            openAttachmentIntent = intentFactory.createOpenFileIntent(mimeType, fileUri, context.getPackageManager());

        } catch (IntentFactory.MAMBlockedException mambe) {
            CustomSnackbar.makeWithResId(ResourceIds.mam_blocked, Severity.ERROR, themeProvider.getValue()).showOnView(view);
            return;
        }

        // A null intent means no app can open the file. The file is then deleted, and the snackbar
        // names the extension when there is one; for example, "report.xyz" gives "xyz", while
        // "README" gives an empty extension and the general text.
        if (openAttachmentIntent != null) {
            context.startActivity(openAttachmentIntent);
        } else {
            String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
            //noinspection ResultOfMethodCallIgnored
            file.delete();
            if (extension.isEmpty()) {
                CustomSnackbar.makeWithResId(ResourceIds.no_app_found, Severity.ERROR, themeProvider.getValue()).showOnView(view);
            } else {
                String message = context.getString(ResourceIds.no_app_found_for_extension, extension);
                CustomSnackbar.makeWithText(message, Severity.ERROR, themeProvider.getValue()).showOnView(view);
            }
        }
    }

    /**
     * Only items without error text are uploaded. The file name serves as both the name and the
     * URL model id, and the item id goes along with it; for example, three items with the middle
     * one failing give two uploadFile calls.
     */
    @Override
    public void onUploadsFinished(List<UploadItem> pendingUploads) {
        for (int index = 0; index < pendingUploads.size(); index++) {
            UploadItem item = pendingUploads.get(index);

            if (item.getError() == null) {
                viewModel.uploadFile(
                        item.getFileName(),
                        item.getContentType(),
                        createUrlModel(item.getFileName()),
                        item.getId());
            }
        }
    }

    @Override
    public void onOptionChosen(Integer id) {
        // The option id is treated as a string resource and shown as an error.
        showErrorMessage(getString(id));
    }

    @Override
    public void onRequestClose() {
        FragmentUtilsKt.listenForLayoutReady(this);
    }

    @Override
    public void onMultiUploadFinished(boolean success, int uploadedFiles) {
        // The sheet is dismissed and cleared first, so isMultiUploadShowing is false for any later
        // status.
        if (multiUploadFragment != null) {
            multiUploadFragment.dismiss();
            multiUploadFragment = null;
        }

        if (uploadedFiles > 0) {
            // The count both selects the plural form and fills the format argument; for example, 3
            // picks the form for 3 and inserts 3. With 0 no message is shown, but
            // onUploadFinished("") still runs.
            String uploadSummary = getResources()
                    .getQuantityString(
                            StyleResourceIds.files_uploaded,
                            uploadedFiles, uploadedFiles
                    );
            showSuccessMessage(uploadSummary, null);
            if (this instanceof ParameterTemplateFragment) {
                AlertModel alertModel = new AlertModel(
                        uploadSummary,
                        (String) null,
                        AlertModel.AlertType.success
                );
                List<AlertModel> successAlerts = new ArrayList<>();
                successAlerts.add(alertModel);
                ((ParameterTemplateFragment) this).updatePendingAlerts(successAlerts);
            }
        }
        onUploadFinished("");
    }

    @Override
    public void onStatusChanged(int processStatus) {
        viewModel.sessionHandler.selectOption(processStatus);
    }

    @Override
    public void onOptionSelected(int optionId) {
        // Option picks go through onStatusChanged, so both reach selectOption.
        onStatusChanged(optionId);
    }

    @Override
    public void onCancelRequested() {
        viewModel.cancelAllUploads();
    }

    @Override
    public WeakReference<Fragment> getFragmentRef() {
        // A new weak reference on each call, so holders never keep the fragment alive.
        return new WeakReference<>(this);
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the attach made in onViewCreated. The null check covers a view model that has no
        // session handler.
        if (viewModel.getSessionHandler() != null) {
            viewModel.getSessionHandler().detach();
        }
    }

    @Override
    public void onDestroy() {
        // Disposing before super cancels running pipelines, so their callbacks no longer touch the
        // fragment as it is destroyed.
        disposables.dispose();
        super.onDestroy();
    }

    private void registerMenuProvider(Context context, LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is null while no view exists. The menu provider can be added only
        // when the host context is a ComponentActivity.
        if (lifecycleOwner != null && context instanceof ComponentActivity) {
            ((ComponentActivity) context).addMenuProvider(this, lifecycleOwner);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);

        // Results for request codes the session handler does not own are ignored, leaving them to
        // other code.
        if (!viewModel.sessionHandler.hasOption(requestCode)) {
            return;
        }

        // A cancelled picker clears the current upload id and starts nothing.
        if (resultCode == Activity.RESULT_CANCELED) {
            CrashLogger.log("Attachment cancelled");
            resetSession();
            return;
        }

        if (resultData == null) {
            // An empty intent replaces null so the later steps always have an intent object to
            // read. The internal-file check is turned on for picker results.
            resultData = new Intent();
        }
        processAttachmentUpload(requestCode, resultCode, resultData, null, true);
    }

    /**
     * Public so callers outside onActivityResult can start an upload, for example with a ready
     * queue of URIs. A ParameterTemplateFragment given URIs uploads them directly. A fragment that
     * supports batch uploads, with request code 104 or 105, reads the intent as a batch; for
     * example, an ActivityStreamFragment gets the batch path with code 105 but handleIntentUploads
     * with code 103. filesUri is ignored for other fragment types.
     */
    public void processAttachmentUpload(int requestCode,
                                        int resultCode,
                                        Intent resultData,
                                        Queue<Uri> filesUri,
                                        Boolean isCheckInternal) {
        Logger.debug("#processAttachmentUpload");
        // Update the current request information
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.resultData = resultData;
        // View model flags and state are reset before any pipeline starts, so observers do not
        // react to values left over from the previous upload.
        viewModel.setUploadFilesUpdated(false);
        viewModel.clearUploadState();
        viewModel.setUploadCompleted(false);
        viewModel.registerUploadListener();

        if (isInvalidIntent(resultData)) {
            uploadSingleAttachment(viewModel.getCurrentUploadId());
        } else {
            if (this instanceof ParameterTemplateFragment && filesUri != null) {
                startUploads(filesUri, isCheckInternal);
            } else if (resultData != null) {
                if (supportsMultiUpload() && (requestCode == 104
                        || requestCode == 105)) {
                    uploadFromIntent(resultData, isCheckInternal);
                } else {
                    handleIntentUploads(resultData);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (viewModel.sessionHandler.hasOption(requestCode)) {
            // Only permission results for codes the session handler owns are passed on; others are
            // ignored here.
            viewModel.sessionHandler.handlePermissionResult(requestCode, permissions, grantResults);
        }
    }
}
