/*
 * Supplies a ContentResolver built from a Context: get obtains the Context from its provider and
 * routes it through the static provideContentResolver to AppModule.getContentResolver.
 */
package app.di2;

import android.content.ContentResolver;
import android.content.Context;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContentResolverFactory implements Factory<ContentResolver> {
  private final AppModule component;

  private final Provider<Context> contextProvider;

  public ContentResolverFactory(AppModule component, Provider<Context> contextProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContentResolver get() {
    // The Context is requested anew on every get, and nothing here stores the resolver.
    return provideContentResolver(component, contextProvider.get());
  }

  public static ContentResolverFactory create(AppModule component,
      Provider<Context> contextProvider) {
    return new ContentResolverFactory(component, contextProvider);
  }

  /**
   * A null resolver from the module fails here with a NullPointerException rather than reaching
   * the injection site.
   */
  public static ContentResolver provideContentResolver(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.getContentResolver(context));
  }
}
