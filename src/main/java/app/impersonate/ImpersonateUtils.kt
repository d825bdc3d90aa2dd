package app.impersonate

import app.injection.analytics.ImpersonationRepository
import com.zennetec.mobilesky.utils.completableIoToMain
import push.PushRegistrationManager

/**
 * Each provider is read on every use. A null result becomes an error instead of a stored null.
 */
class ImpersonateUtils(
    private val pushRegistrationManagerProvider: gv.a<PushRegistrationManager>,
    private val firebaseTokenProviderSingle: fu.v<String>,
    private val impersonationRepositoryProvider: gv.a<ImpersonationRepository>
) {

    /**
     * Deregisters the device's push token. A missing push registration manager leads to an
     * exception.
     */
    private fun registerPush(): fu.b = fu.b.t {

        val pushRegistrationManager = pushRegistrationManagerProvider.get()
        if (pushRegistrationManager != null) {
            pushRegistrationManager.deregisterDevice(firebaseTokenProviderSingle, true)
        } else {
            fu.b.D(Exception("Null push registration manager"))
        }
    }

    /**
     * Push deregistration is built first, and the repository call is passed after it.
     */
    private fun endImpersonationAfterDeregister(): fu.b =
        registerPush().Q().h(impersonationRepository.endImpersonation())

    private fun endImpersonationForUserAfterDeregister(userId: String): fu.b =
        registerPush().Q().h(impersonationRepository.endImpersonationForUser(userId))

    /**
     * Looked up again on every access. Throws when the provider gives null.
     */
    private val impersonationRepository: ImpersonationRepository
        get() = impersonationRepositoryProvider.get()
            ?: throw Exception("Null ImpersonationRepository")

    fun endImpersonation(): fu.b {

        // The chain is built inside the lambda, so lookups that may throw happen only when the
        // lambda runs.
        return fu.b.t { endImpersonationAfterDeregister() }.completableIoToMain()
    }

    fun endImpersonationForUser(userId: String): fu.b {

        return fu.b.t { endImpersonationForUserAfterDeregister(userId) }.completableIoToMain()
    }
}
