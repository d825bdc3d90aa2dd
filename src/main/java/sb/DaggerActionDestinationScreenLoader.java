/*
 * Builds the device trust component. builder() collects the application, theme colors and auth
 * provider, and build() creates the component, which sets up all its providers once in
 * initialize(). The component's injector dispatches only ScanQrActivity, through a subcomponent
 * factory. Injecting that activity sets four members: a view-model factory shared across the
 * component, the theme colors given to the builder, a new ActionHandler and a new
 * PermissionManager. The view-model factory creates ScanQrViewModel instances backed by one
 * DeviceRegistrationManager per component.
 */
package sb;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.barcode.di.ViewModelFactoryProvider;
import app.permissions.PermissionFacade;
import app.permissions.PermissionManager;
import app.registration.DeviceRegistrationManager;
import app.viewmodel.ViewModelFactory2;

import auth.AuthProvider;

import com.google.gson.Gson;
import com.zennetec.adaptive_auth.ui.ScanQrActivity;
import com.zennetec.adaptive_auth.ui.ScanQrActivity_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import qb.ScanQrViewModel;

import theme.ActionHandler;
import theme.ThemeColorsLiveData;

/**
 * The three builder inputs are required; setters reject null and build() throws if one was never
 * set.
 */
public final class DaggerActionDestinationScreenLoader {
  /**
   * Returns a fresh builder on each call; builders share no state.
   */
  public static ActionDestinationScreenLoader.ComponentBuilder builder() {
    return new Builder();
  }

  private static final class Builder implements ActionDestinationScreenLoader.ComponentBuilder {
    private Application application;

    private ThemeColorsLiveData module;

    private AuthProvider authProvider;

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
    public Builder authProvider(AuthProvider authProvider) {
      this.authProvider = Preconditions.checkNotNull(authProvider);
      return this;
    }

    @Override
    public ActionDestinationScreenLoader build() {
      // Checks run in this order, so when several inputs are missing the exception names
      // Application first.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(module, ThemeColorsLiveData.class);
      Preconditions.checkBuilderRequirement(authProvider, AuthProvider.class);
      return new ActionDestinationScreenLoaderImpl(application, module, authProvider);
    }
  }

  /**
   * Unscoped: a new factory is made each time the injector map is asked for one, and every factory
   * refers to the same component.
   */
  private static final class ScanQrActivitySubcomponentFactory implements ScanQrActivitySubcomponent.Factory {
    private final ActionDestinationScreenLoaderImpl component;

    private ScanQrActivitySubcomponentFactory(ActionDestinationScreenLoaderImpl component) {
      this.component = component;
    }

    @Override
    public ScanQrActivitySubcomponent create(ScanQrActivity activity) {
      // The activity is only null-checked here; the subcomponent reads everything it injects from
      // the parent component.
      Preconditions.checkNotNull(activity);
      return new ScanQrActivitySubcomponentImpl(component, activity);
    }
  }

  private static final class ActionDestinationScreenLoaderImpl implements ActionDestinationScreenLoader {
    private final Application application;

    private final ThemeColorsLiveData module;

    private final AuthProvider authProvider;

    /**
     * Lets the anonymous provider in initialize() hand this component to each new subcomponent
     * factory.
     */
    private final ActionDestinationScreenLoaderImpl self = this;

    private Provider<ScanQrActivitySubcomponent.Factory> scanQrActivityFactory;

    private dagger.internal.Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> injectorMap;

    private Provider<DispatchingAndroidInjector<Object>> androidInjector;

    private Provider<DeviceRegistrationManager> deviceRegistrationManagerProvider;

    private Provider<ScanQrViewModel> scanQrViewModelProvider;

    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMap;

    private Provider<ViewModelFactory2> viewModelFactoryProvider;

    private ActionDestinationScreenLoaderImpl(Application applicationParam,
        ThemeColorsLiveData moduleParam, AuthProvider authProviderParam) {
      this.application = applicationParam;
      this.module = moduleParam;
      this.authProvider = authProviderParam;
      initialize(applicationParam, moduleParam, authProviderParam);
    }

    private void initialize(final Application application, final ThemeColorsLiveData module,
        final AuthProvider authProvider) {
      this.scanQrActivityFactory = new Provider<ScanQrActivitySubcomponent.Factory>() {
        @Override
        public ScanQrActivitySubcomponent.Factory get() {
          return new ScanQrActivitySubcomponentFactory(ActionDestinationScreenLoaderImpl.this.self);
        }
      };
      // Only ScanQrActivity has an entry, so dagger-android's dispatching injector throws when
      // asked to inject any other class.
      this.injectorMap = MapProviderFactory.<Class<?>, AndroidInjector.Factory<?>>builder(1)
          .put(ScanQrActivity.class, (Provider) scanQrActivityFactory)
          .build();
      // The second map, for injectors keyed by class name strings, is empty.
      this.androidInjector = DispatchingAndroidInjector_Factory.create(injectorMap, MapFactory.emptyMapProvider());
      // Scoped: one registration manager for the component.
      this.deviceRegistrationManagerProvider = DoubleCheck.provider(new Provider<DeviceRegistrationManager>() {
        @Override
        public DeviceRegistrationManager get() {
          // Created lazily on the first get(), with its own Gson instance, and then reused for the
          // component's lifetime.
          return new DeviceRegistrationManager(application, authProvider, new Gson());
        }
      });
      // Unscoped: every lookup through the view-model map creates a new ScanQrViewModel.
      this.scanQrViewModelProvider = new Provider<ScanQrViewModel>() {
        @Override
        public ScanQrViewModel get() {
          // Every ScanQrViewModel created this way shares the component's single registration
          // manager.
          return new ScanQrViewModel(deviceRegistrationManagerProvider.get());
        }
      };
      this.viewModelMap = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1)
          .put(ScanQrViewModel.class, (Provider) scanQrViewModelProvider)
          .build();
      // Scoped, so every ScanQrActivity injection receives the same factory instance, backed by
      // viewModelMap.
      this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoryProvider.create(viewModelMap));
    }

    @Override
    public Provider<DispatchingAndroidInjector<Object>> injector() {
      // Callers call get() on this provider to obtain the dispatching injector.
      return this.androidInjector;
    }
  }

  private static final class ScanQrActivitySubcomponentImpl implements ScanQrActivitySubcomponent {
    private final ActionDestinationScreenLoaderImpl component;

    private final ScanQrActivitySubcomponentImpl self = this;

    /**
     * activityParam is accepted but not stored; injection reads only from the parent component.
     */
    private ScanQrActivitySubcomponentImpl(ActionDestinationScreenLoaderImpl component,
        ScanQrActivity activityParam) {
      this.component = component;
    }

    @Override
    public void inject(ScanQrActivity activity) {
      // Members are set in place on the given activity; the returned instance is not used.
      injectScanQrActivity(activity);
    }

    private ScanQrActivity injectScanQrActivity(ScanQrActivity instance) {
      ScanQrActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) component.viewModelFactoryProvider.get());
      // The same ThemeColorsLiveData object given to the builder, shared by every injected
      // activity.
      ScanQrActivity_MembersInjector.injectThemeColors(instance, component.module);
      // A new ActionHandler on every injection.
      ScanQrActivity_MembersInjector.injectThemeColorSource(instance, new ActionHandler());
      // Each injection builds a new PermissionManager over a new PermissionFacade.
      ScanQrActivity_MembersInjector.injectPermissionHelper(instance, createHelperFactory());
      return instance;
    }

    private PermissionFacade createSharedHelper() {
      // Uses the Application given to the builder, not the activity.
      return new PermissionFacade(component.application);
    }

    private PermissionManager createHelperFactory() {
      return new PermissionManager(createSharedHelper());
    }
  }
}
