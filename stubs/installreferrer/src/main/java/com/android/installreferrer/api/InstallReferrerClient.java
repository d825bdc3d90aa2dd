/*
 * Stand-in for Google Play's Install Referrer library (com.android.installreferrer:installreferrer),
 * which Maven Central doesn't serve. Only the members the app calls. There is no Play Store on this
 * host, so a connection always finishes with SERVICE_UNAVAILABLE, as the library reports when the
 * Play Store service can't be bound, and no referrer is ever read.
 */
package com.android.installreferrer.api;

import android.content.Context;
import android.os.RemoteException;

public abstract class InstallReferrerClient {

    /** Response codes passed to {@link InstallReferrerStateListener#onInstallReferrerSetupFinished}. */
    public static final class InstallReferrerResponse {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int SERVICE_UNAVAILABLE = 1;
        public static final int FEATURE_NOT_SUPPORTED = 2;
        public static final int DEVELOPER_ERROR = 3;

        private InstallReferrerResponse() {
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public abstract void startConnection(InstallReferrerStateListener listener);

    public abstract void endConnection();

    public abstract ReferrerDetails getInstallReferrer() throws RemoteException;

    public static final class Builder {
        private final Context context;

        private Builder(Context context) {
            this.context = context;
        }

        public InstallReferrerClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            return new UnavailableClient();
        }
    }

    /** The client of a device without the Play Store: setup fails and nothing can be read. */
    private static final class UnavailableClient extends InstallReferrerClient {
        @Override
        public void startConnection(InstallReferrerStateListener listener) {
            listener.onInstallReferrerSetupFinished(InstallReferrerResponse.SERVICE_UNAVAILABLE);
        }

        @Override
        public void endConnection() {
        }

        @Override
        public ReferrerDetails getInstallReferrer() {
            throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
        }
    }
}
