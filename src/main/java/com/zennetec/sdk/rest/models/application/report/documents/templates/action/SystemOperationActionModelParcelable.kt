/*
 * Lets a SystemOperationActionModel cross an Android Parcel by writing and reading its fields
 * manually in one fixed sequence. Both entry points create a new identity cache and delegate to
 * the companion's write and read, whose field order must match exactly. Every record starts with
 * an int id. A repeat instance is written as that id alone, and reading a known id hands back the
 * instance already built rather than a copy.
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
class SystemOperationActionModelParcelable(
    private val systemOperationActionModel: SystemOperationActionModel
) : Parcelable, e<SystemOperationActionModel> {

    /**
     * Gives back the wrapped object itself, the one passed in or created by createFromParcel.
     */
    override fun getParcel(): SystemOperationActionModel = systemOperationActionModel

    /**
     * Zero, since nothing written here is a file descriptor.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) =
        write(systemOperationActionModel, dest, flags, a())

    companion object {

        // Android requires a static field named CREATOR; @JvmField publishes this companion
        // property under that name.
        @JvmField
        val CREATOR: Parcelable.Creator<SystemOperationActionModelParcelable> =
            object : Parcelable.Creator<SystemOperationActionModelParcelable> {
                override fun createFromParcel(parcel: Parcel) =
                    SystemOperationActionModelParcelable(read(parcel, a()))

                override fun newArray(size: Int) =
                    arrayOfNulls<SystemOperationActionModelParcelable?>(size)
            }

        @JvmStatic
        fun write(
            data: SystemOperationActionModel,
            parcel: Parcel,
            flags: Int,
            cache: a
        ) {
            // -1 signals an instance not yet seen by this cache. Otherwise only its id is emitted,
            // and read maps that id back to the earlier object.
            val existingId = cache.getKey(data)
            if (existingId != -1) {
                parcel.writeInt(existingId)
                return
            }

            // The instance is registered first to obtain its id, which leads the record because
            // read looks up by it.
            val id = cache.put(data)
            parcel.writeInt(id)
            // systemOperationModel is a val and is fetched by field name. Its slot must match the
            // one read fills first.
            parcel.writeParcelable(
                b.getField(
                    SystemOperationModel::class.java,
                    SystemOperationActionModel::class.java,
                    data,
                    "systemOperationModel"
                ), flags
            )
            parcel.writeParcelable(data.buttonContext, flags)
            parcel.writeString(data.name)
            val offlineScriptsModelCollection = data.offlineScripts
            // The list is written as a count and then its items, using -1 for null. For example,
            // three scripts write 3 and three parcelables, while an empty list writes only 0.
            if (offlineScriptsModelCollection == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(offlineScriptsModelCollection.size)
                for (offlineScriptsModel in offlineScriptsModelCollection) {
                    parcel.writeParcelable(offlineScriptsModel, flags)
                }
            }
            parcel.writeParcelable(data.appScopeInfo, flags)
            // The boolean is encoded as 1 or 0, and read accepts only 1 as true.
            parcel.writeInt(if (data.isAvailableOffline) 1 else 0)
            parcel.writeString(data.id)
            // type is written as its constant name, or as a null string when it is absent.
            parcel.writeString(data.type?.name)
        }

        @JvmStatic
        fun read(parcel: Parcel, cache: a): SystemOperationActionModel {
            val id = parcel.readInt()
            val exitingData: SystemOperationActionModel

            when {
                // An id that is already present but still reserved belongs to an object under
                // construction, so the read stops with an exception. A completed entry is reused
                // as the same object.
                cache.containsKey(id) ->
                    if (cache.isReserved(id)) {
                        throw ParcelerRuntimeException(
                            "An instance loop was detected whild building Parcelable and deseralization cannot continue. " +
                                    " This error is most likely due to using @ParcelConstructor or @ParcelFactory."
                        )
                    } else {
                        exitingData = cache.get(id) as SystemOperationActionModel
                    }

                else -> {
                    // The blank instance is cached before its fields are read, which marks it as
                    // in progress during the nested reads.
                    val temp = SystemOperationActionModel()
                    val tempId = cache.reserve()
                    cache.put(tempId, temp)

                    // Assigned by field name since systemOperationModel is a val. It is read
                    // first, matching write.
                    b.setField(
                        SystemOperationActionModel::class.java,
                        temp,
                        "systemOperationModel",
                        parcel.readParcelable<SystemOperationModel>(
                            SystemOperationActionModelParcelable::class.java.classLoader
                        )
                    )

                    temp.buttonContext = parcel.readParcelable(
                        SystemOperationActionModelParcelable::class.java.classLoader
                    )

                    temp.name = parcel.readString()
                    val offlineScriptsModelParcelableListIsNotNull = parcel.readInt()
                    when {
                        // A negative count gives null, and zero gives an empty list.
                        offlineScriptsModelParcelableListIsNotNull < 0 -> temp.offlineScripts = null
                        else -> {
                            val offlineScriptsModelParcelableList =
                                ArrayList<OfflineScript?>(offlineScriptsModelParcelableListIsNotNull)
                            for (num in 0 until offlineScriptsModelParcelableListIsNotNull) {
                                offlineScriptsModelParcelableList.add(
                                    parcel.readParcelable(
                                        SystemOperationActionModelParcelable::class.java.classLoader
                                    )
                                )
                            }
                            temp.offlineScripts = offlineScriptsModelParcelableList as ArrayList<OfflineScript>
                        }
                    }

                    temp.appScopeInfo = parcel.readParcelable(
                        SystemOperationActionModelParcelable::class.java.classLoader
                    )
                    temp.isAvailableOffline = parcel.readInt() == 1
                    temp.id = parcel.readString()
                    // A null string keeps type null. An unknown name causes ActionType.valueOf to
                    // throw IllegalArgumentException.
                    temp.type = parcel.readString()?.let { ActionType.valueOf(it) }
                    // The instance is stored under the parcel's id, so later id-only records
                    // return this same object.
                    cache.put(id, temp)

                    exitingData = temp
                }
            }
            return exitingData
        }
    }
}
