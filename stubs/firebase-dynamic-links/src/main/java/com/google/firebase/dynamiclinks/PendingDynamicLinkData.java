/*
 * Stand-in for Firebase Dynamic Links' PendingDynamicLinkData (firebase-dynamic-links is not served
 * here): the deep link that a dynamic link resolved to.
 */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class PendingDynamicLinkData {

    private final Uri link;

    public PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
