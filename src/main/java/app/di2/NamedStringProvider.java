/*
 * Abstract holder of one static method that returns AppModule.getAppName for the appScope manager,
 * with null rejected by checkNotNull.
 */
package app.di2;

import app.servicenow.ServiceNowManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NamedStringProvider implements Factory<String> {
public static String provideAppName(AppModule instance, ServiceNowManager appScope) {
    return Preconditions.checkNotNull(instance.getAppName(appScope));
  }
}
