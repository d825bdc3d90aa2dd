/*
 * Builds the dependency graph for the barcode screens. A builder collects an Application and a
 * ThemeColorsLiveData, then BarcodeComponentImpl wires all of its providers once in its
 * constructor. Activity and fragment injection goes through the dispatching injector it exposes.
 * That injector's class-keyed map hands out factories, which create a subcomponent for each target
 * instance. Each subcomponent reads the parent's fields to fill its target. Only the params store
 * and the view-model factory are wrapped in DoubleCheck, so those two are shared by every
 * injection, while permission helpers are built afresh each time.
 */
package app.barcode.di;

import android.app.Application;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.callback.ActivityInjector;
import app.callback.FragmentInjector;
import app.callback.ScannerStatusFactory;
import app.permissions.PermissionFacade;
import app.permissions.PermissionManager;

import com.google.common.util.concurrent.ListenableFuture;
import com.zennetec.barcode.BarcodeActivity;
import com.zennetec.barcode.QrScannerFragment;
import com.zennetec.barcode.QrScannerFragmentViewModel;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import qrscanner.config.QrScannerConfigModule_ProvideParamsStoreFactory;
import qrscanner.config.QrScannerParamsStore;

import theme.ThemeColorsLiveData;
import app.viewmodel.ViewModelFactory2;

public final class DaggerBarcodeComponent {
  /**
   * Entry point for the graph; the returned builder must receive both application and module
   * before build() is called.
   */
  public static AppInjectorHolder.ComponentBuilder builder() {
    return new Builder();
  }

  private static final class Builder implements AppInjectorHolder.ComponentBuilder {
    private Application application;

    private ThemeColorsLiveData module;

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder module(ThemeColorsLiveData module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public AppInjectorHolder build() {
      // Both requirements are checked here, so a missing builder call fails at build time with
      // IllegalStateException instead of showing up later as a null inside a provider.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(module, ThemeColorsLiveData.class);
      return new BarcodeComponentImpl(application, module);
    }
  }

  /**
   * Handed out by barcodeActivityFactory; each create call rejects a null activity and binds a new
   * subcomponent to the parent component.
   */
  private static final class BarcodeActivitySubcomponentFactory implements BarcodeActivitySubcomponent.Factory {
    private final BarcodeComponentImpl component;

    private BarcodeActivitySubcomponentFactory(BarcodeComponentImpl component) {
      this.component = component;
    }

    @Override
    public BarcodeActivitySubcomponent create(BarcodeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BarcodeActivitySubcomponentImpl(component, activity);
    }
  }

  private static final class QrScannerFragmentSubcomponentFactory implements QrScannerFragmentSubcomponent.Factory {
    private final BarcodeComponentImpl component;

    private QrScannerFragmentSubcomponentFactory(BarcodeComponentImpl component) {
      this.component = component;
    }

    @Override
    public QrScannerFragmentSubcomponent create(QrScannerFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new QrScannerFragmentSubcomponentImpl(component, fragment);
    }
  }

  /**
   * Root graph; every provider field is assigned once in initialize and afterwards is only read by
   * the subcomponents.
   */
  private static final class BarcodeComponentImpl implements AppInjectorHolder {
    private final Application application;

    private final ThemeColorsLiveData module;

    private final BarcodeComponentImpl self = this;

    private Provider<BarcodeActivitySubcomponent.Factory> barcodeActivityFactory;

    private Provider<QrScannerFragmentSubcomponent.Factory> qrFragmentFactory;

    private dagger.internal.Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> injectorMap;

    private Provider<DispatchingAndroidInjector<Object>> androidInjector;

    private Provider<Application> applicationProvider;

    private Provider<QrScannerParamsStore> sessionProvider;

    private Provider<ListenableFuture<ProcessCameraProvider>> cameraProviderProvider;

    private Provider<QrScannerFragmentViewModel> scannerProvider;

    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMap;

    private Provider<ViewModelFactory2> viewModelFactoryProvider;

    private BarcodeComponentImpl(Application applicationParam,
        ThemeColorsLiveData moduleParam) {
      this.application = applicationParam;
      this.module = moduleParam;
      initialize(applicationParam, moduleParam);
    }

    private void initialize(final Application application,
        final ThemeColorsLiveData module) {
      // Assigned first because scannerProvider below captures it. DoubleCheck makes the params
      // store a single instance for this component, the same object that sessionManager() returns.
      this.sessionProvider = DoubleCheck.provider(QrScannerConfigModule_ProvideParamsStoreFactory.create());
      // Each get() yields a new factory bound to this component, so dispatching through the map
      // never reuses a factory object.
      this.barcodeActivityFactory = new Provider<BarcodeActivitySubcomponent.Factory>() {
        @Override
        public BarcodeActivitySubcomponent.Factory get() {
          return new BarcodeActivitySubcomponentFactory(BarcodeComponentImpl.this.self);
        }
      };
      this.qrFragmentFactory = new Provider<QrScannerFragmentSubcomponent.Factory>() {
        @Override
        public QrScannerFragmentSubcomponent.Factory get() {
          return new QrScannerFragmentSubcomponentFactory(BarcodeComponentImpl.this.self);
        }
      };
      // The keys are the concrete classes the dispatching injector looks up, and injecting an
      // unlisted type through it fails. The raw Provider casts fit the typed factory providers
      // into the map's wildcard value type, and the capacity of 2 matches the two puts.
      this.injectorMap = MapProviderFactory.<Class<?>, AndroidInjector.Factory<?>>builder(2)
          .put(BarcodeActivity.class, (Provider) barcodeActivityFactory)
          .put(QrScannerFragment.class, (Provider) qrFragmentFactory)
          .build();
      // The second, string-keyed map is empty, so lookup depends only on the two class keys
      // registered above.
      this.androidInjector = DispatchingAndroidInjector_Factory.create(injectorMap, MapFactory.emptyMapProvider());
      // Wraps the builder's Application as a provider that returns that same instance on every
      // get().
      this.applicationProvider = InstanceFactory.create(application);
      // Not wrapped in DoubleCheck, so every get() calls provideCameraProvider again and returns
      // whatever future it yields.
      this.cameraProviderProvider = CameraProviderFactory.create(applicationProvider);
      this.scannerProvider = ScannerStatusFactory.create(applicationProvider, sessionProvider, cameraProviderProvider);
      // Only QrScannerFragmentViewModel is registered, so the factory built below can supply only
      // that view model from this map.
      this.viewModelMap = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1)
          .put(QrScannerFragmentViewModel.class, (Provider) scannerProvider)
          .build();
      // Memoized, so every fragment injection receives the same ViewModelFactory2, built over this
      // one-entry map.
      this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoryProvider.create(viewModelMap));
    }

    @Override
    public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider() {
      return this.androidInjector;
    }

    @Override
    public QrScannerParamsStore sessionManager() {
      // Returns the memoized store, which is the same object passed into the view-model provider.
      return this.sessionProvider.get();
    }
  }

  private static final class BarcodeActivitySubcomponentImpl implements BarcodeActivitySubcomponent {
    private final BarcodeComponentImpl component;

    private final BarcodeActivitySubcomponentImpl self = this;

    private BarcodeActivitySubcomponentImpl(BarcodeComponentImpl component,
        BarcodeActivity activityParam) {
      this.component = component;
    }

    @Override
    public void inject(BarcodeActivity activity) {
      injectBarcodeActivity(activity);
    }

    /**
     * Each injection builds a new PermissionManager over a new PermissionFacade, while the
     * ThemeColorsLiveData is the single instance given to the builder.
     */
    private BarcodeActivity injectBarcodeActivity(BarcodeActivity instance) {
      ActivityInjector.injectPermissionHelper(instance, createHelperFactory());
      ActivityInjector.injectThemeColorsLiveData(instance, component.module);
      return instance;
    }

    /**
     * Built from the root component's Application rather than from the injected activity.
     */
    private PermissionFacade createSharedHelper() {
      return new PermissionFacade(component.application);
    }

    private PermissionManager createHelperFactory() {
      return new PermissionManager(createSharedHelper());
    }
  }

  private static final class QrScannerFragmentSubcomponentImpl implements QrScannerFragmentSubcomponent {
    private final BarcodeComponentImpl component;

    private final QrScannerFragmentSubcomponentImpl self = this;

    private QrScannerFragmentSubcomponentImpl(BarcodeComponentImpl component,
        QrScannerFragment fragmentParam) {
      this.component = component;
    }

    @Override
    public void inject(QrScannerFragment fragment) {
      injectQrScannerFragment(fragment);
    }

    private QrScannerFragment injectQrScannerFragment(QrScannerFragment instance) {
      // The shared ViewModelFactory2 is cast to the androidx ViewModelProvider.Factory type that
      // the injector call expects.
      FragmentInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      FragmentInjector.injectPermissionHelper(instance, createHelperFactory());
      FragmentInjector.injectThemeColorsLiveData(instance, component.module);
      return instance;
    }

    private PermissionFacade createSharedHelper() {
      return new PermissionFacade(component.application);
    }

    private PermissionManager createHelperFactory() {
      return new PermissionManager(createSharedHelper());
    }
  }
}
