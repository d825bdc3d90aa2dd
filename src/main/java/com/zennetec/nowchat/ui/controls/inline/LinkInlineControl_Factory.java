/*
 * Dagger factory for LinkInlineControl, built from a single link launcher; get() reads that
 * provider and constructs a new control through newInstance.
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.utilities.LinkLauncher;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LinkInlineControl_Factory implements Factory<LinkInlineControl> {
  private final Provider<LinkLauncher> linkLauncherProvider;

  public LinkInlineControl_Factory(Provider<LinkLauncher> linkLauncherProvider) {
    this.linkLauncherProvider = linkLauncherProvider;
  }

  @Override
  public LinkInlineControl get() {
    // The factory keeps no instance, so every get() returns a distinct control.
    return newInstance(linkLauncherProvider.get());
  }

  public static LinkInlineControl_Factory create(Provider<LinkLauncher> linkLauncherProvider) {
    return new LinkInlineControl_Factory(linkLauncherProvider);
  }

  public static LinkInlineControl newInstance(LinkLauncher linkLauncher) {
    return new LinkInlineControl(linkLauncher);
  }
}
