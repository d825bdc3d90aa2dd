/*
 * Resolves location labels from Android string resources, reading them on every access so that
 * they follow the current resources rather than a cached copy.
 */
package app.location

import android.content.res.Resources
import app.resources2.R
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.LocationName

class ResourceLocationLabels(
    private val resources: Resources,
) : LocationLabels {

    override val endLabel: String
        get() = resources.getString(R.string.end)

    override val startLabel: String
        get() = resources.getString(R.string.start)

    override fun getLocationLabel(locationName: LocationName): String {
        // Map-provided names are shown unchanged; only the unknown and user-location cases use
        // resource strings.
        return when (locationName) {
            is LocationName.MapProvidedLocationName -> locationName.name
            LocationName.UnknownLocationName -> resources.getString(R.string.my_pinned_location)
            LocationName.YourLocationName -> resources.getString(R.string.bottom_sheet_user_location)
        }
    }
}
