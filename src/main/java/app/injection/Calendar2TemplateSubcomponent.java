/*
 * Declares the dagger.android injector for Calendar2TemplateFragment and a Factory that builds it
 * for each fragment instance.
 */
package app.injection;

import com.zennetec.mobilesky.ui.documents.templates.calendar2.Calendar2TemplateFragment;

import dagger.android.AndroidInjector;

public interface Calendar2TemplateSubcomponent extends AndroidInjector<Calendar2TemplateFragment> {
    interface Factory extends AndroidInjector.Factory<Calendar2TemplateFragment> {}
}
