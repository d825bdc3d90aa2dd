/*
 * Stores AlpItemModel values as Parceler-wrapped Parcelables, and stores lists as an int count
 * followed by that many wrapped items.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.clp.AlpItemModel
import org.parceler.Parcels

internal fun Parcel.readAlpItem(): AlpItemModel? =
    Parcels.unwrap<AlpItemModel>(readParcelable<Parcelable>(AlpItemModel::class.java.classLoader))

internal fun Parcel.readAlpItemList(): MutableList<AlpItemModel>? {
    val count = readInt()
    // The writer puts -1 for a null list, and any negative count reads back as null rather than an
    // empty list.
    if (count < 0) return null

    return mutableListOf<AlpItemModel>().apply {
        repeat((0 until count).count()) {
            val item: AlpItemModel? = this@readAlpItemList.readAlpItem()
            // Items that unwrap to null are skipped, so the list can be shorter than the stored
            // count.
            if (item != null) {
                this.add(item)
            }
        }
    }
}

internal fun List<AlpItemModel>?.writeAlpItemList(parcel: Parcel, flags: Int) {
    parcel.writeInt(this?.count() ?: -1)
    this?.forEach { parcel.writeParcelable(Parcels.wrap(it), flags) }
}
