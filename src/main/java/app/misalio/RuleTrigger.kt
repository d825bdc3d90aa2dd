package app.misalio

/**
 * What ran the UI rule that failed: the screen loading, a value changing, an asynchronous result,
 * a user action or the submit.
 */
enum class RuleTrigger {
    OnLoad,
    OnChange,
    OnAsyncResult,
    OnUserAction,
    OnSubmit,
}
