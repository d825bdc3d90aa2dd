/*
 * Moves a nullable ActionModel through a Parcel. On write it is wrapped with Parceler, and on read
 * the stored Parcelable is unwrapped using the model's class loader.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import converter.ParcelConverter
import org.parceler.Parcels

object ActionParcelConverter : ParcelConverter<ActionModel?> {
    override fun readFromParcel(parcel: Parcel): ActionModel? = Parcels.unwrap<ActionModel>(parcel.readParcelable<Parcelable>(ActionModel::class.java.classLoader))

    override fun writeToParcel(value: ActionModel?, parcel: Parcel, flags: Int) {
        parcel.writeParcelable(Parcels.wrap(value), flags)
    }
}
