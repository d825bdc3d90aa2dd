/*
 * Reads the primary color string from a ThemeColorSupplier receiver, for the solid footer button.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

import com.zennetec.nowchat.helpers.ThemeColorSupplier

public val DefaultCardSolidFooterButtonPrimary: ThemeColorSupplier.() -> String = {
    primary
}
