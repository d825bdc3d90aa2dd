package app.di2;

import app.instance.InstanceManager;

import com.zennetec.mobilesky.database.app.AppTypeConverter;

/**
 * Holds no AppModule. Yields the AppTypeConverter from the static
 * DatabaseModule.provideAppTypeConverter, through tt.j.f, for the InstanceManager fetched on each
 * get().
 */
public final class AppDatabaseFactory2 implements tt.e<AppTypeConverter> {
  private final gv.a<InstanceManager> contextProvider;

  public AppDatabaseFactory2(gv.a<InstanceManager> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppTypeConverter get() {
    return provideAppDatabase(contextProvider.get());
  }

  public static AppDatabaseFactory2 create(gv.a<InstanceManager> contextProvider) {
    return new AppDatabaseFactory2(contextProvider);
  }

  public static AppTypeConverter provideAppDatabase(InstanceManager context) {
    return tt.j.f(DatabaseModule.provideAppTypeConverter(context));
  }
}
