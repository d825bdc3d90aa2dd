/*
 * Checks what DefaultDirectionSegmentProvider returns for an index within a route's segments. When
 * there are several segments it returns a DirectionSegmentSelector with the current segment's
 * name, button states, icons and colours. A single segment gives a FloorIndicator with its floor,
 * or NoDirectionSegment when that segment has no floor. The provider is built over the Robolectric
 * application, the default positioner and spacing, and the same ThemeColors the expected values
 * use.
 */
package app.indoormap.direction

import app.resources2.DrawableIds
import com.zennetec.mobilesky.indoorMap.domain.model.floor.Floor
import color.withAlphaPercent
import directions.DirectionSegment
import directions2.DefaultSegmentPositioner
import directions2.DefaultSegmentSpacing
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import theme.ThemeColors

/** Stepping through a route's floors with the segment selector. */
@RunWith(RobolectricTestRunner::class)
class DefaultDirectionSegmentProviderTest {
    private val colors = ThemeColors()
    private val provider = DefaultDirectionSegmentProvider(
        RuntimeEnvironment.getApplication(), DefaultSegmentPositioner(), DefaultSegmentSpacing(), colors
    )
    /**
     * Three segments, the middle one without a floor, so every case can be covered: first, last
     * and floorless.
     */
    private val segments = listOf(DirectionSegment(Floor("Level 1")), DirectionSegment(null), DirectionSegment(Floor("Level 3")))

    @Test
    fun theFirstSegmentCannotGoBack() {
        // Index 0 expects the Level 1 name, a false then a true flag, the edge and inner segment
        // icons, and the icon colour at 25% alpha next to the full icon colour.
        assertEquals(
            DirectionState.DirectionSegmentSelector(
                "Level 1", false, true, DrawableIds.edgeSegment, DrawableIds.innerSegment,
                colors.iconColor.withAlphaPercent(25), colors.iconColor
            ),
            provider.provideDirectionSegment(0, segments).getOrThrow()
        )
    }

    @Test
    fun aSegmentOutsideIsNamedOutsideAndTheLastCannotGoOn() {
        // The provider returns a Result, and getOrThrow fails the test if it holds a failure.
        val middle = provider.provideDirectionSegment(1, segments).getOrThrow() as DirectionState.DirectionSegmentSelector
        assertEquals("Outside", middle.currentSegmentName)
        val last = provider.provideDirectionSegment(2, segments).getOrThrow() as DirectionState.DirectionSegmentSelector
        // At the last index only going back is enabled, and the right arrow uses the edge icon
        // where index 0 had the inner one.
        assertEquals(listOf(true, false, DrawableIds.edgeSegment), listOf(last.backwardButtonEnabled, last.forwardButtonEnabled, last.rightArrowIcon))
    }

    @Test
    fun aSingleSegmentShowsItsFloorOrNothing() {
        // take(1) leaves a one-segment route, which gives the indicator instead of a selector.
        assertEquals(DirectionState.FloorIndicator("Level 1"), provider.provideDirectionSegment(0, segments.take(1)).getOrThrow())
        assertEquals(DirectionState.NoDirectionSegment, provider.provideDirectionSegment(0, listOf(DirectionSegment(null))).getOrThrow())
    }
}
