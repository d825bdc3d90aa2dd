/*
 * Wraps a SupportHelperFactory in a new SqlDatabase on every get(), resolving the helper provider
 * each time.
 */
package app.storage;

import com.zennetec.storage.SqlDatabase;
import com.zennetec.storage.SupportHelperFactory;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SqlDatabaseFactory implements Factory<SqlDatabase> {
  private final Provider<SupportHelperFactory> helperProvider;

  public SqlDatabaseFactory(Provider<SupportHelperFactory> helperProvider) {
    this.helperProvider = helperProvider;
  }

  public static SqlDatabaseFactory create(Provider<SupportHelperFactory> helperProvider) {
    return new SqlDatabaseFactory(helperProvider);
  }

  public static SqlDatabase newInstance(SupportHelperFactory helper) {
    return new SqlDatabase(helper);
  }

  @Override
  public SqlDatabase get() {
    // Neither this factory nor the storage component caches the result, so each get() builds a
    // separate SqlDatabase around whatever helper factory the provider returns.
    return newInstance(helperProvider.get());
  }
}
