/*
 * Declares a dagger.android injector whose target is UploadProgressDialogFragment, plus the
 * Factory that creates it from the fragment instance.
 */
package app.injection;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadProgressDialogFragment;

import dagger.android.AndroidInjector;

public interface ActivityStreamTemplateAltSubcomponent extends AndroidInjector<UploadProgressDialogFragment> {
    interface Factory extends AndroidInjector.Factory<UploadProgressDialogFragment> {}
}
