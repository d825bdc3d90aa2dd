/*
 * Describes why an instance switch or multi-instance login action happens, as a sealed set of
 * reasons that can be put into a Parcel and passed between Android components. Each subtype
 * carries only the data its case needs, such as the target environment, intents to replay, or
 * login hints. Some subtypes use Parcelize with a hand-written Parceler companion, and their
 * environment and pre-auth models are wrapped through org.parceler Parcels. The others implement
 * writeToParcel and a CREATOR by hand. In every subtype the read side must consume values in
 * exactly the order and encoding the write side produced them.
 */
package com.zennetec.sdk.auth

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.rest.responces.PreAuthResponse
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import org.parceler.Parcels
import util.readBooleanCompat
import util.writeBooleanCompat

/**
 * Indicates the circumstances of a Instance switch / Multiple instance related action
 */
sealed class BravoTecReason : Parcelable {

    /**
     * Instance is switched because user started the LoginContainerActivity for instance other then Active Instance
     */
    @Parcelize
    class InstanceSelected(
        val environmentModel: EnvironmentModel,
        val preAuthResponse: PreAuthResponse? = null,
        val isDeepRefreshing: Boolean = false
    ) : BravoTecReason() {

        /**
         * No file descriptors are written, so the contents mask is zero; the other subtypes follow
         * the same rule.
         */
        override fun describeContents(): Int = 0

        /**
         * A deep refresh selects the current instance again, kept active, to be set up anew at its new version; another
         * instance picked is signed in to after the active one's logout.
         */
        fun isNewInstance(): Boolean = isDeepRefreshing

        /**
         * Parcelize uses this companion's write and create in place of generated code, so these
         * two methods alone define the wire format of this subtype.
         */
        companion object : Parceler<InstanceSelected> {
            override fun InstanceSelected.write(parcel: Parcel, flags: Int) {
                // The models are not Parcelable themselves, so they are wrapped through Parcels
                // and unwrapped with Parcels.unwrap in create.
                parcel.writeParcelable(Parcels.wrap(environmentModel), flags)
                parcel.writeParcelable(Parcels.wrap(preAuthResponse), flags)
                // The compat helper keeps the boolean encoding the same as readBooleanCompat in
                // create.
                parcel.writeBooleanCompat(isDeepRefreshing)
            }

            override fun create(parcel: Parcel): InstanceSelected {
                // The environment is required, so an unreadable or missing entry fails here with a
                // NullPointerException rather than producing an instance without one.
                val environmentModel = Parcels.unwrap<EnvironmentModel>(
                    parcel.readParcelable<Parcelable>(
                        EnvironmentModel::class.java.classLoader
                    )
                )!!
                // The pre-auth response may be absent, so it is unwrapped as nullable with no
                // assertion.
                val preAuthResponse = Parcels.unwrap<PreAuthResponse?>(
                    parcel.readParcelable<Parcelable>(
                        PreAuthResponse::class.java.classLoader
                    )
                )
                // This must be read last because it was written after both parcelables.
                val isDeepRefreshing = parcel.readBooleanCompat()
                return InstanceSelected(environmentModel, preAuthResponse, isDeepRefreshing)
            }
        }
    }

    /**
     * Instance is switched because user started the LoginContainerActivity by clicking on notification for instance other then Active Instance
     */
    @Parcelize
    class Notification(
        val environmentModel: EnvironmentModel,
        val refreshLoginStatusOfInstances: Boolean,
        val intentList: List<Intent>
    ) : BravoTecReason() {

        override fun describeContents(): Int = 0

        companion object : Parceler<Notification> {
            override fun Notification.write(parcel: Parcel, flags: Int) {
                // The write order is environment, flag, then intents, and create reads them back
                // in that order.
                parcel.writeParcelable(Parcels.wrap(environmentModel), flags)
                parcel.writeBooleanCompat(refreshLoginStatusOfInstances)
                // The intents are written as a generic list, so each Intent is stored with its
                // class name and read back through readList.
                parcel.writeList(intentList)
            }

            override fun create(parcel: Parcel): Notification {
                val environmentModel = Parcels.unwrap<EnvironmentModel>(
                    parcel.readParcelable<Parcelable>(
                        EnvironmentModel::class.java.classLoader
                    )
                )!!
                val refreshLoginStatusOfInstances = parcel.readBooleanCompat()
                // readList fills an existing list, so a fresh mutable list is created for it to
                // append into.
                val intentList = mutableListOf<Intent>()
                parcel.readList(intentList, Intent::class.java.classLoader)
                return Notification(
                    environmentModel,
                    refreshLoginStatusOfInstances,
                    intentList
                )
            }
        }
    }

    /**
     * Instance is switched because user started the LoginContainerActivity by clicking on deeplink for instance other then Active Instance
     */
    @Parcelize
    open class DeepLink(
        open val instanceName: String?,
        open val instanceUrl: String?,
        open val forceSsoId: String?,
        open val forceLocalLogin: Boolean?,
        val environmentModel: EnvironmentModel?,
        open val deepLinkIntentList: List<Intent>?
    ) : BravoTecReason() {

        override fun describeContents(): Int = 0

        companion object : Parceler<DeepLink> {
            override fun DeepLink.write(parcel: Parcel, flags: Int) {
                // Three nullable strings come first, followed by the boolean, the wrapped
                // environment and the intent list.
                parcel.writeString(instanceName)
                parcel.writeString(instanceUrl)
                parcel.writeString(forceSsoId)
                // Always written so that the read side stays aligned
                parcel.writeBoolean(forceLocalLogin ?: false)
                parcel.writeParcelable(Parcels.wrap(environmentModel), flags)
                parcel.writeList(deepLinkIntentList)
            }

            override fun create(parcel: Parcel): DeepLink {
                val instanceName = parcel.readString()
                val instanceUrl = parcel.readString()
                val forceSsoId = parcel.readString()
                // The value is written as forceLocalLogin ?: false, so a null written here comes
                // back as false and never as null.
                val forceLocalLogin: Boolean? = parcel.readBoolean()
                // The environment is unwrapped as nullable because DeepLink allows a missing one.
                val environmentModel = Parcels.unwrap<EnvironmentModel?>(
                    parcel.readParcelable<Parcelable>(
                        EnvironmentModel::class.java.classLoader
                    )
                )
                val intentList = mutableListOf<Intent>()
                // If the writer had a null list, nothing is appended, so a null deepLinkIntentList
                // comes back as an empty list.
                parcel.readList(intentList, Intent::class.java.classLoader)
                return DeepLink(
                    instanceName,
                    instanceUrl,
                    forceSsoId,
                    forceLocalLogin,
                    environmentModel,
                    intentList
                )
            }
        }
    }

    /**
     * Instance is switched because user started the LoginContainerActivity by prefilling the instance
     */
    class PrefillInstance(
        val instanceId: String?,
        override val instanceName: String?,
        override val instanceUrl: String?,
        override val forceSsoId: String?,
        override val forceLocalLogin: Boolean?,
        override val deepLinkIntentList: List<Intent>?
    ) : DeepLink(instanceName, instanceUrl, forceSsoId, forceLocalLogin, null, deepLinkIntentList) {

        /**
         * This replaces the DeepLink format, so a PrefillInstance must be read through its own
         * CREATOR below, which readParcelable finds on the concrete class. The instance id goes
         * first, and no environment is written because the constructor always passes null for it.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                writeString(instanceId)
                writeString(instanceName)
                writeString(instanceUrl)
                writeString(forceSsoId)
                // A nullable boolean is written as a presence flag followed by the value. For
                // example, null is written as 0, while true is written as 1 then 1, which keeps
                // null distinct from false, unlike DeepLink.
                if(forceLocalLogin == null) {
                    writeInt(0)
                } else{
                    writeInt(1)
                    writeInt(if (forceLocalLogin) 1 else 0)
                }

                // The list also uses a presence flag and then a count. For example, two intents
                // are written as 1, 2, then each Intent as a parcelable, while null is written as
                // a single 0.
                if (deepLinkIntentList == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(deepLinkIntentList.size)
                    deepLinkIntentList.forEach { intent ->
                        writeParcelable(intent, flags)
                    }
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PrefillInstance> =
                object : Parcelable.Creator<PrefillInstance> {
                    override fun createFromParcel(parcel: Parcel): PrefillInstance {
                        val instanceId = parcel.readString()
                        val instanceName = parcel.readString()
                        val instanceUrl = parcel.readString()
                        val forceSsoId = parcel.readString()
                        // The condition is evaluated first, so the first readInt is the presence
                        // flag and the second, read only when the flag is not 0, is the value.
                        val forceLocalLogin =
                            if (parcel.readInt() == 0) null else parcel.readInt() != 0
                        // This mirrors the write side: a flag of 0 gives null, and otherwise the
                        // count decides how many Intents are read.
                        val deepLinkIntentList: List<Intent>? =
                            if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                                // Each Intent was written non-null, so the assertion holds for a
                                // parcel produced by writeToParcel above.
                                parcel.readParcelable<Intent>(PrefillInstance::class.java.classLoader)!!
                            }

                        return PrefillInstance(
                            instanceId,
                            instanceName,
                            instanceUrl,
                            forceSsoId,
                            forceLocalLogin,
                            deepLinkIntentList
                        )
                    }

                    override fun newArray(size: Int): Array<PrefillInstance?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Instance is switched because of logout from this instance (triggered from SDK code)
     */
    abstract class Logout : BravoTecReason()

    /**
     * Instance is switched because of logout from this instance (triggered from SDK code)
     */
    object AsyncInstanceLogout : Logout() {

        override fun describeContents(): Int = 0

        /**
         * This singleton has no state, so a single int is written as a marker.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeInt(1)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AsyncInstanceLogout?> =
            object : Parcelable.Creator<AsyncInstanceLogout?> {
                override fun createFromParcel(parcel: Parcel): AsyncInstanceLogout? {
                    // The marker is read and discarded to stay aligned, and the existing singleton
                    // is returned so identity comparisons still hold after unparcelling.
                    parcel.readInt()
                    return AsyncInstanceLogout
                }

                override fun newArray(size: Int): Array<AsyncInstanceLogout?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Instance is switched because of logout from this instance (triggered from SDK code)
     */
    class ActiveInstanceLogout(val explanation: String? = null) : Logout() {

        override fun describeContents(): Int = 0

        /**
         * Only the optional explanation is written, and it may be null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeString(explanation)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ActiveInstanceLogout?> =
                object : Parcelable.Creator<ActiveInstanceLogout?> {
                    // readString returns the null that was written, so a missing explanation
                    // round-trips as null.
                    override fun createFromParcel(parcel: Parcel): ActiveInstanceLogout? {
                        return ActiveInstanceLogout(parcel.readString())
                    }

                    override fun newArray(size: Int): Array<ActiveInstanceLogout?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * AppRefresh carries a required environment and optional intents, encoded in that order by the
     * companion below.
     */
    @Parcelize
    class AppRefresh(
        val environmentModel: EnvironmentModel,
        val intentList: List<Intent>?
    ) : BravoTecReason() {

        override fun describeContents(): Int = 0

        companion object : Parceler<AppRefresh> {
            override fun AppRefresh.write(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(Parcels.wrap(environmentModel), flags)
                // The read side refills a new list, so a null intentList is restored as an empty
                // list, not null.
                parcel.writeList(intentList)
            }

            override fun create(parcel: Parcel): AppRefresh {
                // As with the other required environments, a missing entry fails on the assertion.
                val environmentModel = Parcels.unwrap<EnvironmentModel>(
                    parcel.readParcelable<Parcelable>(
                        EnvironmentModel::class.java.classLoader
                    )
                )!!
                val intentList = mutableListOf<Intent>()
                parcel.readList(intentList, Intent::class.java.classLoader)
                return AppRefresh(
                    environmentModel,
                    intentList
                )
            }
        }
    }

    /**
     * Instance is switched because user started the LoginContainerActivity by clicking on impersonation icon from Settings Screen
     */
    object Impersonation : BravoTecReason() {

        override fun describeContents(): Int = 0

        /**
         * The single int marker matches the readInt in createFromParcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeInt(1)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Impersonation?> =
            object : Parcelable.Creator<Impersonation?> {
                override fun createFromParcel(parcel: Parcel): Impersonation? {
                    // The marker is discarded, and the shared object is returned so the reason can
                    // still be compared by identity.
                    parcel.readInt()
                    return Impersonation
                }

                override fun newArray(size: Int): Array<Impersonation?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Called by the LoginContainerActivity to set correct banner display
     */
    enum class BannerType : Parcelable {
        /**
         * Constants are parcelled by name, so reordering them keeps old parcels readable, but
         * renaming one makes valueOf throw for parcels that hold the old name.
         */
        WELCOME_BANNER,
        WELCOME_BANNER_WITH_RELEGATED_ACCESS,
        WELCOME_BANNER_WITH_FULL_ACCESS,
        RELEGATED,
        FULL_ACCESS;

        override fun describeContents(): Int = 0

        /**
         * The receiver is named explicitly because name inside dest.run would otherwise be
         * resolved against the Parcel scope first.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeString(this@BannerType.name)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BannerType> =
                object : Parcelable.Creator<BannerType> {
                    override fun createFromParcel(parcel: Parcel): BannerType {
                        // valueOf throws IllegalArgumentException for a name with no matching
                        // constant, and the assertion fails if no string was written.
                        return BannerType.valueOf(parcel.readString()!!)
                    }

                    override fun newArray(size: Int): Array<BannerType?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
