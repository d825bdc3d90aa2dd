/*
 * Failure values that ThemeRepository wraps in Result when themes, a theme id or the service is
 * missing.
 */
package app.di.factories

sealed class ThemeError: Throwable() {
    object ServiceUnavailableError: ThemeError()
    object NoThemeIdError: ThemeError()

    object NoThemesError: ThemeError()

    object UnknownThemeError: ThemeError()
}
