package app.injection;

import app.attachment2.AttachmentFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for AttachmentFragment; Factory creates one per injected instance.
 */
public interface AttachmentSubcomponent extends AndroidInjector<AttachmentFragment> {
  interface Factory extends AndroidInjector.Factory<AttachmentFragment> {}
}
