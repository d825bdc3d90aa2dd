package app.attachment;

import android.app.Application;

import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.mobilesky.utils.NetworkHelper;

import theme.ThemeColorsLiveData;

import java.io.File;

import alert.AlertSummaryFormatter;

import app.alerts.SnackbarAlertManager;
import app.injection2.DebugPreferences;
import app.resources2.OfflineModeController;

import dagger.MembersInjector;

/**
 * Sets each dependency straight into a field of the fragment, so those fields must stay
 * non-private and visible from this package. Each setter overwrites the field without a null
 * check.
 */
public final class ViewModelInjector<T extends AttachmentUploadViewModel> implements MembersInjector<AbstractAttachmentFragment<T>> {
  public static <T extends AttachmentUploadViewModel> void injectLogger(AbstractAttachmentFragment<T> instance,
      AlertSummaryFormatter logger) {
    // The formatter is stored in alertFormatter. Go by the field name, not the parameter name,
    // when tracing where a value lands.
    instance.alertFormatter = logger;
  }

  public static <T extends AttachmentUploadViewModel> void injectApplication(AbstractAttachmentFragment<T> instance,
      Application application) {
    instance.application = application;
  }

  public static <T extends AttachmentUploadViewModel> void injectCacheDir(AbstractAttachmentFragment<T> instance,
      File cacheDir) {
    instance.downloadDir = cacheDir;
  }

  public static <T extends AttachmentUploadViewModel> void injectRepository(
      AbstractAttachmentFragment<T> instance, DebugPreferences repository) {
    // The DebugPreferences argument is stored in fileUploadClient, so that field's type must
    // accept a DebugPreferences.
    instance.fileUploadClient = repository;
  }

  public static <T extends AttachmentUploadViewModel> void injectIntentFactory(
      AbstractAttachmentFragment<T> instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static <T extends AttachmentUploadViewModel> void injectPreferences(
      AbstractAttachmentFragment<T> instance, SnackbarAlertManager preferences) {
    instance.snackbarHelper = preferences;
  }

  public static <T extends AttachmentUploadViewModel> void injectSession(
      AbstractAttachmentFragment<T> instance, NetworkHelper session) {
    instance.connectivityChecker = session;
  }

  public static <T extends AttachmentUploadViewModel> void injectScheduler(
      AbstractAttachmentFragment<T> instance, OfflineModeController scheduler) {
    instance.offlineChecker = scheduler;
  }

  public static <T extends AttachmentUploadViewModel> void injectDispatcher(
      AbstractAttachmentFragment<T> instance, ThemeColorsLiveData dispatcher) {
    instance.themeProvider = dispatcher;
  }

  public static <T extends AttachmentUploadViewModel> void injectNavigator(
      AbstractAttachmentFragment<T> instance, AttachmentValidator navigator) {
    instance.uploadValidator = navigator;
  }
}
