/*
 * Holds an optional card width and height and parcels them by hand, with each value preceded by a
 * presence flag.
 */
package com.zennetec.sdk.rest.models.clp.sections

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as Alias

/**
 * Card size information.
 */
public data class CardSize(
    /**
     * The width of the card.
     */
    @Alias("Width")
    val width: Int?,
    /**
     * The height of the card.
     */
    @Alias("Height")
    val height: Int?
) : Parcelable {
    companion object {
        /**
         * The default card width in density pixels.
         */
        const val DEFAULT_WIDTH_DP: Int = 304

        /**
         * The default card height in density pixels.
         */
        const val DEFAULT_HEIGHT_DP: Int = 148

        @JvmField
        val CREATOR: Parcelable.Creator<CardSize> = Creator()
    }

    override fun describeContents() = 0

    /**
     * Writes 0 for a missing value, or 1 followed by the value otherwise. For example, width 304
     * with no height becomes the ints 1, 304, 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (width == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(width)
        }
        if (height == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(height)
        }
    }

    internal class Creator : Parcelable.Creator<CardSize> {
        /**
         * Reads each flag before its value, in the same width-then-height order. Any nonzero flag
         * is taken to mean a value follows.
         */
        override fun createFromParcel(parcel: Parcel): CardSize {
            return CardSize(
                width = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                height = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
            )
        }

        override fun newArray(i: Int): Array<CardSize?> {
            return arrayOfNulls(i)
        }
    }
}
