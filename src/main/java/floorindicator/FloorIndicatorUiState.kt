package floorindicator

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * The wayfinding screen's floor selector: hidden, one floor's name, or the current floor between
 * previous/next buttons (each with its icon and tint, enabled when there is a floor that way).
 */
sealed class FloorIndicatorUiState {
    object Hidden : FloorIndicatorUiState()

    data class SingleFloor(val floorName: String) : FloorIndicatorUiState()

    data class MultipleFloors(
        val currentFloorName: String,
        val isPreviousEnabled: Boolean,
        @DrawableRes val previousIcon: Int,
        @ColorInt val previousTint: Int,
        val isNextEnabled: Boolean,
        @DrawableRes val nextIcon: Int,
        @ColorInt val nextTint: Int
    ) : FloorIndicatorUiState()
}
