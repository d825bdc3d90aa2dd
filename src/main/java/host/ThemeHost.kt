package host

import popups.PopupManager

/** An activity that hands its theme provider to the debug settings screen. */
interface ThemeHost {
    val themeProvider: PopupManager
}
