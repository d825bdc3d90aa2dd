package app.di2;

import com.zennetec.sdk.analytics.AppseePropertiesRepository;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

/**
 * Hands the providers themselves, not their values, to the module. The analytics repository is
 * then only resolved when server preferences hold no key. The result may be null when neither
 * source has one.
 */
public final class UserKeyFactory implements tt.e<String>
{
  private final AppModule module;
  private final gv.a<AppseePropertiesRepository> analyticsProvider;
  private final gv.a<ServerPropertiesPreferences> userPropertiesProvider;

  public UserKeyFactory(AppModule module, gv.a<AppseePropertiesRepository> analyticsProvider,
                        gv.a<ServerPropertiesPreferences> userPropertiesProvider)
  {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.userPropertiesProvider = userPropertiesProvider;
  }

  public static UserKeyFactory create(AppModule module, gv.a<AppseePropertiesRepository> analyticsProvider,
                                      gv.a<ServerPropertiesPreferences> userPropertiesProvider)
  {
    return new UserKeyFactory(module, analyticsProvider, userPropertiesProvider);
  }

  public static String provideUserKey(AppModule instance, gv.a<AppseePropertiesRepository> analyticsProvider,
                                      gv.a<ServerPropertiesPreferences> userPropertiesProvider)
  {
    String userKey = instance.resolveAnalyticsKey(analyticsProvider, userPropertiesProvider);
    return userKey;
  }

  @Override
  public String get()
  {
    return provideUserKey(module, analyticsProvider, userPropertiesProvider);
  }
}
