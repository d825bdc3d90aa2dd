/*
 * Adapts SGVModel.SgvModelListConverter to the ParcelConverter interface, so a nullable list of
 * SGVModel is read and written by that converter.
 */
package parcel

import android.os.Parcel
import com.zennetec.sdk.rest.models.sgv.views.SGVModel
import converter.ParcelConverter

object SgvModelListParcelConverter : ParcelConverter<List<SGVModel>?> {
    override fun readFromParcel(parcel: Parcel): List<SGVModel>? = SGVModel.SgvModelListConverter.readFromParcel(parcel)

    override fun writeToParcel(value: List<SGVModel>?, parcel: Parcel, flags: Int) {
        SGVModel.SgvModelListConverter.writeToParcel(value, parcel)
    }
}
