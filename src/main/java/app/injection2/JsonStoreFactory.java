/*
 * Creates a NetworkMetricsDetailsViewModel from a DataAdapter and a Gson instance. Both providers
 * are asked on each get(), so every call returns a new view model.
 */
package app.injection2;

import app.servicenow.DataAdapter;

public final class JsonStoreFactory implements
    dagger.internal.Factory<NetworkMetricsDetailsViewModel> {
  private final javax.inject.Provider<DataAdapter> repositoryProvider;

  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  public JsonStoreFactory(javax.inject.Provider<DataAdapter> repositoryProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  public static JsonStoreFactory create(
      javax.inject.Provider<DataAdapter> repositoryProvider, javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
    return new JsonStoreFactory(repositoryProvider, gsonProvider);
  }

  public static NetworkMetricsDetailsViewModel newInstance(DataAdapter repository,
      com.google.gson.Gson gson) {
    return new NetworkMetricsDetailsViewModel(repository, gson);
  }

  @Override
  public NetworkMetricsDetailsViewModel get() {
    // The repository is resolved before Gson, matching the constructor order. An exception from
    // either provider means no view model is built.
    return newInstance(repositoryProvider.get(), gsonProvider.get());
  }
}
