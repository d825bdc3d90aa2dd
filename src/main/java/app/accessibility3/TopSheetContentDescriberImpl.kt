/*
 * Builds the top sheet accessibility description from navigation visibility, returning a Result
 * rather than throwing.
 */
package app.accessibility3

import app.R
import app.navigation.NavigationVisibility

internal class TopSheetContentDescriberImpl : TopSheetContentDescriber {
    override fun describe(
        topSheetUiState: NavigationVisibility
    ): Result<TopSheetContentDescription> {
        return when (topSheetUiState) {
            is NavigationVisibility.Hidden -> Result.failure(
                IllegalStateException("Cannot create top sheet content description in hidden state")
            )
            is NavigationVisibility.Visible -> {
                // getOrNull avoids an exception on an empty directions list, and only the first
                // direction's short instruction is described.
                val shortInstruction = topSheetUiState.navigationDataUiModel.directions.getOrNull(0)
                // A visible sheet with no directions also fails, so callers must handle failure
                // even when the state is Visible.
                if (shortInstruction != null) {
                    // The template arguments are the remaining distance first, then the short
                    // instruction.
                    Result.success(
                        TopSheetContentDescription(
                            R.string.top_sheet_content_description_template,
                            topSheetUiState.navigationDataUiModel.remainingDistance,
                            shortInstruction.shortInstruction
                        )
                    )
                } else {
                    Result.failure(
                        IllegalStateException(
                            "Cannot create top sheet content description in hidden state"
                    )
                    )
                }
            }
        }
    }
}
