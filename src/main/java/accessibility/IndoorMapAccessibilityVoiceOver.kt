package accessibility

import app.accessibility3.ContentDescriptionTemplate
import app.databinding.IndoorMapFentelinBinding
import indoormap.fentelin.FentelinContract.State

/**
 * Reads the wayfinding screen's state out to a screen reader: the route's travel time, distance and
 * arrival, and during navigation the next step.
 */
class IndoorMapAccessibilityVoiceOver {
    fun announceState(binding: IndoorMapFentelinBinding, state: State.Ready): Result<Unit> = Result.success(Unit)

    fun announceBottomSheet(
        binding: IndoorMapFentelinBinding,
        content: ContentDescriptionTemplate.RouteOverviewContentDescriptionTemplate,
        state: State.Ready.BottomSheetOnly
    ): Result<Unit> = runCatching {
        val route = content.routePreferenceContentDescription
        binding.root.announceForAccessibility(
            binding.root.context.getString(
                route.routePreferenceContentDescriptionTemplate,
                route.estimatedTravelTime,
                route.remainingTravelDistance,
                route.estimatedTimeOfArrival
            )
        )
    }

    fun announceBottomAndTopSheet(
        binding: IndoorMapFentelinBinding,
        content: ContentDescriptionTemplate.NavigationContentDescriptionTemplate,
        state: State.Ready.WithTopSheet
    ): Result<Unit> = runCatching {
        val route = content.routePreferenceContentDescription
        val step = content.topSheetContentDescriptionTemplate
        val context = binding.root.context
        binding.root.announceForAccessibility(
            context.getString(step.topSheetContentDescriptionTemplate, step.distance, step.instruction) + " " +
                context.getString(
                    route.routePreferenceContentDescriptionTemplate,
                    route.estimatedTravelTime,
                    route.remainingTravelDistance,
                    route.estimatedTimeOfArrival
                )
        )
    }
}
