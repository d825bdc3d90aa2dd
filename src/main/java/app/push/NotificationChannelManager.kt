/*
 * Picks the notification channel and sound for an incoming push, creating channels on demand. A
 * table built at construction maps sound file names such as NotificationAlert-3.caf to specs
 * holding channel ids, names and raw resource names. With notification policy access,
 * selectChannelForSound returns a high-importance channel that bypasses Do Not Disturb. It also
 * forces the ringer to normal and the notification stream to the requested volume, then posts a
 * restore on the main handler after the sound's duration. Without access, resolveStandardChannel
 * returns a regular channel. The ringerRestorable flag keeps overlapping overrides from recording
 * an already forced audio state as the original.
 */
package app.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaMetadataRetriever
import android.media.RingtoneManager
import android.net.Uri
import android.os.Handler
import app.accessibility4.isDoNotDisturbActive
import logging.CrashLogger
import app.resources2.R
import kotlin.math.ceil
import timber.log.Timber

class NotificationChannelManager {
    private val defaultChannelId: String
    private val defaultSoundUri: Uri
    /**
     * Keyed by the sound file name carried in the push; filled once by registerAlertChannels and
     * only read afterwards.
     */
    private val channelSpecs = HashMap<String, ChannelSpec>()
    private val context: Context
    private val mainHandler: Handler
    private val notificationManager: NotificationManager
    /**
     * False while an override waits for its restore; an override requested in that window is
     * skipped, so it never captures the forced state as the one to put back.
     */
    private var ringerRestorable = true

    /**
     * The fallback critical channel is created on the first read only; later reads return the
     * cached id without calling createChannel again.
     */
    private val alertChannelIdLazy = lazy {
        context.getString(R.string.critical_alert_default_channel_id)
            .also(::createAlertChannel)
    }

    private fun createAlertChannel(channelId: String) {
        createChannel(channelId)
    }

    /**
     * Built anew on each read; every channel created here uses these notification and sonification
     * attributes.
     */
    val alertAudioAttributes: AudioAttributes
        get() {
            return AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
        }

    constructor(
        context: Context,
        notificationManager: NotificationManager,
        mainHandler: Handler
    ) {
        this.defaultChannelId = context.getString(R.string.default_notification_channel_id)
        this.defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        this.context = context
        this.notificationManager = notificationManager
        this.mainHandler = mainHandler
        registerAlertChannels()
    }

    /**
     * Creates the fallback critical channel, which bypasses Do Not Disturb only if policy access
     * is granted when it is created.
     */
    private fun createChannel(channelId: String) {
        val channel = NotificationChannel(
            channelId,
            context.getString(R.string.critical_default_channel_name),
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.setSound(defaultSoundUri, alertAudioAttributes)
        if (notificationManager.isNotificationPolicyAccessGranted) {
            channel.setBypassDnd(true)
        }
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Reads the duration from file metadata and returns 0 when the metadata has no duration. Any
     * failure, including an unparsable value, returns 5 000 ms, so the restore is always scheduled
     * with some delay.
     */
    private fun getSoundDurationMillis(uri: Uri): Long {
        val duration: Long = try {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(context, uri)
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0
            } finally {
                retriever.release()
            }
        } catch (e: Exception) {
            Timber.e(e)
            5_000
        }
        return duration
    }

    private fun getAlertChannelId(): String = alertChannelIdLazy.value

    /**
     * The ringer mode saved for restore is normal instead of the original when Do Not Disturb is
     * on, the ringer is silent and the stream volume is nonzero; in every other case the original
     * mode is saved.
     */
    private fun overrideSilentMode(ringToneVolume: Float?, audioFileUri: Uri) {
        if (!ringerRestorable) {
            return
        }
        try {
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val originalRingMode = audioManager.ringerMode
            val originalMediaVolume =
                audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION)
            val originalInterruptionFilter = notificationManager.currentInterruptionFilter
            val maxMediaVolume =
                audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION)
            val isDndActive = notificationManager.isDoNotDisturbActive()
            val ringerMode =
                if (isDndActive && originalRingMode == AudioManager.RINGER_MODE_SILENT && originalMediaVolume != 0)
                    AudioManager.RINGER_MODE_NORMAL
                else originalRingMode
            // The requested volume is a fraction of the stream maximum, rounded up: 0.5 with a
            // maximum of 7 gives ceil(3.5) = 4. A null fraction keeps the current volume.
            val targetVolume = ringToneVolume?.let { ceil(maxMediaVolume * it).toInt() }
                ?: originalMediaVolume
            // Cleared before any audio change so a later call bails out; the catch sets it back if
            // any step throws.
            ringerRestorable = false
            audioManager.ringerMode = AudioManager.RINGER_MODE_NORMAL
            audioManager.setStreamVolume(
                AudioManager.STREAM_NOTIFICATION,
                targetVolume,
                0
            )
            // Restore the original audio state once the sound has finished playing
            mainHandler.postDelayed(
                {
                    restoreRingerMode(
                        audioManager,
                        ringerMode,
                        originalMediaVolume,
                        originalInterruptionFilter
                    )
                },
                getSoundDurationMillis(audioFileUri)
            )
        } catch (e: Exception) {
            // If we fail to set the volume, ensure it gets reset next time
            ringerRestorable = true
            CrashLogger.log(e, "Unable to override silent mode")
        }
    }

    private fun restoreRingerMode(
        audioManager: AudioManager,
        originalRingMode: Int,
        originalMediaVolume: Int,
        originalInterruptionFilter: Int
    ) {
        // Runs on the main handler after the sound's duration, and re-enables overriding only once
        // ringer mode, volume and interruption filter are put back.
        audioManager.ringerMode = originalRingMode
        audioManager.setStreamVolume(
            AudioManager.STREAM_NOTIFICATION,
            originalMediaVolume,
            0
        )
        restoreInterruptionFilter(originalInterruptionFilter)
        ringerRestorable = true
    }

    /**
     * Only a captured filter other than ALL is reapplied; when it was ALL nothing is set.
     */
    private fun restoreInterruptionFilter(originalInterruptionFilter: Int) =
        if (originalInterruptionFilter != NotificationManager.INTERRUPTION_FILTER_ALL) {
            notificationManager.setInterruptionFilter(originalInterruptionFilter)
        } else {
            Unit
        }

    /**
     * Registers 14 long-sound specs, numbered 1 to 14, and 13 short ones, because 5 has no short
     * variant. For example, the key NotificationAlert-3-Short.caf maps to channel alert3_short
     * playing raw resource notification_alert3_short.
     */
    private fun registerAlertChannels() {
        val startIndex = 1
        val endExclusive = 15

        for (i in startIndex until endExclusive) channelSpecs["NotificationAlert-$i.caf"] =
            ChannelSpec(
                "alert$i",
                context.getString(R.string.alert_notification_channel_name, "" + i),
                context.getString(R.string.critical_alert_channel_name, i),
                "notification_alert$i"
            )

        for (i in startIndex until endExclusive) {
            if (i != 5) {
                channelSpecs["NotificationAlert-$i-Short.caf"] = ChannelSpec(
                    "alert${i}_short",
                    context.getString(R.string.push_notification_short_channel_name, i),
                    context.getString(R.string.critical_alert_short_channel_name, i),
                    "notification_alert${i}_short"
                )
            }
        }

    }

    /**
     * Builds an android.resource URI for a raw resource by name; nothing checks that the resource
     * exists.
     */
    fun getSoundUri(fileName: String): Uri =
        Uri.parse("android.resource://${context.packageName}/raw/$fileName")

    /**
     * Returns the channel id to post on. Without policy access, a null sound is looked up by the
     * default channel id. With access, a null or unknown sound gets the fallback critical channel
     * and the device default sound.
     */
    fun selectChannelForSound(sound: String?, volume: Float?): String {
        // Without notification policy access, fall back to the standard channel for the sound
        if (!notificationManager.isNotificationPolicyAccessGranted) {
            return resolveStandardChannel(sound ?: defaultChannelId)
        }

        val spec = channelSpecs[sound]
        if (spec == null) {
            val defaultUri = defaultSoundUri
            overrideSilentMode(volume, defaultUri)
            return getAlertChannelId()
        }

        // Critical ids append _critical to the spec id, so alert3 becomes alert3_critical and
        // stays apart from the standard channel.
        val specChannelCriticalChannelId = "${spec.getChannelId()}_critical"
        val existingCriticalChannel =
            notificationManager.getNotificationChannel(specChannelCriticalChannelId)
        if (existingCriticalChannel != null) {
            // A channel that already exists keeps its stored sound, and that sound sets the
            // restore delay.
            val soundUri = existingCriticalChannel.sound
            overrideSilentMode(volume, soundUri)
            return specChannelCriticalChannelId
        }

        // On first use of this sound the critical channel is created; it bypasses Do Not Disturb
        // unconditionally because policy access was checked above.
        val criticalChannel = NotificationChannel(
            specChannelCriticalChannelId,
            spec.getCriticalChannelName(),
            NotificationManager.IMPORTANCE_HIGH
        )
        val uri = getSoundUri(spec.getFileName())
        criticalChannel.setSound(uri, alertAudioAttributes)
        criticalChannel.setBypassDnd(true)
        overrideSilentMode(volume, uri)
        notificationManager.createNotificationChannel(criticalChannel)
        return specChannelCriticalChannelId
    }

    /**
     * An unknown sound gets the default channel id and no channel is created. A known sound gets a
     * default-importance channel, created once and then reused by id.
     */
    fun resolveStandardChannel(sound: String): String {
        val spec = channelSpecs[sound] ?: return defaultChannelId
        val existingChannel = notificationManager.getNotificationChannel(spec.getChannelId())
        if (existingChannel != null) {
            return spec.getChannelId()
        }
        val channel = NotificationChannel(
            spec.getChannelId(),
            spec.getChannelName(),
            NotificationManager.IMPORTANCE_DEFAULT
        )
        val soundUri = getSoundUri(spec.getFileName())
        channel.setSound(soundUri, alertAudioAttributes)
        notificationManager.createNotificationChannel(channel)
        return spec.getChannelId()
    }

    /**
     * A null or unknown name falls back to the device default notification sound; otherwise the
     * result points at the spec's raw resource.
     */
    fun resolveSoundUri(sound: String?): Uri =
        sound?.let {
            val spec = channelSpecs[sound]
            return if (spec == null || !channelSpecs.containsKey(sound)) defaultSoundUri else getSoundUri(
                spec.getFileName()
            )
        } ?: defaultSoundUri


    /**
     * Holds the standard channel id and name, the name for the critical variant, and the raw
     * resource name of the sound.
     */
    private class ChannelSpec(
        private val channelId: String,
        private val channelName: String,
        private val criticalChannelName: String,
        private val fileName: String
    ) {
        fun getChannelId() = channelId
        fun getChannelName() = channelName
        fun getCriticalChannelName() = criticalChannelName
        fun getFileName() = fileName
    }
}
