/*
 * Stand-in for the IndoorAtlas SDK (com.indooratlas.android.sdk), which Maven Central does not
 * serve: only the members that this tree's callers use, written from those callers. Receives position fixes.
 */
package com.indooratlas.android.sdk;

import android.os.Bundle;

public interface IALocationListener {
    void onLocationChanged(IALocation location);

    void onStatusChanged(String provider, int status, Bundle extras);
}
