/*
 * Holds an attached file's key, optional content type and size, and lets Android pass it through a
 * Parcel. writeToParcel and createFromParcel must keep the same field order.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcel
import android.os.Parcelable

data class AttachedFile(
    val fileKey: String,
    val contentType: String?,
    val fileSize: Long,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttachedFile> = object : Parcelable.Creator<AttachedFile> {
            // Reads the fields in the order writeToParcel writes them. A null fileKey in the
            // parcel throws at the !! read.
            override fun createFromParcel(parcel: Parcel): AttachedFile {
                return AttachedFile(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readLong(),
                )
            }

            override fun newArray(size: Int): Array<AttachedFile?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileKey)
        parcel.writeString(contentType)
        parcel.writeLong(fileSize)
    }
}
