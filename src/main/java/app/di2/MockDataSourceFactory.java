package app.di2;

import android.content.Context;
import app.mock.MockDataSource;
import tt.j;
import app.servicenow.InstanceManager;

public final class MockDataSourceFactory implements tt.e<MockDataSource> {

  /**
   * Only a static provider exists here; the caller must supply both the context and the node.
   */
  public static MockDataSource provideMockDataSource(AppModule instance, Context context,
      InstanceManager node) {
    return j.f(instance.createMockDataSource(context, node));
  }
}
