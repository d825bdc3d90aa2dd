/*
 * Builds an AttachmentUploader from the Context and OkHttpClient resolved through two providers.
 * Each get() fetches both inputs and calls the module method again, and the factory stores no
 * result.
 */
package app.di3;

import android.content.Context;
import app.upload.AttachmentUploader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Attachment Uploader
 */

public final class ProvideAttachmentUploaderFactory implements Factory<AttachmentUploader> {
    /**
     * Holds no module because AppModule.createWebContext is static; only the Context and the OkHttpClient
     * value are needed.
     */
    private final Provider<Context> contextProvider;

    /**
     * Supplies the OkHttpClient passed to createWebContext as its second argument.
     */
    private final Provider<OkHttpClient> clientProvider;

    public ProvideAttachmentUploaderFactory(Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider) {
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
    }

    public static ProvideAttachmentUploaderFactory create(Provider<Context> contextProvider,
                                           Provider<OkHttpClient> clientProvider) {
        return new ProvideAttachmentUploaderFactory(contextProvider, clientProvider);
    }

    public static AttachmentUploader proxyProvideAttachmentUploader(
            Context context, OkHttpClient client) {
        // A null uploader from createWebContext throws NullPointerException here rather than being
        // injected.
        return Preconditions.checkNotNullFromProvides(AppModule.createWebContext(context, client));
    }

    @Override
    public AttachmentUploader get() {
        return proxyProvideAttachmentUploader(contextProvider.get(), clientProvider.get());
    }
}
