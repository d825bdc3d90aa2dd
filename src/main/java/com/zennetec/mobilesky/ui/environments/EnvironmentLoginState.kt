/*
 * Models the outcome of an environment login as one of three states: a success carrying the
 * pre-auth response and its environment, a shared error object, or the initial state.
 */
package com.zennetec.mobilesky.ui.environments

import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.rest.responces.PreAuthResponse

sealed class EnvironmentLoginState {
    data class SuccessState(val preAuthResponse: PreAuthResponse, val environmentModel: EnvironmentModel) :
        EnvironmentLoginState() {
        /**
         * The string begins with "Success" rather than the class name.
         */
        override fun toString(): String =
            "Success(preAuthResponse=$preAuthResponse, environmentModel=$environmentModel)"
    }

    object ErrorState : EnvironmentLoginState()

    object InitialState : EnvironmentLoginState()
}
