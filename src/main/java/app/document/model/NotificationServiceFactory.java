/*
 * Builds a PushNotificationsRepository from thirteen providers, covering among others the
 * ServiceNowManager, the app database, the Android NotificationManager, two strings, the
 * DocumentRepository, a list of strings and AppDispatchers. get() resolves twelve of them at call
 * time and forwards channelProvider unresolved, so the repository reads that string whenever it
 * needs it rather than once at construction. newInstance takes the same thirteen inputs in the
 * same order, all plain values except that provider.
 */
package app.document.model;

import android.app.NotificationManager;
import android.content.res.Resources;
import app.accessibility4.HashUtils;
import app.environment.BravoTecManager;
import app.push.NotificationAppseeTracker;
import app.resources2.AppDispatchers;
import app.servicenow.ServiceNowManager;
import com.zennetec.mobilesky.database.app.AppDatabase;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.utils.AppPreferences;
import javax.inject.Provider;
import java.util.List;
import dagger.internal.Factory;

public final class NotificationServiceFactory implements Factory<PushNotificationsRepository> {

    private final Provider<ServiceNowManager> hostProvider;

    private final Provider<AppDatabase> databaseProvider;

    private final Provider<NotificationManager> notificationManagerProvider;

    private final Provider<NotificationAppseeTracker> listenerProvider;

    private final Provider<Resources> resourcesProvider;

    /**
     * First of two String providers. get() resolves it and passes it as the sixth constructor
     * argument. Because both share the type String, swapping the two at a call site would still
     * compile but would hand each value to the wrong parameter.
     */
    private final Provider<String> nameProvider;

    private final Provider<DocumentRepository> repositoryProvider;

    private final Provider<AppPreferences> gatewayProvider;

    private final Provider<HashUtils> dispatcherProvider;

    /**
     * Second String provider, passed unresolved as the tenth argument. The repository looks it up
     * on its own schedule; this factory never calls get() on it.
     */
    private final Provider<String> channelProvider;

    private final Provider<BravoTecManager> formatterProvider;

    /**
     * Resolved in get() and passed on as a List<String> value, not as a provider.
     */
    private final Provider<List<String>> tagsProvider;

    private final Provider<AppDispatchers> settingsProvider;

    /**
     * Only stores the providers. The two String providers are told apart solely by their position,
     * sixth and tenth.
     */
    public NotificationServiceFactory(Provider<ServiceNowManager> provider, Provider<AppDatabase> provider2, Provider<NotificationManager> provider3, Provider<NotificationAppseeTracker> provider4, Provider<Resources> provider5, Provider<String> provider6, Provider<DocumentRepository> provider7, Provider<AppPreferences> provider8, Provider<HashUtils> provider9, Provider<String> provider10, Provider<BravoTecManager> provider11, Provider<List<String>> provider12, Provider<AppDispatchers> provider13) {
        this.hostProvider = provider;
        this.databaseProvider = provider2;
        this.notificationManagerProvider = provider3;
        this.listenerProvider = provider4;
        this.resourcesProvider = provider5;
        this.nameProvider = provider6;
        this.repositoryProvider = provider7;
        this.gatewayProvider = provider8;
        this.dispatcherProvider = provider9;
        this.channelProvider = provider10;
        this.formatterProvider = provider11;
        this.tagsProvider = provider12;
        this.settingsProvider = provider13;
    }

    public static NotificationServiceFactory create(Provider<ServiceNowManager> provider, Provider<AppDatabase> provider2, Provider<NotificationManager> provider3, Provider<NotificationAppseeTracker> provider4, Provider<Resources> provider5, Provider<String> provider6, Provider<DocumentRepository> provider7, Provider<AppPreferences> provider8, Provider<HashUtils> provider9, Provider<String> provider10, Provider<BravoTecManager> provider11, Provider<List<String>> provider12, Provider<AppDispatchers> provider13) {
        return new NotificationServiceFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13);
    }

    public static PushNotificationsRepository newInstance(ServiceNowManager serviceNowManager, AppDatabase appDatabase, NotificationManager notificationManager, NotificationAppseeTracker notificationAppseeTracker, Resources resources, String str, DocumentRepository documentRepository, AppPreferences appPreferences, HashUtils hashUtils, Provider<String> provider, BravoTecManager bravoTecManager, List<String> list, AppDispatchers appDispatchers) {
        return new PushNotificationsRepository(serviceNowManager, appDatabase, notificationManager, notificationAppseeTracker, resources, str, documentRepository, appPreferences, hashUtils, provider, bravoTecManager, list, appDispatchers);
    }

    @Override // javax.inject.Provider
    public PushNotificationsRepository get() {
        // Java evaluates these arguments left to right, so the twelve get() calls run in field
        // order. An exception from any of them prevents construction, and channelProvider is
        // passed without being called.
        return newInstance(this.hostProvider.get(), this.databaseProvider.get(), this.notificationManagerProvider.get(), this.listenerProvider.get(), this.resourcesProvider.get(), this.nameProvider.get(), this.repositoryProvider.get(), this.gatewayProvider.get(), this.dispatcherProvider.get(), this.channelProvider, this.formatterProvider.get(), this.tagsProvider.get(), this.settingsProvider.get());
    }
}
