/*
 * Dagger members injector that fills the banner view's three package-private fields from
 * providers. Each injectMembers call takes one fresh value from each provider, in the order
 * presenter, message, flag. The static inject methods let generated component code set a single
 * field directly.
 */
package com.zennetec.mobilesky.ui.offline;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BannerMessageViewMembersInjector implements MembersInjector<BannerMessageView> {
  private final Provider<OfflineBannerPresenter> controllerProvider;
  private final Provider<String> messageProvider;
  private final Provider<Boolean> flagSetProvider;

  public BannerMessageViewMembersInjector(Provider<OfflineBannerPresenter> controllerProvider, Provider<String> messageProvider, Provider<Boolean> flagSetProvider) {
    this.controllerProvider = controllerProvider;
    this.messageProvider = messageProvider;
    this.flagSetProvider = flagSetProvider;
  }

  public static MembersInjector<BannerMessageView> create(Provider<OfflineBannerPresenter> controllerProvider, Provider<String> messageProvider, Provider<Boolean> flagSetProvider) {
    return new BannerMessageViewMembersInjector(controllerProvider, messageProvider, flagSetProvider);
  }

  @Override
  public void injectMembers(BannerMessageView instance) {
    injectController(instance, controllerProvider.get());
    injectMessage(instance, messageProvider.get());
    // The Boolean from the provider is unboxed into the boolean parameter, so a null value would
    // throw a NullPointerException.
    injectFlag(instance, flagSetProvider.get());
  }

  public static void injectController(BannerMessageView instance,
      OfflineBannerPresenter controller) {
    instance.controller = controller;
  }

  public static void injectMessage(BannerMessageView instance, String message) {
    instance.message = message;
  }

  public static void injectFlag(BannerMessageView instance, boolean flagSet) {
    instance.flagSet = flagSet;
  }
}
