package app.attachment;

import android.app.Application;
import android.net.Uri;
import android.webkit.ValueCallback;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import attachment.CapabilityChecker;
import app.document.model.ChartReportRepository;
import app.document.model.EmptyStateCache;
import app.document.model.FavoritesManager;
import app.eventactions.EventActionFactory;
import app.event.RefreshOmissionAdmission;
import refresh.ClientRefreshManager;
import app.resources2.OfflineModeController;
import app.servicenow.ServiceNowManager;
import app.misalio.DocumentRulesProcessor;
import app.visualization.OfflineSnackbarBuilder;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.UrlModel;

import jaldanix.DocumentFavoritesViewModel;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

public class FileUploadViewModel extends DocumentFavoritesViewModel {

  /**
   * Both states start false; the LiveData fields below expose them read-only.
   */
  private final MutableLiveData<Boolean> errorState = new MutableLiveData<>(false);
  private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>(false);
  LiveData<Boolean> errorLiveData = errorState;
  LiveData<Boolean> loadingLiveData = loadingState;
  /**
   * WebView file chooser callback. It takes exactly one value and is then cleared, so it is never
   * answered twice.
   */
  private ValueCallback<Uri[]> pendingFileCallback;
  private String currentUrl;
  private String title;
  private boolean uploadInProgress;
  // The portal page's navigation state, kept across the fragment's view recreations.
  private boolean backButtonHidden;
  private boolean modalPresented;
  private boolean canGoBack;
  private String selectedFileName;
  private final javax.inject.Provider<ServerPropertiesPreferences> settingsProvider2;
  private VelvirexAnalyticsTracker helper;

  public FileUploadViewModel(Application application,
      DocumentRepository documentRepository,
      ServiceNowManager centralMonitoring,
      OfflineModeController networkMgr, LinkManager urlLinkHandler,
      javax.inject.Provider<AnalyticsEventTracker> analytics,
      javax.inject.Provider<ServerPropertiesPreferences> properties,
      ChartReportRepository chartReportRepository,
      FavoritesManager favoritesManager,
      OfflineSnackbarBuilder offlineSnackbarBuilder,
      javax.inject.Provider<EmptyStateCache> appState,
      DocumentRulesProcessor misaLioProcessor2,
      ClientRefreshManager local2,
      RefreshOmissionAdmission secureState1,
      CapabilityChecker emptyStateCache,
      EventActionFactory searchQueryHolder) {
    super(application, documentRepository, centralMonitoring, networkMgr, urlLinkHandler, analytics,
        properties,
        chartReportRepository, favoritesManager, offlineSnackbarBuilder, appState, local2,
        secureState1, emptyStateCache, searchQueryHolder);
    // Kept separately so this class can read server properties lazily.
    settingsProvider2 = properties;
  }

  public void setHelper(VelvirexAnalyticsTracker velvirexFileIntakeHelper) {
    this.helper = velvirexFileIntakeHelper;
  }

  @Override
  protected void onCleared() {
    super.onCleared();
    // The helper is optional; close is tracked only if setHelper was called.
    if (helper != null) {
      helper.trackWebViewClose();
    }
  }

  public boolean isBackButtonHidden() {
    return backButtonHidden;
  }

  public void setBackButtonHidden(boolean backButtonHidden) {
    this.backButtonHidden = backButtonHidden;
  }

  public void setModalPresented(boolean modalPresented) {
    this.modalPresented = modalPresented;
  }

  public void setCanGoBack(boolean canGoBack) {
    this.canGoBack = canGoBack;
  }

  @Override
  public boolean canNavigateBack() {
    return canGoBack;
  }

  void setUploading(boolean uploading) {
    uploadInProgress = uploading;
  }

  boolean isUploading() {
    return uploadInProgress;
  }

  /**
   * MutableLiveData.setValue must run on the main thread; the same rule applies to setError.
   */
  void setLoading(boolean loading) {
    loadingState.setValue(loading);
  }

  public LiveData<Boolean> getLoading() {
    return loadingLiveData;
  }

  void setError(boolean error) {
    errorState.setValue(error);
  }

  public LiveData<Boolean> getError() {
    return errorLiveData;
  }

  void setPendingFileCallback(ValueCallback<Uri[]> filePathCallback) {
    this.pendingFileCallback = filePathCallback;
  }

  public String getSelectedFileName() {
    return selectedFileName;
  }

  public void setSelectedFileName(String selectedFileName) {
    this.selectedFileName = selectedFileName;
  }

  void setCurrentUrl(String currentUrl) {
    this.currentUrl = currentUrl;
  }

  String getCurrentUrl() {
    return currentUrl;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  @Override
  public List<ParamValue<?>> getFilterParams() {
    return null;
  }

  boolean isSettingsReady() {
    // True when no preferences are available, otherwise true only if background clipboard clearing
    // is on.
    return (settingsProvider2.get() == null || settingsProvider2.get()
        .isSecurityClearingClipboardInBackground());
  }

  Boolean isSettingsEnabled() {
    // Returns false when no preferences are available, otherwise isSidebarEnabled as given.
    ServerPropertiesPreferences settingsProvider1 = settingsProvider2.get();
    if (settingsProvider1 != null) {
      Boolean bool = settingsProvider1.isSidebarEnabled();
      return bool;
    } else {
      return false;
    }
  }

  @Override
  public void clearCurrentUploadId() {
    // If the pendingFileCallback is set, the WebView's file chooser is waiting, so cancel it
    // instead of clearing the currentUploadId.
    if (pendingFileCallback != null) {
      // null tells WebView the chooser was cancelled; a chooser left unanswered would block later
      // file inputs.
      pendingFileCallback.onReceiveValue(null);
      pendingFileCallback = null;
    } else {
      super.clearCurrentUploadId();
    }
  }

  @Override
  protected void startUpload(String filePath, String url, UrlModel model) {
    // Hand the file to the WebView's file chooser instead of uploading it
    if (pendingFileCallback != null) {
      // Uses only the local path; url and model are dropped on this branch.
      Uri uri = Uri.fromFile(new File(filePath));
      Uri[] uriList = {uri};
      pendingFileCallback.onReceiveValue(uriList);
      pendingFileCallback = null;
    } else {
      super.startUpload(filePath, url, model);
    }
  }

  /**
   * Does nothing without a pending callback. An empty list hands WebView an empty array.
   */
  protected void onFilesSelected(List<String> files) {
    // If the pendingFileCallback is set, the selected files are returned to the WebView's file chooser.
    if (pendingFileCallback != null) {
      List<Uri> uriList = files.stream()
          .map(FileUploadViewModel::toFileUri)
          .collect(Collectors.toList());
      Uri[] uriArr = new Uri[uriList.size()];
      uriArr = uriList.toArray(uriArr);
      pendingFileCallback.onReceiveValue(uriArr);
      pendingFileCallback = null;
    }
  }

  private static Uri toFileUri(String file) {
    File f = new File(file);
    return Uri.fromFile(f);
  }
}
