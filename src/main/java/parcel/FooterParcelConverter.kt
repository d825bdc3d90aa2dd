/*
 * Moves a nullable Footer through a Parcel. On write it is wrapped with Parceler, and on read the
 * stored Parcelable is unwrapped with Footer's class loader.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.application.report.documents.Footer
import converter.ParcelConverter
import org.parceler.Parcels

object FooterParcelConverter : ParcelConverter<Footer?> {
    override fun readFromParcel(parcel: Parcel): Footer? = Parcels.unwrap<Footer>(parcel.readParcelable<Parcelable>(Footer::class.java.classLoader))

    override fun writeToParcel(value: Footer?, parcel: Parcel, flags: Int) {
        parcel.writeParcelable(Parcels.wrap(value), flags)
    }
}
