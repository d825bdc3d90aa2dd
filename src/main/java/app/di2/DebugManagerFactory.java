/*
 * Builds an HttpRecordListener by passing a RestCallHistoryViewModel from its provider into the
 * module's createHttpRecordListener.
 */
package app.di2;

import app.servicenow.HttpRecordListener;
import com.zennetec.mobilesky.ui.debug.RestCallHistoryViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DebugManagerFactory implements Factory<HttpRecordListener> {
  private final AppModule module;

  private final Provider<RestCallHistoryViewModel> debugProvider;

  /**
   * Keeps the provider, not a view model, so the view model is requested only when get runs.
   */
  public DebugManagerFactory(AppModule module, Provider<RestCallHistoryViewModel> debugProvider) {
    this.module = module;
    this.debugProvider = debugProvider;
  }

  public static DebugManagerFactory create(AppModule module,
      Provider<RestCallHistoryViewModel> debugProvider) {
    return new DebugManagerFactory(module, debugProvider);
  }

  /**
   * Throws NullPointerException when the module yields no listener.
   */
  public static HttpRecordListener proxyProvide(AppModule instance, RestCallHistoryViewModel debug) {
    return Preconditions.checkNotNullFromProvides(instance.createHttpRecordListener(debug));
  }

  @Override
  public HttpRecordListener get() {
    // Each call fetches the view model again and asks the module for a listener anew.
    return proxyProvide(module, debugProvider.get());
  }
}
