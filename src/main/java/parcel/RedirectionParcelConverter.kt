/*
 * Plugs the Redirection helpers into the ParcelConverter interface, so both paths share one
 * wrapped-Parcelable format.
 */
package parcel

import android.os.Parcel
import com.zennetec.sdk.rest.models.general.Redirection
import converter.ParcelConverter

object RedirectionParcelConverter : ParcelConverter<Redirection?> {
    override fun readFromParcel(parcel: Parcel): Redirection? = parcel.readRedirection()

    override fun writeToParcel(value: Redirection?, parcel: Parcel, flags: Int) {
        value.writeRedirection(parcel, flags)
    }
}
