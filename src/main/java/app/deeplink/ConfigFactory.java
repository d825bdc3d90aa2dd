/*
 * Supplies ActionButtonLauncher instances, each built by get() around the RestClient that the
 * single provider returns at that moment; nothing is cached here.
 */
package app.deeplink;

import javax.inject.Provider;
import app.servicenow.RestClient;
import dagger.internal.Factory;

public final class ConfigFactory implements Factory<ActionButtonLauncher> {
  private final Provider<RestClient> provider;
  
  public ConfigFactory(Provider<RestClient> restClientProvider) {
    this.provider = restClientProvider;
  }
  
  public static ConfigFactory create(Provider<RestClient> restClientProvider) {
    return new ConfigFactory(restClientProvider);
  }

  public static ActionButtonLauncher newInstance(RestClient restClient) {
    return new ActionButtonLauncher(restClient);
  }
  
  /**
   * Delegates to newInstance, so both paths build the launcher in the same way.
   */
  public ActionButtonLauncher get() {
    return newInstance(provider.get());
  }
}
