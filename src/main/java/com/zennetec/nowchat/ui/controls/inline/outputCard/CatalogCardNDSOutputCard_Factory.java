/*
 * Hands Dagger new CatalogCardNDSOutputCard objects through a single shared factory that create
 * returns, since the card takes no dependencies.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard;

import dagger.internal.Factory;

public final class CatalogCardNDSOutputCard_Factory implements Factory<CatalogCardNDSOutputCard> {
  @Override
  public CatalogCardNDSOutputCard get() {
    return newInstance();
  }

  public static CatalogCardNDSOutputCard_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * get delegates here, so every get call returns a new card rather than a cached one.
   */
  public static CatalogCardNDSOutputCard newInstance() {
    return new CatalogCardNDSOutputCard();
  }

  private static final class InstanceHolder {
    private static final CatalogCardNDSOutputCard_Factory INSTANCE = new CatalogCardNDSOutputCard_Factory();
  }
}
