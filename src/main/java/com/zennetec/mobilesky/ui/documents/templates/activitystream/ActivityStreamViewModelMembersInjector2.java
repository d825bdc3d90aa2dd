package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import com.zennetec.mobilesky.utils.AttachmentHelper;

public final class ActivityStreamViewModelMembersInjector2 implements
    rt.b<ActivityStreamViewModel> {
  /**
   * Assigns the field directly, which is why that field is package-private.
   */
  public static void injectSetAttachmentHelper(ActivityStreamViewModel instance,
      AttachmentHelper attachmentHelper) {
    instance.attachmentHelper = attachmentHelper;
  }
}
