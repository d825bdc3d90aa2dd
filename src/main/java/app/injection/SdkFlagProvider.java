/*
 * Provides a Boolean that is the inverted clipboard-clearing setting from the ServiceNowManager
 * singleton's properties store, read afresh on each get() call.
 */
package app.injection;

import app.servicenow.ServiceNowManager;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkFlagProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideFlag(ServiceNowManager.getInstance().getPropertiesStore());
  }

  /**
   * The not-null check cannot trip on this path, because invertFlag returns either Boolean.FALSE
   * or a boxed negation.
   */
  public static Boolean provideFlag(ServerPropertiesPreferences serverPropertiesPreferences) {
    return Preconditions.checkNotNullFromProvides(SdkFlags.invertFlag(serverPropertiesPreferences));
  }
}
