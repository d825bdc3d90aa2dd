/*
 * Runs on a scheduled alarm to warn the user when offline data is missing or out of date. Once its
 * collaborators are injected, it checks whether scheduled downloads are enabled. If they are, and
 * the offline cache is absent or past its expiry, it posts a notification that opens the offline
 * settings screen. Whatever the outcome, it asks the scheduler to arm the next alarm, so the check
 * keeps repeating.
 */
package com.zennetec.mobilesky.ui.offline

import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.offline.CacheExpiryAlarmScheduler
import app.offline2.OfflineRepository
import app.resources2.DrawableIds
import app.resources2.ResourceIds
import com.zennetec.mobilesky.ui.SingleTabActivity
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import logging.Logger
import dagger.android.DaggerBroadcastReceiver as BaseBroadcastReceiver

class DownloadCacheExpiryCheckAlarmReceiver: BaseBroadcastReceiver() {

    companion object {}

    lateinit var notificationManager: NotificationManagerCompat
    internal lateinit var downloadCacheExpiryAlarmManager: CacheExpiryAlarmScheduler
    /**
     * When this is null the cache counts as absent, so with scheduled downloads on, a notification
     * is posted.
     */
    var cacheRepository: OfflineRepository? = null
    var downloadSettings : ServerPropertiesPreferences? = null

    private fun isCachePresent(): Boolean {
        return cacheRepository != null && cacheRepository!!.hasOfflineCache()
    }

    private fun isCacheExpired(): Boolean {
        var expired = false
        if (isCachePresent()) {
            val current = System.currentTimeMillis()
            // A missing expiry date becomes 0, so a present cache with no date always counts as
            // expired, while an absent cache never counts as expired here.
            val storedExpiry = cacheRepository?.getCacheExpiryDate()?.time ?: 0L
            expired = current > storedExpiry
        }
        return expired
    }

    @SuppressLint("MissingPermission")
    override fun onReceive(context: Context, intent: Intent) {
        // The Dagger base receiver injects the fields in this call, so they must not be read
        // before it.
        super.onReceive(context, intent)
        val isCheckEnabled = downloadSettings?.isScheduledDownloadEnabled ?: false
        Logger.info(
                "isScheduledDownloadEnabled : %s, isCachePresent: %s, cache expired: %s",
                isCheckEnabled,
                isCachePresent(),
                isCacheExpired()
        )
        // Example: downloads enabled and a cache that expired an hour ago gives true and a
        // notification, while downloads disabled never notifies.
        if (isCheckEnabled && (!isCachePresent() || isCacheExpired())) {
            notificationManager = NotificationManagerCompat.from(context)
            val notification = buildExpiryNotification(context)
            if (notificationManager.areNotificationsEnabled()) {
                // A fixed id makes a repeated alert replace the earlier one rather than stacking.
                notificationManager.notify(2087, notification)
            }
        }
        downloadCacheExpiryAlarmManager.scheduleNextSync()
    }

    private fun buildExpiryNotification(ctx: Context): Notification {
        val channelId = ctx.getString(ResourceIds.default_notification_channel_id)
        val activeIntent = SingleTabActivity.createDestinationIntent(ctx, OfflineSettingsFragment.getOfflineSettingsDestination())
        activeIntent.putExtra(
                "key_screen_source",
                "FLAG_CACHE_EXPIRY_NOTIFICATION"
        )
        // FLAG_CANCEL_CURRENT drops any earlier pending intent with request code 0, so the new
        // extras apply; FLAG_IMMUTABLE stops the intent from being altered.
        val activityPendingIntent = PendingIntent.getActivity(
                ctx,
                0,
                activeIntent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        return NotificationCompat.Builder(ctx, channelId)
                .setAutoCancel(true)
                .setContentTitle(ctx.getString(ResourceIds.app_activity_icon_tray_expired_data_title))
                .setContentText(ctx.getString(ResourceIds.app_activity_icon_tray_expired_data_details))
                .setSmallIcon(DrawableIds.ic_notification_small)
                .setContentIntent(activityPendingIntent)
                .build()
    }

}
