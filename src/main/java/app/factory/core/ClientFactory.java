/*
 * Dagger factory that builds a new Client on every get() from three dependencies resolved at that
 * call.
 */
package app.factory.core;

import app.device.DeviceInfo;

import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;


public final class ClientFactory implements Factory<Client> {
    /**
     * Field names do not follow types: configProvider supplies the DeviceInfo, and the other two
     * carry the t.b and qb.c_2 values.
     */
    private final Provider<t.b> clientProvider;
    private final Provider<DeviceInfo> configProvider;
    private final Provider<qb.c_2> storageProvider;

    public ClientFactory(Provider<t.b> clientProvider, Provider<DeviceInfo> configProvider, Provider<qb.c_2> storageProvider) {
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public Client get() {
        return newInstance(this.clientProvider.get(), this.configProvider.get(), this.storageProvider.get());
    }

    public static ClientFactory create(Provider<t.b> clientProvider, Provider<DeviceInfo> configProvider, Provider<qb.c_2> storageProvider) {
        return new ClientFactory(clientProvider, configProvider, storageProvider);
    }

    /**
     * Arguments go by position into the Client constructor in the order t.b, DeviceInfo, qb.c_2.
     */
    public static Client newInstance(t.b client, DeviceInfo config, qb.c_2 storage) {
        return new Client(client, config, storage);
    }
}
