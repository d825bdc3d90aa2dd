/*
 * Injector for ReportFragment, with a Factory that builds one per instance.
 */
package app.injection;

import app.report.ReportFragment;

import dagger.android.AndroidInjector;

public interface ReportSubcomponent extends AndroidInjector<ReportFragment> {
    interface Factory extends AndroidInjector.Factory<ReportFragment> {}
}
