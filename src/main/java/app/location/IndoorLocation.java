package app.location;

import android.location.Location;

/**
 * A position fix from the indoor location provider, as the map's location engine receives it.
 */
public class IndoorLocation {
    private final Location androidLocation;

    public IndoorLocation(Location androidLocation) {
        this.androidLocation = androidLocation;
    }

    public Location getAndroidLocation() {
        return androidLocation;
    }
}
