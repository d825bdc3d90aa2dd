/*
 * Builds UrlHostResolver objects for dependency injection from an AuthMetaData provider. Each
 * get() call reads the provider and constructs a new resolver through newInstance. create() builds
 * the factory, and newInstance also serves callers that already hold an AuthMetaData.
 */
package app.accessibility4;

import app.servicenow.AuthMetaData;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class VideoDataSourceFactory implements Factory<UrlHostResolver> {
    private final Provider<AuthMetaData> authMetaDataProvider;

    public VideoDataSourceFactory(Provider<AuthMetaData> authMetaDataProvider) {

        this.authMetaDataProvider = authMetaDataProvider;
    }

    public static VideoDataSourceFactory create(Provider<AuthMetaData> authMetaDataProvider) {
        return new VideoDataSourceFactory(authMetaDataProvider);
    }

    public static UrlHostResolver newInstance(AuthMetaData authMetaData) {
        return new UrlHostResolver(authMetaData);
    }

    @Override
    public UrlHostResolver get() {
        return newInstance(authMetaDataProvider.get());
    }
}
