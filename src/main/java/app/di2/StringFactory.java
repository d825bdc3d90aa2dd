package app.di2;

import app.instance.InstanceManager;

/**
 * Yields a String from AppModule.provideInstanceString. ResourcesStringFactory also yields String,
 * so the type alone doesn't identify it.
 */
public final class StringFactory implements tt.e<String> {
  private final AppModule module;

  private final gv.a<InstanceManager> contextProvider;

  public StringFactory(AppModule module, gv.a<InstanceManager> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideString(module, contextProvider.get());
  }

  public static StringFactory create(AppModule module,
      gv.a<InstanceManager> contextProvider) {
    return new StringFactory(module, contextProvider);
  }

  /**
   * Returned as is, with no tt.j.f pass.
   */
  public static String provideString(AppModule instance, InstanceManager context) {
    return instance.provideInstanceString(context);
  }
}
