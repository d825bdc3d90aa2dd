package app.di2;

import android.content.ContentResolver;
import android.content.Context;
import tt.j;

public final class ContentResolverFactory implements tt.e<ContentResolver> {
  private final AppModule component;

  private final gv.a<Context> contextProvider;

  public ContentResolverFactory(AppModule component, gv.a<Context> contextProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is cached here: each call reads the context provider again and asks the module anew.
   */
  @Override
  public ContentResolver get() {
    return provideContentResolver(component, contextProvider.get());
  }

  public static ContentResolverFactory create(AppModule component,
      gv.a<Context> contextProvider) {
    return new ContentResolverFactory(component, contextProvider);
  }

  /**
   * Static, so callers that already hold the module and a context need no factory instance.
   */
  public static ContentResolver provideContentResolver(AppModule instance, Context context) {
    return j.f(instance.getContentResolver(context));
  }
}
