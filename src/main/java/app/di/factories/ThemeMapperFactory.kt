/*
 * Passes along the repository's dark-mode LiveData unchanged and builds a DefaultThemeColorMapper
 * on the given fallback colors.
 */
package app.di.factories

import androidx.lifecycle.LiveData
import theme.ThemeColors

class ThemeMapperFactory {
    // Observe LiveData
    fun observeThemeEnabled(themeRepository: ThemeRepository): LiveData<Boolean> {
        return themeRepository.darkModeLiveData
    }

    fun createMapper(defaultThemeColors: ThemeColors): ThemeColorMapper {
        val defaultMapper = DefaultThemeColorMapper(defaultThemeColors)
        return defaultMapper
    }

}
