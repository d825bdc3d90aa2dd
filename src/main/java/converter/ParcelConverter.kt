package converter

import android.os.Parcel
import kotlinx.parcelize.Parceler

/**
 * A [Parceler] (usable with @WriteWith) whose converters read and write through
 * readFromParcel / writeToParcel.
 */
interface ParcelConverter<T> : Parceler<T> {
    fun readFromParcel(parcel: Parcel): T

    fun writeToParcel(value: T, parcel: Parcel, flags: Int)

    override fun create(parcel: Parcel): T = readFromParcel(parcel)

    override fun T.write(parcel: Parcel, flags: Int) = writeToParcel(this, parcel, flags)
}
