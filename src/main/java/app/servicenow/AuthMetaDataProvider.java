package app.servicenow;

import android.content.Context;

/**
 * Each get() reads the manifest again and builds a new AuthMetaData, which may throw if a key is
 * missing.
 */
public final class AuthMetaDataProvider implements tt.e<AuthMetaData> {
  private final gv.a<Context> contextProvider;

  public AuthMetaDataProvider(gv.a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AuthMetaDataProvider create(gv.a<Context> contextProvider) {
    return new AuthMetaDataProvider(contextProvider);
  }

  public static AuthMetaData provide(Context context) {
    return new AuthMetaData(context);
  }

  @Override
  public AuthMetaData get() {
    return provide(contextProvider.get());
  }
}
