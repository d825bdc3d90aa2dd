package app.di2;

import app.servicenow.ServiceNowManager;
import app.inject.Factory;

public abstract class EnabledFlagProvider implements Factory<Boolean> {
/**
 * Static only. The flag comes from getEnabledFlag, given the ServiceNowManager.
 */
public static boolean provideEnabledFlag(AppModule instance, ServiceNowManager appScope) {
    return instance.getEnabledFlag(appScope);
  }
}
