/*
 * Reads the textActionable color string from a ThemeColorSupplier receiver, for solid footer
 * button text.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

import com.zennetec.nowchat.helpers.ThemeColorSupplier

public val DefaultCardSolidFooterButtonTextActionable: ThemeColorSupplier.() -> String = {
    textActionable
}
