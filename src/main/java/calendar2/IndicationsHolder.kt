/*
 * Holds a map of per-date integer indications and returns it unchanged; it defaults to empty.
 */
package calendar2

import java.time.LocalDate

class IndicationsHolder(
    private val indicationsMap: Map<LocalDate, Int> = emptyMap(),
) {
    fun getIndications(): Map<LocalDate, Int> = indicationsMap
}
