package app.dialogs2

/**
 * One value of a state, wrapped so that a null value is still an item that distinct checks compare.
 */
data class StateValue<out A>(val value: A)
