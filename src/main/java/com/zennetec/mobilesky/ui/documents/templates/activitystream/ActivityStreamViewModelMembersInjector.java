package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import androidx.lifecycle.LiveData;

import app.resources2.ThemedDialogBuilder;
import theme.ThemeColors;
import app.util.PdfPageRenderer;

import com.zennetec.sdk.analytics.AnalyticsEventTracker;

/**
 * Despite its name, this injects into UploadProgressDialogFragment. Each setter assigns one
 * package-private field of that fragment; the setter names do not always match the field they set.
 */
public final class ActivityStreamViewModelMembersInjector implements rt.b<UploadProgressDialogFragment> {
  public static void injectAnalyticsProvider(UploadProgressDialogFragment instance,
      gv.a<AnalyticsEventTracker> analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  public static void injectSettings(UploadProgressDialogFragment instance,
      PdfPageRenderer pdfRenderer) {
    instance.pdfRenderer = pdfRenderer;
  }

  public static void injectThemeData(UploadProgressDialogFragment instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectFeatureFlags(UploadProgressDialogFragment instance,
      ThemedDialogBuilder themedAlertDialog) {
    instance.themedAlertDialog = themedAlertDialog;
  }
}
