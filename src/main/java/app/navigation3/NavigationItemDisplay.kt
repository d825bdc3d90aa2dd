/*
 * Holds how one navigation section lays out its items. The values are copied once from a section
 * model, so view holders and adapters can read the display type, orientation, count visibility,
 * tiles flag and column counts.
 */
package app.navigation3

import com.zennetec.sdk.rest.models.clp.sections.AlpNavigationSectionModel
import com.zennetec.sdk.rest.models.clp.sections.DisplayType
import com.zennetec.sdk.rest.models.clp.sections.SectionOrientation

data class NavigationItemDisplay(
    val displayType: DisplayType,
    val orientation: SectionOrientation,
    val shouldDisplayCount: Boolean,
    val isTiles: Boolean,
    val columnCount: Int,
    val wideScreenColumnCount: Int,
) {
    companion object Factory {
        /**
         * Maps each field one-to-one from the section model; both column counts come from its
         * getter methods.
         */
        fun create(sectionModel: AlpNavigationSectionModel) =
            NavigationItemDisplay(
                sectionModel.displayType,
                sectionModel.orientation,
                sectionModel.isDisplayFeedCount,
                sectionModel.isTiles,
                sectionModel.getColumnCount(),
                sectionModel.getWideScreenColumnCount(),
            )
    }
}
