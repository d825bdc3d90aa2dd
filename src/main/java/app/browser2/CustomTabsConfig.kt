/*
 * Collects optional Custom Tabs settings through chained setters and turns them into a
 * CustomTabsIntent. Each setting stays null until set, and only set values reach the builder, so
 * unset ones keep the library defaults. The color scheme is always attached, even when empty. The
 * close icon is drawn from a resource into a bitmap only when a resource id was given.
 */
package app.browser2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

class CustomTabsConfig(context: Context) {

    /**
     * Holding the application context means the config never keeps a passed Activity alive.
     */
    private val context: Context = context.applicationContext

    private var showTitle: Boolean? = null
    private var toolbarColor: Int? = null
    private var secondaryToolbarColor: Int? = null
    private var closeIconResId: Int? = null
    private var closeIconColor: Int? = null

    private fun buildColorScheme(): CustomTabColorSchemeParams {
        val builder = CustomTabColorSchemeParams.Builder()

        toolbarColor?.let { builder.setToolbarColor(it) }
        secondaryToolbarColor?.let { builder.setSecondaryToolbarColor(it) }

        return builder.build()
    }

    private fun buildCloseIcon(): Bitmap? {
        val resId = closeIconResId ?: return null
        // mutate() gives this drawable its own state, so the tint below does not change other
        // drawables loaded from the same resource; a missing resource yields no icon.
        val drawable = ContextCompat.getDrawable(context, resId)?.mutate() ?: return null

        closeIconColor?.let { drawable.setTint(it) }

        // The drawable needs a positive intrinsic size: ones that report -1, such as color
        // drawables, make createBitmap throw.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)

        drawable.setBounds(0, 0, canvas.width, canvas.height)

        drawable.draw(canvas)

        return bitmap
    }

    fun applyTo(builder: CustomTabsIntent.Builder) {
        showTitle?.let { builder.setShowTitle(it)  }

        builder.setDefaultColorSchemeParams(buildColorScheme())

        buildCloseIcon()?.let { builder.setCloseButtonIcon(it) }
    }

    fun build(): CustomTabsIntent {
        return CustomTabsIntent.Builder().apply { applyTo(this) } .build()
    }

    fun setCloseIconColor(closeIconColor: Int): CustomTabsConfig {
        this.closeIconColor = closeIconColor
        return this
    }

    fun setCloseIcon(drawableResource: Int): CustomTabsConfig {
        this.closeIconResId = drawableResource
        return this
    }

    fun setSecondaryToolbarColor(secondaryToolbarColor: Int): CustomTabsConfig {
        this.secondaryToolbarColor = secondaryToolbarColor
        return this
    }

    fun setShowTitle(showTitle: Boolean): CustomTabsConfig {
        this.showTitle = showTitle
        return this
    }

    fun setToolbarColor(toolbarColor: Int): CustomTabsConfig {
        this.toolbarColor = toolbarColor
        return this
    }
}
