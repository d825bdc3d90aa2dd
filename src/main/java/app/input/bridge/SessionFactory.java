package app.input.bridge;

import dagger.internal.Factory;

/**
 * Factory for ScriptLogBridgeFactory.
 */

public final class SessionFactory implements Factory<ScriptLogBridgeFactory> {

  private final gv.a<ClientScriptLogger> clientScriptLoggerProvider;

  public SessionFactory(gv.a<ClientScriptLogger> clientScriptLoggerProvider) {

    this.clientScriptLoggerProvider = clientScriptLoggerProvider;
  }

  @Override
  public ScriptLogBridgeFactory get() {
    // The logger is resolved on every call, so whether bridges share one ClientScriptLogger
    // depends on clientScriptLoggerProvider. Each call returns a new ScriptLogBridgeFactory.
    return provide(clientScriptLoggerProvider.get());
  }

  public static SessionFactory create(gv.a<ClientScriptLogger> clientScriptLoggerProvider) {

    return new SessionFactory(clientScriptLoggerProvider);
  }

  public static ScriptLogBridgeFactory provide(ClientScriptLogger clientScriptLogger) {

    return new ScriptLogBridgeFactory(clientScriptLogger);
  }
}
