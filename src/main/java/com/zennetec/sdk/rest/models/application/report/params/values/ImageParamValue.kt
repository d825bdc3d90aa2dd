package com.zennetec.sdk.rest.models.application.report.params.values

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2

/**
 * The images of an image parameter (photos, a drawn signature): each a vault file with its type.
 */
class ImageParamValue @JvmOverloads constructor(id: String? = null, value: ArrayList<ImageData>? = null) :
    ParamValue<ArrayList<ImageParamValue.ImageData>>(id, value) {

    class ImageData(
        @c_2("FileKey")
        val fileKey: String?,
        @c_2("ContentType")
        val contentType: String?
    ) {
        /** What tells one image from another: its vault key. */
        val uniqueId: String?
            get() = fileKey
    }

    override fun getType() = ParamValueType.IMAGE

    /** The parameter the images are for: the value's id (the image rows set it). */
    var paramId: String? = id

    override fun getId(): String? = paramId

    /** The images, edited in place. */
    val imageData: ArrayList<ImageData>
        get() = getValue() ?: ArrayList<ImageData>().also { setValue(it) }

    fun setImagesData(images: List<ImageData>) {
        setValue(ArrayList(images))
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(getId())
        val images = getValue().orEmpty()
        parcel.writeInt(images.size)
        images.forEach {
            parcel.writeString(it.fileKey)
            parcel.writeString(it.contentType)
        }
    }

    companion object CREATOR : Parcelable.Creator<ImageParamValue> {
        override fun createFromParcel(parcel: Parcel): ImageParamValue {
            val id = parcel.readString()
            val images = ArrayList<ImageData>()
            repeat(parcel.readInt()) { images += ImageData(parcel.readString(), parcel.readString()) }
            return ImageParamValue(id, images)
        }

        override fun newArray(size: Int): Array<ImageParamValue?> = arrayOfNulls(size)
    }
}
