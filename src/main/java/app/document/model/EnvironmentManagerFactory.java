package app.document.model;

import android.content.Context;

import app.accessibility4.HashUtils;
import app.auth.environments.DeviceTrustUIManager;
import app.browser2.SettingsProvider;
import app.environment.EnvironmentStatusRepository;
import app.repository.ItemRepository;

import com.zennetec.mobilesky.utils.AppPreferences;

import gv.a;

import tt.d;
import tt.e;

/**
 * Every get() creates a new EnvironmentManager, and each one registers its own source on
 * observeAll.
 */
public final class EnvironmentManagerFactory implements e<EnvironmentManager> {
    private final a<Context> contextProvider;
    private final a<ItemRepository> repositoryProvider;
    private final a<SettingsProvider> analyticsProvider;
    private final a<DeviceTrustUIManager> authProvider;
    private final a<HashUtils> clientProvider;
    private final a<EnvironmentStatusRepository> dispatcherProvider;
    private final a<AppPreferences> utilsProvider;

    /**
     * The parameter order here is the one create and newInstance expect. It differs from the field
     * declaration order.
     */
    public EnvironmentManagerFactory(a<Context> contextProvider, a<ItemRepository> repositoryProvider, a<SettingsProvider> analyticsProvider, a<DeviceTrustUIManager> authProvider, a<HashUtils> clientProvider, a<EnvironmentStatusRepository> dispatcherProvider, a<AppPreferences> utilsProvider) {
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
        // The last two dependencies are passed wrapped by d.a to match the rt.a parameters of
        // EnvironmentManager. The first five are resolved on every call.
        return newInstance(this.contextProvider.get(), this.repositoryProvider.get(), this.analyticsProvider.get(), this.authProvider.get(), this.clientProvider.get(), d.a(this.dispatcherProvider), d.a(this.utilsProvider));
    }

    public static EnvironmentManagerFactory create(a<Context> contextProvider, a<ItemRepository> repositoryProvider, a<SettingsProvider> analyticsProvider, a<DeviceTrustUIManager> authProvider, a<HashUtils> clientProvider, a<EnvironmentStatusRepository> dispatcherProvider, a<AppPreferences> utilsProvider) {
        return new EnvironmentManagerFactory(contextProvider, repositoryProvider, analyticsProvider, authProvider, clientProvider, dispatcherProvider, utilsProvider);
    }

    public static EnvironmentManager newInstance(Context context, ItemRepository repository, SettingsProvider settings, DeviceTrustUIManager auth, HashUtils client, rt.a<EnvironmentStatusRepository> selectionManager, rt.a<AppPreferences> appPreferencesProvider) {
        return new EnvironmentManager(context, repository, settings, auth, client, selectionManager, appPreferencesProvider);
    }
}
