/*
 * A Toolbar that, once attached to a window, observes a LiveData of ThemeColors and on every
 * emission sets ripple backgrounds on its menu item views and tints its navigation icon. The
 * LiveData comes from the application context, but only when that context is a
 * ToolbarThemeProvider and the view is not in edit mode. Observation waits for the next layout and
 * binds to the view tree lifecycle owner. Attaching also turns off touchscreen focus blocking.
 */
package com.zennetec.nowviews

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.resources2.DrawableIds
import app.ui.common.PopupThemeResources
import app.ui.runOnNextLayout
import com.google.android.material.appbar.AppBarLayout
import theme.ThemeColors

class ThemedToolbar : Toolbar {
    /**
     * Stays null when the application context is not a ToolbarThemeProvider; onAttachedToWindow
     * then observes nothing.
     */
    var themeColors: LiveData<ThemeColors>? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupThemeColors(context)
    }

    fun setupThemeColors(context: Context) {
        // Assigns at most once, because a non-null value is never replaced, and never in edit
        // mode.
        if (themeColors == null && !isInEditMode) {
            themeColors = (context.applicationContext as? ToolbarThemeProvider)?.state
        }
    }

    fun applyRippleToMenuItems(
        toolbar: Toolbar,
        color: Int
    ) {
        val menu = toolbar.menu
        for (i in 0 until menu.size()) {
            val menuItem = menu.getItem(i)
            // An item with no view of the same id gives null here, and setRippleColor skips it.
            val menuItemView = toolbar.findViewById<View>(menuItem.itemId)
            setRippleColor(menuItemView, color)
        }
    }

    private fun setRippleColor(
        button: View?,
        color: Int
    ) {
        if (button == null) return

        // A single-colour state list gives the same ripple colour in every state, and the new
        // RippleDrawable replaces the whole existing background.
        val colorStateList = ColorStateList.valueOf(color)
        button.apply {
            background = RippleDrawable(
                colorStateList,
                null,
                null
            )
        }
    }

    private fun tintNavigationIcon(colors: ThemeColors) {
        // A fresh lookup on each emission; if it returns null, the navigation icon is cleared.
        val navigationIcon = ContextCompat.getDrawable(context, DrawableIds.navigationIcon)
        navigationIcon?.setTint(colors.iconColor)
        setNavigationIcon(navigationIcon)
    }

    fun disableTouchscreenFocus() {
        touchscreenBlocksFocus = false
        // The parent's flag is cleared only when the direct parent is an AppBarLayout.
        parent?.let { parentView ->
            if (parentView is AppBarLayout) {
                parentView.touchscreenBlocksFocus = false
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        disableTouchscreenFocus()

        if (!isInEditMode) {
            val colors = themeColors
            if (colors != null) {
                // If no lifecycle owner is found after layout, nothing is observed, and each
                // attach registers one more observer.
                runOnNextLayout {
                    val lifecycleOwner = findViewTreeLifecycleOwner()
                    if (lifecycleOwner != null) {
                        colors.observe(lifecycleOwner) { themeColors ->
                            applyRippleToMenuItems(this, themeColors.rippleColor)
                            tintNavigationIcon(themeColors)
                        }
                    }
                }
            }
        }
    }

    // The requested theme is ignored; the toolbar always uses its own popup theme.
    override fun setPopupTheme(popupTheme: Int) {
        val context = context
        // Gives themeColors another chance to be set if it is still null.
        setupThemeColors(context)
        super.setPopupTheme(PopupThemeResources.popupTheme)
    }
}
