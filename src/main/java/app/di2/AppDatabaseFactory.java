/*
 * Dagger factory for AppDatabase that needs no module instance. It resolves the
 * RoomDatabaseFactory, the AppTypeConverter and the appScope manager from providers, then hands
 * all three to the static DatabaseModule.provideAppDatabase. Each get() resolves them again and
 * requests a new build; this class keeps no database of its own.
 */
package app.di2;

import app.servicenow.ServiceNowManager;
import app.storage.RoomDatabaseFactory;
import com.zennetec.mobilesky.database.app.AppDatabase;
import com.zennetec.mobilesky.database.app.AppTypeConverter;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<RoomDatabaseFactory> roomBuilderProvider;

  private final Provider<AppTypeConverter> typeConverterProvider;

  private final Provider<ServiceNowManager> appScopeProvider;

  public AppDatabaseFactory(Provider<RoomDatabaseFactory> roomBuilderProvider,
      Provider<AppTypeConverter> typeConverterProvider,
      Provider<ServiceNowManager> appScopeProvider) {
    this.roomBuilderProvider = roomBuilderProvider;
    this.typeConverterProvider = typeConverterProvider;
    this.appScopeProvider = appScopeProvider;
  }

  public static AppDatabaseFactory create(Provider<RoomDatabaseFactory> roomBuilderProvider,
      Provider<AppTypeConverter> typeConverterProvider,
      Provider<ServiceNowManager> appScopeProvider) {
    return new AppDatabaseFactory(roomBuilderProvider, typeConverterProvider, appScopeProvider);
  }

  public static AppDatabase provideAppDatabase(RoomDatabaseFactory roomBuilder,
      AppTypeConverter typeConverter, ServiceNowManager serviceNowManager) {
    // checkNotNull turns a null database from DatabaseModule into a NullPointerException here
    // rather than at the first query.
    return Preconditions.checkNotNull(DatabaseModule.provideAppDatabase(roomBuilder, typeConverter, serviceNowManager));
  }

  @Override
  public AppDatabase get() {
    // Java evaluates these left to right: the builder factory is resolved first, then the
    // converter, then the manager.
    return provideAppDatabase(roomBuilderProvider.get(), typeConverterProvider.get(), appScopeProvider.get());
  }
}
