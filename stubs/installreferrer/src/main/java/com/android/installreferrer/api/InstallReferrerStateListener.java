/*
 * Stand-in for Google Play's Install Referrer library (see InstallReferrerClient): the connection
 * callbacks.
 */
package com.android.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
