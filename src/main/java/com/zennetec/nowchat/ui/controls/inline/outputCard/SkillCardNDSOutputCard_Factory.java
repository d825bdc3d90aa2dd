/*
 * Hands Dagger new SkillCardNDSOutputCard objects through one shared factory instance, since the
 * card needs no dependencies.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard;

import dagger.internal.Factory;

public final class SkillCardNDSOutputCard_Factory implements Factory<SkillCardNDSOutputCard> {
  @Override
  public SkillCardNDSOutputCard get() {
    return newInstance();
  }

  public static SkillCardNDSOutputCard_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * get delegates here, so each call returns a new card and nothing is cached.
   */
  public static SkillCardNDSOutputCard newInstance() {
    return new SkillCardNDSOutputCard();
  }

  private static final class InstanceHolder {
    private static final SkillCardNDSOutputCard_Factory INSTANCE = new SkillCardNDSOutputCard_Factory();
  }
}
