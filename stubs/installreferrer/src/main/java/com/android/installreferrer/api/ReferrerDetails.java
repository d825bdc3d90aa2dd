/*
 * Stand-in for Google Play's Install Referrer library (see InstallReferrerClient): the referrer
 * read from the Play Store, with the getters the app calls.
 */
package com.android.installreferrer.api;

import android.os.Bundle;

public class ReferrerDetails {
    private final Bundle details;

    public ReferrerDetails(Bundle details) {
        this.details = details;
    }

    public String getInstallReferrer() {
        return details.getString("install_referrer");
    }

    public long getReferrerClickTimestampSeconds() {
        return details.getLong("referrer_click_timestamp_seconds");
    }

    public long getInstallBeginTimestampSeconds() {
        return details.getLong("install_begin_timestamp_seconds");
    }

    public boolean getGooglePlayInstantParam() {
        return details.getBoolean("google_play_instant");
    }
}
