/*
 * Implementations report their size through one method that returns an Int.
 */
package app.ui.common

interface Countable {
    fun count(): Int
}
