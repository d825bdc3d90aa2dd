package com.zennetec.nowchat.ui

import com.zennetec.nowchat.network.ThemingManager

/**
 * A screen that themes its views with the chat's [ThemingManager].
 */
interface ThemeManagerProvider {
    val themeManager: ThemingManager
}
