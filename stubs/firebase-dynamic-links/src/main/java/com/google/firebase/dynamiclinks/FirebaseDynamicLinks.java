/*
 * Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links, not served here):
 * only the members the app calls, written from its callers. With no Dynamic Links service to ask, a
 * long dynamic link is resolved on the device from its "link" query parameter, as the library does
 * for long links; any other URI resolves to no link.
 */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {

    private static FirebaseDynamicLinks instance;

    public static synchronized FirebaseDynamicLinks getInstance() {
        if (instance == null) {
            instance = new FirebaseDynamicLinks();
        }
        return instance;
    }

    /** The link the dynamic link carries; the result is null when it carries none. */
    public Task<PendingDynamicLinkData> getDynamicLink(Uri dynamicLinkUri) {
        String link = dynamicLinkUri.isHierarchical() ? dynamicLinkUri.getQueryParameter("link") : null;
        if (link == null || link.isEmpty()) {
            return Tasks.forResult(null);
        }
        return Tasks.forResult(new PendingDynamicLinkData(Uri.parse(link)));
    }
}
