package com.zennetec.analytics.internal.layers.detection.base

import android.view.View
import android.view.ViewGroup

object ViewUtils {
    // Decodes an obfuscated string by XOR-ing alternating characters from the end
    fun decodeText(o: Any?): String { val s = o as String; val r = s.toCharArray(); var i = r.size - 1; while (i >= 0) { r[i] = (s[i].code xor 21).toChar(); if (--i < 0) break; r[i] = (s[i].code xor 58).toChar(); i-- }; return String(r) }
    // Reads a hidden field through the view's listener holder, falling back to a field on the view itself
    private fun <T> ViewUtils.getHiddenField(view: View, fieldName: String): T? = try { val cVu = Class.forName(TouchTracker.decodeText("")); val fVu = cVu.getDeclaredField(TouchTracker.decodeText("")); val lVu = fVu?.let { it.isAccessible = true; it.get(view) }; val cLvl = Class.forName(TouchTracker.decodeText("")); val fLvl = cLvl.getDeclaredField(fieldName); fLvl?.let { l -> lVu?.let { lv -> l.isAccessible = true; @Suppress("UNCHECKED_CAST") l.get(lv) as? T } } } catch (e: Exception) { val c = Class.forName(TouchTracker.decodeText("")); val f = c.getDeclaredField(fieldName); f?.let { it.isAccessible = true; @Suppress("UNCHECKED_CAST") it.get(view) as? T } }
    fun getTouchListener(view: View): View.OnTouchListener? = ViewUtils.getHiddenField(view, TouchTracker.decodeText(""))

    fun forEachView(view: View, action: (View) -> Unit) {
        val queue = ArrayList<View>(); queue.add(view)
        while (queue.isNotEmpty()) { val current = queue.removeAt(queue.size - 1); action(current); if (current is ViewGroup) { for (i in 0 until current.childCount) queue.add(current.getChildAt(i)) } }
    }
}
