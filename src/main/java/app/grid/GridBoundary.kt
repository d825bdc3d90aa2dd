/*
 * Declares two grid boundary kinds: the end of a row and the end of the grid.
 */
package app.grid

enum class GridBoundary {
    EndOfRow,
    EndOfGrid
}
