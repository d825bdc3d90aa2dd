/*
 * Parcel extension helpers for Pair, each pair stored as a Parceler-wrapped Parcelable. Sets and
 * lists share one layout: an int size followed by the wrapped pairs. Either reader can therefore
 * read what either writer wrote. The helpers are members of an object, so callers import them from
 * it or call them inside with(PairParcelConverter).
 */
package parcel

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.utils.parcelable.Pair
import org.parceler.Parcels
import java.util.TreeSet

object PairParcelConverter {
    internal fun Parcel.readPair(): Pair? {
        return Parcels.unwrap<Pair>(readParcelable<Parcelable>(Pair::class.java.classLoader))
    }

    internal fun Parcel.readPairSet(): TreeSet<Pair> {
        val set = TreeSet<Pair>()
        // Pairs that unwrap to null are skipped, and pairs the TreeSet orders as equal collapse
        // into one, so the set can be smaller than the count.
        repeat((0 until this.readInt()).count()) {
            val pair = this.readPair()
            if (pair != null) {
                set.add(pair)
            }
        }

        return set
    }

    internal fun Parcel.readPairList(): List<Pair> {
        val list = mutableListOf<Pair>()
        repeat((0 until this.readInt()).count()) {
            this.readPair()?.let(list::add)
        }

        return list
    }

    internal fun Pair?.writePair(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(Parcels.wrap(this), flags)
    }

    internal fun MutableList<Pair>.writePairsList(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.size)
        this.forEach { pair ->
            pair.writePair(parcel, flags)
        }
    }

    internal fun TreeSet<Pair>.writePairsSet(parcel: Parcel, flags: Int) {
        parcel.writeInt(size)
        forEach { pair ->
            pair.writePair(parcel, flags)
        }
    }
}
