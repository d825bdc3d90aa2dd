/*
 * Fills three injected fields of LargeImagePreviewDialogFragment: the android injector that its
 * DaggerDialogFragment base keeps, the image loader and the theming manager. The constructor and
 * create only keep the providers. Every injectMembers call draws one value from each provider, in
 * that order, and writes it straight into the fragment's lateinit field. The two static inject
 * methods each set one field and can be called on their own.
 */
package com.zennetec.nowchat.ui.views;

import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.utilities.ImageLoader;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import javax.inject.Provider;

public final class LargeImagePreviewDialogFragment_MembersInjector implements MembersInjector<LargeImagePreviewDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  public LargeImagePreviewDialogFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ImageLoader> imageLoaderProvider, Provider<ThemingManager> themingManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.themingManagerProvider = themingManagerProvider;
  }

  public static MembersInjector<LargeImagePreviewDialogFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ImageLoader> imageLoaderProvider, Provider<ThemingManager> themingManagerProvider) {
    return new LargeImagePreviewDialogFragment_MembersInjector(androidInjectorProvider, imageLoaderProvider, themingManagerProvider);
  }

  @Override
  public void injectMembers(LargeImagePreviewDialogFragment instance) {
    // The base class's field is set first, through its own injector, and only then this class's
    // two fields.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectThemingManager(instance, themingManagerProvider.get());
  }

  /**
   * These are plain field writes, so the Kotlin lateinit fields must stay non-private for the
   * assignments to compile.
   */
  public static void injectImageLoader(LargeImagePreviewDialogFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectThemingManager(LargeImagePreviewDialogFragment instance, ThemingManager themingManager) {
    instance.themingManager = themingManager;
  }
}
