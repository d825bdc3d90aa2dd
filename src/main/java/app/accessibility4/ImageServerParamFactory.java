package app.accessibility4;

import com.zennetec.sdk.rest.models.application.report.params.values.server.ImageServerParamValueTestWrapper;

import app.storage.FileVault;

/**
 * Each get() resolves both providers and builds a new ImageAttachmentEncoder, so there is no
 * caching here.
 */
public final class ImageServerParamFactory implements tt.e<ImageAttachmentEncoder> {
    private final gv.a<FileVault> serviceProvider;

    private final gv.a<ImageServerParamValueTestWrapper> wrapperProvider;

    public ImageServerParamFactory(gv.a<FileVault> serviceProvider, gv.a<ImageServerParamValueTestWrapper> wrapperProvider) {

        this.serviceProvider = serviceProvider;

        this.wrapperProvider = wrapperProvider;
    }

    public static ImageServerParamFactory create(gv.a<FileVault> serviceProvider, gv.a<ImageServerParamValueTestWrapper> wrapperProvider) {
        return new ImageServerParamFactory(serviceProvider, wrapperProvider);
    }

    /**
     * Arguments are passed in constructor order: the file vault first, then the wrapper.
     */
    public static ImageAttachmentEncoder newInstance(FileVault service, ImageServerParamValueTestWrapper wrapper) {
        return new ImageAttachmentEncoder(service, wrapper);
    }

    @Override
    public ImageAttachmentEncoder get() {
        return newInstance(serviceProvider.get(), wrapperProvider.get());
    }
}
