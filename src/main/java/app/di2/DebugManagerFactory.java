package app.di2;

import app.servicenow.HttpRecordListener;
import com.zennetec.mobilesky.ui.debug.RestCallHistoryViewModel;

/**
 * Turns a RestCallHistoryViewModel into the HttpRecordListener through
 * AppModule.createHttpRecordListener.
 */
public final class DebugManagerFactory implements tt.e<HttpRecordListener> {
  private final AppModule module;

  private final gv.a<RestCallHistoryViewModel> debugProvider;

  public DebugManagerFactory(AppModule module, gv.a<RestCallHistoryViewModel> debugProvider) {
    this.module = module;
    this.debugProvider = debugProvider;
  }

  public static DebugManagerFactory create(AppModule module,
      gv.a<RestCallHistoryViewModel> debugProvider) {
    return new DebugManagerFactory(module, debugProvider);
  }

  public static HttpRecordListener proxyProvide(AppModule instance, RestCallHistoryViewModel debug) {
    return tt.j.f(instance.createHttpRecordListener(debug));
  }

  @Override
  public HttpRecordListener get() {
    // The view model is fetched again on every call; no listener is kept here.
    return proxyProvide(module, debugProvider.get());
  }
}
