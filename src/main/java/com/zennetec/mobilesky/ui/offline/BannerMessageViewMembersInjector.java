package com.zennetec.mobilesky.ui.offline;

import dagger.MembersInjector;

/**
 * Writes straight into BannerMessageView's package-private fields. That is why those fields are
 * not private.
 */
public final class BannerMessageViewMembersInjector implements MembersInjector<BannerMessageView> {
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
