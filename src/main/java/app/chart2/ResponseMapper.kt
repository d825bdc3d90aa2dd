/*
 * Converts one response of type T into a list of E values.
 */
package app.chart2

fun interface ResponseMapper<out E, T> {
    fun map(response: T): List<E>
}
