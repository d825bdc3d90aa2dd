package app.di2;

import app.instance.InstanceManager;
import app.metadata.MetadataRepository;

/**
 * Yields a MetadataRepository from AppModule.provideMetadataRepository for the InstanceManager
 * fetched on each get().
 */
public final class LoggerFactory implements tt.e<MetadataRepository> {
  private final AppModule module;

  private final gv.a<InstanceManager> contextProvider;

  public LoggerFactory(AppModule module, gv.a<InstanceManager> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MetadataRepository get() {
    return provideLogger(module, contextProvider.get());
  }

  public static LoggerFactory create(AppModule module,
      gv.a<InstanceManager> contextProvider) {
    return new LoggerFactory(module, contextProvider);
  }

  /**
   * The result passes through tt.j.f before return.
   */
  public static MetadataRepository provideLogger(AppModule instance, InstanceManager context) {
    return tt.j.f(instance.provideMetadataRepository(context));
  }
}
