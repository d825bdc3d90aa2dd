package app.di3;

import android.content.Context;
import app.upload.AttachmentUploader;

/**
 * Attachment Uploader
 */

public final class ProvideAttachmentUploaderFactory implements tt.e<AttachmentUploader> {
    /**
     * Holds no module because AppModule.createWebContext is static; only the Context and the hz.a0
     * value are needed.
     */
    private final gv.a<Context> contextProvider;

    private final gv.a<hz.a0> clientProvider;

    public ProvideAttachmentUploaderFactory(gv.a<Context> contextProvider, gv.a<hz.a0> clientProvider) {
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
    }

    public static ProvideAttachmentUploaderFactory create(gv.a<Context> contextProvider,
                                           gv.a<hz.a0> clientProvider) {
        return new ProvideAttachmentUploaderFactory(contextProvider, clientProvider);
    }

    public static AttachmentUploader proxyProvideAttachmentUploader(
            Context context, hz.a0 client) {
        return tt.j.f(AppModule.createWebContext(context, client));
    }

    @Override
    public AttachmentUploader get() {
        // contextProvider is queried before clientProvider, and both are asked again on every
        // get().
        return proxyProvideAttachmentUploader(contextProvider.get(), clientProvider.get());
    }
}
