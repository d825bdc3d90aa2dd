package mapview

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel

/** Builds the map view for a wayfinding template, in the screen's view lifecycle. */
fun interface ReservationConfig {
    fun provide(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        template: IndoorMapTemplateModel.FentelinTemplateModel
    ): Result<MapViewResult>
}
