/*
 * Dagger Factory that builds AttachmentActionModelFactory objects with no dependencies; get makes
 * a new object on every call, while create returns the single factory held in InstanceHolder.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import dagger.internal.Factory;

public final class AttachmentActionModelFactory_Factory implements Factory<AttachmentActionModelFactory> {
  @Override
  public AttachmentActionModelFactory get() {
    return newInstance();
  }

  public static AttachmentActionModelFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AttachmentActionModelFactory newInstance() {
    return new AttachmentActionModelFactory();
  }

  /**
   * The holder class is initialised on first access to INSTANCE, so the shared factory is built
   * lazily, once.
   */
  private static final class InstanceHolder {
    private static final AttachmentActionModelFactory_Factory INSTANCE = new AttachmentActionModelFactory_Factory();
  }
}
