package mapcontroller

import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.indoormap.PlaceRepository
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel.ReservationTemplateModel

/** Opens the reservation template's map in the given container; its places come back as a PlaceRepository. */
fun interface ReservationsMapController {
    suspend fun open(
        parentLayout: FrameLayout,
        viewLifecycleOwner: LifecycleOwner,
        template: ReservationTemplateModel,
    ): Result<PlaceRepository>
}
