/*
 * Holds two strings that can travel through an Android Parcel. Equality, hashing and ordering
 * ignore letter case in the first value but not in the second. The Parcel constructor and
 * writeToParcel must keep the same order, first then second.
 */
package com.zennetec.sdk.utils.parcelable

import android.os.Parcel
import android.os.Parcelable
import app.accessibility4.readNonNullString

/**
 * Parcelable pair of strings. The first value is compared case-insensitively.
 */
class Pair: Parcelable, Comparable<Pair> {

    var first: String? = ""
        private set

    var second: String? = ""
        private set

    constructor(first: String, second: String) {
        this.first = first
        this.second = second
    }

    /**
     * Reads the values in the order writeToParcel wrote them; reordering either side would swap
     * first and second on the way back.
     */
    constructor(source: Parcel) {
        first = source.readNonNullString()
        second = source.readNonNullString()
    }

    /**
     * Orders by the lowercased first value alone, so ("Key","a") and ("key","b") compare as 0 even
     * though equals calls them different because their second values differ.
     */
    override fun compareTo(other: Pair): Int {
        return first?.lowercase()?.compareTo(other.first?.lowercase() ?: "")!!
    }

    override fun describeContents(): Int {
        TODO("Not yet implemented")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as Pair

        // First is compared ignoring case and second exactly: ("A","x") equals ("a","x") but not
        // ("a","X").
        if (first?.lowercase() != other.first?.lowercase()) return false
        if (second != other.second) return false

        return true
    }

    // Lowercased so that pairs equal by equals() share a hash code
    override fun hashCode(): Int {
        var result = first?.lowercase()?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "($first, $second)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(first)
        parcel.writeString(second)
    }

    companion object {
        /**
         * Android finds this static field by name when unparcelling, so JvmField is needed and no
         * Kotlin code references it.
         */
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<Pair> {
            override fun createFromParcel(parcel: Parcel): Pair {
                return Pair(parcel)
            }

            override fun newArray(size: Int): Array<Pair?> {
                return arrayOfNulls(size)
            }
        }
    }
}
