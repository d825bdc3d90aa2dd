/*
 * Moves a nullable ParamFormNetworkModel through a Parcel by wrapping it with Parceler on write.
 * On read, the stored Parcelable is unwrapped with the model's own class loader.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.application.report.params.ParamFormNetworkModel
import converter.ParcelConverter
import org.parceler.Parcels

object ParamFormNetworkParcelConverter : ParcelConverter<ParamFormNetworkModel?> {
    override fun readFromParcel(parcel: Parcel): ParamFormNetworkModel? =
        Parcels.unwrap<ParamFormNetworkModel>(parcel.readParcelable<Parcelable>(ParamFormNetworkModel::class.java.classLoader))

    override fun writeToParcel(value: ParamFormNetworkModel?, parcel: Parcel, flags: Int) {
        parcel.writeParcelable(Parcels.wrap(value), flags)
    }
}
