/*
 * Independent top-level extension helpers for views and contexts, compiled into the Java class
 * ViewUtilsKt. The pixel conversions use the system display density, not the density of a
 * particular context. The rounded-corner outline hides the corners on one side by pushing them
 * past the view bounds, where clipping removes them.
 */
@file:JvmName("ViewUtilsKt")

package app.accessibility4

import android.app.NotificationManager
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Outline
import android.os.Build
import android.os.UserManager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import logging.CrashLogger

inline fun View.runOnGlobalLayout(crossinline function: () -> Unit) {

    this.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener removes itself on its first call, so function runs only once, after the
            // next global layout pass.
            this@runOnGlobalLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            function()
        }

    })
}

/**
 * Returns a pair only when both values are non-null; for example, (1, null) gives null.
 */
inline fun <T: Any> pairIfNonNull(first: T?, second: T?): Pair<T,T>? {
    return when {
        first != null && second != null -> Pair(first,second)
        else -> null
    }
}

/**
 * Multiplies by density; for example, 10 at density 2.75 gives 27.5 pixels.
 */
fun Int.dpToPixels(): Float {
    return this * Resources.getSystem().displayMetrics.density
}

/**
 * Divides by density and truncates toward zero; for example, 100 px at density 2.75 gives 36.
 */
fun Int.pxToDp(): Int {
    return (this / Resources.getSystem().displayMetrics.density).toInt()
}

/**
 * Depth-first search. This group's own tag is checked first, then the children in index order, and
 * each nested group is searched fully before the next child. A null tag never matches.
 */
fun ViewGroup.findViewByTag(tag: String?) : View? {

    if(tag == null) return null

    if( tag == this.tag) return this

    for(childIndex in 0 until childCount) {
        val child: View = getChildAt(childIndex)

        if (child is ViewGroup) {
            val view = child.findViewByTag(tag)
            if (view != null) return view
        }

        if (tag == child.tag) return child
    }

    return null
}

@ColorInt
fun Context.getColorCompat(colorRes: Int): Int {
    return ContextCompat.getColor(this, colorRes)
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

/**
 * True for every filter other than INTERRUPTION_FILTER_ALL, including the unknown filter value.
 */
fun NotificationManager.isDoNotDisturbActive() = currentInterruptionFilter != NotificationManager.INTERRUPTION_FILTER_ALL

fun View.isGone() = visibility == View.GONE

fun Context.isManagedProfile(): Boolean{
    var isWork = false

    try {
        // From API level R, UserManager answers directly. Before that, the profile counts as
        // managed if any active device admin package is the profile owner.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val userManager = getSystemService(Context.USER_SERVICE) as UserManager
            isWork = userManager.isManagedProfile
        } else {
            val devicePolicyManager =
                getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager

            val activeAdmins = devicePolicyManager.activeAdmins
            if(activeAdmins != null){
                for(admin in activeAdmins) {
                    if(devicePolicyManager.isProfileOwnerApp(admin.packageName)) {
                        isWork = true

                        break
                    }
                }
            }
        }
    } catch (e: Exception){
        // Any exception is reported and the result stays false.
        CrashLogger.logException(e, "Exception in IsManagedProfile()")
    }

    return isWork
}

fun View.isVisible() = visibility == View.VISIBLE

fun View.makeGone() {
    visibility = View.GONE
}

fun View.makeVisible() {
    visibility = View.VISIBLE
}

/**
 * Installs an outline provider that clips the view. pRadius is the corner radius in pixels, and
 * pGravity chooses which side loses its rounding.
 */
fun View.setRoundedCorners(pRadius:Float, pGravity:Int) {

    outlineProvider = object : ViewOutlineProvider() {

        fun outlineCentered(poOutline: Outline, piLeft: Int, piTop: Int, piRight: Int, poView: View, pRadius: Float) {
            poOutline.setRoundRect(piLeft, piTop,piRight,poView.height, pRadius)

        }
        fun outlineShiftedUp(poOutline: Outline, piLeft: Int, piTop: Int, piRight: Int, pRadius: Float, poView: View) {
            poOutline.setRoundRect(piLeft, piTop - pRadius.toInt(), piRight, poView.height, pRadius )
        }

        fun outlineShiftedLeft(poOutline: Outline, piLeft: Int, pRadius: Float, piTop: Int, piRight: Int, poView: View) {
            poOutline.setRoundRect(piLeft - pRadius.toInt(), piTop, piRight, poView.height, pRadius)
        }

        fun outlineShiftedRight(poOutline: Outline, piLeft: Int, piTop: Int, piRight: Int, pRadius: Float, poView: View) {
            poOutline.setRoundRect(piLeft, piTop, piRight + pRadius.toInt(), poView.height, pRadius)
        }

        fun outlineStretchedDown(poOutline: Outline, piLeft: Int, piTop: Int, piRight: Int, poView: View, pRadius: Float) {
            poOutline.setRoundRect(piLeft, piTop, piRight, poView.height + pRadius.toInt(), pRadius)
        }

        override fun getOutline(poView: View, poOutline: Outline) {
            // Clipping is switched on at every outline query so the view's content follows the
            // rounded shape.
            poView.clipToOutline = true

            var liLeft = 0
            var liTop = 0
            var liRiht = poView.width

            // Any direction other than LTR counts as right-to-left, which swaps the side shifted
            // for START and END.
            val isRTL : Boolean = this@setRoundedCorners.context.resources.configuration.layoutDirection != View.LAYOUT_DIRECTION_LTR

            // The rounded corners on the given side are pushed outside the view bounds so they are clipped away
            when (pGravity) {
                // For START in LTR, the right edge is extended by the radius. Width 200 with
                // radius 16 gives a rect from 0 to 216, so the right corners fall outside the view
                // and only the left corners show.
                Gravity.START -> if (isRTL) outlineShiftedLeft(
                    poOutline,
                    liLeft,
                    pRadius,
                    liTop,
                    liRiht,
                    poView
                ) else outlineShiftedRight(poOutline, liLeft, liTop, liRiht, pRadius, poView)

                Gravity.END -> if (isRTL) outlineShiftedRight(
                    poOutline,
                    liLeft,
                    liTop,
                    liRiht,
                    pRadius,
                    poView
                ) else outlineShiftedLeft(poOutline, liLeft, pRadius, liTop, liRiht, poView)

                // NO_GRAVITY rounds all four corners within the bounds. Any gravity not listed
                // sets no shape on the outline.
                Gravity.NO_GRAVITY -> outlineCentered(poOutline, liLeft, liTop, liRiht, poView, pRadius)

                // TOP extends the bottom edge by the radius so only the top corners stay rounded.
                // BOTTOM instead moves the top edge up by the radius.
                Gravity.TOP -> outlineStretchedDown(
                    poOutline,
                    liLeft,
                    liTop,
                    liRiht,
                    poView,
                    pRadius
                )

                Gravity.BOTTOM -> outlineShiftedUp(
                    poOutline,
                    liLeft,
                    liTop,
                    liRiht,
                    pRadius,
                    poView
                )

            }
        }
    }
}
