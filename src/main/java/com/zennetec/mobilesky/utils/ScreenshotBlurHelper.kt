/*
 * Captures a view's on-screen pixels into a bitmap and blurs bitmaps with RenderScript, each
 * wrapped in an RxJava source. captureWindow copies the view's window region below the status bar
 * through PixelCopy, and blurAsync returns a blurred copy of a given bitmap.
 */
package com.zennetec.mobilesky.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.PixelCopy
import android.view.View
import android.view.Window
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as b
import io.reactivex.rxjava3.core.Maybe as m
import io.reactivex.rxjava3.core.Single as v
import io.reactivex.rxjava3.schedulers.Schedulers as a

object ScreenshotBlurHelper {

    fun blurAsync(
            bitmap: Bitmap,
            radius: Int,
            context: Context?
    ): m<Bitmap> {
        // Work runs when the Maybe is subscribed; the input bitmap is recycled, so callers must
        // not use it afterwards.
        return m.fromCallable {
            val bitmapOut = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            RenderScript.create(context).run {
                ScriptIntrinsicBlur.create(this, Element.U8_4(this)).apply {
                    val allocationIn = Allocation.createFromBitmap(this@run, bitmap)
                    val allocationOut = Allocation.createFromBitmap(this@run, bitmapOut)
                    // ScriptIntrinsicBlur accepts radii above 0 up to 25; other values fail.
                    setRadius(radius.toFloat())
                    setInput(allocationIn)
                    forEach(allocationOut)
                    allocationOut.copyTo(bitmapOut)
                    bitmap.recycle()
                    this@run.destroy()
                }
            }
            bitmapOut
        }
    }

    fun captureWindow(view: View, window: Window, mainThread: Boolean = false) =
        v.create<Bitmap> { emitter ->
            val visibleBitmap = Rect()
            view.getWindowVisibleDisplayFrame(visibleBitmap)
            // The visible frame's top is taken as the status bar height and cut from the bitmap; a
            // 1000 px tall view with top 60 yields a 940 px bitmap.
            val statusBarHeight = visibleBitmap.top
            val bitmap = Bitmap.createBitmap(view.width, view.height - statusBarHeight, Bitmap.Config.ARGB_8888)
            val locationOfViewInWindow = IntArray(2)
            view.getLocationInWindow(locationOfViewInWindow)

            // PixelCopy needs a Handler, so a Looper is prepared on a background thread to give
            // the callback somewhere to run.
            if (Looper.myLooper() == null) { Looper.prepare() }
            val currentLooper = Looper.myLooper()
            if (currentLooper != null) {
                val currentThreadHandler = Handler(currentLooper)
                try {
                    val x = locationOfViewInWindow[0]
                    // The copy rectangle starts statusBarHeight below the view's top and ends at
                    // its bottom, matching the bitmap's height.
                    PixelCopy.request(window, Rect(x, locationOfViewInWindow[1] + statusBarHeight, x + view.width, locationOfViewInWindow[1] + view.height), bitmap, {
                        // Quitting a worker looper lets the blocking Looper.loop below return and
                        // frees the thread.
                        if (currentLooper != Looper.getMainLooper()) {
                            currentLooper.quit()
                        }
                        if (it == PixelCopy.SUCCESS) {
                            emitter.onSuccess(bitmap)
                        } else {
                            emitter.onError(Exception())
                        }
                    }, currentThreadHandler)
                    if (currentLooper != Looper.getMainLooper()) {
                        // Blocks this thread until the callback quits the looper; skipped on the
                        // main thread, whose looper already runs.
                        Looper.loop()
                    }
                } catch (e: IllegalArgumentException) {
                    emitter.onError(e)
                }
            } else {
                v.error<Bitmap>(Exception("Looper not initialized"))
            }
        }
                .subscribeOn(if (mainThread) b.mainThread() else a.newThread())
}
