/*
 * Declares a dagger.android injector for AddWorkNotesActivity and the Factory that creates one per
 * activity instance.
 */
package app.di2;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.input.AddWorkNotesActivity;

import dagger.android.AndroidInjector;

public interface AddWorkNotesActivitySubcomponent extends AndroidInjector<AddWorkNotesActivity> {
    interface Builder extends AndroidInjector.Factory<AddWorkNotesActivity> {
    }
}
