package app.di2;

import android.app.PendingIntent;
import android.content.Intent;

import com.zennetec.mobilesky.location.GeolocationUploadIntentService;

/**
 * This class creates the intents of the location upload alarm.
 */
public class LocationIntents {
    /**
     * This method creates a new instance of Intent.
     *
     * @param context (Context) .
     * @return Intent.
     */
    static Intent createAlarmIntent(android.content.Context context) {
        // Explicit intent naming the receiver class, so the broadcast goes only to that receiver.
        return new Intent(context, GeolocationUploadIntentService.LocationPostAlarmReceiver.class);
    }
    /**
     * This method creates a new instance of PendingIntent.
     *
     * @param context (Context) .
     * @param intent (Intent) .
     * @return PendingIntent.
     */
    static PendingIntent createAlarmPendingIntent(android.content.Context context, android.content.Intent intent) {
        // Request code 1 with an equal intent yields a match of the same PendingIntent, so later
        // lookups or cancels find it.
        return PendingIntent.getBroadcast(context, 1, intent, 201326592);
    }
}
