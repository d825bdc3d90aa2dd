package com.zennetec.analytics.internal.layers.detection.display_config

import android.app.Activity
import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.graphics.Rect
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.zennetec.analytics.internal.configs.AnalyticsConfig
import com.zennetec.analytics.internal.layers.detection.base.ActivityProvider
import com.zennetec.analytics.internal.layers.detection.base.DetectionLayerBase
import com.zennetec.analytics.internal.layers.detection.base.Registrable
import com.zennetec.analytics.internal.layers.detection.base.ViewUtils
import com.zennetec.analytics.internal.layers.detection.broadcasts.DisplayConfigBroadcast as ActionDestinationScreenLoader
import com.zennetec.analytics.internal.layers.detection.broadcasts.DisplayRectBroadcast as CalendarViewModel
import com.zennetec.analytics.internal.utils.Clock
import com.zennetec.analytics.internal.utils.ConfigState
import com.zennetec.analytics.internal.utils.ErrorLogger
import com.zennetec.analytics.internal.utils.HandlerUtils
import com.zennetec.analytics.internal.utils.ViewHelper
import com.zennetec.analytics.internal.utils.broadcasts.EventBus
import java.lang.ref.WeakReference

class DisplayConfigMonitor(
    eventBus: EventBus,
    private val activityProvider: ActivityProvider,
) : DetectionLayerBase(eventBus), ComponentCallbacks {

    internal var activityHash: Int? = null

    private val activityDebouncer = HandlerUtils.createSized<WeakReference<Activity>>(
        { ref -> ref.get()?.let { updateFromActivity(it) } },
        HandlerUtils.MAIN_HANDLER, false, 300
    )

    internal fun scheduleUpdate(activity: Activity) {
        activityDebouncer.enqueue(DEBOUNCE_MS, WeakReference(activity))
    }

    private var displayInfo: ConfigState? = null

    private var lastWindowFlags: Int? = null
    private var lastSystemUiVisibility: Int? = null
    private var lastRect: Rect? = null

    private fun updateFromActivity(activity: Activity) {
        // Display info
        Clock.getInstance().refreshDimensions()
        val current = Clock.getConfigState(activity)
        val existing = displayInfo
        if (existing == null || existing !== current) {
            this@DisplayConfigMonitor.displayInfo = current
            publish(ActionDestinationScreenLoader(current))
        }

        if (AnalyticsConfig.getInstance().isAutoRecover) return
        if (!Clock.isEnabled()) return

        // Window layout flags
        val window: Window = activity.window
        var hasFlag = false
        if (window.attributes != null) {
            val newFlags = window.attributes.flags
            val oldFlags = lastWindowFlags
            if (oldFlags == null || newFlags != oldFlags) {
                val flagsMask = (oldFlags ?: 0) xor newFlags
                lastWindowFlags = newFlags
                hasFlag = (flagsMask and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0
            }
        }

        // Navbar
        val visibility = activity.window.decorView.systemUiVisibility
        val oldVisibility = (lastSystemUiVisibility ?: 0).let { visibility xor it }
        lastSystemUiVisibility = visibility
        val hasNav = (oldVisibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0

        if (hasNav || hasFlag) {
            try {
                val rect = ViewHelper.getWindowRect(activity)
                if (lastRect == null || rect != lastRect) {
                    lastRect = rect
                    publish(CalendarViewModel(rect))
                }
            } catch (e: Exception) {
                ErrorLogger.logError(e, ViewUtils.decodeText(
                    ""))
            }
        }
    }

    override fun createRegistrables() = arrayOf<Registrable>(ActivityCallbacks(
        this, activityProvider))

    override fun onStart() {
        super.onStart()
        activityProvider.getCurrentActivity()?.let { activity ->
            activity.registerComponentCallbacks(this)
            activityHash = System.identityHashCode(activity)
            updateFromActivity(activity)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        activityProvider.getCurrentActivity()?.let { scheduleUpdate(it) }
    }

    override fun onLowMemory() {}

    companion object {
        private const val DEBOUNCE_MS = 200L
    }
}
