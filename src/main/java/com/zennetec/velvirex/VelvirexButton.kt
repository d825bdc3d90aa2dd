package com.zennetec.velvirex

import android.view.View

/**
 * A button the portal page asks the native screen to show (in the toolbar, the overflow menu, in
 * place of the back button or at the bottom), with the menu id the screen gives its item.
 */
class VelvirexButton(
    val title: String? = null,
    val imageName: String? = null,
    val textColor: String? = null,
    val badgeCount: Int? = null,
    val accessibilityLabel: String? = null,
    val accessibilityValue: String? = null,
    val isEnabled: Boolean = true,
    val buttonStyle: Style = Style.DEFAULT,
) {
    /** Unique per button, so the toolbar can find the item (and its view) again; the portal screen renumbers its toolbar buttons. */
    @Transient
    var menuId: Int = View.generateViewId()

    enum class Style {
        DEFAULT,
        OVERFLOW,
        REPLACE_BACK_BUTTON,
    }
}
