/*
 * Abstract holder of one static method that returns AppModule.getSettingsFlag for the given module
 * and appScope manager.
 */
package app.di2;

import app.servicenow.ServiceNowManager;
import dagger.internal.Factory;

public abstract class SettingsFlagProvider implements Factory<Boolean> {
public static boolean provideSettingsFlag(AppModule instance, ServiceNowManager appScope) {
    return instance.getSettingsFlag(appScope);
  }
}
