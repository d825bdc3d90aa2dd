/*
 * Logs client refresh events by kind. Enable and disable events go to debug. A failed screen
 * registration becomes an error message naming whichever of the screen ID and the observer was
 * null. Generic errors go to the crash logger.
 */
package clientrefresh

import logging.CrashLogger
import logging.Logger
import navigation.ScreenChangeObserver

class ClientRefreshEventHandler : ClientRefreshListener {

    companion object {

        /**
         * This prefix is used only on the debug lines; the error and crash log messages do not
         * include it.
         */
        private const val TAG = "ClientRefresh:"
    }

    /**
     * Each null input adds its own text followed by a line separator. If both inputs are present,
     * the result is an empty string, and Logger.error still receives it.
     */
    private fun buildErrorMessage(
            screenId: String?,
            screenChangeObserver: ScreenChangeObserver?
    ): String {
        return with(StringBuilder()) {
            if (screenId == null) {
                append(
                        "Fragment Tag/Screen ID is Null.  Check how the Fragment is created. Was it created through the FragmentStackManager?"
                                + " If so it should have a Fragment Tag assigned if not, why was it created outside of FragmentStackManager?"
                )
                append(System.lineSeparator())
            }
            if (screenChangeObserver == null) {
                append(
                        "FragmentStackManager/ScreenChangeObserver is Null.  This should never be null, was it a race condition that caused it to be null?"
                )
                append(System.lineSeparator())
            }
            toString()
        }
    }

    private fun logFailedRegistration(event: ClientRefreshEvent.FailedToRegisterScreenRefresh) {
        val errorMessage = buildErrorMessage(event.screenId, event.screenChangeObserver)
        Logger.error(errorMessage)
    }

    private fun logGenericException(error: Throwable) {
        // A Throwable with a null message is logged by its class name instead.
        (error.message ?: error.toString()).let { errorMessage ->
            CrashLogger.log(errorMessage)
        }
    }

    override fun onEvent(event: ClientRefreshEvent) {
        // No else branch is needed because ClientRefreshEvent is sealed and each of its four
        // subtypes has a branch here, so adding a new subtype requires a new branch.
        when (event) {
            ClientRefreshEvent.FeatureEnabled -> Logger.debug("$TAG Feature Enabled")
            ClientRefreshEvent.FeatureDisabled -> Logger.debug("$TAG Feature Disabled")
            is ClientRefreshEvent.FailedToRegisterScreenRefresh -> logFailedRegistration(event)
            is ClientRefreshEvent.GenericException -> logGenericException(event.error)
        }
    }
}
