/*
 * Dagger factory that builds a NotificationSettingsManager around a NotificationRepository. create
 * only stores the provider, and each get call asks that provider for a repository and hands it to
 * newInstance.
 */
package favorites;

import push.NotificationRepository;

import dagger.internal.Factory;

public final class LegalContentLoaderFactory implements Factory<NotificationSettingsManager> {
    private final javax.inject.Provider<NotificationRepository> contentSource;

    public LegalContentLoaderFactory(javax.inject.Provider<NotificationRepository> contentSource) {
        this.contentSource = contentSource;
    }

    public static LegalContentLoaderFactory create(
            javax.inject.Provider<NotificationRepository> contentSource
    ) {
        return new LegalContentLoaderFactory(contentSource);
    }

    public static NotificationSettingsManager newInstance(
            NotificationRepository notificationRepository) {
        return new NotificationSettingsManager(notificationRepository);
    }

    @Override
    public NotificationSettingsManager get() {
        // The provider is queried on every call, so each get returns a new manager, and the
        // repository is fresh unless the provider itself caches.
        return newInstance(contentSource.get());
    }
}
