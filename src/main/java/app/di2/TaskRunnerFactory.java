/*
 * Creates WebViewClientDelegates by passing a ServiceComponent, a ServiceNowManager, an
 * ExecutorSource and a ClientDelegateSource, in that order, to the module's
 * createWebViewClientDelegates, throwing NullPointerException if the module returns null. The
 * caller supplies every input; no providers are held.
 */
package app.di2;

import app.servicenow.ServiceComponent;
import app.servicenow.ServiceNowManager;
import app.sources.ExecutorSource;
import app.webview.ClientDelegateSource;
import app.webview.WebViewClientDelegates;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskRunnerFactory implements Factory<WebViewClientDelegates> {
  public static WebViewClientDelegates provideTaskRunner(AppModule instance,
      ServiceComponent offlineRepository, ServiceNowManager servicenowManager,
      ExecutorSource customPropertiesService, ClientDelegateSource properties) {
    return Preconditions.checkNotNullFromProvides(instance.createWebViewClientDelegates(offlineRepository, servicenowManager, customPropertiesService, properties));
  }
}
