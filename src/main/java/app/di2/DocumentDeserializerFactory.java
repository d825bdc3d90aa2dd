package app.di2;

import app.servicenow.ServiceNowManager;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModelJsonDeserializer;

/**
 * Supplies a FullDocumentNetworkModelJsonDeserializer from AppModule, using the ServiceNowManager.
 */
public final class DocumentDeserializerFactory implements tt.e<FullDocumentNetworkModelJsonDeserializer> {
  private final AppModule module;

  private final gv.a<ServiceNowManager> sessionProvider;

  public DocumentDeserializerFactory(AppModule module,
      gv.a<ServiceNowManager> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  public static DocumentDeserializerFactory create(AppModule module,
      gv.a<ServiceNowManager> sessionProvider) {
    return new DocumentDeserializerFactory(module, sessionProvider);
  }

  public static FullDocumentNetworkModelJsonDeserializer proxyProvide(AppModule instance,
      ServiceNowManager servicenowManager) {
    return tt.j.f(instance.provideDocumentDeserializer(servicenowManager));
  }

  @Override
  public FullDocumentNetworkModelJsonDeserializer get() {
    // The manager is fetched on every call, so each get() goes to provideDocumentDeserializer
    // again.
    return proxyProvide(module, sessionProvider.get());
  }
}
