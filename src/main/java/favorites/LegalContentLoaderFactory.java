package favorites;

import push.NotificationRepository;

import tt.e;

/**
 * Builds a NotificationSettingsManager from one NotificationRepository.
 */
public final class LegalContentLoaderFactory implements e<NotificationSettingsManager> {
    private final gv.a<NotificationRepository> contentSource;

    public LegalContentLoaderFactory(gv.a<NotificationRepository> contentSource) {
        this.contentSource = contentSource;
    }

    public static LegalContentLoaderFactory create(
            gv.a<NotificationRepository> contentSource
    ) {
        return new LegalContentLoaderFactory(contentSource);
    }

    public static NotificationSettingsManager newInstance(
            NotificationRepository notificationRepository) {
        return new NotificationSettingsManager(notificationRepository);
    }

    /**
     * Reads contentSource on every call and constructs a new manager each time. Nothing is cached
     * here.
     */
    @Override
    public NotificationSettingsManager get() {
        return newInstance(contentSource.get());
    }
}
