/*
 * Actions flow in: Init carries the variant list and VariantSelected is the one user action.
 * NoEffect is the only effect. State2 is Loading, Idle or Ready with the variants to show.
 */
package app.inject

import com.zennetec.sdk.rest.models.theme.Variant

sealed class ThemeUiModel {

    sealed class Action: ThemeUiModel() {
        data class Init(val variants: List<Variant>): Action()
        sealed class UserAction: Action() {
            data class VariantSelected(val variant: Variant): UserAction()
        }
    }

    sealed class Effect: ThemeUiModel() {
        object NoEffect: Effect()
    }

    sealed class State2: ThemeUiModel() {
        object Loading: State2()
        object Idle: State2()
        data class Ready(val variants: List<Variant>): State2()
    }
}
