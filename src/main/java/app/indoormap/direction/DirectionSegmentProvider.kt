/*
 * Contract for producing the direction UI state, either from a single current floor or from a
 * route's segment list and the index currently shown, each wrapped in a Result.
 */
package app.indoormap.direction

import com.zennetec.mobilesky.indoorMap.domain.model.floor.Floor
import directions.DirectionSegment

interface DirectionSegmentProvider {

    fun provideFloorIndicator(currentFloor: Floor?): Result<DirectionState>

    fun provideDirectionSegment(
        observedSegmentIndex: Int,
        directionSegments: List<DirectionSegment>
    ): Result<DirectionState>
}
