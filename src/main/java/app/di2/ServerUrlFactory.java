/*
 * Returns the module's server URL for a given ServiceNowManager through a static call, without a
 * null check.
 */
package app.di2;

import app.servicenow.ServiceNowManager;
import dagger.internal.Factory;

public abstract class ServerUrlFactory implements Factory<String> {
  public static String provideServerUrl(AppModule instance, ServiceNowManager sessionModel) {
    return instance.getServerUrl(sessionModel);
  }
}
