/*
 * Declares the injector for ReportDocumentFragment and the Factory that makes one per instance.
 */
package app.injection;

import report.document.ReportDocumentFragment;

import dagger.android.AndroidInjector;

public interface ReportDocumentSubcomponent extends AndroidInjector<ReportDocumentFragment> {
  interface Factory extends AndroidInjector.Factory<ReportDocumentFragment> {}
}
