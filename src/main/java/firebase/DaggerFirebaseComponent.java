/*
 * Builds the Firebase graph. The builder collects the application, the client values and the
 * analytics switch, and build() hands them to the implementation, which wraps the provider methods
 * of FirebaseModule in lazily created, cached providers. Nothing is created until an accessor is
 * first called. The remote logger and the installation helper both pull the Firebase app through
 * its provider first, so the app is initialised at most once per component, while the crash log
 * needs nothing from Firebase.
 */
package firebase;

import android.app.Application;

import app.auth2.AuthSessionListener;
import app.preferences.PreferenceStore;

import com.google.firebase.FirebaseApp;
import com.zennetec.firebase.FirebaseIdHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import logging.FirebaseLogger;

public final class DaggerFirebaseComponent {
  private DaggerFirebaseComponent() {
  }

  /**
   * Each call returns a fresh builder, so every component built from one has its own cached
   * instances.
   */
  public static FirebaseComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements FirebaseComponent.Builder {
    private Application application;

    private FirebaseComponent.ClientConfig config;

    private Boolean enabled;

    @Override
    public Builder application(Application application) {
      // Null is rejected here at once rather than later in build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder config(FirebaseComponent.ClientConfig config) {
      this.config = Preconditions.checkNotNull(config);
      return this;
    }

    @Override
    public Builder enabled(boolean enabled) {
      // The boolean is boxed only so build() can tell whether it was set; a primitive can never be
      // null, so this check always passes.
      this.enabled = Preconditions.checkNotNull(enabled);
      return this;
    }

    @Override
    public FirebaseComponent build() {
      // Each requirement makes build() throw when its setter was never called, so all three
      // setters must run before build.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(config, FirebaseComponent.ClientConfig.class);
      Preconditions.checkBuilderRequirement(enabled, Boolean.class);
      return new FirebaseComponentImpl(application, config, enabled);
    }
  }

  private static final class FirebaseComponentImpl implements FirebaseComponent {
    private final Application application;

    private final FirebaseComponent.ClientConfig config;

    private final Boolean enabled;

    private Provider<FirebaseApp> provideFirebaseAppProvider;

    private Provider<FirebaseLogger> provideRemoteLoggerProvider;

    private Provider<PreferenceStore> provideCrashLoggerProvider;

    private Provider<AuthSessionListener> provideServicesProvider;

    private FirebaseComponentImpl(Application applicationParam,
        FirebaseComponent.ClientConfig configParam, Boolean enabledParam) {
      this.application = applicationParam;
      this.config = configParam;
      this.enabled = enabledParam;
      initialize();
    }

    private void initialize() {
      // DoubleCheck creates the value under a lock on the first get and caches it, so concurrent
      // callers receive the same Firebase app.
      this.provideFirebaseAppProvider = DoubleCheck.provider(new Provider<FirebaseApp>() {
        @Override
        public FirebaseApp get() {
          return Preconditions.checkNotNullFromProvides(FirebaseModule.provideFirebaseApp(application, config));
        }
      });
      this.provideRemoteLoggerProvider = DoubleCheck.provider(new Provider<FirebaseLogger>() {
        @Override
        public FirebaseLogger get() {
          // The Firebase app is read through its provider when the logger is first requested, so
          // asking for the logger first still initialises the app once before analytics is
          // fetched.
          return Preconditions.checkNotNullFromProvides(FirebaseModule.provideRemoteLogger(application, provideFirebaseAppProvider.get(), enabled));
        }
      });
      this.provideCrashLoggerProvider = DoubleCheck.provider(new Provider<PreferenceStore>() {
        @Override
        public PreferenceStore get() {
          return Preconditions.checkNotNullFromProvides(FirebaseModule.provideCrashLogger());
        }
      });
      this.provideServicesProvider = DoubleCheck.provider(new Provider<AuthSessionListener>() {
        @Override
        public AuthSessionListener get() {
          // The session listener is given the cached remote logger rather than a logger of its
          // own.
          return Preconditions.checkNotNullFromProvides(FirebaseModule.provideServices(provideRemoteLoggerProvider.get()));
        }
      });
    }

    @Override
    public FirebaseApp firebaseApp() {
      return provideFirebaseAppProvider.get();
    }

    @Override
    public FirebaseLogger remoteLogger() {
      return provideRemoteLoggerProvider.get();
    }

    @Override
    public PreferenceStore crashLogger() {
      return provideCrashLoggerProvider.get();
    }

    @Override
    public FirebaseIdHelper installation() {
      // Not cached: each call builds a new helper, but always over the same cached Firebase app.
      return Preconditions.checkNotNullFromProvides(FirebaseModule.provideInstallation(provideFirebaseAppProvider.get()));
    }

    @Override
    public AuthSessionListener services() {
      return provideServicesProvider.get();
    }
  }
}
