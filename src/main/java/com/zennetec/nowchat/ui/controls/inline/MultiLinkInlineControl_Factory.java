/*
 * Dagger factory for MultiLinkInlineControl; like the single-link factory, it needs only a link
 * launcher, read from its provider on each get().
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.utilities.LinkLauncher;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MultiLinkInlineControl_Factory implements Factory<MultiLinkInlineControl> {
  private final Provider<LinkLauncher> linkLauncherProvider;

  public MultiLinkInlineControl_Factory(Provider<LinkLauncher> linkLauncherProvider) {
    this.linkLauncherProvider = linkLauncherProvider;
  }

  @Override
  public MultiLinkInlineControl get() {
    // newInstance calls the constructor directly, so this returns a new control on every call.
    return newInstance(linkLauncherProvider.get());
  }

  public static MultiLinkInlineControl_Factory create(Provider<LinkLauncher> linkLauncherProvider) {
    return new MultiLinkInlineControl_Factory(linkLauncherProvider);
  }

  public static MultiLinkInlineControl newInstance(LinkLauncher linkLauncher) {
    return new MultiLinkInlineControl(linkLauncher);
  }
}
