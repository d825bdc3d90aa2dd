/*
 * Builds ImageAttachmentEncoder objects for dependency injection from two providers: one for a
 * FileVault and one for an ImageServerParamValueTestWrapper. Each get() call asks the FileVault
 * provider first, then the wrapper provider, and passes both values to newInstance, which
 * constructs a new encoder. create() builds the factory from the same two providers.
 */
package app.accessibility4;

import com.zennetec.sdk.rest.models.application.report.params.values.server.ImageServerParamValueTestWrapper;

import app.storage.FileVault;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ImageServerParamFactory implements Factory<ImageAttachmentEncoder> {
    private final Provider<FileVault> serviceProvider;

    private final Provider<ImageServerParamValueTestWrapper> wrapperProvider;

    public ImageServerParamFactory(Provider<FileVault> serviceProvider, Provider<ImageServerParamValueTestWrapper> wrapperProvider) {

        this.serviceProvider = serviceProvider;

        this.wrapperProvider = wrapperProvider;
    }

    public static ImageServerParamFactory create(Provider<FileVault> serviceProvider, Provider<ImageServerParamValueTestWrapper> wrapperProvider) {
        return new ImageServerParamFactory(serviceProvider, wrapperProvider);
    }

    public static ImageAttachmentEncoder newInstance(FileVault service, ImageServerParamValueTestWrapper wrapper) {
        return new ImageAttachmentEncoder(service, wrapper);
    }

    @Override
    public ImageAttachmentEncoder get() {
        return newInstance(serviceProvider.get(), wrapperProvider.get());
    }
}
