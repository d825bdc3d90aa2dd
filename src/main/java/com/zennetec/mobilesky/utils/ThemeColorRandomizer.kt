package com.zennetec.mobilesky.utils

import javax.inject.Inject

/**
 * An input of AppDelegate (the app's startup wiring), which holds it without calling it.
 */
class ThemeColorRandomizer @Inject constructor()
