package app.accessibility4;

import app.servicenow.AuthMetaData;

/**
 * Each get() builds a new UrlHostResolver from the AuthMetaData the provider returns at that
 * moment.
 */
public final class VideoDataSourceFactory implements tt.e<UrlHostResolver> {
    private final gv.a<AuthMetaData> authMetaDataProvider;

    public VideoDataSourceFactory(gv.a<AuthMetaData> authMetaDataProvider) {

        this.authMetaDataProvider = authMetaDataProvider;
    }

    public static VideoDataSourceFactory create(gv.a<AuthMetaData> authMetaDataProvider) {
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
