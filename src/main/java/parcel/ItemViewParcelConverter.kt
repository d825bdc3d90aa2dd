/*
 * Plugs the single ItemView helpers into the ParcelConverter interface, storing the view as a
 * Parceler-wrapped Parcelable.
 */
package parcel

import android.os.Parcel
import com.zennetec.sdk.rest.models.sgv.ItemView
import converter.ParcelConverter

object ItemViewParcelConverter : ParcelConverter<ItemView?> {
    override fun readFromParcel(parcel: Parcel): ItemView? = parcel.readItemView()

    override fun writeToParcel(value: ItemView?, parcel: Parcel, flags: Int) {
        value.writeItemView(parcel, flags)
    }
}
