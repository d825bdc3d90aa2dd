/*
 * Picks the home indicator for a button. With no button, or a title or image name equal to "back"
 * in any case, it keeps the default back icon. Otherwise it uses the named icon, or failing that
 * the title uppercased and drawn as text. The chosen drawable is tinted with color before it is
 * returned.
 */
package com.zennetec.velvirex

import android.graphics.drawable.Drawable
import androidx.core.util.Pair
import java.util.Locale

class VelvirexHomeButtonGenerator(private val velvirexButtonIcons: VelvirexButtonIcons,
                                  private val velvirexHomeButtonGeneratorHelper: VelvirexHomeButtonGeneratorHelper) {

    fun generateHomeOverrideDrawable(velvirexButton: VelvirexButton?, color: Int): Pair<out Drawable?, String?> {
        // A null button makes all four flags false, so the default icon stays.
        val hasImageName = velvirexButton?.imageName?.isNotEmpty() ?: false
        val hasTitle = velvirexButton?.title?.isNotEmpty() ?: false
        val isBackFromTitle = velvirexButton?.title?.equals("back", ignoreCase = true) ?: false
        val isBackFromImageName = velvirexButton?.imageName?.equals("back", ignoreCase = true) ?: false

        var icon = velvirexHomeButtonGeneratorHelper.generateDefaultDrawable()

        if (!isBackFromTitle && !isBackFromImageName) {
            when {
                hasImageName -> {
                    // If the lookup returns null, the default icon is kept.
                    icon = velvirexButtonIcons[velvirexButton?.imageName, velvirexButton?.textColor] ?: icon
                }

                hasTitle -> {
                    val name = velvirexButton?.title ?: ""
                    val title = velvirexButton?.title?.uppercase(Locale.getDefault())
                    val drawable = velvirexHomeButtonGeneratorHelper.generateTextDrawable(title, color)
                    // The description keeps the title's case while the drawn text is uppercase, so
                    // "Done" is read as "Done" and drawn as "DONE".
                    icon = Pair(drawable, name)
                }
            }
        }

        // This tint also overrides the textColor color applied during the icon lookup.
        icon?.first?.setTint(color)
        return icon
    }

}
