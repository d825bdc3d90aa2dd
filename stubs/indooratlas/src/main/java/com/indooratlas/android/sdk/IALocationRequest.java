/*
 * Stand-in for the IndoorAtlas SDK (com.indooratlas.android.sdk), which Maven Central does not
 * serve: only the members that this tree's callers use, written from those callers. How often fixes are wanted.
 */
package com.indooratlas.android.sdk;

public class IALocationRequest {
    private long fastestInterval;
    private float smallestDisplacement;

    public static IALocationRequest create() {
        return new IALocationRequest();
    }

    public long getFastestInterval() {
        return fastestInterval;
    }

    public void setFastestInterval(long fastestInterval) {
        this.fastestInterval = fastestInterval;
    }

    public float getSmallestDisplacement() {
        return smallestDisplacement;
    }

    public void setSmallestDisplacement(float smallestDisplacement) {
        this.smallestDisplacement = smallestDisplacement;
    }
}
