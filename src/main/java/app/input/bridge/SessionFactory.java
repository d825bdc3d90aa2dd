/*
 * Builds a ScriptLogBridgeFactory around a ClientScriptLogger taken from the held provider.
 */
package app.input.bridge;

import dagger.internal.Factory;

/**
 * Factory for ScriptLogBridgeFactory.
 */

public final class SessionFactory implements Factory<ScriptLogBridgeFactory> {

  private final javax.inject.Provider<ClientScriptLogger> clientScriptLoggerProvider;

  public SessionFactory(javax.inject.Provider<ClientScriptLogger> clientScriptLoggerProvider) {

    this.clientScriptLoggerProvider = clientScriptLoggerProvider;
  }

  /**
   * Resolves the logger once per call, so each new ScriptLogBridgeFactory gets whatever the
   * provider returns. Whether loggers are shared depends on that provider.
   */
  @Override
  public ScriptLogBridgeFactory get() {
    return provide(clientScriptLoggerProvider.get());
  }

  public static SessionFactory create(javax.inject.Provider<ClientScriptLogger> clientScriptLoggerProvider) {

    return new SessionFactory(clientScriptLoggerProvider);
  }

  public static ScriptLogBridgeFactory provide(ClientScriptLogger clientScriptLogger) {

    return new ScriptLogBridgeFactory(clientScriptLogger);
  }
}
