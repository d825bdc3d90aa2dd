package com.zennetec.sdk.rest.models.sgv.views

import com.google.gson.annotations.SerializedName as c_2

/**
 * A button: its corner radius in dp, whether it is disabled, and the menu whose items name the
 * cells (and through them the action buttons) it runs.
 */
open class ButtonSGVModel : TextSGVModel() {

    @c_2("IsDisabled")
    var isDisabled: Boolean = false

    @c_2("CornerRadius")
    var cornerRadius: Int = 0

    @c_2("ContextMenu")
    var contextMenu: ContextMenu? = null

    class ContextMenu {
        @c_2("MenuItems")
        var menuItems: List<MenuItem> = emptyList()
    }

    class MenuItem {
        @c_2("Id")
        var id: String? = null
    }
}
