/*
 * Hands Dagger new QACardNDSOutputCard objects through one shared factory instance, as the card
 * needs no dependencies.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard;

import dagger.internal.Factory;

public final class QACardNDSOutputCard_Factory implements Factory<QACardNDSOutputCard> {
  @Override
  public QACardNDSOutputCard get() {
    return newInstance();
  }

  public static QACardNDSOutputCard_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QACardNDSOutputCard newInstance() {
    return new QACardNDSOutputCard();
  }

  /**
   * Created once, on first use of create, through the holder class's one-time initialization.
   */
  private static final class InstanceHolder {
    private static final QACardNDSOutputCard_Factory INSTANCE = new QACardNDSOutputCard_Factory();
  }
}
