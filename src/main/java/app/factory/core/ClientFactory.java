package app.factory.core;

import app.device.DeviceInfo;

import gv.a;

import k20.t;

import tt.e;

/**
 * Each get() fetches all three dependencies again and builds a new Client. Nothing is cached here.
 */
public final class ClientFactory implements e<Client> {
    private final a<t.b> clientProvider;
    private final a<DeviceInfo> configProvider;
    private final a<qb.c_2> storageProvider;

    public ClientFactory(a<t.b> clientProvider, a<DeviceInfo> configProvider, a<qb.c_2> storageProvider) {
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public Client get() {
        return newInstance(this.clientProvider.get(), this.configProvider.get(), this.storageProvider.get());
    }

    public static ClientFactory create(a<t.b> clientProvider, a<DeviceInfo> configProvider, a<qb.c_2> storageProvider) {
        return new ClientFactory(clientProvider, configProvider, storageProvider);
    }

    /**
     * Builds a Client from values that are already resolved, without going through a factory
     * instance.
     */
    public static Client newInstance(t.b client, DeviceInfo config, qb.c_2 storage) {
        return new Client(client, config, storage);
    }
}
