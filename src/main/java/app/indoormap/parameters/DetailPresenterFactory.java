/*
 * Builds a SectionListAdapter for Dagger from nine providers. get() resolves four of them on the
 * spot: the scan view binder, the bottom sheet controller, the theme LiveData and the Handler. It
 * passes the other five as Providers, so the adapter can fetch those later, as often as it needs.
 * A ScreenPresenterFactory is a Factory<ParameterTemplateAdapter>, so it fits the first parameter.
 */
package app.indoormap.parameters;

import android.os.Handler;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import app.barcode.multiscan.BottomSheetController;
import app.barcode.multiscan.InputAdapter;
import app.barcode.multiscan.InputGroupAdapter;
import app.barcode.multiscan.ScanViewBinder;

import theme.ThemeColors;
import app.viewmodel.ViewModelFactory2;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DetailPresenterFactory implements Factory<SectionListAdapter> {
  /**
   * The first three providers reach the adapter unresolved, so the adapter creates parameter
   * template, input and input group adapters itself when needed.
   */
  private final Provider<ParameterTemplateAdapter> presenterProvider;

  private final Provider<InputAdapter> viewProvider;

  private final Provider<InputGroupAdapter> repositoryProvider;

  /**
   * Resolved inside get(), once for each adapter built.
   */
  private final Provider<ScanViewBinder> navigatorSource;

  private final Provider<ViewModelFactory2> resourceSource;

  /**
   * Passed on as a Provider, so the FragmentManager is looked up when the adapter asks rather than
   * at construction.
   */
  private final Provider<FragmentManager> fragmentManagerSource;

  private final Provider<BottomSheetController> bundleSource;

  /**
   * Resolving gives the LiveData holder, not a ThemeColors snapshot, so the adapter can still
   * observe theme changes.
   */
  private final Provider<LiveData<ThemeColors>> liveDataSource;

  private final Provider<Handler> handlerSource;

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public DetailPresenterFactory(
      Provider<ParameterTemplateAdapter> presenterProvider,
      Provider<InputAdapter> viewProvider,
      Provider<InputGroupAdapter> repositoryProvider,
      Provider<ScanViewBinder> navigatorSource,
      Provider<ViewModelFactory2> resourceSource,
      Provider<FragmentManager> fragmentManagerSource,
      Provider<BottomSheetController> bundleSource,
      Provider<LiveData<ThemeColors>> liveDataSource,
      Provider<Handler> handlerSource) {
    this.presenterProvider = presenterProvider;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.navigatorSource = navigatorSource;
    this.resourceSource = resourceSource;
    this.fragmentManagerSource = fragmentManagerSource;
    this.bundleSource = bundleSource;
    this.liveDataSource = liveDataSource;
    this.handlerSource = handlerSource;
  }

  @Override
  public SectionListAdapter get() {
    // Each call builds a new adapter. Whether the four resolved values are the same objects as
    // last time depends on how each Provider is scoped.
    return provideInstance(
        presenterProvider,
        viewProvider,
        repositoryProvider,
        navigatorSource.get(),
        resourceSource,
        fragmentManagerSource,
        bundleSource.get(),
        liveDataSource.get(),
        handlerSource.get());
  }

  /**
   * Wraps the same nine providers in a new factory without resolving any of them.
   */
  public static DetailPresenterFactory newInstance(
      Provider<ParameterTemplateAdapter> presenterProvider,
      Provider<InputAdapter> viewProvider,
      Provider<InputGroupAdapter> repositoryProvider,
      Provider<ScanViewBinder> navigatorSource,
      Provider<ViewModelFactory2> resourceSource,
      Provider<FragmentManager> fragmentManagerSource,
      Provider<BottomSheetController> bundleSource,
      Provider<LiveData<ThemeColors>> liveDataSource,
      Provider<Handler> handlerSource) {
    return new DetailPresenterFactory(
        presenterProvider,
        viewProvider,
        repositoryProvider,
        navigatorSource,
        resourceSource,
        fragmentManagerSource,
        bundleSource,
        liveDataSource,
        handlerSource);
  }

  /**
   * Construction only. Callers that already hold the four resolved values can build an adapter
   * without a factory, with parameters in the same positional order that get() uses.
   */
  public static SectionListAdapter provideInstance(
      Provider<ParameterTemplateAdapter> presenterProvider,
      Provider<InputAdapter> viewProvider,
      Provider<InputGroupAdapter> repositoryProvider,
      ScanViewBinder navigatorSource,
      Provider<ViewModelFactory2> resourceSource,
      Provider<FragmentManager> fragmentManagerSource,
      BottomSheetController bundleSource,
      LiveData<ThemeColors> liveDataSource,
      Handler handlerSource) {
    return new SectionListAdapter(
        presenterProvider,
        viewProvider,
        repositoryProvider,
        navigatorSource,
        resourceSource,
        fragmentManagerSource,
        bundleSource,
        liveDataSource,
        handlerSource);
  }
}
