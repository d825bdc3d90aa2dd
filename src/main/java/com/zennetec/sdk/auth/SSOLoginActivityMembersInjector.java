/*
 * Assigns the activity's authTracker field directly.
 */
package com.zennetec.sdk.auth;

import app.auth2.IntentReceiver;

public final class SSOLoginActivityMembersInjector {

    public static void injectAuthTracker(SSOLoginActivity instance, IntentReceiver authTracker) {
        instance.authTracker = authTracker;
    }
}
