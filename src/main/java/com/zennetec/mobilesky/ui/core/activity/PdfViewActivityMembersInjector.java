package com.zennetec.mobilesky.ui.core.activity;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.SecurityPolicy;

import app.util.PdfPageRenderer;

import rt.b;

import theme.ActionHandler;
import theme.ThemeColors;

import app.storage.FileVault;

/**
 * Static setters for PdfViewActivity's fields. fileService, securityPolicy, networkState and
 * pdfConfig are read in onCreate, so they must be set before it runs.
 */
public final class PdfViewActivityMembersInjector implements b<PdfViewActivity> {

  public static void setFileService(PdfViewActivity instance, FileVault fileService) {
    instance.fileService = fileService;
  }

  public static void setIntentFactory(PdfViewActivity instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void setPdfConfig(PdfViewActivity instance, PdfPageRenderer pdfConfig) {
    instance.pdfConfig = pdfConfig;
  }

  public static void setSecurityPolicy(PdfViewActivity instance, SecurityPolicy securityPolicy) {
    instance.securityPolicy = securityPolicy;
  }

  public static void setNetworkState(PdfViewActivity instance, LiveData<ThemeColors> networkState) {
    instance.networkState = networkState;
  }

  public static void setViewModel(PdfViewActivity instance, ActionHandler viewModel) {
    instance.viewModel = viewModel;
  }
}
