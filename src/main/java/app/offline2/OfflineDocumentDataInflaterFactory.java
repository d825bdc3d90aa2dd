/*
 * Dagger factory for OfflineDocumentDataInflater. get() resolves all four providers on each call
 * and passes them to newInstance, which gives the inflater the database's offlineDao() rather than
 * the database itself; the server properties, Gson and DocumentRepository2 pass through as they
 * are.
 */
package app.offline2;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import app.document.DocumentRepository2;

public final class OfflineDocumentDataInflaterFactory implements Factory<OfflineDocumentDataInflater> {
  private final Provider<com.zennetec.sdk.offline.db.OfflineDatabase> dbProvider;

  private final Provider<ServerPropertiesPreferences> propsProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<DocumentRepository2> scriptProvider;

  public OfflineDocumentDataInflaterFactory(Provider<com.zennetec.sdk.offline.db.OfflineDatabase> dbProvider,
      Provider<ServerPropertiesPreferences> propsProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<DocumentRepository2> scriptProvider) {
    this.dbProvider = dbProvider;
    this.propsProvider = propsProvider;
    this.gsonProvider = gsonProvider;
    this.scriptProvider = scriptProvider;
  }

  @Override
  public OfflineDocumentDataInflater get() {
    return newInstance(dbProvider.get(), propsProvider.get(), gsonProvider.get(), scriptProvider.get());
  }

  public static OfflineDocumentDataInflaterFactory create(Provider<com.zennetec.sdk.offline.db.OfflineDatabase> dbProvider,
      Provider<ServerPropertiesPreferences> propsProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<DocumentRepository2> scriptProvider) {
    return new OfflineDocumentDataInflaterFactory(dbProvider, propsProvider, gsonProvider, scriptProvider);
  }

  public static OfflineDocumentDataInflater newInstance(com.zennetec.sdk.offline.db.OfflineDatabase dbProvider,
      com.zennetec.sdk.properties.ServerPropertiesPreferences propsProvider,
      com.google.gson.Gson gsonProvider, DocumentRepository2 scriptProvider) {
    // Only the DAO reaches the inflater, and offlineDao() is called again each time an inflater is
    // built.
    return new OfflineDocumentDataInflater(dbProvider.offlineDao(), propsProvider, gsonProvider, scriptProvider);
  }
}
