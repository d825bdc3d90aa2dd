/*
 * Wraps a ContextualOperationActionModel so it can pass through an Android Parcel, writing and
 * reading its fields by hand in one fixed order. writeToParcel and CREATOR.createFromParcel each
 * start a fresh identity cache and hand off to the companion's write and read, which must stay in
 * step field by field. Each record opens with an int id. write emits only that id for an instance
 * the cache already holds, and read returns the cached instance for an id it already knows instead
 * of building a new one.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action

import android.os.Parcel
import android.os.Parcelable

import com.zennetec.sdk.rest.models.actions.OfflineScript

import org.parceler.IdentityCollection as a
import org.parceler.InjectionUtil as b
import org.parceler.ParcelWrapper as e

import org.parceler.ParcelerRuntimeException

@Suppress("unused")
class ContextualOperationActionModelParcelable(
    private val contextualOperationActionModel: ContextualOperationActionModel
) : Parcelable, e<ContextualOperationActionModel> {

    /**
     * Returns the wrapped instance itself, the same object given to the constructor or built by
     * createFromParcel.
     */
    override fun getParcel(): ContextualOperationActionModel = contextualOperationActionModel

    /**
     * Zero because none of the written fields carries a file descriptor.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) =
        write(contextualOperationActionModel, dest, flags, a())

    companion object {

        // Android looks up a static field named CREATOR; @JvmField exposes this companion property
        // as that field.
        @JvmField
        val CREATOR: Parcelable.Creator<ContextualOperationActionModelParcelable> =
            object : Parcelable.Creator<ContextualOperationActionModelParcelable> {
                override fun createFromParcel(parcel: Parcel) =
                    ContextualOperationActionModelParcelable(read(parcel, a()))

                override fun newArray(size: Int) =
                    arrayOfNulls<ContextualOperationActionModelParcelable?>(size)
            }

        @JvmStatic
        fun write(
            data: ContextualOperationActionModel,
            parcel: Parcel,
            flags: Int,
            cache: a
        ) {
            // A key of -1 means this cache has not yet seen the instance. Any other key means only
            // the back-reference id is written, and read resolves it from its own cache.
            val existingId = cache.getKey(data)
            if (existingId != -1) {
                parcel.writeInt(existingId)
                return
            }

            // The instance is registered before its fields are written, and its id goes first
            // because read keys its lookup on it.
            val id = cache.put(data)
            parcel.writeInt(id)
            // contextualOperationModel is a val, so it is fetched by field name. It must stay in
            // this first slot, because read sets it back in the same position.
            parcel.writeParcelable(
                b.getField(
                    ContextualOperationModel::class.java,
                    ContextualOperationActionModel::class.java,
                    data,
                    "contextualOperationModel"
                ), flags
            )
            parcel.writeParcelable(data.buttonContext, flags)
            parcel.writeString(data.name)
            val offlineScriptsModelCollection = data.offlineScripts
            // The list is written as a count followed by its items, with -1 marking null. For
            // example, null writes -1, an empty list writes 0, and two scripts write 2 followed by
            // two parcelables.
            if (offlineScriptsModelCollection == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(offlineScriptsModelCollection.size)
                for (offlineScriptsModel in offlineScriptsModelCollection) {
                    parcel.writeParcelable(offlineScriptsModel, flags)
                }
            }
            parcel.writeParcelable(data.appScopeInfo, flags)
            // The boolean is written as 1 or 0, and read treats only 1 as true.
            parcel.writeInt(if (data.isAvailableOffline) 1 else 0)
            parcel.writeString(data.id)
            // The enum is written by constant name, or as a null string when type is unset.
            parcel.writeString(data.type?.name)
        }

        @JvmStatic
        fun read(parcel: Parcel, cache: a): ContextualOperationActionModel {
            val id = parcel.readInt()
            val exitingData: ContextualOperationActionModel

            when {
                // A known id whose slot is still reserved points at an instance that is still
                // being built, so the read aborts. Otherwise the cached instance is returned, so
                // identity is kept.
                cache.containsKey(id) ->
                    if (cache.isReserved(id)) {
                        throw ParcelerRuntimeException(
                            "An instance loop was detected whild building Parcelable and deseralization cannot continue. " +
                                    " This error is most likely due to using @ParcelConstructor or @ParcelFactory."
                        )
                    } else {
                        exitingData = cache.get(id) as ContextualOperationActionModel
                    }

                else -> {
                    // The empty instance enters the cache before any field is read, so its record
                    // counts as under construction while the nested reads run.
                    val temp = ContextualOperationActionModel()
                    val tempId = cache.reserve()
                    cache.put(tempId, temp)

                    // Set by field name because contextualOperationModel is a val. This read must
                    // come first, to match the order in write.
                    b.setField(
                        ContextualOperationActionModel::class.java,
                        temp,
                        "contextualOperationModel",
                        parcel.readParcelable<ContextualOperationModel>(
                            ContextualOperationActionModelParcelable::class.java.classLoader
                        )
                    )

                    temp.buttonContext = parcel.readParcelable(
                        ContextualOperationActionModelParcelable::class.java.classLoader
                    )

                    temp.name = parcel.readString()
                    val offlineScriptsModelParcelableListIsNotNull = parcel.readInt()
                    when {
                        // Any negative count restores null, while zero yields an empty list.
                        offlineScriptsModelParcelableListIsNotNull < 0 -> temp.offlineScripts = null
                        else -> {
                            val offlineScriptsModelParcelableList =
                                ArrayList<OfflineScript?>(offlineScriptsModelParcelableListIsNotNull)
                            for (num in 0 until offlineScriptsModelParcelableListIsNotNull) {
                                offlineScriptsModelParcelableList.add(
                                    parcel.readParcelable(
                                        ContextualOperationActionModelParcelable::class.java.classLoader
                                    )
                                )
                            }
                            temp.offlineScripts = offlineScriptsModelParcelableList as ArrayList<OfflineScript>
                        }
                    }

                    temp.appScopeInfo = parcel.readParcelable(
                        ContextualOperationActionModelParcelable::class.java.classLoader
                    )
                    temp.isAvailableOffline = parcel.readInt() == 1
                    temp.id = parcel.readString()
                    // A null name leaves type null. A name that matches no ActionType constant
                    // makes valueOf throw IllegalArgumentException.
                    temp.type = parcel.readString()?.let { ActionType.valueOf(it) }
                    // The finished instance is registered under the id read from the parcel, so a
                    // later record carrying only that id resolves to this object.
                    cache.put(id, temp)

                    exitingData = temp
                }
            }
            return exitingData
        }
    }
}
