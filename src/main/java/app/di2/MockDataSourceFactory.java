package app.di2;

import android.content.Context;
import app.mock.MockDataSource;
import dagger.internal.Preconditions;
import app.servicenow.ServiceNowManager;
import dagger.internal.Factory;

public final class MockDataSourceFactory implements Factory<MockDataSource> {

  /**
   * Only a static provider exists here; the caller must supply both the context and the node.
   */
  public static MockDataSource provideMockDataSource(AppModule instance, Context context,
      ServiceNowManager node) {
    return Preconditions.checkNotNullFromProvides(instance.createMockDataSource(context, node));
  }
}
