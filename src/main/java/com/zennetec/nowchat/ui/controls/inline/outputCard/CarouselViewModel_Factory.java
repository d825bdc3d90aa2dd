/*
 * Gives Dagger new CarouselViewModel objects through one shared factory object; each get call
 * builds a fresh view model, which needs no dependencies.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard;

import dagger.internal.Factory;

public final class CarouselViewModel_Factory implements Factory<CarouselViewModel> {
  @Override
  public CarouselViewModel get() {
    return newInstance();
  }

  public static CarouselViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CarouselViewModel newInstance() {
    return new CarouselViewModel();
  }

  /**
   * The holder class creates the shared factory only when create first touches it, relying on
   * class initialization, which runs once.
   */
  private static final class InstanceHolder {
    private static final CarouselViewModel_Factory INSTANCE = new CarouselViewModel_Factory();
  }
}
