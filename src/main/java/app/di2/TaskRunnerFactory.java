package app.di2;

import app.servicenow.ServiceComponent;
import app.servicenow.ServiceNowManager;
import app.sources.ExecutorSource;
import app.webview.ClientDelegateSource;
import app.webview.WebViewClientDelegates;

public final class TaskRunnerFactory implements tt.e<WebViewClientDelegates> {
  /**
   * Static only; all four dependencies are passed straight to createWebViewClientDelegates in this
   * order.
   */
  public static WebViewClientDelegates provideTaskRunner(AppModule instance,
      ServiceComponent offlineRepository, ServiceNowManager servicenowManager,
      ExecutorSource customPropertiesService, ClientDelegateSource properties) {
    return tt.j.f(instance.createWebViewClientDelegates(offlineRepository, servicenowManager, customPropertiesService, properties));
  }
}
