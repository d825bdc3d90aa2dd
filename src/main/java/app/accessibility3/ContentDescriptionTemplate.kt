package app.accessibility3

/**
 * The base abstract model for a ContentDescriptionTemplate.
 */
sealed class ContentDescriptionTemplate {
    /**
     * The representation of template content for overview information.
     *
     * @param routePreferenceContentDescription A RoutePreferenceContentDescription object containing route information such as estimated travel time, remaining distance and time of arrival.
     */
    data class RouteOverviewContentDescriptionTemplate(val routePreferenceContentDescription: RoutePreferenceContentDescription): ContentDescriptionTemplate()

    /**
     * The representation of template content for information during navigation.
     *
     * @param routePreferenceContentDescription A RoutePreferenceContentDescription object containing route information such as estimated travel time, remaining distance and time of arrival.
     * @param topSheetContentDescriptionTemplate The content description template for the top sheet.
     */
    data class NavigationContentDescriptionTemplate(
        val routePreferenceContentDescription: RoutePreferenceContentDescription,
        val topSheetContentDescriptionTemplate: TopSheetContentDescription,
    ): ContentDescriptionTemplate()
}
