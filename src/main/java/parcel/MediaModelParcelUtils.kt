/*
 * Reads and writes MediaModel directly as a Parcelable, without Parceler wrapping, using the
 * model's class loader on read.
 */
package parcel

import android.os.Parcel
import com.zennetec.sdk.rest.models.general.MediaModel

internal fun Parcel.readMediaModel(): MediaModel? =
    readParcelable(MediaModel::class.java.classLoader)

internal fun MediaModel?.writeMediaModel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(this, flags)
}
