package app.dialogs2

/**
 * A pair of two values.
 */
data class StateTuple2<out A, out B>(val a: A, val b: B)
