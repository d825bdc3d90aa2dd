package app.document

/**
 * The error a UI rule script reports: a name, the message shown, its kind and where in the
 * script it happened.
 */
class ScriptResultError(
    val name: String?,
    val message: String?,
    val errorCode: UIRuleErrorType?,
    val stack: String?
)
