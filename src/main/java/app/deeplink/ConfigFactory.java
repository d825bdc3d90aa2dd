package app.deeplink;

import gv.a;

import app.servicenow.RestClient;

/**
 * Each get() fetches a RestClient and builds a new ActionButtonLauncher. Nothing is cached.
 */
public final class ConfigFactory implements tt.e<ActionButtonLauncher> {
  private final a<RestClient> provider;
  
  public ConfigFactory(a<RestClient> restClientProvider) {
    this.provider = restClientProvider;
  }
  
  public static ConfigFactory create(a<RestClient> restClientProvider) {
    return new ConfigFactory(restClientProvider);
  }

  public static ActionButtonLauncher newInstance(RestClient restClient) {
    return new ActionButtonLauncher(restClient);
  }
  
  public ActionButtonLauncher get() {
    return newInstance(provider.get());
  }
}
