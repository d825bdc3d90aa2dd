package app.injection;

import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Reads the preferences singleton on every get(), so the value is never cached here.
 */
public final class SdkFlagProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideFlag(ServerPropertiesPreferences.getInstance());
  }

  public static Boolean provideFlag(ServerPropertiesPreferences serverPropertiesPreferences) {
    return Preconditions.checkNotNullFromProvides(SdkFlags.invertFlag(serverPropertiesPreferences));
  }
}
