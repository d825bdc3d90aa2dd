package com.zennetec.sdk.auth;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Service that exposes the stub account authenticator to the Account Manager. */
public class AuthenticatorService extends Service {

    /**
     * Null until onCreate. onBind relies on the system calling onCreate before any bind.
     */
    private StubAccountAuthenticator authenticator;

    /** Returns the binder of the authenticator. */
    @Override
    public IBinder onBind(Intent intent) {
        return authenticator.getIBinder();
    }

    /** Creates the authenticator. */
    @Override
    public void onCreate() {
        authenticator = new StubAccountAuthenticator(this);
    }
}
