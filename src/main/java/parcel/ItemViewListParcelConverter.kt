/*
 * Plugs the ItemView list helpers into the ParcelConverter interface, reusing their count-prefixed
 * layout with -1 for a null list.
 */
package parcel

import android.os.Parcel
import com.zennetec.sdk.rest.models.sgv.ItemView
import converter.ParcelConverter

object ItemViewListParcelConverter : ParcelConverter<List<ItemView>?> {
    override fun readFromParcel(parcel: Parcel): List<ItemView>? = parcel.readItemViewList()

    override fun writeToParcel(value: List<ItemView>?, parcel: Parcel, flags: Int) {
        value.writeItemViewList(parcel, flags)
    }
}
