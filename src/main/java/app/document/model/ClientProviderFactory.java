/*
 * Dagger factory that builds a fresh BarcodeScannerParamsSync on each get(): the scanner params
 * store is resolved at once, while the service component Provider is passed on unresolved.
 */
package app.document.model;

import javax.inject.Provider;
import dagger.internal.Factory;

import app.servicenow.ServiceComponent;


import qrscanner.config.QrScannerParamsStore;


public final class ClientProviderFactory implements Factory<BarcodeScannerParamsSync> {
    private final Provider<QrScannerParamsStore> authProvider;
    private final Provider<ServiceComponent> sessionProvider;

    /**
     * Takes the session provider first, as create and newInstance do; the order of the field
     * declarations is different and has no effect.
     */
    public ClientProviderFactory(Provider<ServiceComponent> sessionProvider, Provider<QrScannerParamsStore> authProvider) {
        this.sessionProvider = sessionProvider;
        this.authProvider = authProvider;
    }

    @Override
    public BarcodeScannerParamsSync get() {
        // Each call yields a new instance, and nothing is cached here.
        return newInstance(this.sessionProvider, this.authProvider.get());
    }

    public static ClientProviderFactory create(Provider<ServiceComponent> sessionProvider, Provider<QrScannerParamsStore> authProvider) {
        return new ClientProviderFactory(sessionProvider, authProvider);
    }

    public static BarcodeScannerParamsSync newInstance(Provider<ServiceComponent> session, QrScannerParamsStore state) {
        return new BarcodeScannerParamsSync(session, state);
    }
}
