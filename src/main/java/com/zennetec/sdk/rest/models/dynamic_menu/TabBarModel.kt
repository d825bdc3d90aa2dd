package com.zennetec.sdk.rest.models.dynamic_menu

import com.google.gson.annotations.SerializedName as c_2

/** The tab bar of the user client: its tabs in order and the bar colour ("#RRGGBB"). */
class TabBarModel(
    @c_2("Tabs")
    val tabs: List<TabModel> = emptyList(),
    @c_2("Color")
    val color: String? = null,
)
