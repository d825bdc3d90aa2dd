package app.ui.common

import androidx.lifecycle.LiveData
import theme.ThemeColors

/**
 * Stateful UI's will provide a [ThemeColors] via the [getState].
 */
interface StateProvider {
    /**
     * Observers of the LiveData receive each ThemeColors value the provider posts.
     */
    fun getState(): LiveData<ThemeColors>
}
