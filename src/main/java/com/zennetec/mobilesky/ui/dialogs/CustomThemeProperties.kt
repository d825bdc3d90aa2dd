/*
 * Carries two optional button text colors across a Parcel. Each nullable Int is written as a 0 or
 * 1 presence flag, followed by the value only when the flag is 1. createFromParcel reads them back
 * in the same order, positive then negative.
 */
package com.zennetec.mobilesky.ui.dialogs

import android.os.Parcel
import android.os.Parcelable

class CustomThemeProperties(val positiveButtonTextColour: Int? = null,
                            val negativeButtonTextColour: Int? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (positiveButtonTextColour == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(positiveButtonTextColour)
        }
        if (negativeButtonTextColour == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(negativeButtonTextColour)
        }

    }

    companion object CREATOR: Parcelable.Creator<CustomThemeProperties> {
        override fun createFromParcel(parcel: Parcel): CustomThemeProperties? {
            // Arguments are evaluated left to right, so the positive color's flag and value are
            // read before the negative's; on a 0 flag no value is read.
            return CustomThemeProperties(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CustomThemeProperties?> {
            return arrayOfNulls(size)
        }
    }
}
