/*
 * Wraps a failure from building UI models so it can be thrown.
 */
package indoormap.attribution

sealed class UiModelCreationFailure : Throwable() {
    data class FailedToCreateUiModels(val throwable: Throwable) :
        UiModelCreationFailure()
}
