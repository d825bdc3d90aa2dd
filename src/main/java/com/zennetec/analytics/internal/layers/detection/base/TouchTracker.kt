package com.zennetec.analytics.internal.layers.detection.base

import android.view.MotionEvent
import android.view.View
import com.zennetec.analytics.internal.utils.ErrorLogger
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList

class TouchTracker(private val host: WindowHook) {
    protected var listeners: CopyOnWriteArrayList<TouchGestureListener> = CopyOnWriteArrayList()
    internal val attachedViews: MutableSet<View> = Collections.newSetFromMap(WeakHashMap<View, Boolean>())
    private var layoutWatcher: DefaultWindowCallback = LayoutAttachListener(this, host)

    init { layoutWatcher.register() }

    fun addListener(listener: TouchGestureListener) { listeners.add(listener) }
    fun removeListener(listener: TouchGestureListener) { listeners.remove(listener) }

    fun dispatchTouch(view: View, event: MotionEvent) {
        try {
            listeners.forEach { it.onTouch(view, event) }
        } catch (e: Exception) {
            ErrorLogger.logError(e, decodeText(""))
        }
    }

    companion object {
        // Decodes an obfuscated string by XOR-ing alternating characters from the end
        fun decodeText(o: Any?): String { val s = o as String; val r = s.toCharArray(); var i = r.size - 1; while (i >= 0) { r[i] = (s[i].code xor 8).toChar(); if (--i < 0) break; r[i] = (s[i].code xor 48).toChar(); i-- }; return String(r) }
    }
}
