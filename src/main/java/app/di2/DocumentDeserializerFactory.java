/*
 * Supplies a FullDocumentNetworkModelJsonDeserializer built by the module from the current
 * ServiceNowManager. get reads the manager from its provider and routes it through proxyProvide,
 * which enforces a non-null result.
 */
package app.di2;

import app.servicenow.ServiceNowManager;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModelJsonDeserializer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DocumentDeserializerFactory implements Factory<FullDocumentNetworkModelJsonDeserializer> {
  private final AppModule module;

  private final Provider<ServiceNowManager> sessionProvider;

  /**
   * Only stores the module and provider; no manager is requested until get is called.
   */
  public DocumentDeserializerFactory(AppModule module,
      Provider<ServiceNowManager> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  public static DocumentDeserializerFactory create(AppModule module,
      Provider<ServiceNowManager> sessionProvider) {
    return new DocumentDeserializerFactory(module, sessionProvider);
  }

  public static FullDocumentNetworkModelJsonDeserializer proxyProvide(AppModule instance,
      ServiceNowManager servicenowManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideDocumentDeserializer(servicenowManager));
  }

  @Override
  public FullDocumentNetworkModelJsonDeserializer get() {
    // A new deserializer request reaches the module on every call; nothing here caches it.
    return proxyProvide(module, sessionProvider.get());
  }
}
