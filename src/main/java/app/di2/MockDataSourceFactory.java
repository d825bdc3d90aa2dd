/*
 * Provides a MockDataSource built from both a Context and a ServiceNowManager: get resolves the
 * two providers and passes them to AppModule.createMockDataSource through the static
 * provideMockDataSource. A null data source fails the Preconditions check with a
 * NullPointerException.
 */
package app.di2;

import android.content.Context;
import app.mock.MockDataSource;
import dagger.internal.Preconditions;
import app.servicenow.ServiceNowManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MockDataSourceFactory implements Factory<MockDataSource> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ServiceNowManager> nodeProvider;

  public MockDataSourceFactory(AppModule module, Provider<Context> contextProvider,
      Provider<ServiceNowManager> nodeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.nodeProvider = nodeProvider;
  }

  @Override
  public MockDataSource get() {
    // Arguments are evaluated left to right, so the context provider is always consulted before
    // the node provider on each call.
    return provideMockDataSource(module, contextProvider.get(), nodeProvider.get());
  }

  /**
   * Static provider; the caller must supply both the context and the node.
   */
  public static MockDataSource provideMockDataSource(AppModule instance, Context context,
      ServiceNowManager node) {
    return Preconditions.checkNotNullFromProvides(instance.createMockDataSource(context, node));
  }
}
