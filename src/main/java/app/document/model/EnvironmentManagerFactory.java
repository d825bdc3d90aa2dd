/*
 * Dagger factory that creates a new EnvironmentManager on each get(), with the status repository
 * and app preferences wrapped as Lazy so they are built only when the manager first uses them. The
 * constructor, create and newInstance share one positional order of seven dependencies.
 */
package app.document.model;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.Lazy;
import dagger.internal.DoubleCheck;

import android.content.Context;

import app.accessibility4.HashUtils;
import app.auth.environments.DeviceTrustUIManager;
import app.browser2.SettingsProvider;
import app.environment.EnvironmentStatusRepository;
import app.repository.ItemRepository;

import com.zennetec.mobilesky.utils.AppPreferences;



public final class EnvironmentManagerFactory implements Factory<EnvironmentManager> {
    /**
     * Each get() calls get() on these five providers; whether that builds new objects depends on
     * their bindings.
     */
    private final Provider<Context> contextProvider;
    private final Provider<ItemRepository> repositoryProvider;
    /**
     * Field names do not describe their types: analyticsProvider supplies the SettingsProvider,
     * dispatcherProvider the status repository and utilsProvider the AppPreferences.
     */
    private final Provider<SettingsProvider> analyticsProvider;
    private final Provider<DeviceTrustUIManager> authProvider;
    private final Provider<HashUtils> clientProvider;
    private final Provider<EnvironmentStatusRepository> dispatcherProvider;
    private final Provider<AppPreferences> utilsProvider;

    public EnvironmentManagerFactory(Provider<Context> contextProvider, Provider<ItemRepository> repositoryProvider, Provider<SettingsProvider> analyticsProvider, Provider<DeviceTrustUIManager> authProvider, Provider<HashUtils> clientProvider, Provider<EnvironmentStatusRepository> dispatcherProvider, Provider<AppPreferences> utilsProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.authProvider = authProvider;
        this.clientProvider = clientProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.utilsProvider = utilsProvider;
    }

    @Override
    public EnvironmentManager get() {
        // The last two dependencies are passed wrapped by DoubleCheck.lazy to match the Lazy parameters of
        // EnvironmentManager. The first five are resolved on every call.
        return newInstance(this.contextProvider.get(), this.repositoryProvider.get(), this.analyticsProvider.get(), this.authProvider.get(), this.clientProvider.get(), DoubleCheck.lazy(this.dispatcherProvider), DoubleCheck.lazy(this.utilsProvider));
    }

    /**
     * Static entry point used in place of the constructor, with the same argument order.
     */
    public static EnvironmentManagerFactory create(Provider<Context> contextProvider, Provider<ItemRepository> repositoryProvider, Provider<SettingsProvider> analyticsProvider, Provider<DeviceTrustUIManager> authProvider, Provider<HashUtils> clientProvider, Provider<EnvironmentStatusRepository> dispatcherProvider, Provider<AppPreferences> utilsProvider) {
        return new EnvironmentManagerFactory(contextProvider, repositoryProvider, analyticsProvider, authProvider, clientProvider, dispatcherProvider, utilsProvider);
    }

    /**
     * When called from get(), each DoubleCheck Lazy resolves its Provider at most once and reuses
     * that value. The context is used only during construction, to read the unknown-host string.
     */
    public static EnvironmentManager newInstance(Context context, ItemRepository repository, SettingsProvider settings, DeviceTrustUIManager auth, HashUtils client, Lazy<EnvironmentStatusRepository> selectionManager, Lazy<AppPreferences> appPreferencesProvider) {
        return new EnvironmentManager(context, repository, settings, auth, client, selectionManager, appPreferencesProvider);
    }
}
