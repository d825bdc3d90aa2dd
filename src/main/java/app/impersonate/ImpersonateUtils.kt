/*
 * Ends an impersonation session, either in general or for one user id, after first trying to
 * deregister the device from push using the Firebase token. Deregistration errors, including a
 * missing manager, are swallowed, so the repository call always runs. The providers are read
 * inside defer, so nothing is looked up until subscription, and the result goes through
 * completableIoToMain.
 */
package app.impersonate

import app.injection.analytics.ImpersonationRepository
import com.zennetec.mobilesky.utils.completableIoToMain
import push.PushRegistrationManager

class ImpersonateUtils(
    private val pushRegistrationManagerProvider: javax.inject.Provider<PushRegistrationManager>,
    private val firebaseTokenProviderSingle: io.reactivex.rxjava3.core.Single<String>,
    private val impersonationRepositoryProvider: javax.inject.Provider<ImpersonationRepository>
) {

    private fun registerPush(): io.reactivex.rxjava3.core.Completable = io.reactivex.rxjava3.core.Completable.defer {

        val pushRegistrationManager = pushRegistrationManagerProvider.get()
        if (pushRegistrationManager != null) {
            // The rxjava3 token Single is turned into the rxjava2 Single that deregisterDevice
            // takes, and its result is turned back into an rxjava3 Completable.
            io.reactivex.rxjava3.core.Completable.fromPublisher(pushRegistrationManager.deregisterDevice(io.reactivex.Single.fromPublisher(firebaseTokenProviderSingle.toFlowable()), true).toFlowable<Any>())
        } else {
            io.reactivex.rxjava3.core.Completable.error(Exception("Null push registration manager"))
        }
    }

    private fun endImpersonationAfterDeregister(): io.reactivex.rxjava3.core.Completable =
        registerPush().onErrorComplete().andThen(impersonationRepository.endImpersonation())

    private fun endImpersonationForUserAfterDeregister(userId: String): io.reactivex.rxjava3.core.Completable =
        registerPush().onErrorComplete().andThen(impersonationRepository.endImpersonationForUser(userId))

    /**
     * Read from the provider on each access; when it is used inside a defer supplier, the thrown
     * exception becomes the Completable's error rather than a crash.
     */
    private val impersonationRepository: ImpersonationRepository
        get() = impersonationRepositoryProvider.get()
            ?: throw Exception("Null ImpersonationRepository")

    fun endImpersonation(): io.reactivex.rxjava3.core.Completable {

        return io.reactivex.rxjava3.core.Completable.defer { endImpersonationAfterDeregister() }.completableIoToMain()
    }

    fun endImpersonationForUser(userId: String): io.reactivex.rxjava3.core.Completable {

        return io.reactivex.rxjava3.core.Completable.defer { endImpersonationForUserAfterDeregister(userId) }.completableIoToMain()
    }
}
