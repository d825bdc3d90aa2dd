package app.injection;

import app.attachment2.ParameterAttachmentFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for ParameterAttachmentFragment (the attachment screen of app.attachment2); Factory creates one per injected instance.
 */
public interface AttachmentSubcomponent extends AndroidInjector<ParameterAttachmentFragment> {
  interface Factory extends AndroidInjector.Factory<ParameterAttachmentFragment> {}
}
