/*
 * Dagger factory for ImageLoader. Each get draws a Picasso, a UrlUtils and a Resources from their
 * providers, in that order, and builds a new ImageLoader from them. create and the constructor
 * only store the providers, while newInstance calls the ImageLoader constructor with values the
 * caller already has and skips the providers.
 */
package com.zennetec.nowchat.utilities;

import android.content.res.Resources;
import com.squareup.picasso.Picasso;
import com.zennetec.nowchat.helpers.UrlUtils;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ImageLoader_Factory implements Factory<ImageLoader> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<UrlUtils> urlUtilsProvider;

  private final Provider<Resources> resourcesProvider;

  public ImageLoader_Factory(Provider<Picasso> picassoProvider, Provider<UrlUtils> urlUtilsProvider, Provider<Resources> resourcesProvider) {
    this.picassoProvider = picassoProvider;
    this.urlUtilsProvider = urlUtilsProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ImageLoader get() {
    return newInstance(picassoProvider.get(), urlUtilsProvider.get(), resourcesProvider.get());
  }

  public static ImageLoader_Factory create(Provider<Picasso> picassoProvider, Provider<UrlUtils> urlUtilsProvider, Provider<Resources> resourcesProvider) {
    return new ImageLoader_Factory(picassoProvider, urlUtilsProvider, resourcesProvider);
  }

  public static ImageLoader newInstance(Picasso picasso, UrlUtils urlUtils, Resources resources) {
    return new ImageLoader(picasso, urlUtils, resources);
  }
}
