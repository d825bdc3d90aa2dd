/*
 * Dagger members injector that fills the package-visible dependency fields of
 * AddWorkNotesActivity. It keeps one Provider per field, and injectMembers asks each for a value
 * and assigns it through a matching static helper. The activity reads these fields from onCreate
 * onward, so injection must happen before onCreate runs. The analytics field is given the Provider
 * itself rather than a value, so a tracker is only obtained when trackSubmit calls get.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream.input;

import dagger.MembersInjector;
import javax.inject.Provider;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.offline.OfflineFeatureLifecycleObserver;
import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;

import theme.ActionHandler;
import theme.ThemeColors;

import app.mention.MentionAdapter;

import app.util.MessageBannerBinder;

import app.viewmodel.ViewModelFactory2;

/**
 * Each Provider is passed in once and reused for every activity instance this injector fills.
 */
public final class AddWorkNotesActivityInjector implements MembersInjector<AddWorkNotesActivity> {
  private final Provider<OfflineFeatureLifecycleObserver> lifecycleObserverProvider;
  private final Provider<LiveData<ThemeColors>> screenStateProvider;
  private final Provider<LiveData<Boolean>> showSwitchStateProvider;
  private final Provider<ViewModelFactory2> dataStoreProvider;
  private final Provider<MentionAdapter> mentionsAdapterProvider;
  private final Provider<AnalyticsEventTracker> analyticsProviderProvider;
  private final Provider<MessageBannerBinder> bindingProvider;
  private final Provider<SecurityPolicy> securityPolicyProvider;
  private final Provider<ActionHandler> actionHandlerProvider;

  /**
   * Parameter order matches the order of the fields and of the injection calls; create passes them
   * straight through.
   */
  public AddWorkNotesActivityInjector(Provider<OfflineFeatureLifecycleObserver> lifecycleObserverProvider,
      Provider<LiveData<ThemeColors>> screenStateProvider,
      Provider<LiveData<Boolean>> showSwitchStateProvider,
      Provider<ViewModelFactory2> dataStoreProvider,
      Provider<MentionAdapter> mentionsAdapterProvider,
      Provider<AnalyticsEventTracker> analyticsProviderProvider,
      Provider<MessageBannerBinder> bindingProvider,
      Provider<SecurityPolicy> securityPolicyProvider,
      Provider<ActionHandler> actionHandlerProvider) {
    this.lifecycleObserverProvider = lifecycleObserverProvider;
    this.screenStateProvider = screenStateProvider;
    this.showSwitchStateProvider = showSwitchStateProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.mentionsAdapterProvider = mentionsAdapterProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.bindingProvider = bindingProvider;
    this.securityPolicyProvider = securityPolicyProvider;
    this.actionHandlerProvider = actionHandlerProvider;
  }

  /**
   * Static factory equal to calling the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<AddWorkNotesActivity> create(Provider<OfflineFeatureLifecycleObserver> lifecycleObserverProvider,
      Provider<LiveData<ThemeColors>> screenStateProvider,
      Provider<LiveData<Boolean>> showSwitchStateProvider,
      Provider<ViewModelFactory2> dataStoreProvider,
      Provider<MentionAdapter> mentionsAdapterProvider,
      Provider<AnalyticsEventTracker> analyticsProviderProvider,
      Provider<MessageBannerBinder> bindingProvider,
      Provider<SecurityPolicy> securityPolicyProvider,
      Provider<ActionHandler> actionHandlerProvider) {
    return new AddWorkNotesActivityInjector(lifecycleObserverProvider, screenStateProvider, showSwitchStateProvider, dataStoreProvider, mentionsAdapterProvider, analyticsProviderProvider, bindingProvider, securityPolicyProvider, actionHandlerProvider);
  }

  @Override
  public void injectMembers(AddWorkNotesActivity instance) {
    injectLifecycleObserver(instance, lifecycleObserverProvider.get());
    injectScreenState(instance, screenStateProvider.get());
    injectShowSwitchState(instance, showSwitchStateProvider.get());
    injectDataStore(instance, dataStoreProvider.get());
    injectMentionsAdapter(instance, mentionsAdapterProvider.get());
    // The Provider is assigned unresolved to match the activity field type, so the tracker is
    // looked up on each submit, where the activity checks it for null.
    injectAnalyticsProvider(instance, analyticsProviderProvider);
    injectBinding(instance, bindingProvider.get());
    injectSecurityPolicy(instance, securityPolicyProvider.get());
    injectActionHandler(instance, actionHandlerProvider.get());
  }

  /**
   * Each static helper assigns one field and can be called on its own; it needs same-package
   * access because the activity fields are package-private.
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
      Provider<AnalyticsEventTracker> analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  public static void injectBinding(AddWorkNotesActivity instance, MessageBannerBinder binding) {
    instance.binding = binding;
  }

  public static void injectSecurityPolicy(AddWorkNotesActivity instance,
      SecurityPolicy securityPolicy) {
    instance.securityPolicy = securityPolicy;
  }

  public static void injectActionHandler(AddWorkNotesActivity instance,
      ActionHandler actionHandler) {
    instance.actionHandler = actionHandler;
  }
}
