/*
 * Adapts Cell.CellsListConverter to the ParcelConverter interface, so that converter reads and
 * writes a nullable list of Cell.
 */
package parcel

import android.os.Parcel
import com.zennetec.sdk.rest.models.sgv.cells.Cell
import converter.ParcelConverter

object CellListParcelConverter : ParcelConverter<List<Cell>?> {
    override fun readFromParcel(parcel: Parcel): List<Cell>? = Cell.CellsListConverter.readFromParcel(parcel)

    override fun writeToParcel(value: List<Cell>?, parcel: Parcel, flags: Int) {
        Cell.CellsListConverter.writeToParcel(value, parcel)
    }
}
