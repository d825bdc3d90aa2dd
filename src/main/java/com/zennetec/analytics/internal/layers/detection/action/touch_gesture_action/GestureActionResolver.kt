package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action

import android.view.View
import com.zennetec.analytics.internal.configs.AnalyticsConfig
import com.zennetec.analytics.internal.layers.detection.base.TouchTracker
import com.zennetec.analytics.internal.utils.Logger
import com.zennetec.analytics.internal.utils.ViewHelper

/**
 * Resolves which [GestureAction] handles a given view, then returns
 * the [GestureDecision].
 *
 * Usage:
 * ```
 * val resolver = GestureActionResolver(defaultDecision)
 * val decision = resolver.getGestureDecision(view, gestureType)
 * ```
 */
class GestureActionResolver(private val defaultDecision: GestureDecision) {

    private val actions: List<GestureAction> = listOf(
        InteractiveViewAction,
        ClickableTargetAction,
        ScrollableTargetAction,
        SwipeRefreshAction,
        TextLinkAction,
        StaticContentAction
    )

    /**
     * Resolve the gesture decision for a view.
     *
     * Flow:
     * 1. Check global config override
     * 2. Validate view is shown and enabled
     * 3. Iterate actions until first non-NONE decision
     */
    fun getGestureDecision(view: View?, type: GestureType): GestureDecision {
        // Global override
        if (AnalyticsConfig.getInstance().isLocationTracking) {
            return GestureDecision.CAPTURE
        }

        if (view == null) return GestureDecision.NONE

        Logger.log(
            0,
            decode(""),
            ViewHelper.describe(view)
        )

        // Reject invisible or disabled views
        if (!view.isShown) {
            Logger.log(
                0,
                TouchTracker.decodeText(""),
                ViewHelper.describe(view)
            )
            return GestureDecision.SKIP
        }
        if (!view.isEnabled) {
            Logger.log(
                0,
                decode(""),
                ViewHelper.describe(view)
            )
            return GestureDecision.SKIP
        }

        // Find matching action (first to return non-NONE wins)
        return firstMatchingDecision(view, type)
    }

    /**
     * Iterates actions in list order and returns the first
     * non-NONE decision with debug logging. Falls back to [defaultDecision].
     */
    private fun firstMatchingDecision(view: View, type: GestureType): GestureDecision {
        for (action in actions) {
            val decision = action.decide(view, type)
            if (decision != GestureDecision.NONE) {
                Logger.log(
                    0,
                    TouchTracker.decodeText(""),
                    ViewHelper.describe(view),
                    decision.name,
                    action.toString()
                )
                return decision
            }
        }
        return defaultDecision
    }

    companion object {
        /** Decodes an encoded string by XOR-ing alternate characters with two keys. */
        @JvmStatic
        fun decode(o: Any): String {
            val s1 = o as String
            val length = s1.length
            val cs = CharArray(length)
            var i1 = length - 1
            while (i1 >= 0) {
                val charAt = s1[i1]
                val i2 = i1 - 1
                cs[i1] = (charAt.code xor 0x5a).toChar()
                if (i2 < 0) {
                    break
                }
                i1 -= 2
                cs[i2] = (s1[i2].code xor 0x66).toChar()
            }
            return String(cs)
        }
    }
}
