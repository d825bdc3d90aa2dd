package policy

/**
 * What the app does once an instance upgrade check has compared the versions it had with the
 * versions the instance now reports (RefreshController.handleDecision acts on it).
 */
object RefreshDecider {

    enum class RefreshDecision {
        /** Nothing changed: no refresh. */
        NONE,
        /** The change is shown to the user (an alert on the refresh events). */
        ALERT,
        /** The environment is loaded again. */
        DEEP_REFRESH,
    }
}
