/*
 * Gives an ActivityStreamViewModel its AttachmentHelper after construction, because the view
 * model's constructor does not take one. injectMembers resolves the provider once per call and
 * stores the result through injectSetAttachmentHelper, which writes the package-visible field
 * directly. onActivityItemsLoaded reads that field, so injection has to finish before activity
 * items are loaded.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import dagger.MembersInjector;
import com.zennetec.mobilesky.utils.AttachmentHelper;
import javax.inject.Provider;

public final class ActivityStreamViewModelMembersInjector2 implements
    MembersInjector<ActivityStreamViewModel> {
  private final Provider<AttachmentHelper> attachmentHelperProvider;

  public ActivityStreamViewModelMembersInjector2(
      Provider<AttachmentHelper> attachmentHelperProvider) {
    this.attachmentHelperProvider = attachmentHelperProvider;
  }

  public static MembersInjector<ActivityStreamViewModel> create(
      Provider<AttachmentHelper> attachmentHelperProvider) {
    return new ActivityStreamViewModelMembersInjector2(attachmentHelperProvider);
  }

  @Override
  public void injectMembers(ActivityStreamViewModel instance) {
    injectSetAttachmentHelper(instance, attachmentHelperProvider.get());
  }

  public static void injectSetAttachmentHelper(ActivityStreamViewModel instance,
      AttachmentHelper attachmentHelper) {
    instance.attachmentHelper = attachmentHelper;
  }
}
