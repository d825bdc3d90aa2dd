package com.zennetec.mobilesky.ui.core.activity;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.utils.AttachmentHelper;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.SecurityPolicy;

import rt.b;

import theme.ActionHandler;
import theme.ThemeColors;

import app.storage.FileVault;

/**
 * Static setters for PreviewMediaActivity's fields. securityPolicy and networkState are read in
 * onCreate. imageLoader, fileService and intentFactory are read later, when showing or sharing, so
 * all must be set before the activity starts.
 */
public final class PreviewMediaActivityMembersInjector
    implements b<PreviewMediaActivity> {

  public static void setFileService(PreviewMediaActivity instance, FileVault fileService) {
    instance.fileService = fileService;
  }

  public static void setIntentFactory(
      PreviewMediaActivity instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void setImageLoader(PreviewMediaActivity instance, AttachmentHelper imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void setSecurityPolicy(PreviewMediaActivity instance, SecurityPolicy securityPolicy) {
    instance.securityPolicy = securityPolicy;
  }

  public static void setNetworkState(
      PreviewMediaActivity instance, LiveData<ThemeColors> networkState) {
    instance.networkState = networkState;
  }

  public static void setViewModel(PreviewMediaActivity instance, ActionHandler viewModel) {
    instance.viewModel = viewModel;
  }
}
