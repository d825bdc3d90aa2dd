/*
 * Dagger factory for GeoMapCustomControl: get and newInstance make a new control on each call, and
 * create always returns the one factory that InstanceHolder builds on first use.
 */
package com.zennetec.nowchat.ui.controls.inline.location;

import dagger.internal.Factory;

public final class GeoMapCustomControl_Factory implements Factory<GeoMapCustomControl> {
  @Override
  public GeoMapCustomControl get() {
    return newInstance();
  }

  public static GeoMapCustomControl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GeoMapCustomControl newInstance() {
    return new GeoMapCustomControl();
  }

  private static final class InstanceHolder {
    private static final GeoMapCustomControl_Factory INSTANCE = new GeoMapCustomControl_Factory();
  }
}
