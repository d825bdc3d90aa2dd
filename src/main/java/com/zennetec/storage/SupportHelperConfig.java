/*
 * Builds SqlDatabase.DatabaseHelper instances by combining three injected providers, for the
 * context, cursor factory and error handler, with the name and version given at each get() call.
 * Callers use create() to build the factory and get() for each helper, while newInstance()
 * constructs a helper directly from plain values.
 */
package com.zennetec.storage;

import android.content.Context;

import javax.inject.Provider;

import net.zetetic.database.DatabaseErrorHandler;
import net.zetetic.database.sqlcipher.SQLiteDatabase;

/**
 * Assisted factory of SqlDatabase.DatabaseHelper: the context, cursor factory and error handler are
 * injected, the database name and version are given at each get().
 */
public final class SupportHelperConfig {
  private final Provider<Context> contextProvider;

  private final Provider<SQLiteDatabase.CursorFactory> factoryProvider;

  private final Provider<DatabaseErrorHandler> errorHandlerProvider;

  public SupportHelperConfig(Provider<Context> contextProvider,
      Provider<SQLiteDatabase.CursorFactory> factoryProvider,
      Provider<DatabaseErrorHandler> errorHandlerProvider) {
    this.contextProvider = contextProvider;
    this.factoryProvider = factoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public SqlDatabase.DatabaseHelper get(String name, int version) {
    // Each provider is asked again on every call, so a helper gets whatever the binding returns at
    // that moment, whether a shared or a fresh object.
    return newInstance(contextProvider.get(), name, factoryProvider.get(), version, errorHandlerProvider.get());
  }

  public static SupportHelperConfig create(Provider<Context> contextProvider,
      Provider<SQLiteDatabase.CursorFactory> factoryProvider,
      Provider<DatabaseErrorHandler> errorHandlerProvider) {
    return new SupportHelperConfig(contextProvider, factoryProvider, errorHandlerProvider);
  }

  /**
   * Passes its arguments on unchanged, in the constructor's order: context, name, cursor factory,
   * version and error handler.
   */
  public static SqlDatabase.DatabaseHelper newInstance(Context context, String name,
      SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler) {
    return new SqlDatabase.DatabaseHelper(context, name, factory, version, errorHandler);
  }
}
