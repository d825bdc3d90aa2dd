/*
 * Wraps a map of VisualizationItem values keyed by visualization id so it can cross a Parcel as
 * one object. The Parcel constructor, reached through the nested creator, reads back the map that
 * writeToParcel writes in full. equals and hashCode look only at that map, so two wrappers with
 * equal maps are equal.
 */
package com.zennetec.mobilesky.ui.homepage

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.clp.chart.VisualizationItem
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Objects

class AlpVisualizationWrapper() : Parcelable {
    companion object {
        @JvmField
        val CREATOR = AlpVisualizationWrapperCreator()
    }

    /**
     * Mutable and public; starts as an empty map until callers fill it.
     */
    var visualizationItemsByVisualizationId: MutableMap<String, VisualizationItem> =
        LinkedHashMap()

    constructor(parcel: Parcel) : this() {
        this.visualizationItemsByVisualizationId = HashMap<String, VisualizationItem>()
        // Passing the VisualizationItem class loader lets readMap restore those values.
        parcel.readMap(visualizationItemsByVisualizationId,
            VisualizationItem::class.java.classLoader)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as AlpVisualizationWrapper
        return visualizationItemsByVisualizationId == other.visualizationItemsByVisualizationId
    }

    override fun hashCode(): Int {
        return Objects.hash(visualizationItemsByVisualizationId)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeMap(visualizationItemsByVisualizationId)
    }

    class AlpVisualizationWrapperCreator : Parcelable.Creator<AlpVisualizationWrapper> {

        override fun createFromParcel(parcel: Parcel): AlpVisualizationWrapper {
            return AlpVisualizationWrapper(parcel)
        }

        override fun newArray(size: Int): Array<AlpVisualizationWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
