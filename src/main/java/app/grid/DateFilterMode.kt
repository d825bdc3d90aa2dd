/*
 * Declares three date filter modes as enum constants: InDate, RangeDate and OutDate.
 */
package app.grid

enum class DateFilterMode {
    InDate,
    RangeDate,
    OutDate
}
