/*
 * Builds a ClientScriptLogger from five resolved inputs. get() calls each provider once, in field
 * order, then provide passes the values to the constructor in the same order. Every get() call
 * yields a new logger.
 */
package app.input.bridge;

import android.content.Context;

import app.resources2.AppDispatchers;

import app.servicenow.ServiceNowManager;
import javax.inject.Provider;

import app.storage.FileVault;

import com.zennetec.mobilesky.utils.IntentFactory;

import dagger.internal.Factory;

/**
 * Factory for ClientScriptLogger.
 */

public final class ActivityFactory implements Factory<ClientScriptLogger> {

  /**
   * Field names do not match their types: contextProvider yields a FileVault, screenProvider a
   * Context, sessionProvider an AppDispatchers and userSessionProvider a ServiceNowManager. Go by
   * the type when wiring.
   */
  private final Provider<FileVault> contextProvider;
  private final Provider<Context> screenProvider;
  private final Provider<IntentFactory> intentFactoryProvider;
  private final Provider<AppDispatchers> sessionProvider;
  private final Provider<ServiceNowManager> userSessionProvider;

  public ActivityFactory(Provider<FileVault> contextProvider,
      Provider<Context> screenProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<AppDispatchers> sessionProvider,
      Provider<ServiceNowManager> userSessionProvider) {

    this.contextProvider = contextProvider;
    this.screenProvider = screenProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.sessionProvider = sessionProvider;
    this.userSessionProvider = userSessionProvider;
  }

  /**
   * The FileVault is resolved first and the ServiceNowManager last. A provider that throws stops
   * construction.
   */
  @Override
  public ClientScriptLogger get() {
    return provide(contextProvider.get(),
        screenProvider.get(),
        intentFactoryProvider.get(),
        sessionProvider.get(),
        userSessionProvider.get());
  }

  public static ActivityFactory create(Provider<FileVault> contextProvider,
      Provider<Context> screenProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<AppDispatchers> sessionProvider,
      Provider<ServiceNowManager> userSessionProvider) {

    return new ActivityFactory(contextProvider,
        screenProvider,
        intentFactoryProvider,
        sessionProvider,
        userSessionProvider);
  }

  /**
   * Parameter names here follow the types, unlike the field names, and the nth field feeds the nth
   * parameter.
   */
  public static ClientScriptLogger provide(FileVault attachmentVault, Context context, IntentFactory intentFactory, AppDispatchers dispatchers, ServiceNowManager userSessionManager) {

    return new ClientScriptLogger(attachmentVault,
        context,
        intentFactory,
        dispatchers,
        userSessionManager);
  }
}
