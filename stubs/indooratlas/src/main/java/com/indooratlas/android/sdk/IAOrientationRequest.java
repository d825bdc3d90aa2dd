/*
 * Stand-in for the IndoorAtlas SDK (com.indooratlas.android.sdk), which Maven Central does not
 * serve: only the members that this tree's callers use, written from those callers. The change of heading (in degrees)
 * that is reported.
 */
package com.indooratlas.android.sdk;

public class IAOrientationRequest {
    private final double headingSensitivity;
    private final double orientationSensitivity;

    public IAOrientationRequest(double headingSensitivity, double orientationSensitivity) {
        this.headingSensitivity = headingSensitivity;
        this.orientationSensitivity = orientationSensitivity;
    }

    public double getHeadingSensitivity() {
        return headingSensitivity;
    }
}
