/*
 * Lists the client refresh events a listener receives: the feature being enabled or disabled, a
 * failed screen registration with inputs that may be null, and any other error.
 */
package clientrefresh

import navigation.ScreenChangeObserver

sealed class ClientRefreshEvent {

    object FeatureEnabled : ClientRefreshEvent()

    object FeatureDisabled : ClientRefreshEvent()

    data class FailedToRegisterScreenRefresh(
            val screenId: String?,
            val screenChangeObserver: ScreenChangeObserver?
    ) : ClientRefreshEvent()

    data class GenericException(val error: Throwable) : ClientRefreshEvent()
}
