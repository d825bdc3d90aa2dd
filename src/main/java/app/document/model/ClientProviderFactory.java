package app.document.model;

import app.servicenow.ServiceComponent;

import gv.a;

import qrscanner.config.QrScannerParamsStore;

import tt.e;

public final class ClientProviderFactory implements e<BarcodeScannerParamsSync> {
    private final a<QrScannerParamsStore> authProvider;
    private final a<ServiceComponent> sessionProvider;

    public ClientProviderFactory(a<ServiceComponent> sessionProvider, a<QrScannerParamsStore> authProvider) {
        this.sessionProvider = sessionProvider;
        this.authProvider = authProvider;
    }

    @Override
    public BarcodeScannerParamsSync get() {
        // sessionProvider is passed unresolved, so the sync object calls get() on it itself.
        // authProvider is resolved on every call.
        return newInstance(this.sessionProvider, this.authProvider.get());
    }

    public static ClientProviderFactory create(a<ServiceComponent> sessionProvider, a<QrScannerParamsStore> authProvider) {
        return new ClientProviderFactory(sessionProvider, authProvider);
    }

    public static BarcodeScannerParamsSync newInstance(a<ServiceComponent> session, QrScannerParamsStore state) {
        return new BarcodeScannerParamsSync(session, state);
    }
}
