package mapview

import android.content.Context
import android.graphics.Color
import androidx.lifecycle.LifecycleOwner
import app.map2.MapView
import app.marker2.MapViewOptions
import app.servicenow.ServiceNowManager
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import javax.inject.Provider
import providers.AuthTokenProvider
import providers.asAuthCallback
import theme.ThemeColors

/**
 * The wayfinding screen's map view: the SDK's MapView on the current instance, centred on the
 * template's destination, in the theme's colours, its calls signed with the session's tokens.
 */
class FentelinMapViewProvider(
    private val serviceNow: ServiceNowManager,
    private val authTokenProvider: AuthTokenProvider,
    private val themeColors: Provider<ThemeColors>,
) : ReservationConfig {
    override fun provide(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        template: IndoorMapTemplateModel.FentelinTemplateModel
    ): Result<MapViewResult> = runCatching {
        val colors = themeColors.get()
        val options = MapViewOptions(
            // The instance's URL is its environment id (environmentUrl reads the instance's name).
            baseUrl = serviceNow.environmentId,
            viewTypeId = template.viewTypeId,
            centerOnPlaceId = template.pinCoordinateId,
            mainColor = Color.valueOf(colors.brand),
            secondaryColor = Color.valueOf(colors.secondary)
        )
        MapViewResult.Success(MapView(context, options, lifecycleOwner, authTokenProvider.asAuthCallback(), "fentelin_map_view"))
    }
}
