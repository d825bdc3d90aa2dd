package api.mobile;

import android.content.Context;

/**
 * Each get() wraps the Context the provider returns at that call in a new ContextHelper.
 */
public final class HelperFactory implements tt.e<ContextHelper> {
  private final gv.a<Context> contextProvider;

  public HelperFactory(gv.a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static HelperFactory create(gv.a<Context> contextProvider) {
    return new HelperFactory(contextProvider);
  }

  public static ContextHelper newInstance(Context context) {
    return new ContextHelper(context);
  }

  @Override
  public ContextHelper get() {
    return newInstance(contextProvider.get());
  }
}
