/*
 * Contract for building a top sheet description from navigation visibility.
 */
package app.accessibility3

import app.navigation.NavigationVisibility

interface TopSheetContentDescriber {
    fun describe(topSheetUiState: NavigationVisibility): Result<TopSheetContentDescription>
}
