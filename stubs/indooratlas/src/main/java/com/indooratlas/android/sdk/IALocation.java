/*
 * Stand-in for the IndoorAtlas SDK (com.indooratlas.android.sdk), which Maven Central does not
 * serve: only the members that this tree's callers use, written from those callers. A position fix, made
 * from the device's android.location.Location.
 */
package com.indooratlas.android.sdk;

import android.location.Location;

public class IALocation {
    private final Location location;

    public IALocation(Location location) {
        this.location = location;
    }

    /** The fix as an android.location.Location. */
    public Location toLocation() {
        return new Location(location);
    }
}
