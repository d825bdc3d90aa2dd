/*
 * Stores a nullable Redirection as a Parceler-wrapped Parcelable, and reads it back with
 * Redirection's class loader.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.general.Redirection
import org.parceler.Parcels

internal fun Parcel.readRedirection(): Redirection? =
    Parcels.unwrap<Redirection>(readParcelable<Parcelable>(Redirection::class.java.classLoader))

internal fun Redirection?.writeRedirection(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(Parcels.wrap(this), flags)
}
