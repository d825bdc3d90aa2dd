package app.document

/**
 * The kinds of UI rule failure, each shown under its own title.
 */
enum class UIRuleErrorType {
    General,
    InvalidCalculation,
    UnsupportedCalculation,
    InvalidCondition
}
