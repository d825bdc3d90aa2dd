package theme

import androidx.lifecycle.MutableLiveData

/**
 * Holds the active [ThemeColors]. It starts with the app's own palette, so observers always get
 * a value; a new theme is set or posted into it.
 */
open class ThemeColorsLiveData(initial: ThemeColors = ThemeColors()) : MutableLiveData<ThemeColors>(initial)
