package app.offline2;

import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import app.document.DocumentRepository2;

/**
 * Builds a new OfflineDocumentDataInflater on each get(), resolving all four providers first, in
 * order: database, properties, gson, then the document repository.
 */
public final class OfflineDocumentDataInflaterFactory implements tt.e<OfflineDocumentDataInflater> {
  private final gv.a<com.zennetec.sdk.offline.db.OfflineDatabase> dbProvider;

  private final gv.a<ServerPropertiesPreferences> propsProvider;

  private final gv.a<com.google.gson.f> gsonProvider;

  private final gv.a<DocumentRepository2> scriptProvider;

  public OfflineDocumentDataInflaterFactory(gv.a<com.zennetec.sdk.offline.db.OfflineDatabase> dbProvider,
      gv.a<ServerPropertiesPreferences> propsProvider,
      gv.a<com.google.gson.f> gsonProvider,
      gv.a<DocumentRepository2> scriptProvider) {
    this.dbProvider = dbProvider;
    this.propsProvider = propsProvider;
    this.gsonProvider = gsonProvider;
    this.scriptProvider = scriptProvider;
  }

  @Override
  public OfflineDocumentDataInflater get() {
    return newInstance(dbProvider.get(), propsProvider.get(), gsonProvider.get(), scriptProvider.get());
  }

  public static OfflineDocumentDataInflaterFactory create(gv.a<com.zennetec.sdk.offline.db.OfflineDatabase> dbProvider,
      gv.a<ServerPropertiesPreferences> propsProvider,
      gv.a<com.google.gson.f> gsonProvider,
      gv.a<DocumentRepository2> scriptProvider) {
    return new OfflineDocumentDataInflaterFactory(dbProvider, propsProvider, gsonProvider, scriptProvider);
  }

  /**
   * Takes already resolved values, for wiring without providers.
   */
  public static OfflineDocumentDataInflater newInstance(com.zennetec.sdk.offline.db.OfflineDatabase dbProvider,
      com.zennetec.sdk.properties.ServerPropertiesPreferences propsProvider,
      com.google.gson.f gsonProvider, DocumentRepository2 scriptProvider) {
    return new OfflineDocumentDataInflater(dbProvider, propsProvider, gsonProvider, scriptProvider);
  }
}
