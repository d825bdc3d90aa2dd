package app.injection.app

/**
 * What loading the parameter form reports to its screen.
 */
sealed class ParameterLoadEvent

/**
 * The form's template could not be loaded; error.message, when present, is shown to the user.
 */
class ParameterLoadError(val error: Throwable) : ParameterLoadEvent()
