package app.misalio

/**
 * The screen whose UI rule failed.
 */
enum class TargetType {
    ParameterScreen,
}
