/*
 * Stand-in for the IndoorAtlas SDK (com.indooratlas.android.sdk), which Maven Central does not
 * serve: only the members that this tree's callers use, written from those callers. Receives the device's heading.
 */
package com.indooratlas.android.sdk;

public interface IAOrientationListener {
    void onHeadingChanged(long timestamp, double heading);

    void onOrientationChange(long timestamp, double[] quaternion);
}
