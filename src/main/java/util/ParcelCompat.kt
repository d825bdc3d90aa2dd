package util

import android.os.Parcel

/** Writes a boolean as an int (1 or 0), as Parcel.writeBoolean does from API 29 on. */
fun Parcel.writeBooleanCompat(value: Boolean) = writeInt(if (value) 1 else 0)

/** Reads a boolean written by [writeBooleanCompat]. */
fun Parcel.readBooleanCompat(): Boolean = readInt() != 0
