package alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;

/**
 * The device's alarm manager as the geolocation tracking schedules its wake-ups: repeating
 * wall-clock alarms that wake the device, cancelled by their pending intent.
 */
public class AppComponent {

    private final AlarmManager alarmManager;

    public AppComponent(AlarmManager alarmManager) {
        this.alarmManager = alarmManager;
    }

    /** First fires at wakeAt (System.currentTimeMillis() time), then every intervalMillis. */
    public void scheduleRepeating(long wakeAt, long intervalMillis, PendingIntent operation) {
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, wakeAt, intervalMillis, operation);
    }

    public void cancel(PendingIntent operation) {
        alarmManager.cancel(operation);
    }
}
