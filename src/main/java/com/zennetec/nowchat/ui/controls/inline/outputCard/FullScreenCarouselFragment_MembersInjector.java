/*
 * Sets the injected fields of FullScreenCarouselFragment from seven Dagger providers, one of them
 * the androidInjector field that the fragment inherits from DaggerFragment. Providers are kept
 * from construction and read only when injectMembers runs. The inherited field is written through
 * DaggerFragment's own injector, while the six fields declared on this fragment each have a static
 * setter here that assigns the field directly.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard;

import androidx.lifecycle.ViewModelProvider;
import com.zennetec.nowchat.helpers.ThemeColorSupplier;
import com.zennetec.nowchat.helpers.UrlUtils;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager;
import com.squareup.picasso.Picasso;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import javax.inject.Provider;

public final class FullScreenCarouselFragment_MembersInjector implements MembersInjector<FullScreenCarouselFragment> {
  /**
   * Supplies the DispatchingAndroidInjector that DaggerFragment hands out as its android injector,
   * for injecting fragments nested under this one.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ThemeColorSupplier> themeColorSupplierProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<UrlUtils> urlUtilsProvider;

  private final Provider<LongClickMenuManager> longClickMenuManagerProvider;

  /**
   * A CardCarouselInlineControl is taken per injection; whether it is the same object that other
   * code holds is decided by its binding, not here.
   */
  private final Provider<CardCarouselInlineControl> cardCarouselInlineControlProvider;

  /**
   * The constructor stores providers only; no dependency is created until injectMembers calls get.
   */
  public FullScreenCarouselFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ThemeColorSupplier> themeColorSupplierProvider, Provider<Picasso> picassoProvider,
      Provider<UrlUtils> urlUtilsProvider,
      Provider<LongClickMenuManager> longClickMenuManagerProvider,
      Provider<CardCarouselInlineControl> cardCarouselInlineControlProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.themeColorSupplierProvider = themeColorSupplierProvider;
    this.picassoProvider = picassoProvider;
    this.urlUtilsProvider = urlUtilsProvider;
    this.longClickMenuManagerProvider = longClickMenuManagerProvider;
    this.cardCarouselInlineControlProvider = cardCarouselInlineControlProvider;
  }

  public static MembersInjector<FullScreenCarouselFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ThemeColorSupplier> themeColorSupplierProvider, Provider<Picasso> picassoProvider,
      Provider<UrlUtils> urlUtilsProvider,
      Provider<LongClickMenuManager> longClickMenuManagerProvider,
      Provider<CardCarouselInlineControl> cardCarouselInlineControlProvider) {
    return new FullScreenCarouselFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, themeColorSupplierProvider, picassoProvider, urlUtilsProvider, longClickMenuManagerProvider, cardCarouselInlineControlProvider);
  }

  @Override
  public void injectMembers(FullScreenCarouselFragment instance) {
    // The inherited field is set first, then the fields declared on this fragment; no setter reads
    // another field, so the order changes only when each provider runs.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectThemeColorSupplier(instance, themeColorSupplierProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectUrlUtils(instance, urlUtilsProvider.get());
    injectLongClickMenuManager(instance, longClickMenuManagerProvider.get());
    injectCardCarouselInlineControl(instance, cardCarouselInlineControlProvider.get());
  }

  /**
   * Assigns the field directly, so viewModelFactory must be non-private and reachable from this
   * package for the code to compile.
   */
  public static void injectViewModelFactory(FullScreenCarouselFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectThemeColorSupplier(FullScreenCarouselFragment instance,
      ThemeColorSupplier themeColorSupplier) {
    instance.themeColorSupplier = themeColorSupplier;
  }

  public static void injectPicasso(FullScreenCarouselFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectUrlUtils(FullScreenCarouselFragment instance, UrlUtils urlUtils) {
    instance.urlUtils = urlUtils;
  }

  public static void injectLongClickMenuManager(FullScreenCarouselFragment instance,
      LongClickMenuManager longClickMenuManager) {
    instance.longClickMenuManager = longClickMenuManager;
  }

  public static void injectCardCarouselInlineControl(FullScreenCarouselFragment instance,
      CardCarouselInlineControl cardCarouselInlineControl) {
    // cardCarouselInlineControl is the last write, so any fragment code reading it must run after
    // injectMembers has returned.
    instance.cardCarouselInlineControl = cardCarouselInlineControl;
  }
}
