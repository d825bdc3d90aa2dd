/*
 * Turns the user's current floor, or a route's segment list plus the index being viewed, into a
 * DirectionState for the indoor map's direction UI. A null floor yields NoDirectionSegment, and a
 * single-segment route falls back to the plain floor indicator. Longer routes get a segment
 * selector. Its back and forward buttons are enabled from the index, its arrow values come from
 * the position the injected positioner resolves, and the arrow color of a disabled side is faded.
 */
package app.indoormap.direction

import android.content.Context
import color.withAlphaPercent
import com.zennetec.mobilesky.indoorMap.domain.model.floor.Floor
import directions2.DirectionSegmentPositioner
import directions2.SegmentSpacing
import directions.DirectionSegment
import resources.R
import results.successResult
import theme.ThemeColors

class DefaultDirectionSegmentProvider(
    private val context: Context,
    private val directionSegmentLogic: DirectionSegmentPositioner,
    private val floorSelectorArrowIconProvider: SegmentSpacing,
    private val themeColors: ThemeColors,
) : DirectionSegmentProvider {

    override fun provideFloorIndicator(currentFloor: Floor?): Result<DirectionState> =
        if (currentFloor == null) {
            buildOutsideState()
        } else {
            Result.success(DirectionState.FloorIndicator(
                currentFloor.name
            ))
        }

    override fun provideDirectionSegment(
        observedSegmentIndex: Int,
        directionSegments: List<DirectionSegment>
    ): Result<DirectionState> {
        // The index must lie within the list; an empty list or an out-of-range index makes this
        // access throw before any state is built.
        val currentSegment = directionSegments[observedSegmentIndex]
        // A one-segment route has nothing to step through, so it shows only that segment's floor,
        // or the outside state when the floor is null.
        if (directionSegments.size == 1) {
            return provideFloorIndicator(
                currentSegment.floor
            )
        }

        // The resolved position is what the two arrow values below are derived from.
        val segmentPosition = directionSegmentLogic.resolvePosition(
            observedSegmentIndex,
            directionSegments
        )

        val leftArrowIcon = floorSelectorArrowIconProvider.leadingSpacing(segmentPosition)
        val rightArrowIcon = floorSelectorArrowIconProvider.trailingSpacing(segmentPosition)

        // For 3 segments, index 0 disables back, index 2 disables forward and index 1 enables
        // both.
        val backwardButtonEnabled = observedSegmentIndex != 0
        val forwardButtonEnabled = (observedSegmentIndex) < directionSegments.size - 1

        // Arrows for disabled directions are drawn faded.
        val baseArrowColor = themeColors.iconColor
        var leftArrowColor = baseArrowColor
        if (!backwardButtonEnabled) {
            leftArrowColor = baseArrowColor.withAlphaPercent(25)
        }
        val rightArrowColor = if (forwardButtonEnabled) {
            themeColors.iconColor
        } else {
            themeColors.iconColor.withAlphaPercent(25)
        }

        // A segment without a floor is labelled with the outside string rather than a floor name.
        val currentSegmentName = currentSegment.floor?.name ?: context.getString(
            R.string.indoor_map_outside)

        return successResult(DirectionState.DirectionSegmentSelector(
            currentSegmentName,
            backwardButtonEnabled,
            forwardButtonEnabled,
            leftArrowIcon,
            rightArrowIcon,
            leftArrowColor,
            rightArrowColor
        ))
    }

    fun buildOutsideState(): Result<DirectionState> =
        Result.success(DirectionState.NoDirectionSegment)
}
