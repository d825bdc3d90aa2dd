/*
 * Sealed set of screen states made of singleton objects, grouped under Progress and Outcome. A
 * when over ScreenState follows each object's superclass, not the class it is nested in.
 */
package favorites

sealed class ScreenState{
    object Idle  : ScreenState()

    sealed class Progress : ScreenState() {
        object Started : Progress()
        object Running : Progress()
        object Paused : Progress()
        object Resumed : Progress()
        object Stopped : Progress()
        object Finished : Progress()
        /**
         * Declared inside Progress but extends Outcome.
         */
        object Unauthorized : Outcome()
        object Skipped : Progress()
    }

    sealed class Outcome : ScreenState() {
        /**
         * Declared inside Outcome but extends Progress.
         */
        object Pending : Progress()
        object Success : Outcome()
        object Failure : Outcome()
        object Cancelled : Outcome()
        object Timeout : Outcome()
        object Offline : Outcome()
    }
}
