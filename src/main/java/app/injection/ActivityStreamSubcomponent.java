/*
 * Declares a dagger.android injector for ActivityStreamFragment, with a Factory that builds one
 * for each fragment instance.
 */
package app.injection;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamFragment;

import dagger.android.AndroidInjector;

public interface ActivityStreamSubcomponent extends AndroidInjector<ActivityStreamFragment> {
    interface Factory extends AndroidInjector.Factory<ActivityStreamFragment> {}
}
