/*
 * Parcel helpers for ItemView and SectionItem, each stored as a Parceler-wrapped Parcelable and
 * read back with its own class loader. Lists are an int count followed by the wrapped items, so
 * the reader must be called at the same position the writer used. Only ItemView lists have a null
 * form, which is a count of -1.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.clp.sections.SectionItem
import com.zennetec.sdk.rest.models.sgv.ItemView
import org.parceler.Parcels

internal fun Parcel.readItemView(): ItemView? =
    Parcels.unwrap<ItemView>(readParcelable<Parcelable>(ItemView::class.java.classLoader))

internal fun Parcel.readItemViewList() = readInt().let { count ->
    if (count == -1) {
        null
    } else {
        ArrayList<ItemView>().apply {
            repeat(count) {
                // Views that unwrap to null are dropped, so the list can hold fewer entries than
                // the count.
                this@readItemViewList.readItemView()?.let { view ->
                    add(view)
                }
            }
        }
    }
}

internal fun Parcel.readSectionItem(): SectionItem? =
    Parcels.unwrap<SectionItem>(readParcelable<Parcelable>(SectionItem::class.java.classLoader))

internal fun Parcel.readSectionItemList(): List<SectionItem> = mutableListOf<SectionItem>().apply {
    // The count is read first, and then one wrapped item is read per iteration; null items are
    // dropped.
    repeat(readInt()) {
        this@readSectionItemList.readSectionItem()?.let { section ->
        this.add(section)
    }
    }
}

internal fun List<SectionItem>.writeSectionItemList(parcel: Parcel, flags: Int) {
    parcel.writeInt(this.count())
    this.forEach {
        parcel.writeParcelable(Parcels.wrap(it), flags)
    }
}

internal fun ItemView?.writeItemView(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(Parcels.wrap(this), flags)
}

internal fun List<ItemView>?.writeItemViewList(parcel: Parcel, flags: Int) {
    if (this == null) {
        parcel.writeInt(-1)
    } else {
        parcel.writeInt(this.count())
        this.forEach { it.writeItemView(parcel, flags) }
    }
}
