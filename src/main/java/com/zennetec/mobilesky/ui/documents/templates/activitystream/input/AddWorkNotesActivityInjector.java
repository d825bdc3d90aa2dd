package com.zennetec.mobilesky.ui.documents.templates.activitystream.input;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.offline.OfflineFeatureLifecycleObserver;
import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;

import theme.ActionHandler;
import theme.ThemeColors;

import app.mention.MentionAdapter;

import rt.b;

import app.util.MessageBannerBinder;

import app.viewmodel.ViewModelFactory2;

/**
 * Writes each dependency straight into the activity's package-private fields, so this class must
 * stay in the same package as the activity.
 */
public final class AddWorkNotesActivityInjector implements b<AddWorkNotesActivity> {

  /**
   * Each method assigns one field. All of them must run before onCreate, which reads several of
   * these fields without null checks.
   */
  public static void injectLifecycleObserver(AddWorkNotesActivity instance,
      OfflineFeatureLifecycleObserver lifecycleObserver) {
    instance.lifecycleObserver = lifecycleObserver;
  }

  public static void injectScreenState(AddWorkNotesActivity instance,
      LiveData<ThemeColors> screenState) {
    instance.screenState = screenState;
  }

  public static void injectShowSwitchState(AddWorkNotesActivity instance,
      LiveData<Boolean> showSwitchState) {
    instance.showSwitchState = showSwitchState;
  }

  public static void injectDataStore(AddWorkNotesActivity instance, ViewModelFactory2 dataStore) {
    instance.dataStore = dataStore;
  }

  public static void injectMentionsAdapter(AddWorkNotesActivity instance,
      MentionAdapter mentionsAdapter) {
    instance.mentionsAdapter = mentionsAdapter;
  }

  public static void injectAnalyticsProvider(AddWorkNotesActivity instance,
      gv.a<AnalyticsEventTracker> analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  public static void injectBinding(AddWorkNotesActivity instance, MessageBannerBinder binding) {
    instance.binding = binding;
  }

  /**
   * The policy is applied to the window at the start of onCreate, so it must be set before then.
   */
  public static void injectSecurityPolicy(AddWorkNotesActivity instance,
      SecurityPolicy securityPolicy) {
    instance.securityPolicy = securityPolicy;
  }

  public static void injectActionHandler(AddWorkNotesActivity instance,
      ActionHandler actionHandler) {
    instance.actionHandler = actionHandler;
  }
}
