/*
 * Abstract holder whose single static method returns AppModule.getEnabledFlag for an explicit
 * module and appScope manager.
 */
package app.di2;

import app.servicenow.ServiceNowManager;
import dagger.internal.Factory;

public abstract class EnabledFlagProvider implements Factory<Boolean> {
public static boolean provideEnabledFlag(AppModule instance, ServiceNowManager appScope) {
    return instance.getEnabledFlag(appScope);
  }
}
