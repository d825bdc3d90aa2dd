package settings

/** The office map settings screen's (MapsSettingsFragment) state, one-off events and user actions. */
object CustomMapItemWrapper {

    sealed class State {
        object Idle : State()

        /** The cached map data's size text, whether there is any to clear, and the two map switches. */
        class Loaded(
            private val helper: String,
            private val hasCache: Boolean,
            private val patterns: Boolean,
            private val zoom: Boolean,
        ) : State() {
            fun helperText() = helper
            fun helperVisible() = hasCache
            fun notifyEnabled() = patterns
            fun enabled() = zoom
        }
    }

    sealed class Event {
        object ShowAlertDialog : Event()
    }

    sealed class Action {
        object Load : Action()
        object ClearCacheClicked : Action()
        object ClearCacheConfirmed : Action()
        class SetNotifyEnabled(val enabled: Boolean) : Action()
        class SetEnabled(val enabled: Boolean) : Action()
    }
}
