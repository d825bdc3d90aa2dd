package host

import popups.PopupManager

/** (s22) An activity that hands its theme provider to the debug settings screen. */
interface ThemeHost {
    val themeProvider: PopupManager
}
