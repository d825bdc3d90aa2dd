/*
 * Fills the five injected fields of CitationsBottomSheetFragment from Dagger providers. The
 * constructor only stores the providers; injectMembers asks each one for a value and passes it to
 * a static setter that assigns the field directly. The setters are public and static, so a single
 * field can also be set on its own without the injector.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard;

import com.squareup.moshi.Moshi;
import com.squareup.picasso.Picasso;
import com.zennetec.nowchat.helpers.ThemeColorSupplier;
import com.zennetec.nowchat.helpers.UrlUtils;
import com.zennetec.nowchat.utilities.LinkLauncher;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CitationsBottomSheetFragment_MembersInjector implements MembersInjector<CitationsBottomSheetFragment> {
  // Providers are read only inside injectMembers, not when the injector is built; whether two
  // injections get the same object depends on each binding.
  private final Provider<LinkLauncher> linkLauncherProvider;

  private final Provider<ThemeColorSupplier> themeColorsProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<UrlUtils> urlUtilsProvider;

  private final Provider<Moshi> moshiProvider;

  public CitationsBottomSheetFragment_MembersInjector(Provider<LinkLauncher> linkLauncherProvider,
      Provider<ThemeColorSupplier> themeColorsProvider,
      Provider<Picasso> picassoProvider,
      Provider<UrlUtils> urlUtilsProvider,
      Provider<Moshi> moshiProvider) {
    this.linkLauncherProvider = linkLauncherProvider;
    this.themeColorsProvider = themeColorsProvider;
    this.picassoProvider = picassoProvider;
    this.urlUtilsProvider = urlUtilsProvider;
    this.moshiProvider = moshiProvider;
  }

  public static MembersInjector<CitationsBottomSheetFragment> create(Provider<LinkLauncher> linkLauncherProvider,
      Provider<ThemeColorSupplier> themeColorsProvider,
      Provider<Picasso> picassoProvider,
      Provider<UrlUtils> urlUtilsProvider,
      Provider<Moshi> moshiProvider) {
    // create just forwards to the constructor; the five provider types all differ, so a reordering
    // of arguments fails to compile instead of mixing fields.
    return new CitationsBottomSheetFragment_MembersInjector(linkLauncherProvider, themeColorsProvider, picassoProvider, urlUtilsProvider, moshiProvider);
  }

  @Override
  public void injectMembers(CitationsBottomSheetFragment instance) {
    // None of the setters reads another field, so the order of these calls decides only when each
    // provider runs, not the result.
    injectLinkLauncher(instance, linkLauncherProvider.get());
    injectThemeColors(instance, themeColorsProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectUrlUtils(instance, urlUtilsProvider.get());
    // DaggerFragment injects in onAttach, before onCreateView reads moshi; if this write never
    // happened, reading the lateinit field would throw UninitializedPropertyAccessException.
    injectMoshi(instance, moshiProvider.get());
  }

  // InjectedFieldSignature records the full path of the Kotlin property this setter writes, tying
  // the static method to the fragment's linkLauncher field.
  @InjectedFieldSignature("com.zennetec.nowchat.ui.controls.inline.outputCard.CitationsBottomSheetFragment.linkLauncher")
  public static void injectLinkLauncher(CitationsBottomSheetFragment instance, LinkLauncher linkLauncher) {
    instance.linkLauncher = linkLauncher;
  }

  @InjectedFieldSignature("com.zennetec.nowchat.ui.controls.inline.outputCard.CitationsBottomSheetFragment.themeColors")
  public static void injectThemeColors(CitationsBottomSheetFragment instance, ThemeColorSupplier themeColors) {
    instance.themeColors = themeColors;
  }

  @InjectedFieldSignature("com.zennetec.nowchat.ui.controls.inline.outputCard.CitationsBottomSheetFragment.picasso")
  public static void injectPicasso(CitationsBottomSheetFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  @InjectedFieldSignature("com.zennetec.nowchat.ui.controls.inline.outputCard.CitationsBottomSheetFragment.urlUtils")
  public static void injectUrlUtils(CitationsBottomSheetFragment instance, UrlUtils urlUtils) {
    instance.urlUtils = urlUtils;
  }

  @InjectedFieldSignature("com.zennetec.nowchat.ui.controls.inline.outputCard.CitationsBottomSheetFragment.moshi")
  public static void injectMoshi(CitationsBottomSheetFragment instance, Moshi moshi) {
    instance.moshi = moshi;
  }
}
