/*
 * Factory for a String key that AppModule.resolveAnalyticsKey produces from the analytics
 * properties repository and the server property preferences.
 */
package app.di2;

import com.zennetec.sdk.analytics.AppseePropertiesRepository;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserKeyFactory implements Factory<String>
{
  private final AppModule module;
  private final Provider<AppseePropertiesRepository> analyticsProvider;
  private final Provider<ServerPropertiesPreferences> userPropertiesProvider;

  public UserKeyFactory(AppModule module, Provider<AppseePropertiesRepository> analyticsProvider,
                        Provider<ServerPropertiesPreferences> userPropertiesProvider)
  {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.userPropertiesProvider = userPropertiesProvider;
  }

  public static UserKeyFactory create(AppModule module, Provider<AppseePropertiesRepository> analyticsProvider,
                                      Provider<ServerPropertiesPreferences> userPropertiesProvider)
  {
    return new UserKeyFactory(module, analyticsProvider, userPropertiesProvider);
  }

  /**
   * Both providers are handed over unresolved, so the module decides whether and when to call
   * get() on each; the result is not null-checked, so a null key reaches the injection point as
   * null.
   */
  public static String provideUserKey(AppModule instance, Provider<AppseePropertiesRepository> analyticsProvider,
                                      Provider<ServerPropertiesPreferences> userPropertiesProvider)
  {
    String userKey = instance.resolveAnalyticsKey(analyticsProvider, userPropertiesProvider);
    return userKey;
  }

  @Override
  public String get()
  {
    // Nothing is cached: each get() runs the module method again with the same two providers.
    return provideUserKey(module, analyticsProvider, userPropertiesProvider);
  }
}
